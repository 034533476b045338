/*
 * Builds the view holder for each row kind of the new-mobile-number list. Each constant inflates
 * its own binding and wraps it in a holder, and every holder gets the same view model through the
 * shared abstract factory signature.
 */
package org.kp.m.pharmacy.newmobilenumber.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.NewMobileNumberAddButtonBinding
import org.kp.m.pharmacy.databinding.NewMobileNumberAddViewBinding
import org.kp.m.pharmacy.newmobilenumber.viewmodel.NewMobileNumberViewModel

enum class NewMobileNumberSectionType {
    NEW_MOBILE_NUMBER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: NewMobileNumberViewModel,
        ): RecyclerView.ViewHolder =
            NewMobileNumberAddViewBinding.inflate(layoutInflater, parent, false)
                .run {
                    // The binding is inflated with attachToRoot false because RecyclerView
                    // attaches holder views itself. The holder keeps the view model so the row's
                    // input can report back to it.
                    NewMobileNumberViewHolder(this, viewModel)
                }
    },

    SAVE_BUTTON {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: NewMobileNumberViewModel,
        ): RecyclerView.ViewHolder =
            NewMobileNumberAddButtonBinding.inflate(layoutInflater, parent, false)
                .run {
                    SaveButtonViewHolder(this, viewModel)
                }
    };

    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewModel: NewMobileNumberViewModel,
    ): RecyclerView.ViewHolder
}
