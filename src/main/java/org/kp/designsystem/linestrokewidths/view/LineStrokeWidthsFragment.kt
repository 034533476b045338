/*
 * Shows all five LineStrokeWidths entries in a vertical list with dividers, titled by the
 * line_stroke_width string. onCreateView inflates the shared fragment_recycler_view layout.
 * onViewCreated then looks up mainRecyclerView, sets a vertical LinearLayoutManager, adds a
 * DividerItemDecoration and attaches an adapter filled from LineStrokeWidths.values().
 */
package org.kp.designsystem.linestrokewidths.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kp.designsystem.DesignSystemFragment
import org.kp.designsystem.R

class LineStrokeWidthsFragment : DesignSystemFragment() {
    override val toolbarTitle: String get() = getString(R.string.line_stroke_width)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val recyclerView = view.findViewById<RecyclerView>(R.id.mainRecyclerView)

        // The adapter receives its rows before setAdapter, so the first layout already has them;
        // context here is the RecyclerView's own.
        recyclerView.run {
            val lm = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            layoutManager = lm
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            val adapter = LineStrokeWidthsAdapter()
            adapter.setLineStrokeWidths(LineStrokeWidths.values())
            setAdapter(adapter)
        }
    }

    companion object {
        fun newInstance(): LineStrokeWidthsFragment {
            return LineStrokeWidthsFragment()
        }
    }
}
