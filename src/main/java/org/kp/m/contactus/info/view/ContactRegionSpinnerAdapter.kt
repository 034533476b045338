/*
 * Adapts a possibly null list of ContactRegion to a Spinner. getView shows a region's name in the
 * closed spinner. getDropDownView builds each row of the open list: it hides rows whose id is -1,
 * and gives the row at the position set by setInternalSelection a "selected" accessibility
 * description. Call setInternalSelection before the list opens so the right row gets that
 * description. Registered data set observers are ignored, so changes to the list raise no notice
 * through this adapter.
 */
package org.kp.m.contactus.info.view

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SpinnerAdapter
import android.widget.TextView
import org.kp.m.contactus.R
import org.kp.m.contactus.info.repository.local.model.ContactRegion

class ContactRegionSpinnerAdapter(context: Context, private val regions: List<ContactRegion>?) : SpinnerAdapter {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * -1 matches no row, so until setInternalSelection is called every row uses its plain name as
     * its description.
     */
    private var selectedPosition = -1

    override fun getCount(): Int = regions?.size ?: 0

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new row is inflated on every call instead of reusing convertView, so a GONE state set
        // on a hidden row never carries over to another region.
        val view = inflater.inflate(R.layout.contact_us_simple_spinner_dropdown_item, parent, false)
        val item = getItem(position) as ContactRegion
        val itemId = item.id
        val name = item.name
        if (itemId != null && itemId == -1) {
            // Regions with id -1 are hidden from the dropdown
            view.visibility = View.GONE
            view.isClickable = false
        } else {
            val textView = view.findViewById<View>(R.id.text1) as TextView
            textView.text = name
            view.visibility = View.VISIBLE
            if (position == selectedPosition) {
                // Only the row at selectedPosition gets the ada_selected text, formatted with the
                // region name.
                textView.contentDescription = parent?.context?.getString(R.string.ada_selected, name)
            } else {
                textView.contentDescription = name
            }
        }
        return view
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
    }

    override fun getItem(position: Int): Any = regions?.get(position) ?: 0

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position) as ContactRegion
        // A null id maps to 0L; an id of 7 gives 7L.
        return item.id?.toLong() ?: 0L
    }

    override fun getItemViewType(position: Int): Int = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        // Reuses convertView when the spinner passes one, and inflates the closed-state layout
        // only when it is null.
        val view = convertView ?: inflater.inflate(R.layout.contact_us_simple_spinner_item, parent, false)
        val textView = view?.findViewById<View>(R.id.text1) as TextView
        textView.text = (getItem(position) as ContactRegion).name
        return view
    }

    override fun getViewTypeCount(): Int = 1

    override fun hasStableIds(): Boolean = false

    override fun isEmpty(): Boolean = regions?.isEmpty() ?: true

    fun setInternalSelection(position: Int) {
        selectedPosition = position
    }

    companion object
}
