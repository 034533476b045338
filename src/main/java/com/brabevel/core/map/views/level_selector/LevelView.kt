/*
 * Builds a level-selector cell as a FrameLayout that stacks a square name label, a small
 * current-level badge in the top-left corner and up and down arrows along the top and bottom
 * edges. The children are created once in init, and the badge and arrows start hidden. setModel
 * then fills the label from a LevelViewModel, decides whether the badge shows and picks the text
 * colour. The two enable flags are read only inside setModel, so they must be set before it is
 * called to affect that model.
 */
package com.brabevel.core.map.views.level_selector

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.brabevel.core.R
import com.brabevel.core.map.helpers.extensions.setViewVisible
import com.brabevel.core.map.viewmodels.level_selector.LevelViewModel
import com.brabevel.core.util.Utils

internal class LevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Held only so levelModelView can hand back the model last given to setModel; it stays null
     * until then.
     */
    private var levelModel: LevelViewModel? = null
    var showArrowUpImg = false
    var showArroyDownImg = false
    private val levelNameView: TextView = TextView(context)
    private val currentLevelIndicatorView: ImageView = ImageView(context)
    private val arrowUpView: ImageView = ImageView(context)
    private val arrowDownView: ImageView = ImageView(context)

    var currentLevelIndicatorEnabled = true
    var shownOnMapIndicatorEnabled = true

    internal val arrowDownImg: ImageView
        get() {
            return arrowDownView
        }
    internal val arrowUpImg: ImageView
        get() {
            return arrowUpView
        }

    val levelModelView: LevelViewModel?
        get() {
            return levelModel
        }

    init {
        // The fixed tags on this view and its badge let other code find these views with
        // findViewWithTag.
        tag = "defaultLevelView"
        levelNameView.gravity = Gravity.CENTER
        levelNameView.setEms(4)
        levelNameView.setBackgroundResource(R.drawable.rect_white_round_corners_12dp)
        val cellSize = resources.getDimensionPixelSize(R.dimen.level_selector_cell_size)
        // The label is forced to a square of level_selector_cell_size pixels, and the layout
        // params win over the width hint from setEms.
        addView(levelNameView, LayoutParams(cellSize, cellSize))
        levelNameView.text = "1"

        currentLevelIndicatorView.setImageResource(R.drawable.ic_current_level)
        currentLevelIndicatorView.tag = "currentLevelIndicator"
        val indicatorLayoutParams = ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        indicatorLayoutParams.topMargin = Utils.dpToPx(2)
        // The badge gets the same 2dp inset from the top and from the left.
        indicatorLayoutParams.leftMargin = indicatorLayoutParams.topMargin
        addView(currentLevelIndicatorView, indicatorLayoutParams)
        currentLevelIndicatorView.visibility = View.GONE

        arrowUpView.setImageResource(R.drawable.ic_arrow_up)
        val arrowUpParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        arrowUpParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        arrowUpParams.width = Utils.dpToPx(16)
        arrowUpParams.height = Utils.dpToPx(16)
        addView(arrowUpView, arrowUpParams)
        arrowUpView.visibility = View.GONE

        // The down arrow reuses the up-arrow drawable and turns it 180 degrees, so one asset draws
        // both directions.
        arrowDownView.setImageResource(R.drawable.ic_arrow_up)
        arrowDownView.rotation = 180f
        val arrowDownParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        arrowDownParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        arrowDownParams.width = Utils.dpToPx(16)
        arrowDownParams.height = Utils.dpToPx(16)
        addView(arrowDownView, arrowDownParams)
        arrowDownView.visibility = View.GONE
    }

    fun hideLevelSelectorImage() {
        currentLevelIndicatorView.setViewVisible(false)
    }

    fun setModel(model: LevelViewModel) {
        this.levelModel = model
        levelNameView.text = model.name

        // The badge shows only when both the flag and the model agree. With
        // currentLevelIndicatorEnabled false it stays hidden even for the user's current level.
        currentLevelIndicatorView.setViewVisible(currentLevelIndicatorEnabled && model.isUserCurrentLevel)

        // Tags follow the pattern level_up_<index>, for example level_up_3. Kotlin string
        // concatenation turns a null level or index into the text null, as in level_up_null.
        arrowUpView.tag = "level_up_" + levelModel?.level?.index
        arrowDownView.tag = "level_down_" + levelModel?.level?.index

        // The highlight colour needs both the flag and isShownOnMap to be true. Otherwise the
        // label falls back to wood_smoke, so reusing this view for another model also clears an
        // earlier highlight.
        if (shownOnMapIndicatorEnabled && model.isShownOnMap) {
            levelNameView.setTextColor(ContextCompat.getColor(context, R.color.selectedLevelTextColor))
        } else {
            levelNameView.setTextColor(ContextCompat.getColor(context, R.color.wood_smoke))
        }
    }

}
