/*
 * Keeps only ASCII letters, ASCII digits and space characters from the inserted text, and drops
 * every other character.
 */
package com.app.cheetay.helper

import android.text.InputFilter
import android.text.Spanned

class EnglishAlphaNumericInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val translated = StringBuilder()

        for (i in start until end) {
            val ch = source[i]

            if (ch in 'a'..'z' ||
                    ch in 'A'..'Z' ||
                    ch in '0'..'9' ||
                    Character.isSpaceChar(ch)
            ) {
                translated.append(ch)
            }
        }

        // Returning null keeps the input as it is. For example, inserting "a1é" gives "a1",
        // because 2 characters were kept out of 3.
        return if (translated.length == end - start) null else translated.toString()
    }
}
