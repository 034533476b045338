/*
 * Holds only the inflated row's root view; it keeps no binding reference and binds no data.
 */
package org.kp.m.pharmacy.landingscreen.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemTopRoundedCornerRowBinding

class PlaceholderViewHolder(binding: ItemTopRoundedCornerRowBinding) : RecyclerView.ViewHolder(binding.root)
