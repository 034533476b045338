/*
 * Shows each session timeout as a readable label, both in the closed spinner and in its drop-down
 * list. ArrayAdapter first fills the TextView with the Double's toString text, and both overrides
 * parse that text back and swap in a label.
 */
package org.kp.m.devtools.sessiontimeout.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

internal class TimeoutDropdownAdapter(
    context: Context,
    items: Array<Double>
) : ArrayAdapter<Double>(context, android.R.layout.simple_list_item_1, items) {

    /**
     * Maps exactly the five values offered by the session screen, so 0.1 gives "6 seconds"; any
     * other value yields an empty label.
     */
    private fun formatDuration(timeout: Double): String = when (timeout) {
        15.0 -> "15 minutes"
        5.0 -> "5 minutes"
        1.0 -> "1 minute"
        0.5 -> "30 seconds"
        0.1 -> "6 seconds"
        else -> ""
    }

    override fun getDropDownView(pos: Int, cv: View?, parent: ViewGroup): View = super.getDropDownView(pos, cv, parent).apply {
        if (this is TextView) text = formatDuration((text as String).toDouble())
    }

    override fun getView(pos: Int, cv: View?, parent: ViewGroup): View = super.getView(pos, cv, parent).apply {
        if (this is TextView) text = formatDuration((text as String).toDouble())
    }
}
