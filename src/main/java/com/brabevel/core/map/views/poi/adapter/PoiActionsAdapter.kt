/*
 * Lists a point of interest's action buttons, each showing its name and, when it has an icon URL,
 * an icon loaded with Picasso behind a loader. Because holders are recycled, each bind resets the
 * click handler, text and icon state. All view changes are posted to the row's root view, so they
 * run on the main thread in the order they were posted. A tap goes to a cached thread pool, which
 * then calls the listener.
 */
package com.brabevel.core.map.views.poi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brabevel.PoiActionItemBinding
import com.brabevel.core.R
import com.brabevel.core.map.models.PoiDetailButton
import com.brabevel.core.nativecore.wrappers.Plog
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.util.concurrent.Executors

class PoiActionsAdapter : ListAdapter<PoiDetailButton, PoiActionsAdapter.RichPoiActionsViewHolder>(PoiItemDiffCallback()) {

    /**
     * A cached pool reuses idle threads and starts new ones when none are free, so rapid taps do
     * not wait behind each other.
     */
    private val executor = Executors.newCachedThreadPool()
    /**
     * Read when the pool thread runs, not at bind time, so a null listener makes taps do nothing.
     */
    var listener: PoiActionsAdapterListener? = null

    override fun onBindViewHolder(holder: RichPoiActionsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RichPoiActionsViewHolder {
        return RichPoiActionsViewHolder(
            PoiActionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    inner class RichPoiActionsViewHolder(val binding: PoiActionItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        fun bind(button: PoiDetailButton) {
            binding.rootLayout.setOnClickListener { handleClick(button, it) }

            binding.rootLayout.post { setButtonName(binding, button) }

            // An empty URL means no icon. Any pending load from this holder's previous bind is
            // cancelled so it cannot fill the image later, and both the loader and the icon are
            // hidden.
            if (button.iconUrl.isEmpty()) {
                Picasso.get().cancelRequest(binding.poiButtonIconImage)
                binding.rootLayout.post { hideLoaderAndIcon(this) }
            } else {
                // Posted before into() is called, so even if Picasso serves a memory-cache hit and
                // calls onSuccess synchronously, the hide posted there runs after this show.
                binding.rootLayout.post { showLoader(this) }

                Picasso.get().load(button.iconUrl)
                    .resizeDimen(
                        R.dimen.poi_action_button_image_width,
                        R.dimen.poi_action_button_image_height
                    )
                    .into(binding.poiButtonIconImage, object : Callback {
                        // On failure the button name and error message are logged, and the loader
                        // gives way to a fixed failed-image drawable.
                        override fun onError(e: Exception?) {
                            Plog.e("Poi Button icon could not be loaded for button: ${button.name}")
                            Plog.e("Due to: ${e?.message}")
                            binding.rootLayout.post { showFailedImage(this@RichPoiActionsViewHolder) }
                        }

                        override fun onSuccess() {
                            binding.rootLayout.post { showLoadedImage(this@RichPoiActionsViewHolder) }
                        }


                        private fun showFailedImage(holder: RichPoiActionsViewHolder) {
                            holder.binding.poiButtonIconLoader.visibility = View.GONE
                            holder.binding.poiButtonIconImage.setImageResource(R.drawable.poi_action_failed_image)
                            holder.binding.poiButtonIconImage.visibility = View.VISIBLE
                        }

                        private fun showLoadedImage(holder: RichPoiActionsViewHolder) {
                            holder.binding.poiButtonIconLoader.visibility = View.GONE
                            holder.binding.poiButtonIconImage.visibility = View.VISIBLE
                        }
                    })
            }
        }

        private fun handleClick(button: PoiDetailButton, view: View) {
            onButtonClicked(button, view)
        }

        private fun setButtonName(binding: PoiActionItemBinding, button: PoiDetailButton) {
            binding.poiActionItemText.text = button.name
        }

        private fun showLoader(holder: RichPoiActionsViewHolder) {
            holder.binding.poiButtonIconLoader.visibility = View.VISIBLE
        }

        private fun hideLoaderAndIcon(holder: RichPoiActionsViewHolder) {
            holder.binding.poiButtonIconLoader.visibility = View.GONE
            holder.binding.poiButtonIconImage.visibility = View.GONE
        }


        /**
         * Hands the notification to the executor, so onButtonSelected runs on a pool thread rather
         * than the main thread. A listener that updates views has to post back to the main thread.
         */
        private fun onButtonClicked(button: PoiDetailButton, view: View) {
            executor.submit { notifyButtonSelected(button) }
        }

        private fun notifyButtonSelected(button: PoiDetailButton) {
            listener?.onButtonSelected(button)
        }
    }

    /**
     * Receives the tapped button, and is called from the adapter's executor thread.
     */
    interface PoiActionsAdapterListener {
        fun onButtonSelected(button: PoiDetailButton)
    }
}
