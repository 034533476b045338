/*
 * Snaps a horizontal list one item at a time so that the chosen item's left edge, not its center,
 * settles near the start of the list. findSnapView picks the resting item from the first visible
 * one. calculateDistanceToFinalSnap turns that item into a horizontal scroll distance, and
 * findTargetSnapPosition steps one item away from it on a fling. All three share one horizontal
 * OrientationHelper that is created when first needed.
 */
package com.brabevel.core.map.helpers

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Like [PagerSnapHelper] but aligns item to left
 */
class AlignLeftPagerSnapHelper : PagerSnapHelper() {

    /**
     * Created on first use from whichever layout manager is passed in, then reused by every
     * method.
     */
    private var orientationHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val offsets = IntArray(2)

        if (orientationHelper == null)
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)

        // The distance is the item's start minus the start padding minus 30, so scrolling by it
        // leaves the item 30 pixels after the padding; for a start of 250 and a padding of 0, the
        // distance is 220.
        offsets[0] = orientationHelper!!.getDecoratedStart(targetView) - orientationHelper!!.startAfterPadding -30
        // There is no vertical movement, because the snap is horizontal only.
        offsets[1] = 0
        return offsets
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        // Requires a LinearLayoutManager, because the visible-position queries below come from it.
        layoutManager as LinearLayoutManager
        if (orientationHelper == null)
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)

        val helper = orientationHelper!!

        var centerView: View?

        var firstItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val lastItemPosition = layoutManager.itemCount - 1

        if (firstItemPosition != RecyclerView.NO_POSITION) {
            centerView = layoutManager.findViewByPosition(firstItemPosition)

            val eachItemWidth = helper.getDecoratedMeasurement(centerView)

            // if card is more than half way out, move to the next card
            if (helper.getDecoratedEnd(centerView) < (eachItemWidth / 2)) {
                // Example: with an item width of 200 and an end at 80, 80 is below 100, so the
                // view at the next position becomes the snap view.
                centerView = layoutManager.findViewByPosition(++firstItemPosition)
            } else if (lastVisibleItemPosition == lastItemPosition) {
                // if card is at last and is not more than half way out, set position to last
                centerView = layoutManager.findViewByPosition(lastItemPosition)
            }

        } else
            centerView = null

        return centerView

    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {

        val centerView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

        var position = layoutManager.getPosition(centerView)
        val targetPosition: Int

        // Only the sign of velocityX matters: from snap position 3, a leftward (negative) fling
        // targets 2 and any other fling targets 4, clamped to 0 and the last index.
        if (velocityX < 0) {
            targetPosition = (--position).coerceAtLeast(0)
        } else {
            targetPosition = (++position).coerceAtMost(layoutManager.itemCount - 1)
        }

        return targetPosition
    }

}
