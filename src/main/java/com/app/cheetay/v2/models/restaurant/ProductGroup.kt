package com.app.cheetay.v2.models.restaurant

data class ProductGroup(
    val max: Int = 0,
    val min: Int = 0,
    private val options: List<ProductGroupOption> = emptyList(),
    val title: String = "",
    var isRequirementsMet: Boolean = false
) {
    // If we have null values in list we will have null pointer exceptions
    val productOptions
        get() = options.filterNotNull()

    val selectionCount
        get() = productOptions.filter { it.selected }.count()

    /**
     * True once at least min options are selected; with min 0 an empty selection passes.
     */
    val validateRequirement
        get() = selectionCount >= min

    fun getOption(id: Int) = productOptions.firstOrNull { it.id == id }

    // Marks the group as satisfied and clears every selected option
    fun removeSelection() {
        isRequirementsMet = true
        productOptions.forEach { it.selected = false }
    }
}
