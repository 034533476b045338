/*
 * Shows every KpTextAppearances constant as one row of a vertical list with dividers between rows.
 * onCreateView inflates the shared RecyclerView layout, then onViewCreated adds the layout
 * manager, the divider and a TextAppearancesAdapter loaded with the enum's values.
 */
package org.kp.designsystem.textappearances.kp.view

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
 * Shows the design system's own text appearances.
 */
internal class KpTextAppearancesFragment : DesignSystemFragment() {

    /**
     * Resolved through getString on each read, so it only works while the fragment is attached to
     * a context.
     */
    override val toolbarTitle: String get() = getString(R.string.kp_text_appearances)

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_recycler_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.mainRecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = TextAppearancesAdapter().apply {
                // The cast only raises a compiler warning. It succeeds at runtime because JVM
                // arrays are covariant and every constant implements TextAppearanceProvider.
                @Suppress("UNCHECKED_CAST")
                setTextAppearances(KpTextAppearances.values() as Array<TextAppearanceProvider>)
            }
        }
    }

    companion object {

        /**
         * Takes no arguments, so the fragment needs no Bundle to restore.
         */
        fun newInstance() = KpTextAppearancesFragment()
    }
}
