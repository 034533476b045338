/*
 * Shows a route summary in a bottom sheet: the destination name and location path, the arrival
 * time, duration and distance, and the list of route steps. setModel stores the model and posts
 * bindModel. bindModel fills the texts, hands the steps to the RouteStepListAdapter, then posts
 * again to animate the sheet's peek height. Taps on the start and close buttons are debounced
 * through one shared scheduled reset task. They are reported as NAVIGATE or DISMISS to listeners
 * reached through the weakly held advertiser, and onAnimationEnd reports SHOWN the same way.
 */
package com.brabevel.core.map.views.route

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brabevel.RouteSummaryViewBinding
import com.brabevel.core.R
import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.BottomSheet
import com.brabevel.core.map.models.RouteSummaryViewAction
import com.brabevel.core.map.models.events_listeners.RouteSummaryEventsListener
import com.brabevel.core.map.viewmodels.route.RouteSummaryViewModel
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.util.BottomSheetView
import com.brabevel.core.util.PTRAdvertiserImpl
import com.brabevel.core.util.Utils
import com.brabevel.core.util.isScreenReaderOn
import com.brabevel.core.util.internal.advertise
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class RouteSummaryView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0):
    ConstraintLayout(context, attributeSet, defStyleAttr),
    BottomSheetView
{

    override lateinit var bottomSheet: BottomSheet
    lateinit var routeSummaryModel: RouteSummaryViewModel
    // A single background thread runs the 500 ms guard resets, so the reset callbacks clear
    // clickResetTask off the main thread.
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    // Non-null while a click guard is active. Navigate and dismiss share this one field, so a tap
    // on either button within 500 ms of the last tap on either is ignored.
    private var clickResetTask: ScheduledFuture<*>? = null
    // Extra space, in dp, added below the peek-height marker view when the collapsed sheet height
    // is computed.
    private val peekPaddingDp = 48
    // Held weakly, so if it is never set or has been collected, click and shown events are not
    // sent.
    var advertiser: WeakReference<PTRAdvertiserImpl<PTRListener>>? = null

    private var binding: RouteSummaryViewBinding? =
        RouteSummaryViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        getBinding()?.let {
            it.routeDetailsRecyclerView.adapter =
                RouteStepListAdapter()

            // Setting Click Listeners

            it.startNavigationButton.setOnClickListener {
                onNavigateClick()
            }
            it.closeRouteSummaryImageView.setOnClickListener {
                onDismissClick()
            }

            // A tap anywhere on the view expands the sheet, but only while a screen reader is on.
            setOnClickListener{
                expandIfScreenReaderOn(context)
            }
            initBottomSheet(this, true, 0, it.routeSummaryPeekHeightView)
        }
    }

    private fun getBinding() = binding

    private fun resetNavigateRepeatGuard() {
        Plog.v("Can now handle next click event")
        clickResetTask = null
    }

    private fun resetNavigateClickGuard() {
        Plog.v("Can now handle next click event")
        clickResetTask = null
    }

    private fun resetDismissRepeatGuard() {
        Plog.v("Can now handle next click event")
        clickResetTask = null
    }

    private fun resetDismissClickGuard() {
        Plog.v("Can now handle next click event")
        clickResetTask = null
    }

    @Suppress("NAME_SHADOWING")
    private fun onNavigateClick() {
        // Example: with taps at 0, 300 and 600 ms, only the first acts. Each ignored tap cancels
        // the pending reset and schedules a new one, so the guard clears at 1100 ms.
        if (clickResetTask != null) {
            // Its a repetitive click within 500ms. Ignore it
            Plog.v("Its a repetitive click within 500ms. Will not act on it")
            clickResetTask?.cancel(true)
            clickResetTask = scheduler.schedule(
                { resetNavigateRepeatGuard() },
                500, TimeUnit.MILLISECONDS
            )
        } else {
            advertiser?.get()?.let {
                // The safe cast delivers the action only to listeners that implement
                // RouteSummaryEventsListener and skips the rest.
                it.advertise {
                    (it as? RouteSummaryEventsListener)?.onRouteSummaryViewAction(RouteSummaryViewAction.NAVIGATE, this@RouteSummaryView)
                }
            }

            // The guard is armed after dispatching, so the next tap within 500 ms takes the ignore
            // branch above.
            clickResetTask = scheduler.schedule(
                { resetNavigateClickGuard() },
                500, TimeUnit.MILLISECONDS
            )
        }
    }

    @Suppress("NAME_SHADOWING")
    private fun onDismissClick() {
        // Same debounce as onNavigateClick, using the same shared field, but it dispatches
        // DISMISS.
        if (clickResetTask != null) {
            // Its a repetitive click within 500ms. Ignore it
            Plog.v("Its a repetitive click within 500ms. Will not act on it")
            clickResetTask?.cancel(true)
            clickResetTask = scheduler.schedule(
                { resetDismissRepeatGuard() },
                500, TimeUnit.MILLISECONDS
            )
        } else {
            advertiser?.get()?.let {
                it.advertise {
                    (it as? RouteSummaryEventsListener)?.onRouteSummaryViewAction(RouteSummaryViewAction.DISMISS, this@RouteSummaryView)
                }
            }

            clickResetTask = scheduler.schedule(
                { resetDismissClickGuard() },
                500, TimeUnit.MILLISECONDS
            )
        }
    }

    private fun expandIfScreenReaderOn(context: Context) {
        if (context.isScreenReaderOn()) {
            bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun bindModel(binding: RouteSummaryViewBinding, model: RouteSummaryViewModel) {
        binding.routeDestinationNameTextView.text = model.destinationName

        // Each part of the level / building / site path is read through safe calls, so a missing
        // poi or missing link yields null instead of throwing.
        val level = model.poi?.location?.level?.title
        val building = model.poi?.location?.level?.building?.displayableTitle
        val campus = model.poi?.location?.level?.building?.site?.title

        binding.destinationTitleTv.text = String.format(
            "%s / %s / %s",
            level,
            building,
            campus
        )

        // travelTime is in seconds, since it is also passed to the seconds-to-duration converter,
        // so it is scaled to milliseconds. For example, 90 s gives now plus 90000 ms.
        val arrivalDate = Date(System.currentTimeMillis() + (model.path.travelTime * 1000).toLong())
        binding.routeSummaryDurationTv.text = context.getString(
            R.string.arrival_string,
            Utils.getTimeFormatter(context).format(arrivalDate),
            Utils.NamedTimeUnit.convertSecondsToDurationString(
                model.path.travelTime.toLong(),
                true,
                context
            ),
            Utils.convertDistanceByLocale(model.path, context)
        )

        (binding.routeDetailsRecyclerView.adapter as RouteStepListAdapter).setItems(model.steps)

        // Posted so the marker view has been measured before its height is read; before layout its
        // measured height can still be 0.
        binding.routeSummaryPeekHeightView.post {
            // For example, a marker measured at 200 px plus 48 dp converted to pixels becomes the
            // peek height the sheet animates to.
            val peekHeight = binding.routeSummaryPeekHeightView.measuredHeight + Utils.dpToPx(peekPaddingDp)
            animatePeekHeight(peekHeight)
        }
    }

    // Reports SHOWN for every animation end, whatever the animationType.
    override fun onAnimationEnd(animationType: Int) {
        advertiser?.get()?.let {
            it.advertise {
                (it as? RouteSummaryEventsListener)?.onRouteSummaryViewAction(
                    RouteSummaryViewAction.SHOWN,
                    this@RouteSummaryView
                )
            }
        }
    }

    fun setBottomButtonEnabled(isEnabled: Boolean) {
        getBinding()?.let {
            it.startNavigationButton.isEnabled = isEnabled
            // A disabled button is dimmed to 60 percent opacity, and enabling it restores full
            // opacity.
            it.startNavigationButton.alpha = if (isEnabled) 1f else 0.6f
        }
    }
    
    fun setModel(model: RouteSummaryViewModel) {
        // Stored at once even though binding is deferred, so routeSummaryModel holds the latest
        // model before its views update.
        routeSummaryModel = model
        getBinding()?.let { binding ->
            binding.routeSummaryHeader.post {
                bindModel(binding, model)
            }
        }
    }
    
    fun updatePathFindingStatus(isPathFinding: Boolean) {
        getBinding()?.let { binding ->
            if (isPathFinding) {
                binding.startNavigationButton.visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so the button also gives up its space while path
                // finding is off.
                binding.startNavigationButton.visibility = View.GONE
            }
        }
    }
    
}
