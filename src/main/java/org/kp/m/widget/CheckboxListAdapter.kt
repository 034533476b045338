/*
 * This adapter binds string rows, and for each row that is a CheckedTextView it sets the content
 * description to the row text followed by a selected or not-selected phrase. The check state comes
 * from the parent list when that list uses a choice mode, and otherwise from the view itself. Only
 * the second constructor stores the two phrases.
 */
package org.kp.m.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.CheckedTextView

class CheckboxListAdapter : ArrayAdapter<String> {
    private var selectedAdaContent: String? = null
    private var notSelectedAdaContent: String? = null

    constructor(context: Context, resource: Int, textViewResourceId: Int, objects: Array<String>) : super(context, resource, textViewResourceId, objects)

    constructor(context: Context, resource: Int, textViewResourceId: Int, objects: List<String>, selectedAdaContent: String, notSelectedAdaContent: String) :
        super(context, resource, textViewResourceId, objects) {
        this.selectedAdaContent = selectedAdaContent
        this.notSelectedAdaContent = notSelectedAdaContent
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super.getView inflates or recycles the row and binds its text, so view.text below
        // already belongs to this position.
        val view = super.getView(position, convertView, parent)
        if (view is CheckedTextView) {
            val contDesc: String
            // Uses the list's check state for this position when the list is in choice mode.
            val list = parent as? AbsListView
            val checked = if (list != null && list.choiceMode != AbsListView.CHOICE_MODE_NONE) list.isItemChecked(position) else view.isChecked
            if (checked) {
                contDesc = "${view.text} $selectedAdaContent"
            } else {
                contDesc = "${view.text} $notSelectedAdaContent"
            }
            // This is set on every bind because recycled rows would otherwise keep the description
            // of the row they last showed.
            view.contentDescription = contDesc
        }
        return view
    }
}
