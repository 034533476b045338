/*
 * Binds a fixed list of PoiDetailsModel entries to card views. Each bind reads the poi's name,
 * description, level, building, logo, tags and duration, wires the click handlers, and posts the
 * view updates to the card's message queue. Clicks do not go to the listener directly. Each click
 * is submitted as a task to the adapter's cached thread pool, and that task calls the optional
 * listener. A click made while the listener is null is dropped.
 */
package com.brabevel.core.map.views.poi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brabevel.PoiDetailsCarouselItemBinding
import com.brabevel.core.R
import com.brabevel.core.map.models.PoiDetailsModel
import com.brabevel.core.util.Utils
import com.squareup.picasso.Picasso
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The list is held as given and nothing here modifies it, so the item count and positions stay as
 * they were at construction.
 */
internal class PoiDetailsCarouselAdapter(private val poiDetailsItems: List<PoiDetailsModel>) :
    RecyclerView.Adapter<PoiDetailsCarouselAdapter.PoiDetailsViewHolder>() {

    /**
     * Every view holder shares this pool, so listener callbacks run on a pool thread rather than
     * the UI thread. A listener that updates views has to move that work back to the UI thread
     * itself.
     */
    internal val listenerNotifierThread: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Card taps come from any card. The details and take-me-there callbacks come only from the
     * selected card, as wired in bind.
     */
    interface PoiDetailsCarouselItemsListener {
        fun onPoiCardClicked(poiDetailsItem: PoiDetailsModel, position: Int)
        fun onPoiDetailsClicked(poiDetailsItem: PoiDetailsModel)
        fun onTakeMeThereClicked(poiDetailsItem: PoiDetailsModel)
    }

    /**
     * Read when a click is dispatched on the pool thread, not when the card is bound, so a
     * listener set after binding still receives clicks.
     */
    var listener: PoiDetailsCarouselItemsListener? = null

    inner class PoiDetailsViewHolder(val binding: PoiDetailsCarouselItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every value is gathered into locals before posting, so the posted block works only on
         * these locals and the binding.
         */
        fun bind(poiDetailModel: PoiDetailsModel, position: Int) {

            val carouselAdapter = this@PoiDetailsCarouselAdapter

            val poiTagAdapter = PoiDetailTagsAdapter()
            val poi = poiDetailModel.poi
            val logoUrl = poi.logo
            val tags = poi.tags
            val poiTitle = poi.name
            val poiDesc = poi.description
            val buildingObj = poi.location.building
            val siteObj = buildingObj?.site
            val buildingsList = siteObj?.buildings
            // Buildings are counted only when the building, its site and the site's list are all
            // present; any missing link gives 0.
            val buildingsListSize =
                if (buildingObj != null && siteObj != null && buildingsList != null) buildingsList.size else 0
            // The building title is shown only when its site has more than one building: 3
            // buildings give the title, 1 gives empty text. The !! holds because a size above 1
            // requires buildingObj to be non-null.
            val buildingStr = if (buildingsListSize > 1) buildingObj!!.title else ""
            val levelsObj = poi.level
            val levelStr = levelsObj?.title

            // The card tap reports the position captured at bind time.
            binding.itemRelativeLayout.setOnClickListener { view ->
                // The listener is notified on the adapter's notifier thread.
                submitPoiCardClick(carouselAdapter, poiDetailModel, position, view)
            }
            // Only the selected card gets the highlighted background and working detail and
            // take-me-there buttons.
            if (poiDetailModel.isSelected) {
                binding.itemRelativeLayout.background =
                    binding.root.context.getDrawable(R.drawable.selected_poi_detail_bg)

                binding.detailButton.setOnClickListener { view ->
                    submitPoiDetailsClick(carouselAdapter, poiDetailModel, view)
                }

                binding.takeMeThereButton.setOnClickListener { view ->
                    submitTakeMeThereClick(carouselAdapter, poiDetailModel, view)
                }
            } else {
                // Clearing both the background and the listeners matters because holders are
                // recycled. Without it, a card that was once selected would keep the highlight and
                // fire clicks for its old model.
                binding.itemRelativeLayout.background = null
                binding.detailButton.setOnClickListener(null)
                binding.takeMeThereButton.setOnClickListener(null)
            }

            // Text, image and tag updates run later on the UI thread. Runnables posted to one view
            // run in order, so a rebind's block runs after the earlier one.
            binding.root.post {
                binding.itemTitle.text = poiTitle
                binding.itemDescription.text = poiDesc
                // Level "2" with building "East" gives "2 / East". With no building title the
                // level is shown alone, which may be null. A null level with a building gives
                // "East".
                val levelText =
                    if (buildingStr.isNotEmpty()) (if (levelStr != null) "$levelStr / $buildingStr" else buildingStr) else levelStr
                binding.levelText.text = levelText

                // With a logo, the card and spinner are shown and the image stays hidden until
                // PoiDetailsImageCallback reports the result.
                if (logoUrl != null && logoUrl.isNotEmpty()) {
                    binding.imageCard.visibility = View.VISIBLE
                    binding.itemImage.visibility = View.GONE
                    binding.imageLoader.visibility = View.VISIBLE
                    Picasso.get()
                        .load(logoUrl)
                        .resizeDimen(R.dimen.poi_carousel_image_width, R.dimen.poi_carousel_image_height)
                        .centerInside()
                        .into(
                            binding.itemImage,
                            PoiDetailsImageCallback(binding, poi)
                        )
                } else {
                    binding.imageCard.visibility = View.GONE
                    binding.itemImage.visibility = View.GONE
                    binding.imageLoader.visibility = View.GONE
                }
                // A zero duration hides the text. Any other value is converted from seconds by
                // Utils.NamedTimeUnit and inserted into the distance_away_str resource.
                if (poiDetailModel.duration == 0) {
                    binding.durationText.visibility = View.GONE
                } else {
                    binding.durationText.visibility = View.VISIBLE
                    binding.durationText.text = binding.root.context.getString(
                        R.string.distance_away_str,
                        Utils.NamedTimeUnit.convertSecondsToDurationString(
                            poiDetailModel.duration.toLong(),
                            true,
                            context = binding.root.context
                        )
                    )
                }

                // A new tag adapter and a two-row horizontal staggered layout are created on every
                // bind, so no tag state carries over between items.
                binding.tagRecyclerView.adapter = poiTagAdapter
                binding.tagRecyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
                poiTagAdapter.submitList(tags)
            }
        }

        private fun submitPoiDetailsClick(
            carouselAdapter: PoiDetailsCarouselAdapter,
            poiDetailsItem: PoiDetailsModel,
            view: View
        ) {
            // The Future returned by submit is ignored, so an exception thrown by the listener
            // stays inside that Future and does not reach this caller.
            carouselAdapter.listenerNotifierThread.submit {
                dispatchPoiDetailsClick(carouselAdapter, poiDetailsItem)
            }
        }

        private fun submitPoiCardClick(
            carouselAdapter: PoiDetailsCarouselAdapter,
            poiDetailsItem: PoiDetailsModel,
            position: Int,
            view: View
        ) {
            carouselAdapter.listenerNotifierThread.submit {
                dispatchPoiCardClick(carouselAdapter, poiDetailsItem, position)
            }
        }

        private fun submitTakeMeThereClick(
            carouselAdapter: PoiDetailsCarouselAdapter,
            poiDetailsItem: PoiDetailsModel,
            view: View
        ) {
            carouselAdapter.listenerNotifierThread.submit {
                dispatchTakeMeThereClick(carouselAdapter, poiDetailsItem)
            }
        }

        private fun dispatchPoiDetailsClick(
            carouselAdapter: PoiDetailsCarouselAdapter,
            poiDetailsItem: PoiDetailsModel
        ) {
            // A null listener drops the click silently.
            carouselAdapter.listener?.onPoiDetailsClicked(poiDetailsItem)
        }

        private fun dispatchPoiCardClick(
            carouselAdapter: PoiDetailsCarouselAdapter,
            poiDetailsItem: PoiDetailsModel,
            position: Int
        ) {
            carouselAdapter.listener?.onPoiCardClicked(poiDetailsItem, position)
        }

        private fun dispatchTakeMeThereClick(
            carouselAdapter: PoiDetailsCarouselAdapter,
            poiDetailsItem: PoiDetailsModel
        ) {
            carouselAdapter.listener?.onTakeMeThereClicked(poiDetailsItem)
        }
    }

    override fun onBindViewHolder(holder: PoiDetailsViewHolder, position: Int) {
        // RecyclerView supplies the index, which must be below poiDetailsItems.size.
        holder.bind(poiDetailsItems[position], position)
    }

    override fun getItemCount(): Int = poiDetailsItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiDetailsViewHolder {
        val binding = PoiDetailsCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return PoiDetailsViewHolder(binding)
    }
}
