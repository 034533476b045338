/*
 * Connects the picker fragment to EnvironmentConfig parsing and builds the recycler view that
 * lists the parsed environments. The fragment calls parseJsonToEnvArray first, then passes the
 * result to setRecycler. The view model holds no state of its own.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.view.View
import androidx.annotation.RawRes
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig.Companion.Environment
import org.kp.mdk.kpconsumerauth.ui.adapter.EnvironmentPickerAdapter

class EnvironmentPickerViewModel : ViewModel() {
  internal fun parseJsonToEnvArray(context: Context, @RawRes jsonID: Int): Array<Environment> {
    return EnvironmentConfig.parseJsonToEnvArray(context, jsonID)
  }

  internal fun setRecycler(
    view: View,
    environmentList: Array<Environment>
  ) {
    val recyclerView = view.findViewById<RecyclerView>(R.id.kpca_env_picker_recycler_view)
    recyclerView.layoutManager = LinearLayoutManager(view.context)
    // Each call adds a new vertical divider decoration to the recycler rather than replacing an
    // existing one.
    val decoration = DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL)
    recyclerView.addItemDecoration(decoration)
    // The adapter receives the environment list, the context and the whole root view passed in.
    recyclerView.adapter = view.context?.let {
      EnvironmentPickerAdapter(
        environmentList,
        it, view
      )
    }
    // Visibility is set last, after the layout manager, divider and adapter are in place.
    recyclerView.visibility = View.VISIBLE
  }
}
