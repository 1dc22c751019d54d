/*
 * Attach to the field inside inputLayout: afterTextChanged runs after every edit, including a
 * setText from code, and nulls the error, while the other two callbacks are left empty.
 */
package com.app.cheetay.helper

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Clears the layout's error as soon as its text changes.
 */
class ClearErrorOnInputTextWatcher(private val inputLayout: TextInputLayout) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        inputLayout.error = null
    }
}
