/*
 * Lists the three sections of the phone number mismatch list and builds a view holder for each.
 * Every constant overrides createViewHolder to inflate its own data binding layout against the
 * parent without attaching it. It then wraps that binding, together with the view model, in the
 * matching holder. The adapter uses the constant order as view type numbers, so reordering, adding
 * or removing constants changes which number maps to which row.
 */
package org.kp.m.settings.phonenumbermismatch.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.settings.databinding.ItemPhoneNumberMismatchSubmitButtonBinding
import org.kp.m.settings.databinding.ItemPhoneNumberOptionsBinding
import org.kp.m.settings.databinding.PhoneNumberMismatchHeadingBinding
import org.kp.m.settings.phonenumbermismatch.view.viewholder.HeadingViewHolder
import org.kp.m.settings.phonenumbermismatch.view.viewholder.PhoneNumberOptionsViewHolder
import org.kp.m.settings.phonenumbermismatch.view.viewholder.SubmitButtonViewHolder
import org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchViewModel

enum class PhoneNumberMismatchSectionType {
    /**
     * Heading row; the view model is handed to HeadingViewHolder, but its bind sets only the item
     * state on the layout.
     */
    HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: PhoneNumberMismatchViewModel
        ): RecyclerView.ViewHolder =
            HeadingViewHolder(
                PhoneNumberMismatchHeadingBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                viewModel
            )
    },
    /**
     * Options row; its holder sets both the item state and the view model on the layout at bind
     * time.
     */
    PHONE_NUMBER_OPTIONS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: PhoneNumberMismatchViewModel
        ): RecyclerView.ViewHolder = PhoneNumberOptionsViewHolder(
            ItemPhoneNumberOptionsBinding.inflate(
                layoutInflater,
                parent,
                false
            ), viewModel
        )
    },
    SUBMISSION_BUTTON {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: PhoneNumberMismatchViewModel
        ): RecyclerView.ViewHolder = SubmitButtonViewHolder(
            ItemPhoneNumberMismatchSubmitButtonBinding.inflate(
                layoutInflater,
                parent,
                false
            ), viewModel
        )
    };

    /**
     * Callers pass the RecyclerView as parent so inflation can use its layout params. attachToRoot
     * is false because RecyclerView adds the root view itself, and a view that already has a
     * parent cannot be added again.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewModel: PhoneNumberMismatchViewModel
    ): RecyclerView.ViewHolder
}
