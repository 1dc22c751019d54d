/*
 * Maps drug type names to an enum and answers whether a type needs a prescription or counts as
 * dangerous.
 */
package com.app.cheetay.v2.enums

import java.util.Locale

enum class DrugType(val value: String) {
    OTC("OTC"),
    PRESCRIPTION("PRESCRIPTION"),
    NARCOTIC("NARCOTIC");

    /**
     * True only when the caller passes true and the type is PRESCRIPTION or NARCOTIC, so with the
     * default argument it always returns false.
     */
    fun isDangerous(isPrescriptionBased:Boolean = false) = this != OTC && isPrescriptionBased
    fun isPrescriptionRequired() = this == PRESCRIPTION

    companion object {
        /**
         * Matching ignores case, so "narcotic" gives NARCOTIC; null or any unmatched name gives
         * OTC.
         */
        fun getTypeByName(name: String?) : DrugType {
            return when(name?.toUpperCase(Locale.ENGLISH)) {
                OTC.value -> OTC
                PRESCRIPTION.value -> PRESCRIPTION
                NARCOTIC.value -> NARCOTIC
                else -> OTC
            }
        }
    }
}
