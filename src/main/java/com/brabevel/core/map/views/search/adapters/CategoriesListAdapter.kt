/*
 * Shows a fixed list of POI categories in a RecyclerView, each row holding a title and an icon
 * loaded by Picasso, and passes a tapped row's category to the listener. onCreateViewHolder
 * inflates a row binding, onBindViewHolder fills that row for a position, and getItemCount limits
 * positions to the list size.
 */
package com.brabevel.core.map.views.search.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brabevel.CategoryItemBinding
import com.brabevel.core.R
import com.brabevel.core.poi.models.PoiCategory
import com.squareup.picasso.Picasso

class CategoriesListAdapter(
    private val categoriesList: List<PoiCategory>,
    val listener: (PoiCategory) -> Unit
) : RecyclerView.Adapter<CategoriesListAdapter.CategoriesListViewHolder>() {

    class CategoriesListViewHolder(val itemCategoryBinding: CategoryItemBinding) :
        RecyclerView.ViewHolder(itemCategoryBinding.root)

    override fun onBindViewHolder(categoriesListViewHolder: CategoriesListViewHolder, position: Int) {
        val category = categoriesList[position]
        categoriesListViewHolder.apply {
            itemCategoryBinding.categoryLabel.text = category.title

            // Placeholder and error use the same drawable, so a row shows the fallback icon while
            // loading and whenever the icon fails to load.
            Picasso.get()
                .load(category.iconUrl)
                .resizeDimen(R.dimen.cateory_image_dimen, R.dimen.cateory_image_dimen)
                .centerInside()
                .placeholder(R.drawable.category_fallback)
                .error(R.drawable.category_fallback)
                .into(itemCategoryBinding.categoryImage)

            // The click handler is set again on every bind because recycled holders would
            // otherwise report the category they were bound to before.
            itemCategoryBinding.root.setOnClickListener { listener(category) }
        }
    }

    override fun getItemCount(): Int {
        return categoriesList.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewtype: Int): CategoriesListViewHolder {
        val layoutInflater = CategoryItemBinding.inflate(LayoutInflater.from(viewGroup.context))
        return CategoriesListViewHolder(layoutInflater)
    }
}
