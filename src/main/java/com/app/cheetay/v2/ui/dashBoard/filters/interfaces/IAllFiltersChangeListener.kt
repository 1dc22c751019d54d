/*
 * Callbacks a filter sheet uses to apply, cancel or reset every filter.
 */
package com.app.cheetay.v2.ui.dashBoard.filters.interfaces

interface IAllFiltersChangeListener {
    fun applyFilters()
    fun cancel()
    fun reset()

}
