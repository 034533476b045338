package com.brabevel.core.map.views.search

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.brabevel.core.R
import com.brabevel.core.map.helpers.extensions.addTextWatcher
import com.brabevel.core.map.helpers.extensions.clearText
import com.brabevel.core.map.helpers.extensions.hideKeyboard
import com.brabevel.core.map.helpers.extensions.showKeyboard
import com.brabevel.core.map.views.helper_views.PTRFrameLayout

/**
 * A search field view that wraps an EditText with a clear button.
 */
class SearchEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : PTRFrameLayout<SearchEditTextListener>(
        context,
        R.layout.view_search_edit_text,
        attrs,
        defStyleAttr
) {
    /**
     * These ids must exist in view_search_edit_text, since each result is held as a non-null view
     * and construction fails otherwise.
     */
    private val editText: EditText = findViewById(R.id.editTextSearch)
    private val clearImage: ImageView = findViewById(R.id.imageViewClear)
    private val foreground: View = findViewById(R.id.viewSearchForeground)

    /**
     * The text entered by the user.
     */
    var text: String
        get() = editText.text.toString()
        set(value) {
            editText.setText(value)
        }

    init {
        // The foreground covers the field until focus is requested, so a tap on it is reported as
        // a search click rather than starting to type.
        foreground.setOnClickListener(::onForegroundClicked)

        // add listener for text change
        editText.addTextWatcher {
            // Runs on each text change, so the clear button is visible only while the field holds
            // text.
            clearImage.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // manage clear image
        clearImage.visibility = View.GONE
        clearImage.setOnClickListener(::onClearClicked)
    }

    /**
     * Returns the edit text's focus result, not this layout's, and the keyboard is still shown
     * even when focus was refused.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // hide foreground to make edit text enabled
        foreground.visibility = View.GONE

        // request focus
        val requestFocus = editText.requestFocus()

        // show keyboard only after foreground has been hidden
        showKeyboard(editText)

        return requestFocus
    }

    /**
     * Undoes requestFocus: the foreground covers the field again, so the next tap is reported as a
     * search click.
     */
    override fun clearFocus() {
        foreground.visibility = View.VISIBLE
        editText.clearFocus()
        hideKeyboard(editText)
    }

    /**
     * Helper method for adding a text watcher.
     */
    fun addTextWatcher(watcher: (String) -> Unit) {
        editText.addTextWatcher(watcher)
    }

    private fun onForegroundClicked(view: View) {
        advertise { onSearchClick() }
    }

    private fun onClearClicked(view: View) {
        editText.clearText()
    }
}
