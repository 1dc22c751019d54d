/*
 * Pairs a questionnaire entry with the option label the user picked, and turns that label into an
 * SOPAnswer carrying the entry's slug and a short answer code.
 */
package com.app.cheetay.v2.models.sop

import android.content.Context
import com.app.cheetay.R
import com.app.cheetay.v2.enums.SOPQuestionnaire

data class SOPQuestion(
    val questionDetail: SOPQuestionnaire,
    var selectedAnswer: String? = null
) {

    fun getSelectedAnswer(context: Context?): SOPAnswer {
        return SOPAnswer(
            questionSlug = questionDetail.questionSlug,
            answer = getOptionSlug(context, selectedAnswer)
        )
    }

    /**
     * Matches against localized string resources, so a null context or an unmatched label yields
     * an empty answer, the same as no selection.
     */
    private fun getOptionSlug(context: Context?, option: String?): String {
        return if (option == null)
            ""
        else if (option == context?.getString(R.string.option_yes))
            "Y"
        else if (option == context?.getString(R.string.option_no))
            "N"
        else if (option == context?.getString(R.string.option_na))
            "NA"
        else
            ""
    }
}
