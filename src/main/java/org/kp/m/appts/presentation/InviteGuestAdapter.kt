/*
 * Shows invited guests as rows with an email, a name and an options control that is hidden or
 * shown for all rows together. The row views are looked up once per inflated view and kept in a
 * holder stored in the view's tag.
 */
package org.kp.m.appts.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import org.kp.m.appts.R
import org.kp.m.appts.data.model.appointments.epic.EpicGuestInvite

class InviteGuestAdapter(
    context: Context,
    private val layoutResId: Int,
    guestList: ArrayList<EpicGuestInvite>
) : ArrayAdapter<EpicGuestInvite>(context, layoutResId) {

    /**
     * Read on each bind, so showOptionsMenu takes effect only for rows bound after it is called.
     */
    private var optionsMenuShown = false

    init {
        // The superclass starts with its own empty list, so the guests are copied into it here.
        addAll(guestList)
    }

    /**
     * Recycled rows reuse the holder from the tag and skip inflation and the findViewById lookups.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val viewHolder: GuestEmailViewHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false)
            viewHolder = GuestEmailViewHolder()
            viewHolder.emailTextView = convertView.findViewById<View>(R.id.email_txt) as TextView
            viewHolder.nameTextView = convertView.findViewById<View>(R.id.name_txt) as TextView
            viewHolder.optionsSpinner = convertView.findViewById(R.id.guest_options_spinner)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as GuestEmailViewHolder
        }
        // Set on every bind because a recycled row keeps whatever visibility it had before.
        viewHolder.optionsSpinner.visibility = if (!optionsMenuShown) View.GONE else View.VISIBLE
        if (count > 0) {
            viewHolder.emailTextView.text = getItem(position)?.guestEmailId
            viewHolder.nameTextView.text = getItem(position)?.guestName
        }
        // Non-null here, since both branches leave convertView assigned.
        return convertView!!
    }

    fun showOptionsMenu(showMenu: Boolean) {
        optionsMenuShown = showMenu
    }

    class GuestEmailViewHolder {
        internal lateinit var emailTextView: TextView
        internal lateinit var nameTextView: TextView
        internal lateinit var optionsSpinner: View
    }
}
