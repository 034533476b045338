/*
 * Holds a row's title TextView, found once when the holder is created, so binding can set the text
 * without another lookup.
 */
package org.kp.mdk.kpconsumerauth.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kp.mdk.kpconsumerauth.R

internal class EnvironmentPickerViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    var environmentName: TextView = view.findViewById<TextView>(R.id.kpca_environment_picker_title)

}
