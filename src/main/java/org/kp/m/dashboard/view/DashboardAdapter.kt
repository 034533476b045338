/*
 * Binds DashboardUiModel items into view holders made by ViewType, passing each holder the
 * HomeViewModel. It can also play a fade-pop-in animation the first time each position is bound.
 * DashboardItemDiffCallback decides which rows changed when a new list is submitted.
 */
package org.kp.m.dashboard.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.ListAdapter
import org.kp.app.R
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.view.viewholder.ViewType
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

/**
 * Adapter that accepts the [homeViewModel] for item bindings
 * Handled in the @see[BindingViewHolder]
 */
class DashboardAdapter(val homeViewModel: HomeViewModel, private val animateItems: Boolean) :
    ListAdapter<DashboardUiModel, BindingViewHolder<Any?>>(DashboardItemDiffCallback()) {

    /**
     * Highest position animated so far; starting at -1 lets position 0 animate.
     */
    private var lastAnimatedPosition: Int = -1

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        holder.bindData(getItem(position))
        if (animateItems) {
            animateItemIn(holder.itemView, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        val layoutInflater = LayoutInflater.from(parent.context)

        // viewType is the ordinal returned by getItemViewType, so indexing values() maps it back
        // to the same ViewType constant.
        return ViewType.values()[viewType].createViewHolder(parent, layoutInflater, homeViewModel)
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<Any?>) {
        super.onViewDetachedFromWindow(holder)
        // Stops any running pop-in so the holder does not carry it into reuse.
        holder.itemView.clearAnimation()
    }

    override fun getItemViewType(position: Int): Int {
        // An item whose viewType is null throws here.
        return getItem(position).viewType!!.ordinal
    }

    private fun animateItemIn(view: View, position: Int) {
        // Only positions beyond the highest already animated play, so scrolling back up does not
        // replay the animation.
        if (position <= lastAnimatedPosition) {
            return
        }

        val popInAnim = AnimationUtils.loadAnimation(view.context, R.anim.fade_pop_in)
        view.startAnimation(popInAnim)

        lastAnimatedPosition = position
    }
}
