/*
 * Adds spacing and paints lines over a RecyclerView by comparing each row's adapter view type with
 * the type of the row after it. getItemOffsets reserves sectionSpacing pixels under the last
 * action item in a run. onDrawOver fills that reserved area with the action-item colour and paints
 * thin inset lines between consecutive rows of the same entry or action type. Types are compared
 * against LandingScreenSectionTypes ordinals, so the adapter's view types must be those ordinals.
 */
package org.kp.m.pharmacy.landingscreen.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.commons.util.convertDpToPixel
import org.kp.mobile.core.R
import org.kp.m.pharmacy.landingscreen.view.viewholder.LandingScreenSectionTypes

// Draws dividers between rows of the same section and a spacer below the last action item.
class LandingScreenItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private val entryPaint = Paint().apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.text_graphite_mid)
    }
    private val dividerPaint = Paint().apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, org.kp.m.pharmacy.R.color.action_item_divider_color)
    }
    private val actionItemPaint = Paint().apply {
        style = Paint.Style.FILL
        color =
            ContextCompat.getColor(context, R.color.blue_deep)
    }
    /**
     * Line thickness in dp, converted to pixels below to give dividerHeight.
     */
    private val strokeWidth = 1.0f

    /**
     * Inset lines start 16 dp in from the row's left edge and stop 24 dp short of its right edge.
     */
    private val endInset = context.convertDpToPixel(24f)
    private val startInset = context.convertDpToPixel(16f)
    /**
     * Height of the gap under an action-item run; the offset and the filled block both use it so
     * they line up exactly.
     */
    private val sectionSpacing = context.convertDpToPixel(48f)
    /**
     * Truncated to whole pixels; for example, 1 dp at a density of 2.75 gives 2.75, which becomes
     * 2.
     */
    private val dividerHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, strokeWidth, context.resources.displayMetrics
    ).toInt()

    private fun drawRect(c: Canvas, left: Float, top: Float, right: Float, bottom: Float, paint: Paint) =
        c.drawRect(left, top, right, bottom, paint)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The superclass zeroes outRect, so rows not matched below get no extra offset.
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter
        adapter?.let {
            val nextPosition: Int
            // A view that is being removed or is not yet bound has no adapter position, so no
            // offset is added.
            val currentItemPosition = parent.getChildAdapterPosition(view)
            when (currentItemPosition) {
                RecyclerView.NO_POSITION -> {
                    return
                }
                else -> {
                    // The last item has no successor; for example, with itemCount 5, position 4
                    // gets NO_POSITION, which differs from every ordinal.
                    nextPosition = if (currentItemPosition < state.itemCount - 1) {
                        currentItemPosition + 1
                    } else {
                        RecyclerView.NO_POSITION
                    }
                }
            }

            val nextItemViewType = if (nextPosition == RecyclerView.NO_POSITION) {
                RecyclerView.NO_POSITION
            } else {
                adapter.getItemViewType(nextPosition)
            }
            val currentPositionViewType = adapter.getItemViewType(currentItemPosition)
            // Only the final row of a run gets spacing: with types ACTION, ACTION, ENTRY, the
            // second action row gets sectionSpacing below it and the first gets none.
            if (nextItemViewType != currentPositionViewType) {
                when (currentPositionViewType) {
                    LandingScreenSectionTypes.ACTION_ITEM.ordinal -> {
                        outRect.bottom = sectionSpacing.toInt()
                    }
                    else -> return
                }
            }
        }
    }

    /**
     * Drawing after the children places the lines and blocks on top of row content.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter?.let { adapter ->
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val nextChildPosition: Int
                val currentChildPosition = parent.getChildAdapterPosition(child)
                when (currentChildPosition) {
                    RecyclerView.NO_POSITION -> {
                        // Returning here ends the whole pass, so children after one without a
                        // position get no decoration in this frame.
                        return
                    }
                    else -> {
                        // The next item is found by adapter position, not child index, so the
                        // comparison still works when that item is off screen.
                        nextChildPosition = if (currentChildPosition < state.itemCount - 1) {
                            currentChildPosition + 1
                        } else {
                            RecyclerView.NO_POSITION
                        }
                    }
                }
                val nextItemViewType = if (nextChildPosition == RecyclerView.NO_POSITION) {
                    RecyclerView.NO_POSITION
                } else {
                    adapter.getItemViewType(nextChildPosition)
                }
                val currentChildViewType = adapter.getItemViewType(currentChildPosition)
                val startX = child.left + startInset
                val endX = child.right - endInset
                when (currentChildViewType) {
                    // Entry rows get a graphite line at their bottom only when another entry row
                    // follows, so the last entry row in a run gets none.
                    LandingScreenSectionTypes.ENTRY_SECTION.ordinal -> if (nextItemViewType == currentChildViewType) {
                        drawRect(
                            canvas,
                            startX,
                            child.bottom.toFloat(),
                            endX,
                            child.bottom.toFloat() + dividerHeight,
                            entryPaint
                        )
                    }
                    // An action row followed by another action row gets a divider line; the last
                    // one instead gets a full-width block sectionSpacing tall, filling the offset
                    // reserved in getItemOffsets.
                    LandingScreenSectionTypes.ACTION_ITEM.ordinal -> if (nextItemViewType == currentChildViewType) {
                        drawRect(
                            canvas,
                            startX,
                            child.bottom.toFloat(),
                            endX,
                            child.bottom.toFloat() + dividerHeight,
                            dividerPaint
                        )
                    } else {
                        drawRect(
                            canvas,
                            child.left.toFloat(),
                            child.bottom.toFloat(),
                            child.right.toFloat(),
                            child.bottom + sectionSpacing,
                            actionItemPaint
                        )
                    }
                    else -> { }
                }
            }
        }
    }

}
