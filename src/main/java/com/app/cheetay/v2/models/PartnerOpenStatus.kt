/*
 * Maps a partner's numeric open state to an enum value that carries a display title.
 */
package com.app.cheetay.v2.models

enum class PartnerOpenStatus(val title: String, val value: Int) {

    OPEN(title = "Open", value = 1),
    TEMP_CLOSED(title = "Temp Closed", value = 2),
    CLOSED(title = "Closed", value = 3);

    fun isOpen() = this == OPEN

    companion object {
        /**
         * Any value other than 1, 2 or 3 falls back to OPEN, so 0 or 7 gives OPEN.
         */
        fun getStatusByValue(value: Int) = when (value) {
            OPEN.value -> OPEN
            TEMP_CLOSED.value -> TEMP_CLOSED
            CLOSED.value -> CLOSED
            else -> OPEN
        }
    }

}
