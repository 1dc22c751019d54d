/*
 * Contract for one filter: V is the bindable holder, T the plain value.
 */
package com.app.cheetay.v2.ui.dashBoard.filters.interfaces

interface IFilter<V,T> {
    fun reset()
    fun logEvent(eventParameter : String = "") {}
    fun setValue(value:T)
    fun getValue():T
    fun getFilterValue():V
}
