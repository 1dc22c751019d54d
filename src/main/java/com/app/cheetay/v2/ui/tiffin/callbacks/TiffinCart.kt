/*
 * Lets category view models share the chosen weekly plan and report changes.
 */
package com.app.cheetay.v2.ui.tiffin.callbacks

import com.app.cheetay.v2.models.tiffin.TiffinProduct

interface TiffinCart {
    fun obtainSelectedWeeklyPlan(): TiffinProduct?
    fun markSelectedWeeklyPlan(item: TiffinProduct?)
    fun planUpdated()
}
