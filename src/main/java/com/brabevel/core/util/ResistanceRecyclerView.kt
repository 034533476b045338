/*
 * A RecyclerView whose scroll callback passes on deltas scaled by resistFactor and truncated
 * toward zero; with 0.7, a dx of 10 reaches super.onScrolled as 7.
 */
package com.brabevel.core.util

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ResistanceRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

  var resistFactor = 0.7f

  override fun onScrolled(dx: Int, dy: Int) {
    super.onScrolled((dx * resistFactor).toInt(), (dy * resistFactor).toInt())
  }

  fun setResistanceFactor(resistFactor: Float) {
    this.resistFactor = resistFactor
  }
}
