/*
 * Turns each search string it receives into a SearchInputAction for the fragment's advertiser.
 */
package com.brabevel.core.map.views.search

import com.brabevel.core.util.internal.advertise

internal class SearchInputHandler(private val fragment: SearchFragment) : (String) -> Unit {

    override fun invoke(text: String) {
        // No-op when advertiser is null or get() returns null.
        fragment.advertiser?.get()?.advertise(SearchInputAction(text))
    }
}
