/*
 * Wraps the fragment's onCategoryClicked as a (PoiCategory) -> Unit callback, passing each
 * category through unchanged.
 */
package com.brabevel.core.map.views.search

import com.brabevel.core.poi.models.PoiCategory

internal class CategoriesListAdapterCategoryClickAction(val fragment: SearchFragment) : (PoiCategory) -> Unit {

    override fun invoke(category: PoiCategory) {
        fragment.onCategoryClicked(category)
    }
}
