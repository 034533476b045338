/*
 * Shows a navigation banner with the current live direction's icon, message and distance, plus a
 * progress bar whose icon slides along as the remaining travel time shrinks. Callers send updates
 * through setNavigationMainModel. The first call records the initial travel time and starts a
 * repeating pulse animation, and later calls turn the remaining time into a progress fraction. A
 * changed direction cross-fades between two identical direction layouts, mainView and animHelper,
 * while a distance-only change just rewrites the distance text. With a screen reader on,
 * animations and progress graphics are skipped and distance-only updates are throttled by a
 * configured period.
 */
package com.brabevel.core.map.views.pathfinding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.brabevel.DirectionBinding
import com.brabevel.NavigationHeaderViewBinding
import com.brabevel.core.R
import com.brabevel.core.management.Pointr
import com.brabevel.core.map.helpers.AnimUtils
import com.brabevel.core.map.helpers.extensions.getColor
import com.brabevel.core.map.helpers.extensions.setViewVisible
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.model.LiveDirection
import com.brabevel.core.pathfinding.model.LiveDirectionType
import com.brabevel.core.positioning.model.PositioningTypes
import com.brabevel.core.util.Utils
import com.brabevel.core.util.isScreenReaderOn

class NavigationHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * The last direction applied. Null means no model has arrived yet, so the next
     * setNavigationMainModel call resets initTravelTime and starts the pulse. dismiss sets it back
     * to null.
     */
    private var currentDirection: LiveDirection? = null

    /**
     * The largest travel time seen since the first model. It is the denominator of the progress
     * fraction.
     */
    var initTravelTime: Float = 0f
    var animator: ValueAnimator? = null // animates the position of the progress icon
    private var progressBarAnimator: ValueAnimator? = null
    /**
     * Starts at Long.MAX_VALUE, so the age computed before any update is negative and never
     * exceeds the announce period.
     */
    private var lastAnnounceTime: Long = Long.MAX_VALUE
    /**
     * The horizontal distance, in pixels, that the direction layouts slide during a transition.
     * animHelper rests at this x offset.
     */
    private val slideOffset = Utils.dpToPx(80).toFloat()
    /**
     * Main-looper handler that pulseRunnable uses to re-post itself every second.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private lateinit var binding: NavigationHeaderViewBinding

    init {
        binding = NavigationHeaderViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The default of 10 seconds holds unless the next init block finds a valid configured value.
     * Property initializers and init blocks run in declaration order, so this default is set
     * before that check.
     */
    var accessibilityAnnouncePeriodInSeconds: Int = 10

    init {
        val pointr: Pointr? = Pointr.getPointr()
        val globalConfiguration = pointr?.configurationManager?.globalConfiguration
        val accessibilityAnnouncePeriodInSec = globalConfiguration?.userInterfaceConfiguration?.accessibilityAnnouncePeriodInSec
        // PositioningTypes.INVALID_INTEGER is treated the same as an absent value.
        if (accessibilityAnnouncePeriodInSec != null && accessibilityAnnouncePeriodInSec != PositioningTypes.INVALID_INTEGER) {
            Plog.v("Navigation Header announce period set to ${accessibilityAnnouncePeriodInSec} seconds")
            accessibilityAnnouncePeriodInSeconds = accessibilityAnnouncePeriodInSec
        } else {
            Plog.i("No valid announce period set. Will default to ${accessibilityAnnouncePeriodInSeconds} seconds")
        }
    }

    private var walkingIcon: Drawable? = null
    private var destinationIcon: Drawable? = null

    init {
        walkingIcon = context.getDrawable(R.drawable.ic_progress_bar_walking)
        destinationIcon = context.getDrawable(R.drawable.ic_progress_bar_destination)
        binding.routeHeaderProgressImgView.setImageDrawable(walkingIcon)
        binding.mainView.rootLayout.background = null
        binding.animHelper.rootLayout.background = null
        binding.animHelper.rootLayout.visibility = if (context.isScreenReaderOn()) View.GONE else View.VISIBLE
        showMainViewHideAnimHelper()
    }


    /**
     * Distance formatting syntax
     * Direction defines if 'for' or 'in' is added before the distance.
     * We use for on straight movements and in on every other direction.
     */
    private fun buildDistanceText(direction: LiveDirection): String {
        // A Straight direction gives "for <distance>" and any other type gives "in <distance>".
        // The formatted distance is substituted into the chosen string resource.
        val prepositionResource = if (direction.type == LiveDirectionType.Straight) R.string.for_str else R.string.in_str
        val formattedDistance = Utils.convertDistanceByLocale(direction, context)

        return context.getString(prepositionResource, formattedDistance)
    }

    /**
     * Shows the icon, message and, when not at the destination, the distance of the given direction.
     */
    private fun updateMainView(
        mainView: DirectionBinding,
        direction: LiveDirection,
        isDestinationReached: Boolean
    ) {
        mainView.directionIconImageView.setImageResource(direction.icon)
        mainView.directionMessageTextView.text = direction.message
        mainView.directionMessageTextView.setTypeface(null, Typeface.BOLD)

        // At the destination the message drops to normal weight and the distance text is cleared
        // instead of hidden.
        if (isDestinationReached) {
            mainView.directionMessageTextView.setTypeface(null, Typeface.NORMAL)
            mainView.distanceLeftToReachNextNode.text = null
        } else {
            mainView.distanceLeftToReachNextNode.setViewVisible(direction.shouldDisplayDistance)
            if (direction.shouldDisplayDistance) {
                mainView.distanceLeftToReachNextNode.text = buildDistanceText(direction)
            }
        }
        // Any refresh of the layout counts as an announcement and restarts the screen-reader
        // throttle window.
        lastAnnounceTime = System.currentTimeMillis()
    }


    /**
     * Cancelling both animators first lets each new target start from the current margin or width.
     * The icon's left margin animates to (view width − icon width) × progress. For example, width
     * 1000, icon 40 and progress 0.5 give 480. The bar animates to that value plus 20dp, so it
     * reaches under the icon. Width is read at call time, so before layout it is 0.
     */
    private fun updateProgress(progress: Float) {
        progressBarAnimator?.cancel()
        animator?.cancel()
        val progressLength = width;
        val progressPos = (progressLength - binding.routeHeaderProgressImg.width) * progress

        val iconLayoutParams = binding.routeHeaderProgressImg.layoutParams as ViewGroup.MarginLayoutParams
        val barLayoutParams = binding.routeHeaderProgressBar.layoutParams as ViewGroup.MarginLayoutParams

        animator = AnimUtils.startIntAnimator(iconLayoutParams.leftMargin, progressPos.toInt()) {
            iconLayoutParams.leftMargin = it.animatedValue as Int
            binding.routeHeaderProgressImg.requestLayout()
        }

        val progressBarPos = progressPos + Utils.dpToPx(20)
        progressBarAnimator = AnimUtils.startIntAnimator(barLayoutParams.width, progressBarPos.toInt()) {
            barLayoutParams.width = it.animatedValue as Int
            binding.routeHeaderProgressBar.requestLayout()
        }
    }

    /**
     * Fades out and then becomes GONE. It clears currentDirection so the next model is treated as
     * the first, returns progress to 0 and stops the pulse.
     */
    fun dismiss() {
        AnimUtils.alphaAnimator(this, 0f, visibilityAfter = GONE).start()
        currentDirection = null
        updateProgress(0f)
        handler.removeCallbacks(pulseRunnable)
    }

    fun show() {
        // Restores the walking icon and the blue background that onDestinationReached replaces.
        binding.routeHeaderProgressImgView.setImageDrawable(walkingIcon)
        binding.routeHeaderDirectionsContainer.setBackgroundColor(getColor(R.color.navigationHeaderBlue))
        visibility = VISIBLE
        AnimUtils.alphaAnimator(this, 1f, visibilityAfter = VISIBLE).start()
        // With a screen reader on, all progress and pulse graphics stay hidden.
        if (context.isScreenReaderOn()) {
            binding.routeHeaderProgressBarBackground.visibility = GONE
            binding.routeHeaderProgressBar.visibility = GONE
            binding.routeHeaderFlagImg.visibility = GONE
            binding.routeHeaderImgAnimation.visibility = GONE
            binding.routeHeaderImgAnimation2.visibility = GONE
            binding.routeHeaderImgAnimation3.visibility = GONE
            binding.routeHeaderProgressImg.visibility = GONE
        }
    }


    /**
     * Stops the pulse, then applies the final direction with a travel time of 1. After that it
     * forces progress to 1, so the icon ends at the right edge whatever fraction the model
     * produced.
     */
    fun onDestinationReached(liveDirection: LiveDirection) {
        handler.removeCallbacks(pulseRunnable)
        setNavigationMainModel(true, liveDirection, 1f)
        // The icon swap is posted to run after pending work on that view.
        binding.routeHeaderProgressImgView.post {
            binding.routeHeaderProgressImgView.setImageDrawable(destinationIcon)
        }
        updateProgress(1f)

        val startColor = getColor(R.color.navigationHeaderBlue)
        val endColor = getColor(R.color.green)
        // Fades the header background from blue to green over 2000 ms. The safe call allows for a
        // null animator.
        AnimUtils.startColorAnimator(startColor, endColor) {
            binding.routeHeaderDirectionsContainer.setBackgroundColor(it.animatedValue as Int)
        }?.apply {
            duration = 2000
        }
    }

    fun setNavigationMainModel(
        isDestinationReached: Boolean,
        direction: LiveDirection? = null,
        travelTime: Float
    ) {
        //ensure we set the initial value of the progress bar only once when given the first model.
        if (currentDirection == null) {
            initTravelTime = travelTime
            pulseRunnable.run()
        } else {
            if (travelTime > initTravelTime) {
                initTravelTime = travelTime
            }
            updateProgress(((initTravelTime - travelTime) / initTravelTime).coerceAtLeast(0f).coerceAtMost(1f))
        }

        // A null or unchanged direction still updates progress above but leaves the text
        // untouched.
        if (currentDirection != direction && direction != null) {
            if (context.isScreenReaderOn()) {
                // check that the direction is the same, except for the distance.
                if (currentDirection != null && currentDirection!!.isSameExceptDistance(direction)) {
                    binding.mainView.distanceLeftToReachNextNode.setViewVisible(direction.shouldDisplayDistance)
                    val age = System.currentTimeMillis() - lastAnnounceTime

                    // The period is converted to milliseconds, so 10 seconds becomes 10000 ms.
                    if (age > accessibilityAnnouncePeriodInSeconds * 1000) {
                        // Same direction and distance as the last announcement. Announce it for accessibility
                        if (currentDirection?.distance == direction.distance) {
                            val distanceText = buildDistanceText(direction)
                            binding.mainView.rootLayout.announceForAccessibility("${direction.message} $distanceText")
                        } else {
                            // Same direction, but distance has changed
                            binding.mainView.distanceLeftToReachNextNode.text = buildDistanceText(direction)
                        }
                        lastAnnounceTime = System.currentTimeMillis()
                        currentDirection = direction
                    }
                } else {
                    // Update the current direction everytime the screen reader is on but skip any Animations
                    updateMainView(binding.mainView, direction, isDestinationReached)
                    lastAnnounceTime = System.currentTimeMillis()
                    currentDirection = direction
                }
            } else {
                // Without a screen reader, a distance-only change rewrites the text at once with
                // no throttling.
                if (currentDirection != null && currentDirection!!.isSameExceptDistance(direction)) {
                    binding.mainView.distanceLeftToReachNextNode.setViewVisible(direction.shouldDisplayDistance)
                    if (direction.shouldDisplayDistance) {
                        binding.mainView.distanceLeftToReachNextNode.text = buildDistanceText(direction)
                    }
                } else {
                    // Resets both layouts, then animates mainView to alpha 0 with −slideOffset.
                    // When that animation ends, mainView receives the new direction and the reset
                    // swaps it back into view. Meanwhile animHelper, filled with the new
                    // direction, is shown and animated from its offset to alpha 1. As a result,
                    // mainView always ends up holding the current direction.
                    showMainViewHideAnimHelper()
                    AnimUtils.alphaAnimator(binding.mainView.rootLayout, 0f, -slideOffset).setListener(object :
                        AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            updateMainView(binding.mainView, direction, isDestinationReached)
                            showMainViewHideAnimHelper()
                        }
                    }).start()
                    updateMainView(binding.animHelper, direction, isDestinationReached)
                    binding.animHelper.rootLayout.visibility = VISIBLE
                    AnimUtils.alphaAnimator(binding.animHelper.rootLayout, 1f, 0f).start()
                }
                // currentDirection updates immediately, before the cross-fade finishes.
                currentDirection = direction
            }
        }
    }

    /**
     * Three rings scale to 2x while fading out over 1000, 700 and 400 ms. Each ring is reset to
     * scale 1 and alpha 1 when its animation ends. The runnable re-posts itself every 1000 ms, so
     * the pulse repeats until its callbacks are removed.
     */
    private val pulseRunnable = object : Runnable {
        override fun run() {
            val animImg1 = binding.routeHeaderImgAnimation
            animImg1.animate()
                .scaleX(2f)
                .scaleY(2f)
                .alpha(0f)
                .setDuration(1000)
                .withEndAction {
                    animImg1.scaleX = 1f
                    animImg1.scaleY = 1f
                    animImg1.alpha = 1f

                }
            val animImg2 = binding.routeHeaderImgAnimation2
            animImg2.animate()
                .scaleX(2f)
                .scaleY(2f)
                .alpha(0f)
                .setDuration(700)
                .withEndAction {
                    animImg2.scaleX = 1f
                    animImg2.scaleY = 1f
                    animImg2.alpha = 1f

                }
            val animImg3 = binding.routeHeaderImgAnimation3
            animImg3.animate()
                .scaleX(2f)
                .scaleY(2f)
                .alpha(0f)
                .setDuration(400)
                .withEndAction {
                    animImg3.scaleX = 1f
                    animImg3.scaleY = 1f
                    animImg3.alpha = 1f

                }
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Hides the view immediately with no animation. Unlike dismiss, it leaves currentDirection and
     * the pulse untouched.
     */
    fun dismissInstant() {
        alpha = 0f
        visibility = View.GONE
    }

    /**
     * Sets the resting state: animHelper is hidden, transparent and shifted right by slideOffset,
     * ready for the next transition. mainView is opaque at x 0.
     */
    fun showMainViewHideAnimHelper() {
        binding.animHelper.rootLayout.x = slideOffset
        binding.animHelper.rootLayout.alpha = 0f
        binding.animHelper.rootLayout.visibility = GONE
        binding.mainView.rootLayout.alpha = 1f
        binding.mainView.rootLayout.x = 0f
        binding.mainView.rootLayout.visibility = VISIBLE
    }
}
