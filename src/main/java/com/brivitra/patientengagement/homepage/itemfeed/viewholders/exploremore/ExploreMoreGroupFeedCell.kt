/*
 * Feeds an explore-more group into the generic pager cell. The page count, page items, header
 * image and title all come from the bound item cast to ExploreMoreGroup. Each page is inflated
 * from the explore-more item layout and is bound by an ExploreMoreItemViewHolder. The cell also
 * acts as the action listener handed to each page, and it forwards menu-item and launch-URI
 * selections to the container's feed controller.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders.exploremore

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.brivitra.patientengagement.core.images.ImageSource
import com.brivitra.patientengagement.core.session.Person
import com.brivitra.patientengagement.homepage.HomePageActionListener
import com.brivitra.patientengagement.homepage.HomePageImages
import com.brivitra.patientengagement.homepage.R
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.viewpager.PagerFeedCell
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.viewpager.PagerFeedCell.ItemViewHolder
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.viewpager.PagerFeedCell.PagerItem
import com.brivitra.patientengagement.homepage.itemfeed.webservice.exploremore.ExploreMoreGroup
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem
import com.brivitra.patientengagement.homepage.menu.MenuItem2

/**
 * A card view in the feed that lets the user explore additional features.
 */
class ExploreMoreGroupFeedCell : PagerFeedCell, HomePageActionListener{
    constructor(context: Context) : super(context)
    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes)
    constructor(context: Context, attributes: AttributeSet?, style: Int) : super(context, attributes, style)

    override fun getItemLayoutId(): Int = R.layout.wp_hmp_explore_more_item

    override fun bindPageItem(viewHolder: ItemViewHolder, item: PagerItem) {
        // This cast holds because createViewHolder only creates ExploreMoreItemViewHolder. The
        // container view holder's style goes into the person argument, or null when no container
        // view holder is attached.
        val holder = viewHolder as ExploreMoreItemViewHolder
        holder.bind(item, getContainerViewHolder()?.style, this)
    }

    override fun getPageCount(item: AbstractFeedItem?): Int {
        // A null item, or an item of another type, makes this cast throw; the same applies to each
        // getter below.
        val exploreMoreItemFeedItem = item as ExploreMoreGroup
        return exploreMoreItemFeedItem.exploreMoreItems.size
    }

    override fun getItems(item: AbstractFeedItem?): MutableList<out PagerItem> {
        val exploreMoreItemFeedItem = item as ExploreMoreGroup
        return exploreMoreItemFeedItem.exploreMoreItems
    }

    override fun createViewHolder(view: View): ItemViewHolder {
        return ExploreMoreItemViewHolder(view)
    }

    override fun getImage(item: AbstractFeedItem?): ImageSource {
        val exploreMoreItemFeedItem = item as ExploreMoreGroup
        // The header icon key is resolved through the same menu image lookup that the individual
        // pages use.
        return HomePageImages.getMenuImageSource(context, exploreMoreItemFeedItem.headerIconKey)
    }

    override fun getTitle(item: AbstractFeedItem?): String {
        val exploreMoreItemFeedItem = item as ExploreMoreGroup
        return exploreMoreItemFeedItem.headerDisplayText
    }

    override fun onMenuItemSelected(context: Context?, person: Person?, menuItem: MenuItem2?) {
        // Throws if no container view holder is attached when a selection arrives; the same
        // applies to launch-URI selections.
        getContainerViewHolder()!!.feedController.onMenuItemSelected(context, person, menuItem)
    }

    override fun onLaunchUriSelected(context: Context?, person: Person?, uri: String?, displayText: String?) {
        getContainerViewHolder()!!.feedController.onLaunchUriSelected(context, person, uri, displayText)
    }
}
