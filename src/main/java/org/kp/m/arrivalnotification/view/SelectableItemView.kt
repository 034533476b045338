package org.kp.m.arrivalnotification.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.textresource.asString
import org.kp.m.locator.databinding.ArrivalChevronBaseBinding

/**
 * A permission row of the arrival set-up card, written from the set-up screen that adds one per selectable item:
 * its title, subtitle and chevron in the selectable row layout. A granted permission hides the chevron and is
 * announced by its granted-state label.
 */
class SelectableItemView(context: Context) : FrameLayout(context) {
    // the binding's first pass (no item) runs now, not after the setters below, whose texts it would blank
    private val binding = ArrivalChevronBaseBinding.inflate(LayoutInflater.from(context), this, true).apply { executePendingBindings() }

    fun setBackground(@DrawableRes backgroundRes: Int) = binding.container.setBackgroundResource(backgroundRes)

    fun setTitle(title: TextResource) {
        binding.titleView.text = title.asString(resources)
    }

    fun setTitleStyle(@StyleRes style: Int) = TextViewCompat.setTextAppearance(binding.titleView, style)

    fun setSubtitle(subtitle: TextResource) {
        binding.subtitleView.text = subtitle.asString(resources)
    }

    fun setSubtitleVisible(visible: Boolean) {
        binding.subtitleView.isVisible = visible
    }

    fun setRightIcon(visible: Boolean) {
        binding.chevronIcon.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun setLayoutClickable(clickable: Boolean) {
        isClickable = clickable
    }

    fun setPermissionGrantedStateAccessibility(isChevronVisible: Boolean, grantedLabel: TextResource?) {
        contentDescription = if (!isChevronVisible) grantedLabel?.asString(resources) else null
    }
}
