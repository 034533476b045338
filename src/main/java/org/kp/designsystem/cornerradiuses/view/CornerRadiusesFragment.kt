/*
 * Shows every CornerRadiuses entry as a vertical list with dividers between rows. onCreateView
 * inflates a layout holding a RecyclerView, and onViewCreated then gives it a layout manager, a
 * divider decoration and an adapter filled with all enum values. The toolbar title comes from a
 * string resource.
 */
package org.kp.designsystem.cornerradiuses.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kp.designsystem.DesignSystemFragment
import org.kp.designsystem.R

class CornerRadiusesFragment : DesignSystemFragment() {

    override val toolbarTitle: String get() = getString(R.string.corner_radiuses)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The shared layout must contain mainRecyclerView; if findViewById returns null, assigning
        // it to this non-null type throws.
        val recyclerView: RecyclerView = view.findViewById(R.id.mainRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context, RecyclerView.VERTICAL, false
        )
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.context,
                DividerItemDecoration.VERTICAL
            )
        )
        val adapter = CornerRadiusesAdapter()
        // values() yields entries in declaration order, so rows run from XXS to XL.
        adapter.setCornerRadiuses(values = CornerRadiuses.values())
        recyclerView.adapter = adapter
    }

    companion object FACTORY {
        fun newInstance() = CornerRadiusesFragment()
    }
}
