/*
 * Top-level tiffin offer with three plans: build-your-own and daily plans as PlanProduct, and a
 * weekly plan, plus start times for daily and weekly ordering.
 */
package com.app.cheetay.v2.models.tiffin

import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName

/**
 * Extends BaseObservable, but no property here sends change notifications, and both start times
 * are nullable with a default of 0.
 */
data class Tiffin(
    @SerializedName("byop")
    val byop: PlanProduct,
    @SerializedName("weekly")
    val weekly: WeeklyPlanProduct,
    @SerializedName("daily_start_time")
    val dailyStartTime: Long? = 0,
    @SerializedName("weekly_start_time")
    val weeklyStartTime: Long? = 0,
    @SerializedName("daily")
    val daily: PlanProduct,
) : BaseObservable()
