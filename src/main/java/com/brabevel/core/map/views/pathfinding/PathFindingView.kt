/*
 * Hosts a navigation header and footer, inflated into this layout, and drives them through show,
 * hide, per-update model and destination-reached states. Footer callbacks are forwarded to
 * whatever listeners the weakly held advertiser reaches, and only to those that are
 * PathFindingEventsListener. isDestinationReached is set by onDestinationReached and cleared by
 * show.
 */
package com.brabevel.core.map.views.pathfinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.brabevel.PathFindingViewBinding
import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.events_listeners.PathFindingEventsListener
import com.brabevel.core.pathfinding.model.LiveDirection
import com.brabevel.core.util.PTRAdvertiserImpl
import com.brabevel.core.util.internal.advertise
import java.lang.ref.WeakReference

class PathFindingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    private var _binding: PathFindingViewBinding? = null
    /**
     * Non-null for the view's whole life because init assigns _binding before anything else runs.
     */
    internal val binding: PathFindingViewBinding
        get() = _binding!!
    internal var isDestinationReached: Boolean = false
    /**
     * Held weakly; while unset or collected, footer events are silently dropped.
     */
    internal var advertiser: WeakReference<PTRAdvertiserImpl<PTRListener>>? = null

    init {
        _binding = PathFindingViewBinding.inflate(LayoutInflater.from(context), this)
        // Must be registered after inflation since it reaches the footer through binding.
        binding.navigationFooterView.setNavigationFooterListener(object : NavigationFooterView.NavigationFooterListener {
            override fun onNavigationShown(floorRank: Int) {
                // floorRank is not passed on; listeners only learn that navigation was shown.
                advertiser?.get()?.advertise {
                    (it as? PathFindingEventsListener)?.pathFindingDidShown()
                }
            }

            override fun onNavigationCanceledClicked() {
                advertiser?.get()?.advertise {
                    (it as? PathFindingEventsListener)?.pathFindingDidTapClose()
                }
            }
        })
    }

    fun hide() {
        with(binding) {
            navigationFooterView.collapse()
            navigationHeaderView.dismiss()
        }
    }

    /**
     * With both flags false nothing animates, yet the destination-reached flag is still cleared.
     */
    fun show(animateHeader: Boolean, animateFooter: Boolean) {
        with(binding) {
            isDestinationReached = false
            if (animateFooter) navigationFooterView.expand()
            if (animateHeader) navigationHeaderView.show()
        }
    }

    fun onDestinationReached(liveDirection: LiveDirection) {
        with(binding) {
            isDestinationReached = true
            navigationHeaderView.onDestinationReached(liveDirection)
            navigationFooterView.onDestinationReached()
        }
    }

    /**
     * Only the header is dismissed; the footer keeps its current state.
     */
    fun dismissInstant() {
        binding.navigationHeaderView.dismissInstant()
    }

    fun setHeaderModel(liveDirection: LiveDirection, remainingPathLength: Double) {
        // Scales by 60 before passing the value as travelTime, e.g. 2.5 becomes 150f.
        val remainingPathLengthMeter = (remainingPathLength * 60).toFloat()
        binding.navigationHeaderView.setNavigationMainModel(
            isDestinationReached = false,
            direction = liveDirection,
            travelTime = remainingPathLengthMeter
        )
    }

    fun setFooterModel(navigationFooterModel: NavigationFooterView.NavigationFooterModel) {
        binding.navigationFooterView.setModel(navigationFooterModel)
    }
}
