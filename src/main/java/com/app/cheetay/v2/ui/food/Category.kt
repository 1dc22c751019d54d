/*
 * Defines a fixed set of categories and converts them to and from text. getType parses a raw
 * string, or a PartnerCategory's category string, case-insensitively and falls back to
 * ACTIVE_CART. getName and getId turn an entry into a label and a string id. Their when
 * expressions have no else, so a new entry must be added to both before they compile, while
 * getType silently parses it as ACTIVE_CART until it gets a branch.
 */
package com.app.cheetay.v2.ui.food

import com.app.cheetay.data.enums.PartnerCategory
import java.util.Locale

enum class Category {
    FOOD,
    TIFFIN,
    PANTRY,
    PHARMA,
    ERRAND,
    RAMADAN,
    HOME,
    DEALS,
    SEARCH,
    ACTIVE_CART,
    SAVED_CARTS,
    NONE;

    companion object {
        /**
         * A null partner and a null category both reach the string overload as null and give
         * ACTIVE_CART.
         */
        fun getType(partnerCategory: PartnerCategory?): Category {
            return getType(partnerCategory?.category)
        }

        fun getType(type: String?): Category {
            // Locale.ENGLISH keeps the uppercasing independent of the device locale, so "tiffin"
            // still becomes "TIFFIN" under a Turkish locale, and "Saved_Carts" becomes
            // "SAVED_CARTS" and matches.
            return when (type?.uppercase(Locale.ENGLISH)) {
                FOOD.name -> {
                    FOOD
                }

                TIFFIN.name -> {
                    TIFFIN
                }

                PANTRY.name -> {
                    PANTRY
                }

                PHARMA.name -> {
                    PHARMA
                }

                ERRAND.name -> {
                    ERRAND
                }

                HOME.name -> {
                    HOME
                }

                DEALS.name -> {
                    DEALS
                }

                SEARCH.name -> {
                    SEARCH
                }

                SAVED_CARTS.name -> {
                    SAVED_CARTS
                }

                RAMADAN.name -> {
                    RAMADAN
                }

                NONE.name -> {
                    NONE
                }

                else -> {
                    // Null, unknown text and "active_cart" itself all land here, since ACTIVE_CART
                    // has no branch of its own.
                    ACTIVE_CART
                }
            }
        }

        /**
         * Every label except NONE's parses back to the same entry through getType, with
         * "Active_Cart" doing so through the fallback.
         */
        fun getName(category: Category): String {
            return when (category) {
                FOOD -> {
                    "Food"
                }

                TIFFIN -> {
                    "Tiffin"
                }

                PANTRY -> {
                    "Pantry"
                }

                PHARMA -> {
                    "Pharma"
                }

                ERRAND -> {
                    "Errand"
                }

                HOME -> {
                    "Home"
                }

                DEALS -> {
                    "Deals"
                }

                SEARCH -> {
                    "Search"
                }

                ACTIVE_CART -> {
                    "Active_Cart"
                }

                SAVED_CARTS -> {
                    "Saved_Carts"
                }

                RAMADAN -> {
                    "Ramadan"
                }

                NONE -> {
                    ""
                }
            }
        }

        fun getId(category: Category): String {
            return when (category) {
                FOOD -> {
                    "1"
                }

                TIFFIN -> {
                    "2"
                }

                PANTRY -> {
                    "3"
                }

                PHARMA -> {
                    "4"
                }

                ERRAND -> {
                    "5"
                }

                HOME -> {
                    "6"
                }

                DEALS -> {
                    "7"
                }

                SEARCH -> {
                    "8"
                }

                // No entry maps to "9", so the ids jump from 8 to 10.
                ACTIVE_CART -> {
                    "10"
                }

                SAVED_CARTS -> {
                    "11"
                }

                RAMADAN -> {
                    "12"
                }

                NONE -> {
                    ""
                }
            }
        }
    }
}
