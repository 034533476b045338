/*
 * Shows every Buttons entry as a live styled button built in code, each with its label, spacing
 * and a divider. onViewCreated walks the enum in declaration order and asks the create helpers for
 * each piece, appending them to a LinearLayout found in the inflated layout. Light styles come
 * back wrapped in a black container so they stay visible. The toolbar title comes from
 * toolbarTitle, which the base class applies in onVisible.
 */
package org.kp.designsystem.buttons.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import org.kp.designsystem.DesignSystemFragment
import org.kp.designsystem.R

/**
 * A fragment showing a list of our button styles applied to a programmatic view, along with some
 * basic descriptions.
 *
 * @property toolbarTitle Overrides the default header title with the buttons title.
 */
class ButtonsFragment : DesignSystemFragment() {
    /**
     * Resolved with getString, so it needs the fragment attached to a context when the base class
     * reads it.
     */
    override val toolbarTitle: String
        get() = getString(R.string.buttons)

    companion object {
        fun newInstance() = ButtonsFragment()
    }

    /**
     * Returns either the bare Button or, for isLight entries, a LinearLayout holding it, so
     * callers must treat the result as a plain View.
     */
    fun createButtonView(context: Context, buttonStyle: Buttons): View {
        // The four-argument constructor passes 0 as defStyleAttr and styleId as defStyleRes, so
        // the entry's style supplies the button's attributes directly.
        return Button(context, null, 0, buttonStyle.styleId).apply {
            text = context.getText(org.kp.m.widget.R.string.okay)
        }.let {
            // Light buttons are wrapped in a container with a black background so they stay visible
            if (buttonStyle.isLight) {
                LinearLayout(context).apply {
                    setBackgroundColor(context.getColor(org.kp.m.core.R.color.black))
                    addView(it)
                }
            } else {
                it
            }
        }
    }

    /**
     * Label text comes from the entry's stringId, and every title shares the same AppCompat
     * subhead appearance.
     */
    fun createTitleView(context: Context, buttonStyle: Buttons): TextView {
        return TextView(context).apply {
            setTextAppearance(androidx.appcompat.R.style.TextAppearance_AppCompat_Subhead)
            text = context.getString(buttonStyle.stringId)
        }
    }

    /**
     * A plain View draws nothing of its own, so minimumHeight sets the divider's thickness and the
     * full-width params given in onViewCreated set its width.
     */
    fun createDividerView(context: Context): View {
        return View(context).apply {
            minimumHeight = context.resources.getDimensionPixelOffset(org.kp.m.commons.R.dimen.default_divider_height)
            setBackgroundColor(context.getColor(org.kp.m.commons.R.color.kp_list_divider_gray))
        }
    }

    /**
     * Space only reserves vertical room and draws nothing.
     */
    fun createSpaceView(context: Context): Space {
        return Space(context).apply {
            minimumHeight = context.resources.getDimensionPixelOffset(org.kp.m.core.R.dimen.m_vertical_spacing)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_buttons, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.apply {
            val context = view.context
            val buttonsFragmentViewGroup = findViewById<ViewGroup>(R.id.buttonsFragmentViewGroup)
            val buttonsViewGroup = findViewById<LinearLayout>(R.id.buttonsViewGroup)
            // Titles, buttons and spaces use wrap-content, while the divider gets match-parent
            // width so it spans the whole row.
            val fixedSizeLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            val fullWidthLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)

            // Screen order follows enum order, so reordering Buttons reorders the screen; each
            // entry adds six children, which is 42 for the seven entries.
            Buttons.values().forEach {
                // Each entry: title, button and a full-width divider, separated by spaces
                buttonsViewGroup.addView(createTitleView(context, it), fixedSizeLayoutParams)
                buttonsViewGroup.addView(createSpaceView(context), fixedSizeLayoutParams)
                buttonsViewGroup.addView(createButtonView(context, it), fixedSizeLayoutParams)
                buttonsViewGroup.addView(createSpaceView(context), fixedSizeLayoutParams)
                buttonsViewGroup.addView(createDividerView(context), fullWidthLayoutParams)
                buttonsViewGroup.addView(createSpaceView(context), fixedSizeLayoutParams)
            }

            // Requests a redraw of the outer container once all children have been added.
            buttonsFragmentViewGroup.invalidate()
        }
    }
}
