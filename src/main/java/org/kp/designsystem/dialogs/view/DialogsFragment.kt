/*
 * Shows each Dialogs entry as a row and opens the matching sample dialog when one is tapped. The
 * click listener is a property, so the adapter built in onViewCreated receives it and passes it on
 * to every view holder. The list setup otherwise matches the corner radius screen: a vertical
 * RecyclerView with dividers, filled with all enum values.
 */
package org.kp.designsystem.dialogs.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kp.designsystem.DesignSystemFragment
import org.kp.designsystem.R
import org.kp.m.core.view.dialogs.ErrorDialogHelper

class DialogsFragment : DesignSystemFragment() {

    /**
     * Runs on a row tap, while the fragment is attached, which requireContext needs or it throws.
     * For ERROR it opens an error dialog, passing the sample string for both text arguments.
     */
    val clickListener: (Dialogs) -> Unit = { dialog: Dialogs ->
        when (dialog) {
            Dialogs.ERROR -> ErrorDialogHelper(requireContext())
                .showErrorDialog(getString(R.string.text_sample), getString(R.string.text_sample)) {
                }
            else -> {}
        }
    }

    override val toolbarTitle: String get() = getString(R.string.dialogs)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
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
        val adapter = DialogsAdapter(clickListener)
        // With one enum entry, the list holds a single ERROR row.
        adapter.setDialogs(values = Dialogs.values())
        recyclerView.adapter = adapter
    }

    companion object FACTORY {
        fun newInstance() = DialogsFragment()
    }
}
