/*
 * Holds the enums the picker list relies on. UserStatus maps a user's state to a badge color
 * resource. ItemStateType lets each kind of row build its own ViewHolder, handing the holder the
 * ViewModel so the row can reach it.
 */
package org.kp.mdk.kpmario.library.testusers.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import org.kp.mdk.kpmario.library.R
import org.kp.mdk.kpmario.library.databinding.ItemStateFetchErrorBinding
import org.kp.mdk.kpmario.library.databinding.TestUserPickerItemBaseBinding
import org.kp.mdk.kpmario.library.testusers.picker.viewholders.ErrorItemViewHolder
import org.kp.mdk.kpmario.library.testusers.picker.viewholders.TestUserItemViewHolder

object TestUserPickerContract {

    enum class UserStatus(@ColorRes val badgeColor: Int) {
        OK(R.color.up_green),
        ERROR(R.color.down_red)
    }

    enum class ItemStateType {
        FETCH_ERROR {
            override fun createViewHolder(
                parent: ViewGroup,
                layoutInflater: LayoutInflater,
                testUserPickerViewModel: TestUserPickerViewModel
            ): RecyclerView.ViewHolder {
                // attachToParent is false because RecyclerView adds the item view to the parent
                // itself; attaching it here as well would fail when the holder is laid out.
                val itemBinding = ItemStateFetchErrorBinding.inflate(layoutInflater, parent, false)
                return ErrorItemViewHolder(itemBinding, testUserPickerViewModel)
            }
        },
        USER {
            override fun createViewHolder(
                parent: ViewGroup,
                layoutInflater: LayoutInflater,
                testUserPickerViewModel: TestUserPickerViewModel
            ): RecyclerView.ViewHolder {
                val itemBinding = TestUserPickerItemBaseBinding.inflate(layoutInflater, parent, false)
                return TestUserItemViewHolder(itemBinding, testUserPickerViewModel)
            }
        };

        /**
         * This is abstract, so any new row type added to the enum must say how its view holder is
         * created.
         */
        abstract fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            testUserPickerViewModel: TestUserPickerViewModel
        ): RecyclerView.ViewHolder
    }
}
