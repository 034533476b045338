/*
 * Shows a fixed list of image URLs as cards, each loaded with Picasso at a width capped relative
 * to the screen. Each holder reads the screen width and the image width dimension once, when it is
 * created. Bind picks the card width, posts a step that shows the loader and resizes the card, and
 * then starts the load. The Picasso callback posts either hiding the loader or swapping in a
 * failure drawable.
 */
package com.brabevel.core.map.views.poi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.brabevel.PoiImageItemBinding
import com.brabevel.core.R
import com.brabevel.core.map.views.helper_views.PTRLoader
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * The list is used as given: the item count and positions follow it directly, with no diffing.
 */
class PoiDetailImagesAdapter(private val imageUrls: List<String>) :
    RecyclerView.Adapter<PoiDetailImagesAdapter.ImageViewHolder>() {

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(imageUrls[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            PoiImageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    class ImageViewHolder(binding: PoiImageItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        private val cardView: CardView = binding.cardView
        private val imageView: ImageView = binding.poiImageView
        private val loader: PTRLoader = binding.poiImageLoaderView
        /**
         * Measured in pixels once per holder, from the display metrics at creation time.
         */
        private val screenWidth = imageView.context.resources.displayMetrics.widthPixels
        private val imageWidth =
            imageView.context.resources.getDimension(R.dimen.poi_image_width).toInt()
        private val widthRatio = 0.85f

        fun bind(imageUrl: String) {
            // Caps the card at 85% of the screen. On a 1080 px screen the limit is 918 px, so a
            // 1000 px dimension becomes 918, while a 600 px one stays 600.
            val width = if (imageWidth > screenWidth * widthRatio)
                (screenWidth * widthRatio).toInt()
            else
                imageView.context.resources.getDimension(R.dimen.poi_image_width).toInt()

            // Posted before the load starts, so a synchronous cache-hit onSuccess queues its
            // hideLoader after this step has shown the loader.
            loader.post { setContainerWidth(this, width) }

            // Resizes to the chosen width by the poi_image_height dimension. centerInside then
            // scales the picture to fit inside that box without cropping.
            Picasso.get()
                .load(imageUrl)
                .resize(
                    width,
                    imageView.context.resources.getDimension(R.dimen.poi_image_height).toInt()
                )
                .centerInside()
                .into(imageView, object : Callback {
                    override fun onError(e: Exception?) {
                        loader.post { showFailedImage(this@ImageViewHolder) }
                    }

                    override fun onSuccess() {
                        loader.post { hideLoader(this@ImageViewHolder) }
                    }

                    // Hides the loader and puts the poi_failed_image drawable in place of the
                    // photo.
                    private fun showFailedImage(holder: ImageViewHolder) {
                        holder.loader.visibility = View.GONE
                        holder.imageView.setImageDrawable(
                            holder.imageView.context.getDrawable(
                                R.drawable.poi_failed_image
                            )
                        )
                    }

                    private fun hideLoader(holder: ImageViewHolder) {
                        holder.loader.visibility = View.GONE
                    }
                })
        }

        /**
         * Shows the loader and sets the card's layout width to the width computed in bind.
         */
        private fun setContainerWidth(holder: ImageViewHolder, width: Int) {
            holder.loader.visibility = View.VISIBLE
            holder.cardView.layoutParams.width = width
        }
    }
}
