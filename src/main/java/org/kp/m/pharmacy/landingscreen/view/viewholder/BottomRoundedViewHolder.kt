/*
 * Holds the bottom rounded corner row. It only wraps the inflated layout and carries no item data.
 */
package org.kp.m.pharmacy.landingscreen.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.BottomRoundedCornerRowBinding

class BottomRoundedViewHolder(binding: BottomRoundedCornerRowBinding) : RecyclerView.ViewHolder(binding.root)
