/*
 * Shows every Colors entry as a row in a vertical RecyclerView with lines between rows. The
 * fragment inflates a generic recycler layout, then in onViewCreated sets the layout manager and
 * divider decoration and hands Colors.values() to a fresh ColorsAdapter. The list order follows
 * the enum.
 */
package org.kp.designsystem.colors.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kp.designsystem.DesignSystemFragment
import org.kp.designsystem.R

/**
 * A fragment showing a list of our available colors in a RecyclerView, ordered based on how they
 * appear in the enum.
 */
class ColorsFragment : DesignSystemFragment() {
    override val toolbarTitle: String
        get() = getString(R.string.colors)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.apply {
            val recyclerView = findViewById<RecyclerView>(R.id.mainRecyclerView)

            recyclerView.apply {
                // The list is vertical and not reversed, so the first enum entry sits at the top.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // Draws a line between rows using the default divider drawable.
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

                // The adapter is filled before it is attached, so the first layout pass already
                // has every row.
                adapter = ColorsAdapter().also {
                    it.setColors(Colors.values())
                }
            }
        }
    }

    companion object {
        fun newInstance() = ColorsFragment()
    }
}
