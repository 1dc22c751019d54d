/*
 * One vertical's display settings as nullable resource ids for icon, title, colours, description
 * and arrow, plus a required PartnerCategory.
 */
package com.app.cheetay.v2.ui.dashBoard.homeScreen.model

import com.app.cheetay.data.enums.PartnerCategory

interface IVerticalInfo {
    var iconRes: Int?
    var titleStringRes: Int?
    var backgroundColorRes: Int?
    var titleColorRes: Int?
    var descriptionStringRes: Int?
    var arrowDrawableRes: Int?
    var category: PartnerCategory
}
