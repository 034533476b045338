/*
 * Binds a list of ButtonConfig entries to MaterialButtons in a RecyclerView. Each row shows its
 * localized title, calls the entry's `onClicked` on tap, and applies an optional border width and
 * corner radius. After layout, a title that wraps to two or more lines switches the RecyclerView
 * inside the constructor's `view` from a grid to a single column. The check runs on every bind.
 */
package org.kp.mdk.kpconsumerauth.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.model.ButtonConfig

class ButtonAdapter(val list: List<ButtonConfig>, val context: Context, val view: View): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.kpca_front_door_button, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val button: MaterialButton = holder.itemView.findViewById(R.id.button_item)
        button.text = list[position].localizedTitle
        // The lambda reads `list[position]` when clicked, using the position passed to this bind.
        button.setOnClickListener { list[position].onClicked() }

        // Switch to a single-column layout when a button's title wraps onto multiple lines
        holder.itemView.findViewById<MaterialButton>(R.id.button_item).post {
            if (holder.itemView.findViewById<MaterialButton>(R.id.button_item).lineCount >= 2) {
                // The switch goes one way only. Once the layout manager is linear, nothing here
                // restores the grid.
                if (view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager is GridLayoutManager) {
                    view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
                }
            }
        }

        list[position].borderWidth?.let {
            button.strokeWidth = it.toInt()
        } ?: run {
            // A null border width falls back to the stroke width from dimension resources,
            // converted to pixels.
            button.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.kpca_button_stroke_width) // default
        }

        // With no corner radius set, the button keeps whatever radius it already has.
        list[position].secondaryButtonCornerRadius?.let {
            button.cornerRadius = it.toInt()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
