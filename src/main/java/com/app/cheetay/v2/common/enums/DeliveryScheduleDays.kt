package com.app.cheetay.v2.common.enums

/**
 * The day a scheduled delivery falls on.
 */
enum class DeliveryScheduleDays {
    TODAY, TOMORROW
}
