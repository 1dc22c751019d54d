package com.app.cheetay.v2.ui.dashBoard.homeScreen.model

import com.app.cheetay.data.enums.PartnerCategory

/**
 * _iconRes -> Icon res for the icon
 * _titleStringRes -> Title string res for the title
 * _backgroundColorRes -> Background color res
 * _titleColorRes -> Title color res
 * _descriptionStringRes -> Description string res for the description
 * _arrowDrawableRes -> Arrow drawable res
 * _category -> Partner category of the vertical
 * */
data class VerticalInfo(
    private val _iconRes: Int? = null,
    private val _titleStringRes: Int? = null,
    private val _backgroundColorRes: Int? = null,
    private val _titleColorRes: Int? = null,
    private val _descriptionStringRes: Int? = null,
    private val _arrowDrawableRes: Int? = null,
    private val _category: PartnerCategory
) : IVerticalInfo {
    /**
     * These body properties start from the constructor values but are not part of equals, hashCode
     * or copy. Those use only the private constructor parameters, so later assignments here never
     * affect them.
     */
    override var iconRes: Int? = _iconRes
    override var titleStringRes: Int? = _titleStringRes
    override var backgroundColorRes: Int? = _backgroundColorRes
    override var titleColorRes: Int? = _titleColorRes
    override var descriptionStringRes: Int? = _descriptionStringRes
    override var arrowDrawableRes: Int? = _arrowDrawableRes
    override var category: PartnerCategory = _category
}
