/*
 * Maps each dashboard row kind to the layout it inflates and the holder that binds it. The adapter
 * uses a constant's ordinal as the RecyclerView view type and later looks it up in values(), so
 * declaration order is the view type number: GREETING is 0, ERROR is 3 and
 * KILL_SWITCH_DENIED_ENTITLEMENT is 13. Only the GMW, GMW_HUB, GMW_COMPLETED, ERROR_BODY and MMR
 * holders receive the view model.
 */
package org.kp.m.login.pemdashboard.view.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.login.databinding.CoverageItemBinding
import org.kp.m.login.databinding.ErrorBinding
import org.kp.m.login.databinding.ErrorViewBinding
import org.kp.m.login.databinding.FooterBinding
import org.kp.m.login.databinding.GmwBinding
import org.kp.m.login.databinding.ItemPemCompletedGmwBinding
import org.kp.m.login.databinding.ItemPemGmwHubBinding
import org.kp.m.login.databinding.ItemPemGreetingBinding
import org.kp.m.login.databinding.ItemPemHeaderBinding
import org.kp.m.login.databinding.ItemPemMedicalRecordBinding
import org.kp.m.login.databinding.ItemPemShimmerBinding
import org.kp.m.login.databinding.ItemPemSubHeaderBinding
import org.kp.m.login.databinding.KillSwitchDeniedEntitlementItemBinding
import org.kp.m.login.databinding.PemLoadingItemBinding
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel

/**
 * Adding or reordering constants renumbers view types. This stays consistent because the adapter
 * both produces and resolves ordinals through this enum, and a new constant needs only its own
 * createViewHolder override.
 */
enum class PEMListViewType {

    GREETING {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, pemViewModel: PemDashboardViewModel): BindingViewHolder<*> {
            // attachToRoot is false because RecyclerView attaches item views itself and rejects a
            // holder whose view already has a parent. The parent is still passed so the root's
            // layout params are resolved against it.
            val binding = ItemPemGreetingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Holder class names do not follow the constant names here and below, for example
            // GREETING builds PemDateViewHolder and LOADING builds PemGreetingViewHolder. Read the
            // factory, not the name, to find which holder serves a row.
            return PemDateViewHolder(binding)
        }
    },
    DATE_COVERAGE {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, pemViewModel: PemDashboardViewModel): BindingViewHolder<*> {
            val binding = CoverageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DateCoverageViewHolder(binding)
        }
    },
    LOADING {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, pemViewModel: PemDashboardViewModel): BindingViewHolder<*> {
            val binding = PemLoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PemGreetingViewHolder(binding)
        }
    },
    ERROR {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, pemViewModel: PemDashboardViewModel): BindingViewHolder<*> {
            val binding = ErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // ErrorViewHolder is typed for PEMDashboardErrorState, so items of this view type must
            // be of that class for the adapter's unchecked cast to hold at bind time.
            return ErrorViewHolder(binding)
        }
    },
    GMW {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, pemViewModel: PemDashboardViewModel): BindingViewHolder<*> {
            val binding = GmwBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The view model is handed over at creation rather than per bind, so a holder keeps
            // the same view model across every item it is recycled for.
            return PemHeaderViewHolder(binding, pemViewModel)
        }
    },
    GMW_HUB {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, pemViewModel: PemDashboardViewModel): BindingViewHolder<*> {
            val binding = ItemPemGmwHubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PemMedicalRecordViewHolder(binding, pemViewModel)
        }
    },
    GMW_COMPLETED{
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, pemViewModel: PemDashboardViewModel): BindingViewHolder<*> {
            val binding = ItemPemCompletedGmwBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GmwCompletedViewHolder(binding, pemViewModel)
        }
    },
    HEADER
    {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, pemViewModel: PemDashboardViewModel): BindingViewHolder<*>
        {
            val binding = ItemPemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PemCoverageViewHolder(binding)
        }
    },
    SUB_HEADER {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, pemViewModel: PemDashboardViewModel): BindingViewHolder<*> {
            val binding = ItemPemSubHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PemFooterViewHolder(binding)
        }
    },
    FOOTER {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, pemViewModel: PemDashboardViewModel): BindingViewHolder<*> {
            val binding = FooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // FooterViewHolder is typed for FooterItemState, so FOOTER items must be that class
            // when bound.
            return FooterViewHolder(binding)
        }
    },

    ERROR_BODY {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, pemViewModel: PemDashboardViewModel): BindingViewHolder<*> {
            val binding = ErrorViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // ErrorBodyViewHolder sets the view model on its binding once in init, then binds each
            // item as errorBodyItemState.
            return ErrorBodyViewHolder(binding, pemViewModel)
        }
    },
    SHIMMER {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, pemViewModel: PemDashboardViewModel): BindingViewHolder<*> {
            val binding = ItemPemShimmerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PemSectionViewHolder(binding)
        }
    },
    MMR {

        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, pemViewModel: PemDashboardViewModel): BindingViewHolder<*> {
            val binding = ItemPemMedicalRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PemTimelineViewHolder(binding, pemViewModel)
        }
    },
    KILL_SWITCH_DENIED_ENTITLEMENT {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, pemViewModel: PemDashboardViewModel): BindingViewHolder<*> {
            val binding = KillSwitchDeniedEntitlementItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return KillSwitchViewHolder(binding)
        }
    };

    /**
     * Each constant must override this. It returns a star-projected holder, which the adapter
     * narrows with an unchecked cast to BindingViewHolder<ViewTypeItem>.
     */
    abstract fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, pemViewModel: PemDashboardViewModel): BindingViewHolder<*>
}
