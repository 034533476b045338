/*
 * A collapsible level picker. When collapsed, levelView shows only the selected level and the
 * recycler view is one cell tall. When expanded, the recycler view animates to show every level,
 * and a touch outside it collapses it again. The `levels` list is given to LevelAdapter at
 * construction and drives the selection flags, arrow icons and expanded height. Taps on the
 * collapsed view and on a row only notify LevelSelectorEventListener listeners through the weakly
 * held advertiser. updateLevelsList should run before expandSelections, which refuses to expand an
 * empty list.
 */
package com.brabevel.core.map.views.level_selector

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.brabevel.LevelSelectorBinding
import com.brabevel.core.R
import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.models.Level
import com.brabevel.core.map.helpers.AnimUtils
import com.brabevel.core.map.helpers.extensions.setViewVisible
import com.brabevel.core.map.models.events_listeners.LevelSelectorEventListener
import com.brabevel.core.map.viewmodels.level_selector.LevelViewModel
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.util.PTRAdvertiserImpl
import com.brabevel.core.util.Utils
import com.brabevel.core.util.internal.advertise
import java.lang.ref.WeakReference
import kotlin.math.min

@SuppressLint("ClickableViewAccessibility")
class LevelSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: LevelSelectorBinding? = null
    /**
     * Read from the level_selector_cell_size dimen in init. It is both the recycler's starting
     * height and the height collapseSelections animates back to.
     */
    private var cellSize : Int = 0

    /**
     * Held weakly so this view does not keep the advertiser alive. Once it is cleared, clicks are
     * silently dropped.
     */
    internal var advertiser: WeakReference<PTRAdvertiserImpl<PTRListener>>? = null

    val levels = ArrayList<LevelViewModel>()

    init {
        // Passing `this` as parent attaches the inflated layout directly into this FrameLayout.
        binding = LevelSelectorBinding.inflate(LayoutInflater.from(context), this)
        getBinding().levelView.let {
            it.setOnClickListener { view ->
                onAdvertiseClick(this, view)
            }
            it.visibility = View.INVISIBLE
            it.shownOnMapIndicatorEnabled = false
            it.tag = "levelSelectorLevelView"

            cellSize = it.resources.getDimensionPixelSize(R.dimen.level_selector_cell_size)
        }
        getBinding().recyclerView.let { recyclerView ->
            recyclerView.layoutParams.height = cellSize
            recyclerView.adapter = LevelAdapter(levels, object : LevelAdapter.LevelClickListener {
                override fun onLevelClicked(levelViewModel: LevelViewModel) {
                    // Selecting a row does not change the selected model or collapse the list
                    // here. Only listeners that are LevelSelectorEventListener are told.
                    advertiser?.get()
                        ?.advertise { if (it is LevelSelectorEventListener) it.onLevelSelected(this@LevelSelectorView, levelViewModel) }
                }
            })
            // The touch listener returns false, so the recycler still scrolls and rows still
            // receive their clicks.
            recyclerView.setOnTouchListener { view, motionEvent ->
                onRecyclerTouch(recyclerView, this, view, motionEvent)
            }
        }
    }

    var isLevelSelectorViewExpanded = false

    val selectedLevelModel: LevelViewModel?
        get() = getBinding().levelView.levelModelView

    /**
     * Only the model whose level equals the argument's is marked shown on map. User-current flags
     * are rewritten only when the argument is the user's level; otherwise they are kept. Example:
     * with A, B, C and the user on B, selecting C (not the user's level) marks only C shown, and B
     * stays the user's level.
     */
    fun setSelectedLevelModel(levelViewModel: LevelViewModel, updateAdapter : Boolean = true) {
        levels.forEach {
            it.isShownOnMap = (it.level == levelViewModel.level)
            if (levelViewModel.isUserCurrentLevel) {
                it.isUserCurrentLevel = (levelViewModel.level == it.level)
            }
        }
        // The argument may be a separate object from the matching list entry, so its flag is set
        // directly.
        levelViewModel.isShownOnMap = true
        getBinding().let { binding ->

            if (updateAdapter) {
                binding.levelView.setModel(levelViewModel)
                val recyclerView =
                    binding.recyclerView.adapter?.let {
                        (it as LevelAdapter)
                    }
                if (recyclerView != null) {
                    val foundItems =
                        recyclerView.getItems { it.level == levelViewModel.level }
                    // Flags are copied only when exactly one adapter item has this level. Zero or
                    // duplicate matches only log.
                    if (foundItems.size == 1) {
                        val foundItem = foundItems.last()
                        foundItem.isUserCurrentLevel = levelViewModel.isUserCurrentLevel
                        foundItem.isShownOnMap = levelViewModel.isShownOnMap
                    } else {
                        Plog.e("Could not find Level: ${levelViewModel.level.title} on RecyclerView.Adapter items")
                    }
                }
            }

            binding.levelView.visibility = if (showLevelSelectorView) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (!showLevelSelectorView) View.GONE else View.VISIBLE
            // Rebinding every row makes the flag changes from the loop above visible.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

    }

    private fun getBinding() = binding!!

    /**
     * Does nothing unless the list is expanded and shown. The recycler shrinks back to cellSize
     * while levelView fades from 0 to 1 alpha, and the arrows are recomputed for the selected
     * index.
     */
    fun collapseSelections() {
        if (!isLevelSelectorViewExpanded) return
        if (showLevelSelectorView) {
            isLevelSelectorViewExpanded = false
            getBinding().let { binding ->
                binding.levelView.run {
                    alpha = 0F
                    visibility = View.VISIBLE
                    binding.recyclerView.startAnimation(
                        AnimUtils.HeightAnimation(
                            binding.recyclerView,
                            cellSize
                        )
                    )
                    AnimUtils.alphaAnimator(binding.levelView, 1F).start()
                }
                // If the selected model is not in `levels`, indexOf gives -1 and
                // setLevelArrowIcons returns without changing the arrows.
                setLevelArrowIcons(levels.indexOf(binding.levelView.levelModelView))
            }
        }
    }

    fun expandSelections() {
        if (levels.size == 0 || !showLevelSelectorView) {
            Plog.e("LevelSelectorView no levels")
            return
        }
        isLevelSelectorViewExpanded = true
        getBinding().let { binding ->
            val indexOfCurrentLevel = levels.indexOf(binding.levelView.levelModelView)
            if (indexOfCurrentLevel != -1) {
                binding.recyclerView.layoutManager?.scrollToPosition(indexOfCurrentLevel)
            }

            val height = binding.levelView.height * levels.size
            // Capped at this view's height. Example: 48px rows × 5 levels = 240, and in a 200px
            // container the target is 200.
            val animToHeight : Int = min(this.height, height)

            val animation =
                AnimUtils.HeightAnimation(binding.recyclerView, animToHeight)
            binding.levelView.visibility = View.INVISIBLE
            binding.recyclerView.startAnimation(animation)
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Made VISIBLE before animating so the alpha rise is seen. Calling setListener on the view's
     * shared animator replaces any fadeOut listener still pending.
     */
    fun fadeIn() {
        if (!showLevelSelectorView) return
        visibility = VISIBLE
        animate()
            .alpha(1f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = VISIBLE
                }
            })
            .start()
    }

    /**
     * Visibility becomes INVISIBLE only when the fade ends, so the fade is seen. Unlike fadeIn,
     * this ignores showLevelSelectorView.
     */
    fun fadeOut() {
        animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = INVISIBLE
                }
            })
            .start()
    }

    /**
     * Runs the property setter first, then sets levelView again through setViewVisible with the
     * same show-and-non-empty condition.
     */
    fun showLevelSelectorView(show: Boolean) {
        showLevelSelectorView = show
        getBinding().levelView.setViewVisible(show && levels.isNotEmpty())
    }

    /**
     * The initializer writes the backing field without calling this setter. Later assignments hide
     * both views (INVISIBLE) when the value is false or `levels` is empty, and store the value
     * only after updating the views.
     */
    var showLevelSelectorView: Boolean = true
        set(value) {
            val isVisible = value && levels.isNotEmpty()
            getBinding().run {
                recyclerView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
                levelView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
            }
            field = value
        }

    /**
     * Arrow rules: last index shows up only, index 0 shows down only, any other index shows both,
     * and a single level shows neither. A negative index leaves the arrows untouched. Example:
     * with 3 levels, index 2 gives up only.
     */
    fun setLevelArrowIcons(index : Int) {
        val binding = getBinding()

        binding.levelView.run {
            if (index < 0) return

            if (levels.size > 1) {
                when (index) {
                    levels.size - 1 -> {
                        showArrowUpImg = true
                        showArroyDownImg = false
                    }
                    0 -> {
                        showArrowUpImg = false
                        showArroyDownImg = true
                    }
                    else -> {
                        showArrowUpImg = true
                        showArroyDownImg = true
                    }
                }
            } else {
                showArrowUpImg = false
                showArroyDownImg = false
            }

            arrowUpImg.setViewVisible(showArrowUpImg)
            arrowDownImg.setViewVisible(showArroyDownImg)
        }
    }

    /**
     * Shows or hides both views based only on whether a level is given, ignoring
     * showLevelSelectorView.
     */
    fun setLevelSelectorVisibility(selectedLevel : Level?) {
        if (selectedLevel == null) {
            getBinding().run {
                recyclerView.visibility = View.INVISIBLE
                levelView.visibility = View.INVISIBLE
            }
        } else {
            getBinding().run {
                recyclerView.visibility = View.VISIBLE
                levelView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Replaces the list's contents and pushes the same models to the adapter. The whole view
     * becomes INVISIBLE when the new list is empty, and the arrows are recomputed against the new
     * order.
     */
    fun updateLevelsList(levelViewModels: List<LevelViewModel>) {
        val binding = getBinding()
        this.levels.run {
            clear()
            addAll(levelViewModels)
        }
        (binding.recyclerView.adapter as LevelAdapter).setItems(levelViewModels)
        this.visibility = if (levelViewModels.isEmpty()) View.INVISIBLE else View.VISIBLE
        setLevelArrowIcons(levels.indexOf(binding.levelView.levelModelView))
    }

    companion object {
        // Collapses the expanded list when a touch lands outside of it
        private fun onRecyclerTouch(recyclerView: RecyclerView, levelSelectorView: LevelSelectorView, v : View?, event : MotionEvent) : Boolean {
            // rawX/rawY are screen coordinates, whereas event.x/y would be relative to the
            // recycler receiving the touch.
            val pointR = PointF(event.rawX, event.rawY)
            val viewContainsPoint = Utils.viewContainsPoint(pointR, recyclerView)
            if (!viewContainsPoint) {
                levelSelectorView.collapseSelections()
            }
            // The touch is never consumed, so the recycler still handles it after any collapse.
            return false
        }

        /**
         * A tap on the collapsed levelView does not expand the list itself. It only notifies
         * LevelSelectorEventListener listeners.
         */
        private fun onAdvertiseClick(levelSelectorView: LevelSelectorView, v: View?) {
            levelSelectorView.advertiser?.get()
                ?.advertise { if (it is LevelSelectorEventListener) it.onLevelSelectorClicked(levelSelectorView) }
        }
    }
}
