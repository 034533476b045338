/*
 * Shows every surrounding spacing as a vertical list with dividers. onCreateView inflates a shared
 * RecyclerView layout. onViewCreated then finds the list, gives it a vertical linear layout
 * manager and a divider decoration, and attaches an adapter filled with all SurroundingSpacings
 * values.
 */
package org.kp.designsystem.spacings.surroundingspacings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kp.designsystem.DesignSystemFragment
import org.kp.designsystem.R

class SurroundingSpacingsFragment : DesignSystemFragment() {

    companion object {
        fun newInstance(): SurroundingSpacingsFragment = SurroundingSpacingsFragment()
    }

    /**
     * The title is read through getString, so it needs the fragment attached to a context.
     */
    override val toolbarTitle: String get() = getString(R.string.surrounding_spacings)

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
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        // Each view creation builds a fresh adapter, so the list keeps no state beyond the view's
        // lifetime.
        recyclerView.adapter = SurroundingSpacingsAdapter().apply {
            setSurroundingSpacings(SurroundingSpacings.values())
        }
    }
}
