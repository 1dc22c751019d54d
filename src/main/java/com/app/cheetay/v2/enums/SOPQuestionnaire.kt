/*
 * Pairs each delivery safety question with its slug identifier and the string resource holding its
 * question text.
 */
package com.app.cheetay.v2.enums

import androidx.annotation.StringRes
import com.app.cheetay.R

enum class SOPQuestionnaire(val questionSlug: String, @StringRes val questionLabelId: Int) {
    MASK("q1-mask", R.string.text_sop_question_mask),
    GLOVES("q2-gloves", R.string.text_sop_question_gloves),
    DISTANCE("q3-social-distance", R.string.text_sop_question_distance),
    BAG("q4-delivery-bag", R.string.text_sop_question_bag),
    ;
}
