/*
 * Holds a row's MaterialButton, found by id once when the holder is created so binding can reuse
 * it.
 */
package org.kp.mdk.kpconsumerauth.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import org.kp.mdk.kpconsumerauth.R

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val buttonName = view.findViewById<MaterialButton>(R.id.button_item)

}
