/*
 * Runs a navigation footer as a bottom sheet: it shows the destination name, the expected arrival
 * and a cancel button, and reports user actions through NavigationFooterListener. Bottom-sheet
 * behaviour comes from the BottomSheetView interface, and most of the overrides here simply defer
 * to its defaults. The usual sequence is that setModel resets the footer to its cancel state and
 * names the POI, setPathModel keeps the arrival text current, and onDestinationReached swaps the
 * button into a green done state. The listener is told about cancel clicks and, after each expand,
 * about the sheet's peek height.
 */
package com.brabevel.core.map.views.pathfinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brabevel.NavigationFooterBinding
import com.brabevel.core.R
import com.brabevel.core.map.models.BottomSheet
import com.brabevel.core.map.models.PTRMapViewMarker
import com.brabevel.core.pathfinding.model.Path
import com.brabevel.core.util.BottomSheetView
import com.brabevel.core.util.Utils
import java.util.Date

class NavigationFooterView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BottomSheetView {
    
    /**
     * lateinit, so reading it before it is assigned throws; notifyNavigationShown reads it.
     */
    override lateinit var bottomSheet: BottomSheet
    private var model: NavigationFooterModel? = null
    private var binding: NavigationFooterBinding? = null
    private var listener: NavigationFooterListener? = null
    
    /**
     * Throws if called while binding is null. Binding is assigned in init, so from construction
     * onward this always returns it.
     */
    private val bindingFooter: NavigationFooterBinding
        get() = binding!!
    
    fun setListener(listener: NavigationFooterListener?) {
        this.listener = listener
    }

    fun getListener(): NavigationFooterListener? = listener

    init {
        // consumes clicks on the footer itself
        setOnClickListener { }

        binding = NavigationFooterBinding.inflate(LayoutInflater.from(context), this)

        bindingFooter.cancelButton.setOnClickListener { onCancelClicked() }

        // Posted so that setup runs later on the UI thread, after the constructor has finished,
        // instead of during construction.
        bindingFooter.rootLayout.post {
            setUpBottomSheet()
        }
    }
    fun setNavigationFooterModel(model: NavigationFooterModel?) {
        this.model = model
    }

    fun getNavigationFooterModel(): NavigationFooterModel? = model

    override fun onBottomSheetStateChanged(expanded: Boolean) {
        super.onBottomSheetStateChanged(expanded)
    }

    private fun setUpBottomSheet() {
        initBottomSheet(this, true)
    }

    override fun expand() {
        super.expand()

        // Posted so the listener receives the peek height after the current expand work has been
        // queued, not in the middle of it.
        bindingFooter.cancelButton.post { notifyNavigationShown() }
    }

    override fun animatePeekHeight(peekHeight: Int) {
        super.animatePeekHeight(peekHeight)
    }

    private fun onCancelClicked() {
        listener?.onNavigationCanceledClicked()
    }

    override fun onBottomSheetSlide(bottomSheet: View, slideOffset: Float) {
        super.onBottomSheetSlide(bottomSheet, slideOffset)
    }

    override fun toggleExpand() {
        super.toggleExpand()
    }

    override fun isExpandedOrPeeking(): Boolean {
        return super.isExpandedOrPeeking()
    }

    override fun collapse() {
        super.collapse()
    }

    override fun onAnimationUpdate(currentHeight: Int, targetHeight: Int) {
        super.onAnimationUpdate(currentHeight, targetHeight)
    }

    override fun onAnimationEnd(animationDirection: Int) {
        // The qualified super picks BottomSheetView's default implementation explicitly.
        super<BottomSheetView>.onAnimationEnd(animationDirection)
    }

    override fun isCollapsing(): Boolean {
        return super.isCollapsing()
    }

    override fun isExpanding(): Boolean {
        return super.isExpanding()
    }

    override fun isExpanded(): Boolean {
        return super.isExpanded()
    }

    private fun notifyNavigationShown() {
        listener?.onNavigationShown(bottomSheet.behavior.peekHeight)
    }

    /**
     * Changes only texts and colour. A later setPathModel replaces the Arrived text because its
     * string differs, and setModel restores the red cancel look.
     */
    fun onDestinationReached() {
        bindingFooter.apply {
            cancelText.setText(R.string.Done)
            distanceText.setText(R.string.Arrived)
            cancelButton.setCardBackgroundColor(ContextCompat.getColor(context, R.color.done_green))
        }
    }

    /**
     * Writes the same field as setListener but does not accept null.
     */
    fun setNavigationFooterListener(navigationFooterListener: NavigationFooterListener) {
        listener = navigationFooterListener
    }

    fun setPathModel(path: Path) {
        // travelTime is taken as seconds. For example, 90 seconds becomes 90000 ms added to the
        // current clock time.
        val arrivalTime = Date(System.currentTimeMillis() + (path.travelTime * 1_000).toLong())
        val formatter = Utils.getTimeFormatter(context)

        val arrivalStringWithTime = context.getString(R.string.arrival_string,
                formatter.format(arrivalTime),
                Utils.NamedTimeUnit.convertSecondsToDurationString(path.travelTime.toLong(), returnOnlyTopMostUnit = true, context = context),
                Utils.convertDistanceByLocale(path, context)
        )

        with(bindingFooter) {
            // Skips the assignment when the label already holds the same string, so repeated path
            // updates do not reset unchanged text.
            if (arrivalStringWithTime != distanceText.text)
                distanceText.text = arrivalStringWithTime
        }
    }

    /**
     * Unlike setNavigationFooterModel, this also updates the UI: it undoes any done styling from
     * onDestinationReached and shows the marker's text.
     */
    fun setModel(model: NavigationFooterModel) {
        with(bindingFooter) {
            cancelButton.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cancel_red))
            cancelText.setText(R.string.action_cancel)
        }

        this.model = model

        // With a null marker the text is set to null, which a TextView displays as empty.
        bindingFooter.poiNameText.text = model.ptrMapViewMarker?.text
    }

    data class NavigationFooterModel(
        val ptrMapViewMarker: PTRMapViewMarker?
    )

    interface NavigationFooterListener {
        fun onNavigationCanceledClicked()
        fun onNavigationShown(peekHeight: Int)
    }
}
