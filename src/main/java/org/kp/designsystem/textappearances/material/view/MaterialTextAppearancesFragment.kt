/*
 * Shows every MaterialTextAppearances constant in the same vertical, divided list the design
 * system's own appearances use. The layout is inflated in onCreateView, and the RecyclerView is
 * set up in onViewCreated with the Material enum passed to TextAppearancesAdapter.
 */
package org.kp.designsystem.textappearances.material.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kp.designsystem.DesignSystemFragment
import org.kp.designsystem.R
import org.kp.designsystem.textappearances.view.TextAppearanceProvider
import org.kp.designsystem.textappearances.view.TextAppearancesAdapter

/**
 * Shows Android's Material text appearances.
 */
internal class MaterialTextAppearancesFragment : DesignSystemFragment() {

    /**
     * Read through getString each time, so it needs the fragment to be attached.
     */
    override val toolbarTitle: String get() = getString(R.string.material_text_appearances)

    /**
     * Uses the same fragment_recycler_view layout as KpTextAppearancesFragment, so findViewById
     * below expects the mainRecyclerView ID to exist in it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_recycler_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every setting is made on the view found in the freshly inflated layout, so a recreated
        // view gets a new adapter each time.
        view.findViewById<RecyclerView>(R.id.mainRecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = TextAppearancesAdapter().apply {
                // The unchecked cast holds at runtime because arrays on the JVM are covariant and
                // each constant is a TextAppearanceProvider.
                @Suppress("UNCHECKED_CAST")
                setTextAppearances(MaterialTextAppearances.values() as Array<TextAppearanceProvider>)
            }
        }
    }

    companion object {

        /**
         * Builds the fragment without arguments.
         */
        fun newInstance() = MaterialTextAppearancesFragment()
    }
}
