/*
 * Maps each kind of back-card row to the view holder that displays it. Every constant overrides
 * createViewHolder: it inflates its own generated binding from the parent's context and wraps that
 * binding together with the BackCardViewModel it is given. A BackCardItemState carries its
 * constant as viewType, which ties each row's data to the layout this enum builds. Most constants
 * produce a BackCardBindingViewHolder, and DISCLAIMER alone produces a BackCardViewHolder.
 * PCP_INFO, PCP_PHONE and PCP_ADDRESS all inflate the same DmcPcpInfoBinding layout, so those
 * three differ only by the constant itself.
 */
package org.kp.m.dmc.memberidcard.details.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dmc.databinding.BackCardContactInfoStyledBinding
import org.kp.m.dmc.databinding.BackCardDisclaimerBinding
import org.kp.m.dmc.databinding.BackCardPhoneBinding
import org.kp.m.dmc.databinding.BackCardWebUrlBinding
import org.kp.m.dmc.databinding.ContactInfoBackCardBinding
import org.kp.m.dmc.databinding.DmcPcpInfoBinding
import org.kp.m.dmc.databinding.DmcPcpLabelBinding
import org.kp.m.dmc.databinding.ItemDmcBackCardAddressBinding
import org.kp.m.dmc.databinding.ItemDmcBackCardCignaImageBinding
import org.kp.m.dmc.databinding.MemberIdCardHeaderBinding
import org.kp.m.dmc.databinding.MemberIdCardLabelBinding
import org.kp.m.dmc.databinding.MemberIdCardPayerIdBinding
import org.kp.m.dmc.memberidcard.details.view.viewholders.BackCardBindingViewHolder
import org.kp.m.dmc.memberidcard.details.view.viewholders.BackCardViewHolder

/**
 * Each constant carries its own createViewHolder body rather than a lookup table, so adding a row
 * kind means adding a constant with its binding, and the compiler rejects a constant that leaves
 * out the abstract method.
 */
enum class BackCardItemType {
    HEADER {
        override fun createViewHolder(parent: ViewGroup, viewModel: BackCardViewModel): BindingViewHolder<BackCardItemState> {
            // Passing parent lets the layout root take layout params suited to the parent's type,
            // while false leaves the view unattached. Attaching it here and again when the list
            // adds the returned view would fail, because a view can have only one parent.
            val binding = MemberIdCardHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The viewModel passed to createViewHolder goes unchanged into every holder built
            // here, so all rows of one card share the same BackCardViewModel.
            return BackCardBindingViewHolder(binding, viewModel)
        }
    },
    LABEL {
        override fun createViewHolder(parent: ViewGroup, viewModel: BackCardViewModel): BindingViewHolder<BackCardItemState> {
            val binding = MemberIdCardLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BackCardBindingViewHolder(binding, viewModel)
        }
    },
    PHONE {
        override fun createViewHolder(parent: ViewGroup, viewModel: BackCardViewModel): BindingViewHolder<BackCardItemState> {
            val binding = BackCardPhoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BackCardBindingViewHolder(binding, viewModel)
        }
    },
    ADDRESS {
        override fun createViewHolder(parent: ViewGroup, viewModel: BackCardViewModel): BindingViewHolder<BackCardItemState> {
            val binding = ItemDmcBackCardAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BackCardBindingViewHolder(binding, viewModel)
        }
    },
    CONTACT_INFO {
        override fun createViewHolder(parent: ViewGroup, viewModel: BackCardViewModel): BindingViewHolder<BackCardItemState> {
            val binding = ContactInfoBackCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BackCardBindingViewHolder(binding, viewModel)
        }
    },
    CONTACT_INFO_STYLED {
        override fun createViewHolder(parent: ViewGroup, viewModel: BackCardViewModel): BindingViewHolder<BackCardItemState> {
            val binding = BackCardContactInfoStyledBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BackCardBindingViewHolder(binding, viewModel)
        }
    },
    PCP_LABEL {
        override fun createViewHolder(parent: ViewGroup, viewModel: BackCardViewModel): BindingViewHolder<BackCardItemState> {
            val binding = DmcPcpLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BackCardBindingViewHolder(binding, viewModel)
        }
    },
    PCP_INFO {
        override fun createViewHolder(parent: ViewGroup, viewModel: BackCardViewModel): BindingViewHolder<BackCardItemState> {
            val binding = DmcPcpInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BackCardBindingViewHolder(binding, viewModel)
        }
    },
    PCP_PHONE {
        override fun createViewHolder(parent: ViewGroup, viewModel: BackCardViewModel): BindingViewHolder<BackCardItemState> {
            // PCP_PHONE reuses DmcPcpInfoBinding, the layout that PCP_INFO and PCP_ADDRESS also
            // inflate, so any change to that layout affects all three row kinds.
            val binding = DmcPcpInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BackCardBindingViewHolder(binding, viewModel)
        }
    },
    PCP_ADDRESS {
        override fun createViewHolder(parent: ViewGroup, viewModel: BackCardViewModel): BindingViewHolder<BackCardItemState> {
            val binding = DmcPcpInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BackCardBindingViewHolder(binding, viewModel)
        }
    },
    PAYER_ID {
        override fun createViewHolder(parent: ViewGroup, viewModel: BackCardViewModel): BindingViewHolder<BackCardItemState> {
            val binding = MemberIdCardPayerIdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BackCardBindingViewHolder(binding, viewModel)
        }
    },
    KP_WEB_URL {
        override fun createViewHolder(parent: ViewGroup, viewModel: BackCardViewModel): BindingViewHolder<BackCardItemState> {
            val binding = BackCardWebUrlBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BackCardBindingViewHolder(binding, viewModel)
        }
    },
    CIGNA_IMAGE {
        override fun createViewHolder(parent: ViewGroup, viewModel: BackCardViewModel): BindingViewHolder<BackCardItemState> {
            val binding = ItemDmcBackCardCignaImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BackCardBindingViewHolder(binding, viewModel)
        }
    },
    DISCLAIMER {
        override fun createViewHolder(parent: ViewGroup, viewModel: BackCardViewModel): BindingViewHolder<BackCardItemState> {
            val binding = BackCardDisclaimerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // DISCLAIMER is the only back-card row wrapped in BackCardViewHolder rather than
            // BackCardBindingViewHolder. Swapping the holder changes how this layout is bound.
            return BackCardViewHolder(binding, viewModel)
        }
    };

    /**
     * parent supplies the Context for LayoutInflater and the layout params, and viewModel is
     * handed on unchanged. Because the return type is BindingViewHolder<BackCardItemState>, both
     * holder classes used above must fit that type.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: BackCardViewModel): BindingViewHolder<BackCardItemState>
}
