/*
 * Holds a product and its child variants, and drives the variant picker: which attribute values
 * can still be chosen, which are chosen, and which child matches the choice. initializeHashMap
 * indexes each child's class_based_attributes into lookup maps and default picks.
 * setSelectableOptions then lists one entry per distinct value under each attribute code. Clicks
 * go through validateVariantSelection, which narrows the selectable values and resolves
 * selectdChildren through updateSelectedVariant. The AttributeX objects in attributesXMap are the
 * children's own instances, so flag changes show in both places, and the price, URL, stock, image,
 * text and title lookups read the resolved child or fall back to the product.
 */
package com.app.cheetay.v2.models.commonProduct

import com.app.cheetay.extensions.toEnglishLowerCase
import com.app.cheetay.v2.enums.DrugType
import com.google.gson.annotations.SerializedName

/**
 * attributesMap keys a lowercased (code, value) pair to the other pairs of one child.
 * attributeCodeMap keeps those sets for every child that shares the pair. attributesXMap holds the
 * choice list per code, in attributesParent order.
 */
data class CommonProduct(
    val id: Long = 0,
    val title: String = "",
    val description: String = "",
    val is_favourite: Boolean? = false,
    val price : Price? = null,
    val attributes : HashMap<String, String>,
    val images: List<String>,
    val children: List<ProductX>,
    var selectedAttributes: ArrayList<Attribute>,
    var selectdChildren : ProductX? = ProductX(),
    var attributesMap : HashMap<Pair<String,String>, HashSet<Pair<String,String>>> = hashMapOf(),
    var selectedAttributesX : ArrayList<AttributeX>? ,
    var attributeCodeMap : HashMap<String,HashMap<String,HashSet<HashSet<Pair<String,String>>>>> = hashMapOf(),
    var attributesXMap : LinkedHashMap<String, ArrayList<AttributeX>> = linkedMapOf(),
    var  attributesParent : ArrayList<Variant> = arrayListOf(),
    var remainingSelectableAttributes : ArrayList<String>  = arrayListOf(),
    var defaultSelectedAttributes : HashMap<String,String> = hashMapOf(),
    var drug_type: String = "",
    val partner: ProductPartner? = null,
    @SerializedName("x_deal")
    private val xoomDeal: Boolean? = false
) {
    /**
     * Must run before setSelectableOptions and setDefaultAttrSelection, because both read the
     * lists and maps rebuilt here.
     */
    fun initializeHashMap(variantId: Long?){
        attributesMap = hashMapOf()
        attributeCodeMap = hashMapOf()
        attributesParent  = arrayListOf()
        defaultSelectedAttributes = hashMapOf()
        children.onEach {
            val attributesList = it.class_based_attributes
            // A child without attributes can only become selectdChildren here, by matching
            // variantId.
            if (attributesList.isNullOrEmpty()){
                if (it.id == variantId){
                    selectdChildren = it
                }
            }
            attributesList?.onEach { attribute ->
                if (attributesParent.none { variant -> variant.key == attribute.code  })
                    attributesParent.add(Variant(attribute.code, attribute.name))

                // Map each (code, value) to the other attributes of the same variant
                val key = attribute.code.toEnglishLowerCase()
                val value = attribute.value.toEnglishLowerCase()
                val parentKey = Pair(key, value)
                // minus drops this attribute once, so the set holds the child's remaining pairs in
                // their original casing; for a child with color=Red and size=M it is {(size, M)}.
                val oppositeValuesList = attributesList.minus(attribute).map { option -> Pair(option.code, option.value) }
                val oppositeValuesSet  = oppositeValuesList.toHashSet()
                // put overwrites, so attributesMap keeps only the last child seen with this pair.
                attributesMap.put(parentKey,oppositeValuesSet)

                // Sets from every child with the same pair accumulate; children Red/M and Red/L
                // give attributeCodeMap["color"]["red"] = {{(size, M)}, {(size, L)}}.
                val valueSet = attributeCodeMap[key]?.get(value) ?: hashSetOf()
                val codeMap = attributeCodeMap[key] ?: hashMapOf()
                val set = attributesMap[parentKey] ?: hashSetOf()
                valueSet.add(set)
                codeMap.putAll(hashMapOf(value to valueSet))

                attributeCodeMap.put(key,codeMap)
                // Defaults keep their original casing and come only from the child whose id equals
                // variantId.
                if (variantId!=null && it.id == variantId){
                    defaultSelectedAttributes.put(attribute.code,attribute.value)
                }
            }
        }
    }

    /**
     * For each code, one entry per distinct value is kept, compared ignoring case through
     * isContain and taken in child order, and each entry starts selectable.
     */
    fun setSelectableOptions(){
        selectedAttributes  = arrayListOf()
        attributesXMap = linkedMapOf()
        attributesParent.onEach { variant ->
            val attribute = ArrayList<AttributeX>()
            children.onEach {
                it.class_based_attributes?.onEach { attr->
                    if (variant.key.equals(attr.code,true) && !isContain(attribute,attr.value)){
                    attr.isSelectable = true
                    val key = attr.code.toEnglishLowerCase()
                    val value = attr.value.toEnglishLowerCase()
                    attribute.add(attr) }
                }
            }
            attributesXMap.put(variant.key,attribute)
        }
        setAttributeList()
    }

    /**
     * Replays the defaults as clicks; HashMap iteration order decides which code is clicked first.
     */
    fun setDefaultAttrSelection(){
        defaultSelectedAttributes.onEach {
            validateVariantSelection(SelectedOptionClicked(it.key,it.value))
        }
    }

    fun validateVariantSelection(item: SelectedOptionClicked){
        // On the first click a new selection starts, and narrowing uses this value alone.
        if (selectedAttributesX.isNullOrEmpty()) {
            selectedAttributesX = arrayListOf()
            remainingSelectableAttributes = getAvailableVariantsCombination(item.code, item.value)
            updateVariantSelection(item)
        } else if (remainingSelectableAttributes.contains(item.value)){
            updateVariantSelection(item)
        }else{
            // The value lies outside the current combination, so narrowing restarts from it, and
            // updateVariantSelection drops earlier picks that no longer fit.
            remainingSelectableAttributes = getAvailableVariantsCombination(item.code, item.value)
            updateVariantSelection(item)
            // When more than one pick remains, the other values of the clicked code are disabled.
            if (selectedAttributesX?.size ?: 0 > 1) {
                val list = attributesXMap.filterKeys { it == item.code } as LinkedHashMap
                list.onEach { map ->
                    map.value.onEach { attr ->
                        if (!attr.value.equals(item.value,true)){
                            attr.isSelectable = false
                        }
                    }
                }
            }
        }
        updateSelectedVariant()
    }

    /**
     * For the other codes, values missing from remainingSelectableAttributes are deselected,
     * removed from selectedAttributesX and disabled. For the clicked code, the value matching
     * ignoring case is selected and appended, and its siblings are deselected.
     */
    private fun updateVariantSelection(item: SelectedOptionClicked) {
        val filteredAttributesXMap = attributesXMap.filterKeys { it != item.code } as LinkedHashMap
        filteredAttributesXMap.onEach { map ->
            map.value.onEach { attr ->
                if (remainingSelectableAttributes.contains(attr.value)){
                    attr.isSelectable = true
                }else{
                    if (attr.isSelected){
                        selectedAttributesX?.remove(attr)
                    }
                    attr.isSelected = false
                    attr.isSelectable = false
                }
            }
        }
        val filteredSelectedAttributesXMap = attributesXMap.filterKeys { it == item.code } as LinkedHashMap
        filteredSelectedAttributesXMap.onEach { map ->
            map.value.onEach { attr ->
                if (attr.value.equals(item.value,true)) {
                    attr.isSelectable = true
                    attr.isSelected = true
                    selectedAttributesX?.add(attr)
                }else{
                    if (attr.isSelected){
                        selectedAttributesX?.remove(attr)
                    }
                    attr.isSelected = false
                }
            }
        }
    }


    /**
     * With the maps above, ("Color", "Red") returns ["Red", "M", "L"]; an unindexed pair returns
     * only the value itself.
     */
    fun getAvailableVariantsCombination(code : String, value : String) : ArrayList<String> {
        val availableVariantsCombination = arrayListOf<String>()
        availableVariantsCombination.add(value)
        val data = attributeCodeMap[code.toEnglishLowerCase()]?.get(value.toEnglishLowerCase())
        data?.onEach { item ->
            item.onEach {attr->
                availableVariantsCombination.add(attr.second)
            }
        }
        return availableVariantsCombination
    }

    private fun isContain(attr : ArrayList<AttributeX>, name : String) : Boolean{
        attr.forEach{
            if (it.value.equals(name,true)){
                return true
            }
        }
        return false
    }

    /**
     * The resolved child's own attributes win when it has any; otherwise the product's attributes
     * are used.
     */
    private fun setAttributeList(){
        selectedAttributes = arrayListOf()
        if (selectdChildren?.attributes!=null && selectdChildren?.attributes!!.isNotEmpty()) {
            selectdChildren?.attributes!!.onEach {
                selectedAttributes.add(Attribute(it.key, it.value))
            }
        }else{
            attributes.onEach {
                selectedAttributes.add(Attribute(it.key, it.value))
            }
        }
    }

    fun updateSelectedVariant() {
        // Reset first, so that no stale child remains when the selection is incomplete.
        selectdChildren = ProductX()
        var selectdVariantsCount = 0
        val selectedAttributeList = arrayListOf<AttributeX>()
        attributesParent.forEach {
             // Takes the first selected AttributeX under each code.
             val isSelected = attributesXMap[it.key]?.find { variant -> variant.isSelected }
            if (isSelected!=null){
                selectedAttributeList.add(isSelected)
                selectdVariantsCount++
            }
        }

        // Only look up the child once every variant has a selected value
        if (attributesParent.size == selectdVariantsCount) {
            // A child matches when each of its class_based_attributes equals some picked one,
            // ignoring case; with no variants the count is 0, so the first child with an empty,
            // non-null list matches.
            selectdChildren = children.find {
                var selectedEqualVariantCount = 0
                val classBasedAttributeList = it.class_based_attributes
                classBasedAttributeList?.forEach { attribute ->
                    if (selectedAttributeList.any { selected ->
                            selected.code.equals(attribute.code,true) && selected.value.equals(attribute.value,true)
                        }) {
                        selectedEqualVariantCount++
                    }
                }
                classBasedAttributeList!=null && selectedEqualVariantCount== classBasedAttributeList.size
            } ?: return
            setAttributeList()
        }
    }

    fun validateRequirements(){
        attributesParent.onEach {
            val selectedEntry = attributesXMap[it.key]?.filter { filteredList -> !filteredList.isSelected }
            // Met when at least one value under the code is selected; a code missing from
            // attributesXMap compares null with 0 and so counts as met.
            it.isRequirementsMet = attributesXMap[it.key]?.size != (selectedEntry?.size ?: 0)
        }
    }

    fun getTotalPrice(quantity: Int): Float {
        var selectedItemPrice = 0.0f
        selectedItemPrice = quantity * (price?.priceExclTax ?: 0.0f);
        // The child's price replaces the base price when the child has a nonzero id and a price
        // that is not 0; quantity 3, base 100 and child 120 give 360. A child with no price passes
        // the test (null != 0f) and gives 0.
        if (selectdChildren != null && selectdChildren?.id != 0L && selectdChildren?.price?.priceExclTax != 0f) {
            selectedItemPrice = quantity * (selectdChildren?.price?.priceExclTax ?: 0.0f)
        }
        return selectedItemPrice
    }

    /**
     * This uses the opposite order from getTotalPrice: the product's own non-zero price comes
     * first.
     */
    val priceObject: Price get() {
        return if (price != null && price.priceExclTax != 0f) {
            price
        } else if (selectdChildren != null && selectdChildren?.price != null && selectdChildren?.price?.priceExclTax != 0f) {
            selectdChildren?.price!!
        }  else {
            Price()
        }
    }

    fun getProductUrl() : String {
        // When there are children, the path uses the selected child's id, which prints as "null"
        // when selectdChildren is null.
        return if (children.isEmpty()) {
            "/oscarapi/products/${id}/"
        } else {
            "/oscarapi/products/${selectdChildren?.id}/"
        }
    }

    fun getDrugType(): DrugType {
        return DrugType.getTypeByName(drug_type)
    }

    fun isItemInStock(variantId: Long?) : Boolean {
        return if (children.isNotEmpty()) {
            // A variantId that matches no child gives false.
            children.find { it.id == variantId }?.price?.inStock ?: false
        } else {
            price?.inStock ?: false
        }
    }

    fun getItemBannerImages(variantId: Long?) : List<String> {
        return if (children.isNotEmpty()) {
            // An unmatched variantId falls back to the product's images.
            children.find { it.id == variantId }?.images ?: images
        } else {
            images
        }
    }

    fun getItemDescription(variantId: Long?) : String {
        return if (children.isNotEmpty()) {
            // An unmatched variantId falls back to the product's description.
            children.find { it.id == variantId }?.description ?: description
        } else {
            description
        }
    }

    fun isVariantXoomDeal(): Boolean {
        // Any child held in selectdChildren, including the blank one set by updateSelectedVariant,
        // overrides the product's flag.
        var result = xoomDeal == true
        selectdChildren?.let {
            result = it.xoomDeal == true
        }
        return result
    }

    fun getProductTitle(): String {
        // The same holds for the title: a held child's non-null title wins.
        selectdChildren?.title?.let {
            return it
        }
        return title
    }
}
