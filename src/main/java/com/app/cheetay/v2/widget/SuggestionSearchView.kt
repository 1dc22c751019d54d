/*
 * A LinearLayout that inflates a search input with a clear button, reports text and focus changes
 * through optional callbacks, and keeps a list of recent queries as JSON in preferences. The
 * constructor inflates the binding first, then reads XML attributes, then wires listeners;
 * property setters and listeners all touch mBinding, so this order matters. Each stored list is
 * keyed by a fixed prefix plus identifier, so views sharing an identifier share one list. Saving
 * puts the newest query first, removes duplicates, drops queries of two characters or fewer and
 * keeps at most five.
 */
package com.app.cheetay.v2.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.getIntegerOrThrow
import com.app.cheetay.R
import com.app.cheetay.databinding.WidgetSuggestionSearchViewBinding
import com.app.cheetay.extensions.setSearchQueryFilters
import com.app.cheetay.extensions.showKeyboard
import com.app.cheetay.utils.PreferencesManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SuggestionSearchView : LinearLayout {

    /**
     * The preference key is this prefix with identifier appended, so changing identifier switches
     * which stored list is read and written.
     */
    private val KEY_SUGGESTIONS_FOR_SEARCH = "_KEY_SUGGESTIONS_FOR_SEARCH_"
    var onFocusChange: ((String, Boolean) -> Unit)? = null
    var onTextChange: ((String) -> Unit)? = null
    /**
     * Negative values throw, and assigning the current value does nothing.
     */
    var identifier: Int = 1
        set(value) {
            if (value < 0) throw RuntimeException("Generic unique id is compulsory and must be greater than Zero!!!")
            if (field != value) {
                field = value
                invalidate()
            }
        }
    private var mSearchHint: String = ""
    /**
     * Read only inside the focus listener, so a change shows on the next focus change.
     */
    var displayClearButtonOnFocus: Boolean = false
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Gates only saveSuggestion; reading and clearing stored suggestions work either way.
     */
    var enableSuggestion: Boolean = true
    private lateinit var mBinding: WidgetSuggestionSearchViewBinding
    private val searchQueryTextWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {

        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        // The button check uses the untrimmed text while the callback gets trimmed text, so typing
        // "  " shows the button but reports "".
        override fun onTextChanged(charSeq: CharSequence?, start: Int, before: Int, count: Int) {
            mBinding.clearSearchTextButton.visibility =
                if (mBinding.searchInputText.text.toString().isEmpty()) View.GONE else View.VISIBLE
            onTextChange?.invoke(mBinding.searchInputText.text?.trim().toString())
        }

    }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // initView must run first because parseAttributes and initListeners use mBinding.
        initView()
        parseAttributes(attrs)
        initListeners()
    }

    var searchText: String
        get() = mBinding.searchInputText.text.toString()
        set(searchText) {
            mBinding.searchInputText.setText(searchText)
            // Moves the cursor to the end of the new text.
            mBinding.searchInputText.setSelection(searchText.length)
        }

    var searchHint: String
        get() = mSearchHint
        set(value) {
            // the hint is only shown while the input is empty
            if (TextUtils.isEmpty(mBinding.searchInputText.text)) mBinding.searchInputText.hint = value
            // Stored even when not applied, so the focus listener can reapply it once the input is
            // empty.
            mSearchHint = value
        }

    /**
     * Reads and parses preferences on every access, returning a fresh list.
     */
    val searchSuggestions: List<String>? get() {
        return getSuggestionsFromPrefs()
    }

    private fun parseAttributes(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SuggestionSearchView,
            0, 0
        )

        try {
            enableSuggestion = a.getBoolean(R.styleable.SuggestionSearchView_enableSuggestions, true)
            // getIntegerOrThrow throws when the attribute is absent, so every layout using this
            // view must set it; assignment goes through the setter, so negatives throw too.
            identifier =
                a.getIntegerOrThrow(R.styleable.SuggestionSearchView_identifier)
        } finally {
            // Recycled in finally so the TypedArray is released even when reading throws.
            a.recycle()
        }
    }

    private fun initView() {
        //init binding
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated views become children of this layout.
        mBinding = WidgetSuggestionSearchViewBinding.inflate(layoutInflater, this, true)

    }

    private fun initListeners() {
        mBinding.searchInputText.addTextChangedListener(searchQueryTextWatcher)
        mBinding.searchInputText.setSearchQueryFilters()
        mBinding.searchInputText.onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus ->
                mBinding.clearSearchTextButton.visibility =
                    if (hasFocus && displayClearButtonOnFocus) View.VISIBLE else View.GONE
                mBinding.searchInputText.gravity =
                    if (hasFocus) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER

                onFocusChange?.invoke(searchText, hasFocus)
                // Reapplies the stored hint now that focus may have changed.
                searchHint = mSearchHint
            }
        // Clearing goes through searchText, so the text watcher hides the button and reports "" to
        // onTextChange.
        mBinding.clearSearchTextButton
            .setOnClickListener { view: View? -> searchText = "" }
        // show the keyboard once the input has been laid out
        mBinding.searchInputText.post { mBinding.searchInputText.showKeyboard() }
    }

    fun clearSuggestions() {
        PreferencesManager.remove(context, KEY_SUGGESTIONS_FOR_SEARCH + identifier)
    }

    fun saveSuggestion(suggestion: String) {
        if (enableSuggestion) {
            saveSuggestionInPrefs(suggestion)
        }
    }

    /**
     * removeAt throws for an index outside the stored list; the result is whether the write
     * succeeded.
     */
    fun clearSpecificSuggestions(index: Int): Boolean {
        val suggestions = getSuggestionsFromPrefs()
        suggestions?.removeAt(index)
        return PreferencesManager.persistString(
            context,
            KEY_SUGGESTIONS_FOR_SEARCH + identifier,
            Gson().toJson(suggestions?.toMutableList())
        )
    }

    private fun clearSuggestionsInPrefs() =
        PreferencesManager.remove(context, KEY_SUGGESTIONS_FOR_SEARCH + identifier)

    private fun saveSuggestionInPrefs(suggestion: String): Boolean {
        val suggestions = getSuggestionsFromPrefs()
        // Example: stored ["pizza","ab","burger"], saving "burger" gives
        // ["burger","pizza","ab","burger"], distinct gives ["burger","pizza","ab"], and the length
        // filter removes "ab", leaving ["burger","pizza"]. Older entries are filtered too.
        suggestions?.add(0, suggestion)
        // newest first: drop duplicates and too short queries, keep the most recent ones
        val trimmedSuggestions = suggestions?.distinct()
            ?.filter { it.length > QUERY_MIN_LENGTH_OFFSET }
            ?.take(MAX_SEARCH_SUGGESTIONS)
            ?.toMutableList()
        return PreferencesManager.persistString(
            context,
            KEY_SUGGESTIONS_FOR_SEARCH + identifier,
            Gson().toJson(trimmedSuggestions)
        )
    }

    private fun getSuggestionsFromPrefs(): MutableList<String>? {
        val suggestions =
            PreferencesManager.getString(context, KEY_SUGGESTIONS_FOR_SEARCH + identifier)
        // An empty stored string is replaced by "[]", so a missing key parses to an empty list.
        return Gson().fromJson(
            suggestions.ifEmpty { "[]" },
            object : TypeToken<MutableList<String>?>() {}.type
        )
    }

    companion object {
        const val MAX_SEARCH_SUGGESTIONS = 5
        const val QUERY_MIN_LENGTH_OFFSET = 2
    }
}
