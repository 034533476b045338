/*
 * Shows every vertical spacing in one RecyclerView, using the shared recycler layout. After the
 * view is created, it sets a horizontal linear layout manager and horizontal dividers, then
 * attaches an adapter loaded with all VerticalSpacings values in declaration order.
 */
package org.kp.designsystem.spacings.verticalspacings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kp.designsystem.DesignSystemFragment
import org.kp.designsystem.R

class VerticalSpacingsFragment : DesignSystemFragment() {

    companion object {
        fun newInstance(): VerticalSpacingsFragment = VerticalSpacingsFragment()
    }

    override val toolbarTitle: String get() = getString(R.string.vertical_spacings)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<RecyclerView>(R.id.mainRecyclerView).apply {
            // Items sit side by side and scroll horizontally. The divider orientation must match
            // this, or the dividers are drawn along the wrong axis.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL))
        }
        recyclerView.adapter = VerticalSpacingsAdapter().apply {
            setVerticalSpacings(VerticalSpacings.values())
        }
    }
}
