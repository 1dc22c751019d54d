/*
 * Lists partner categories, each keyed by a lowercase category string used for JSON and lookups,
 * with a display title and an optional banner type. `isAvailable` asks `UserRepository` and a
 * feature toggle whether a category can be offered. The companion functions look a category up
 * either by constant name or by category string.
 */
package com.app.cheetay.data.enums

import com.app.cheetay.application.Config
import com.app.cheetay.data.repositories.UserRepository
import com.google.gson.annotations.SerializedName
import timber.log.Timber

/**
 * `bannerType` is set only for `FOOD`, `PANTRY` and `PHARMA`; every other constant leaves it null.
 */
enum class PartnerCategory(val category: String, val title: String, val bannerType: Int? = null) {
    @SerializedName("")
    HOME("all", ""),
    @SerializedName("")
    NONE("", ""),
    @SerializedName("food")
    FOOD("food", "Restaurant", 25),
    @SerializedName("tiffin")
    TIFFIN("tiffin", "Tiffin"),
    @SerializedName("errand")
    ERRAND("errand", "Errand"),
    @SerializedName("pantry")
    PANTRY("pantry", "Store", 27),
    @SerializedName("pharma")
    PHARMA("pharma", "Store", 26),
    @SerializedName("store")
    STORE("store", "Store"),
    @SerializedName("xoom")
    XOOM("xoom", "Xoom"),
    @SerializedName("ramadan")
    RAMADAN("ramadan", "Ramadan");

    /**
     * Capitalizes only the first letter of the category, for example "pharma" becomes "Pharma".
     */
    val label = category.capitalize()

    fun isStore() = this in arrayOf(PANTRY, PHARMA, STORE)

    fun allowsBasketLineUpdates() = this != XOOM

    /**
     * The comparison ignores case, and a null argument never matches.
     */
    fun matches(category: String?) = this.category.equals(category, ignoreCase = true)

    val isXoom
        get() = this == XOOM

    val isRamadan
        get() = this == RAMADAN

    fun isAvailable(): Boolean {
        val userRepository by lazy { UserRepository.getInstance() }
        return when (this) {
            FOOD -> true
            PANTRY -> userRepository.isPantryAvailable()
            PHARMA -> Config.FeatureToggles.PHARMA && userRepository.isPharmaAvailable()
            RAMADAN -> userRepository.isRamadanAvailable()
            else -> (FOOD.isAvailable() && (userRepository.isAnyStoreAvailable() || PANTRY.isAvailable() || PHARMA.isAvailable()))
        }
    }

    companion object {
        /**
         * Expects the constant name such as "FOOD", not the category "food". A name that matches
         * no constant is logged and gives null.
         */
        fun findByName(name: String?): PartnerCategory? {
            return try {
                if (name.isNullOrBlank()) null  else valueOf(name)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }

        /**
         * Returns the first match in declaration order, for example "Store" gives `STORE`, and
         * returns null when nothing matches.
         */
        fun findByCategory(category: String?): PartnerCategory? {
            for (value in values()) {
                if (value.matches(category)) {
                    return value
                }
            }
            return null
        }
    }
}
