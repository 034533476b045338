package com.brabevel.core.map.views.search

/**
 * Told when the user taps the search field.
 */
interface SearchEditTextListener {
    fun onSearchClick()
}
