/*
 * Maps each section kind to the holder that renders it. Its constant order matters because the
 * adapter resolves view types by ordinal.
 */
package org.kp.m.settings.mfapreference.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.settings.databinding.ItemMfaPreferenceBodyBinding
import org.kp.m.settings.mfa.view.viewholder.MfaPreferenceViewHolder
import org.kp.m.settings.mfapreference.viewmodel.MfaPreferenceViewModel

enum class MfaPreferenceSectionType {
    BODY {
        // The layout is inflated without attaching to parent, leaving attachment to the
        // RecyclerView.
        override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewModel: MfaPreferenceViewModel): BindingViewHolder<Any?> =
            MfaPreferenceViewHolder(ItemMfaPreferenceBodyBinding.inflate(layoutInflater, parent, false), viewModel)
    };

    /**
     * Every new constant must supply this factory.
     */
    abstract fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewModel: MfaPreferenceViewModel): BindingViewHolder<Any?>
}
