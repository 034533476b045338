package org.kp.m.pharmacy.presentation.viewholder

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.presentation.model.PharmacyModel
import org.kp.m.pharmacy.utils.SectionItemSelectionListener

class AccessibilityOptionViewHolder(itemView: View, val sectionItemListener: SectionItemSelectionListener) : RecyclerView.ViewHolder(itemView), AccessibilityManager.AccessibilityStateChangeListener {
    private var touchExplorationEnabled: Boolean = false

    /**
     * Runs before the view lookups below, since initializers run in declaration order. It only
     * touches the lateinit manager and itemView, so that order is fine.
     */
    init {
        registerAccessibilityListener()
    }

    private val accessibilityTitleTextView: TextView = itemView.findViewById(R.id.accessibility_title_textView)
    private val accessibilityDescriptionTextView: TextView = itemView.findViewById(R.id.accessibility_description_textView)
    private val accessibilityMoreTextView: TextView = itemView.findViewById(R.id.accessibility_more_textView)
    private val dividerView: View = itemView.findViewById(R.id.divider_view)
    private lateinit var accessibilityManager: AccessibilityManager
    private lateinit var accessibilityOptionModel: PharmacyModel

    /**
     * Registers this holder with the system service so it hears accessibility on/off changes while
     * its view is attached to a window.
     */
    private fun registerAccessibilityListener() {
        accessibilityManager = itemView.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                accessibilityManager.addAccessibilityStateChangeListener(this@AccessibilityOptionViewHolder)
            }

            override fun onViewDetachedFromWindow(v: View) {
                accessibilityManager.removeAccessibilityStateChangeListener(this@AccessibilityOptionViewHolder)
            }
        })
    }

    /**
     * Rebinds only when accessibility turns on with touch exploration. Turning it off neither
     * rebinds nor resets the flag.
     */
    override fun onAccessibilityStateChanged(enabled: Boolean) {
        if (enabled) {
            // Check if touch exploration is enabled
            if (accessibilityManager.isTouchExplorationEnabled) {
                touchExplorationEnabled = true
                bindOption(accessibilityOptionModel, touchExplorationEnabled)
            }
        }
    }

    /**
     * The model must be non-null, or the forced unwrap throws. The description and "more" text are
     * always set; only the "more" view's visibility depends on the flag.
     */
    fun bindOption(accessibilityOptionModel: PharmacyModel?, touchExplorationEnabled: Boolean) {
        // The "more" option is only offered while touch exploration is on
        if (touchExplorationEnabled) {
            accessibilityTitleTextView.text = accessibilityOptionModel!!.accessibilityTitle
            accessibilityMoreTextView.visibility = View.VISIBLE
        } else {
            accessibilityTitleTextView.text = accessibilityOptionModel!!.accessibilityTitle
            accessibilityMoreTextView.visibility = View.GONE
        }
        this.accessibilityOptionModel = accessibilityOptionModel
        accessibilityDescriptionTextView.text = accessibilityOptionModel.accessibilityText
        accessibilityMoreTextView.text = accessibilityOptionModel.accessibilityMoreOptions
    }
}
