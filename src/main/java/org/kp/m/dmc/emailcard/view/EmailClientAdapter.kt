/*
 * Turns the apps found for an email intent into list rows, each showing the app's label with its
 * icon after the text. All entries are added at construction. Rows are recycled: the binding is
 * kept in the root view's tag and reused when a convertView is passed, so inflation happens only
 * for new rows.
 */
package org.kp.m.dmc.emailcard.view

import android.content.Context
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import org.kp.m.dmc.databinding.EmailClientItemBinding

class EmailClientAdapter(context: Context, resourceId: Int, clients: List<ResolveInfo>) :
    ArrayAdapter<ResolveInfo>(context, resourceId) {
    private lateinit var binding: EmailClientItemBinding

    init {
        addAll(clients)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        binding = if (convertView != null) {
            (convertView.tag as EmailClientItemBinding) ?: EmailClientItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            EmailClientItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        (getItem(position)?.activityInfo?.applicationInfo)?.run {
            val pm = parent.context.packageManager
            binding.emailClientView.text = this.loadLabel(pm)
            // setCompoundDrawables draws with the drawable's own bounds, so without this 100x100
            // box the icon would have zero size.
            this.loadIcon(pm)?.let { icon ->
                icon.setBounds(0, 0, 100, 100)
                binding.emailClientView.setCompoundDrawables(null, null, icon, null)
            }
        }

        with(binding.root) {
            tag = binding
            return this
        }
    }
}
