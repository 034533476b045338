/*
 * Shows test user and fetch-error items in a RecyclerView, with list diffs computed through
 * AsyncDifferConfig using ItemDiffCallback. Each item's type enum ordinal is its view type.
 * onCreateViewHolder maps that number back to the enum to build a holder, and onBindViewHolder
 * casts the item to the holder's state type.
 */
package org.kp.mdk.kpmario.library.testusers.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mdk.kpmario.library.core.exhaustive
import org.kp.mdk.kpmario.library.testusers.picker.itemstates.FetchTestUsersErrorItemState
import org.kp.mdk.kpmario.library.testusers.picker.itemstates.TestUserItemState
import org.kp.mdk.kpmario.library.testusers.picker.viewholders.ErrorItemViewHolder
import org.kp.mdk.kpmario.library.testusers.picker.viewholders.TestUserItemViewHolder

class TestUserPickerAdapter(
    private val testUserPickerViewModel: TestUserPickerViewModel
) : ListAdapter<TestUserPickerItem, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(ItemDiffCallback()).build()
) {

    /**
     * The ordinal must stay a valid index into ItemStateType.values(). For example, ordinal 1 is
     * read back in onCreateViewHolder as values()[1].
     */
    override fun getItemViewType(position: Int): Int = getItem(position).itemType.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts assume each holder is created only for its own item type, and any other holder
        // type throws.
        when (holder) {
            is TestUserItemViewHolder -> holder.bind(item as TestUserItemState)
            is ErrorItemViewHolder -> holder.bind(item as FetchTestUsersErrorItemState)
            else -> throw IllegalArgumentException("Unknown view holder")
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemStateType = TestUserPickerContract.ItemStateType.values()[viewType]
        val layoutInflater = LayoutInflater.from(parent.context)
        return itemStateType.createViewHolder(parent, layoutInflater, testUserPickerViewModel)
    }
}
