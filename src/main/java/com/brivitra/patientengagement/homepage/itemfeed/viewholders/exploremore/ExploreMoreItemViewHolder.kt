/*
 * Binds one explore-more page: an optional icon, a title in the organization's tint colour, a body
 * text and the feed action buttons, all taken from the item cast to ExploreMoreItem. It then sets
 * accessibility so that screen readers stop on the title and on the buttons, and skip the body and
 * the page root. The title reads out both the title and the body text.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders.exploremore

import android.view.View
import android.widget.TextView
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.Person
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView
import com.brivitra.patientengagement.homepage.HomePageActionListener
import com.brivitra.patientengagement.homepage.HomePageImages
import com.brivitra.patientengagement.homepage.R
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.viewpager.PagerFeedCell.ItemViewHolder
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.viewpager.PagerFeedCell.PagerItem
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedActionButtonsControl
import com.brivitra.patientengagement.homepage.itemfeed.webservice.exploremore.ExploreMoreItem

class ExploreMoreItemViewHolder(itemView: View) : ItemViewHolder(itemView) {
    val image: ImageLoaderImageView = itemView.findViewById(R.id.wp_hmp_explore_more_item_image)
    val title: TextView = itemView.findViewById(R.id.wp_hmp_expre_more_item_title)
    val body: TextView = itemView.findViewById(R.id.wp_hmp_explore_more_item_body)
    val buttonsControl: FeedActionButtonsControl = itemView.findViewById(R.id.wp_feed_buttons_control)

    fun bind(pagerItem: PagerItem, person: Person?, listener: HomePageActionListener?) {
        // Throws if the pager item is not an ExploreMoreItem.
        val exploreMoreItem = pagerItem as ExploreMoreItem
        val imageSource = HomePageImages.getMenuImageSource(itemView.context, exploreMoreItem.iconKey)
        // When the icon key resolves to no image source, the image view is set to GONE and takes
        // no space in the layout.
        if (imageSource != null) {
            image.visibility = View.VISIBLE
            image.setImage(imageSource, null, null, null, null)
        } else {
            image.visibility = View.GONE
        }
        title.text = exploreMoreItem.title
        // Throws if the session has no current context or if that context has no organization.
        title.setTextColor(
            SessionManager.get().context!!.organization!!.theme.getBrandedColor(
                title.context,
                IPETheme.BrandedColor.TINT_COLOR
            )
        )
        body.text = exploreMoreItem.body
        buttonsControl.bind(
            exploreMoreItem,
            null,
            person,
            listener,
            exploreMoreItem,
            true
        )

        //set up talk back
        title.contentDescription = exploreMoreItem.title + ".  " + exploreMoreItem.body
        // The title holds focus and the combined description, so the body is kept out of focus and
        // accessibility to avoid reading its text twice.
        title.isFocusable = true
        body.isFocusable = false
        itemView.isFocusable = false
        //pass the focus to the title.
        title.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        body.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        buttonsControl.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

}
