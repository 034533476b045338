/*
 * Receives Picasso's load result for one carousel card's logo and swaps the spinner for the image.
 * On success the loaded image is shown. On error the failure is logged with the poi name and a
 * fixed failure drawable is shown. Both paths post their view changes to the card's root view.
 */
package com.brabevel.core.map.views.poi.adapter

import android.view.View
import com.brabevel.PoiDetailsCarouselItemBinding
import com.brabevel.core.R
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.poi.models.Poi
import com.squareup.picasso.Callback

internal class PoiDetailsImageCallback(
    private val binding: PoiDetailsCarouselItemBinding,
    private val poi: Poi
) : Callback {

    private fun showFailedImage(binding: PoiDetailsCarouselItemBinding) {
        binding.imageLoader.visibility = View.GONE
        binding.itemImage.setImageResource(R.drawable.poi_failed_image)
        binding.itemImage.visibility = View.VISIBLE
    }

    private fun showLoadedImage(binding: PoiDetailsCarouselItemBinding) {
        binding.imageLoader.visibility = View.GONE
        binding.itemImage.visibility = View.VISIBLE
    }

    override fun onError(e: Exception?) {
        // The poi is held only to name it in the log.
        Plog.e("Could not load logo for poi: " + poi.name)
        Plog.e("Due to: $e")
        binding.root.post {
            showFailedImage(binding)
        }
    }

    override fun onSuccess() {
        binding.root.post {
            showLoadedImage(binding)
        }
    }
}
