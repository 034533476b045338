package com.brivitra.patientengagement.authentication.login.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.brivitra.patientengagement.authentication.R
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.ui.buttons.CoreButton

/**
 * Shows a hint label and an optional link button side by side, stacking them vertically when
 * either is wider than half the group width. When a sister view is set, either view's need to
 * collapse also collapses the other, so the pair share one layout.
 */
class CollapsibleLabels : LinearLayout, View.OnLayoutChangeListener {
    /**
     * The label that appears on the left-hand side of the user interface by default.
     */
    lateinit var hintLabel : TextView
    /**
     * The button that appears on the right-hand side of the user interface by default.
     */
    private lateinit var linkLabel: CoreButton
    /**
     * The group layout inside the view.
     */
    private lateinit var groupLayout : LinearLayout
    /**
     * The layout that holds the link button.
     */
    private lateinit var linkLayout : FrameLayout
    /**
     * Determines whether or not the view is in a collapsed state.
     */
    private var isCollapsed = false
    /**
     * Determines whether or not the view should be in a collapsed state, based on the labels' sizes.
     */
    var shouldCollapse = false
    /**
     * The sister view of the current CollapsibleLabels object.
     */
    var sisterView: CollapsibleLabels? = null

    /**
     * Constructs a CollapsibleLabels object.
     *
     * @param context The current Context object.
     * @exception NullPointerException The context is null.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Constructs a CollapsibleLabels object given a set of attributes.
     *
     * @param context The current Context object.
     * @param attrs The set of attributes to add to the view.
     * @exception NullPointerException The context is null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * Constructs a CollapsibleLabels object given a set of attributes and a default style.
     *
     * @param context The current Context object.
     * @param defaultStyle The set of attributes to add to the view.
     * @param defStyle The default style to apply to this view. If 0, no style will be applied.
     * @exception NullPointerException The context is null.
     */
    constructor(context: Context, defaultStyle: AttributeSet?, defStyle: Int) : super(context, defaultStyle, defStyle) {
        initView()
    }

    /**
     * Constructs a CollapsibleLabels object given a set of attributes.
     *
     * @param context The current Context object.
     * @param attrs The set of attributes to add to the view.
     * @param defaultStyle The default style to apply to this view. If 0, no style will be applied.
     * @param defaultStyleResource The default style resource to apply to this view. If 0, no style resource will be applied.
     * @exception NullPointerException The context is null.
     */
    constructor(context: Context, attrs: AttributeSet?, defaultStyle: Int, defaultStyleResource: Int) : super(context, attrs, defaultStyle, defaultStyleResource) {
        initView()
    }

    /**
     * Sets the main labels and the link's click handler.
     *
     * @param hint The hint label (label on left).
     * @param link The link label. Can be set to null.
     * @param theme The current theme.
     * @param onLinkClicked Invoked when the link is clicked.
     */
    fun setLabels(hint: String, link: String?, theme: IPETheme?, onLinkClicked: () -> Unit) {
        hintLabel.text = hint
        if (link != null) {
            linkLabel.text = link
            linkLayout.visibility = View.VISIBLE
            linkLabel.setOnClickListener { onLinkClicked() }
        } else {
            linkLabel.text = ""
            // GONE removes the link's space, so the hint can use the whole row.
            linkLayout.visibility = View.GONE
        }
        if (theme != null) {
            // A null theme keeps whatever theme the button already has.
            linkLabel.setThemeOverride(theme)
        }
    }

    /**
     * Inflates the view.
     */
    private fun initView() {
        val view = View.inflate(context, R.layout.wp_collapsible_labels, this)
        hintLabel = view.findViewById<TextView>(R.id.wp_hint)
        linkLabel = view.findViewById<CoreButton>(R.id.wp_link)
        groupLayout = view.findViewById<LinearLayout>(R.id.wp_group)
        linkLayout = view.findViewById<FrameLayout>(R.id.wp_link_group)
        // Only the hint label's bounds trigger a re-check. Changing just the link text does not
        // re-evaluate stacking until the hint is laid out again.
        hintLabel.addOnLayoutChangeListener(this)
    }

    /**
     * Returns a boolean indicating whether or not we should stack the labels on top of each other.
     */
    private fun checkStackIfNeeded() : Boolean {
        val groupLayoutSize = groupLayout.width
        // Measuring with 0, 0 (UNSPECIFIED) gives the text's natural single-line width, not its
        // wrapped width. For example, with a 600px group, a 320px link exceeds 300 and stacks.
        linkLabel.measure(0, 0)
        // A width of 0 means the group has not been laid out yet, so no stacking is decided from
        // it.
        if (groupLayoutSize != 0 && linkLabel.measuredWidth > groupLayoutSize / 2) {
            return true
        }
        hintLabel.measure(0, 0)
        if (groupLayoutSize != 0 && hintLabel.measuredWidth > groupLayoutSize / 2){
            return true
        }
        return false
    }

    /**
     * Adjust the view by stacking the labels on top of each other (link label being aligned to the start).
     */
    private fun collapseViews()
    {
        groupLayout.orientation = VERTICAL
        // This assumes the link's parent is a FrameLayout and throws ClassCastException otherwise.
        val linkLabelParams = linkLabel.layoutParams as FrameLayout.LayoutParams
        linkLabelParams.gravity = Gravity.START
        // Reassigning the params is what makes the gravity change take effect on the next layout.
        linkLabel.layoutParams = linkLabelParams
        isCollapsed = true
    }

    /**
     * Adjust the view back to its horizontal orientation.
     */
    private fun uncollapseViews()
    {
        groupLayout.orientation = HORIZONTAL
        val linkLabelParams = linkLabel.layoutParams as FrameLayout.LayoutParams
        linkLabelParams.gravity = Gravity.END
        linkLabel.layoutParams = linkLabelParams
        isCollapsed = false
    }

    /**
     * Decides to collapse or uncollapse the views.
     */
    private fun updateView(){
        // The sister's flag overrides this view's own. This view stays horizontal only when
        // neither view wants to collapse.
        if (sisterView != null && sisterView!!.shouldCollapse){
            collapseViews()
        }
        else if (!shouldCollapse){
            uncollapseViews()
        }
        else {
            collapseViews()
        }
    }

    /**
     * Changes the collapse state in both views based on the boolean provided.
     *
     * @param shouldCollapse The boolean that determines whether or not the view should be in the collapsed state.
     */
    private fun changeCollapseState(shouldCollapse: Boolean){
        this.shouldCollapse = shouldCollapse
        updateView()
        // The sister only re-applies the flags; its own shouldCollapse is not recomputed. Its
        // updateView does not call back here, so this never recurses.
        this.sisterView?.updateView()
    }

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Only re-check when the bounds actually moved. Collapsing changes the hint's layout, and
        // this guard stops repeat callbacks with unchanged bounds from re-running it.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            changeCollapseState(checkStackIfNeeded())
        }
    }
}
