/*
 * Maps each kind of medication-list row to a factory that inflates that row's data-binding layout
 * and wraps it in a RecyclerView.ViewHolder. Because createViewHolder is abstract, each of the
 * fourteen constants must override it. A caller picks a constant and passes the parent, inflater,
 * view model, build configuration and session manager. Every constant gets the same five arguments
 * but forwards only what its holder constructor takes. Eight holders also get the view model, one
 * of them also gets the configuration and session manager, and the remaining six get only their
 * binding. Every inflate passes the parent so layout params resolve, with attachToParent false,
 * because RecyclerView adds holder views to the parent itself.
 */
package org.kp.m.pharmacy.medicationlist.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.pharmacy.databinding.ItemNoPrescriptionsBinding
import org.kp.m.pharmacy.databinding.ItemMedlistDualChoiceBinding
import org.kp.m.pharmacy.databinding.ItemPharmacyBlueBannerRowBinding
import org.kp.m.pharmacy.databinding.ItemTeenBinding
import org.kp.m.pharmacy.databinding.FindByRxHeaderBinding
import org.kp.m.pharmacy.databinding.FindByRxItemBinding
import org.kp.m.pharmacy.databinding.MedListAfcErrorBannerBinding
import org.kp.m.pharmacy.databinding.MedicationCardRowBinding
import org.kp.m.pharmacy.databinding.MedicationListProxySwitcherRowBinding
import org.kp.m.pharmacy.databinding.MedicationRemindersToTakeBannerBinding
import org.kp.m.pharmacy.databinding.MedlistAutoRefillStatusBannerBinding
import org.kp.m.pharmacy.databinding.NoResultFoundBinding
import org.kp.m.pharmacy.databinding.NotEntitledItemBinding
import org.kp.m.pharmacy.databinding.QuickFilterBinding
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel

/*
* Row types of the medication list, each creating the view holder for its row.
* */
enum class MedicationSectionType {

    /**
     * The proxy switcher row binding goes to ProxySwitcherViewHolder with the view model; the
     * configuration and session manager are not passed on.
     */
    PROXY_SWITCHER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MedicationListViewModel,
            buildConfiguration: BuildConfiguration,
            sessionManager: UserSessionManager
        ): RecyclerView.ViewHolder =
            ProxySwitcherViewHolder(
                MedicationListProxySwitcherRowBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), viewModel
            )
    },

    /**
     * The reminders-to-take banner binding is paired with RemindersBannerViewHolder, which also
     * receives the view model.
     */
    RTT_BANNER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MedicationListViewModel,
            buildConfiguration: BuildConfiguration,
            sessionManager: UserSessionManager
        ): RecyclerView.ViewHolder =
            RemindersBannerViewHolder(
                MedicationRemindersToTakeBannerBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                viewModel
            )
    },

    /**
     * The quick filter row gets its binding and the view model; it uses none of the other
     * arguments.
     */
    QUICK_FILTER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MedicationListViewModel,
            buildConfiguration: BuildConfiguration,
            sessionManager: UserSessionManager
        ): RecyclerView.ViewHolder =
            QuickFilterViewHolder(
                QuickFilterBinding.inflate(layoutInflater, parent, false),
                viewModel
            )
    },

    /**
     * MedicationCardRowBinding is wrapped in MedicationCardViewHolder together with the view
     * model.
     */
    MEDICATION_CARD {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MedicationListViewModel,
            buildConfiguration: BuildConfiguration,
            sessionManager: UserSessionManager
        ): RecyclerView.ViewHolder =
            MedicationCardViewHolder(
                MedicationCardRowBinding.inflate(layoutInflater, parent, false),
                viewModel
            )
    },

    /**
     * HEADER pairs FindByRxHeaderBinding with MedicationDetailViewHolder and passes nothing but
     * the binding; the view model is not handed to this holder.
     */
    HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MedicationListViewModel,
            buildConfiguration: BuildConfiguration,
            sessionManager: UserSessionManager
        ): RecyclerView.ViewHolder =
            MedicationDetailViewHolder(FindByRxHeaderBinding.inflate(layoutInflater, parent, false))
    },

    /**
     * ENTRY_SECTION inflates FindByRxItemBinding and gives MedicationCategoryViewHolder the view
     * model as well.
     */
    ENTRY_SECTION {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MedicationListViewModel,
            buildConfiguration: BuildConfiguration,
            sessionManager: UserSessionManager
        ): RecyclerView.ViewHolder =
            MedicationCategoryViewHolder(
                FindByRxItemBinding.inflate(layoutInflater, parent, false),
                viewModel
            )
    },

    /**
     * NOT_ENTITLED builds MedicationFooterViewHolder from NotEntitledItemBinding alone; no view
     * model reaches this row.
     */
    NOT_ENTITLED {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MedicationListViewModel,
            buildConfiguration: BuildConfiguration,
            sessionManager: UserSessionManager
        ): RecyclerView.ViewHolder =
            MedicationFooterViewHolder(NotEntitledItemBinding.inflate(layoutInflater, parent, false))
    },

    /**
     * NO_PRESCRIPTIONS pairs ItemNoPrescriptionsBinding with MedicationGroupViewHolder, and only
     * the binding is passed.
     */
    NO_PRESCRIPTIONS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MedicationListViewModel,
            buildConfiguration: BuildConfiguration,
            sessionManager: UserSessionManager
        ): RecyclerView.ViewHolder =
            MedicationGroupViewHolder(
                ItemNoPrescriptionsBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
    },

    /**
     * NO_RESULT_PRESCRIPTIONS pairs NoResultFoundBinding with MedicationHeaderViewHolder, again
     * with the binding as the only argument.
     */
    NO_RESULT_PRESCRIPTIONS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MedicationListViewModel,
            buildConfiguration: BuildConfiguration,
            sessionManager: UserSessionManager
        ): RecyclerView.ViewHolder =
            MedicationHeaderViewHolder(
                NoResultFoundBinding.inflate(
                    layoutInflater, parent, false
                )
            )
    },

    /**
     * TEEN_SUBJECT wraps ItemTeenBinding in MedicationTipViewHolder and passes the view model.
     */
    TEEN_SUBJECT {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MedicationListViewModel,
            buildConfiguration: BuildConfiguration,
            sessionManager: UserSessionManager
        ): RecyclerView.ViewHolder =
            MedicationTipViewHolder(ItemTeenBinding.inflate(layoutInflater, parent, false), viewModel)
    },

    /**
     * DUAL_CHOICE is the only constant that forwards buildConfiguration and sessionManager, so any
     * change to those parameters affects this holder alone among the constants.
     */
    DUAL_CHOICE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MedicationListViewModel,
            buildConfiguration: BuildConfiguration,
            sessionManager: UserSessionManager
        ): RecyclerView.ViewHolder =
            DualChoiceViewHolder(
                ItemMedlistDualChoiceBinding.inflate(layoutInflater, parent, false),
                viewModel,
                buildConfiguration,
                sessionManager
            )
    },

    /**
     * The notification opt-in banner uses ItemPharmacyBlueBannerRowBinding and receives the view
     * model.
     */
    PHARMACY_NOTIFICATION_BANNER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MedicationListViewModel,
            buildConfiguration: BuildConfiguration,
            sessionManager: UserSessionManager
        ): RecyclerView.ViewHolder =
            NotificationOptInViewHolder(
                ItemPharmacyBlueBannerRowBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                viewModel
            )
    },

    /**
     * AFC_ERROR_BANNER builds MedicationItemViewHolder from MedListAfcErrorBannerBinding with no
     * other arguments.
     */
    AFC_ERROR_BANNER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MedicationListViewModel,
            buildConfiguration: BuildConfiguration,
            sessionManager: UserSessionManager
        ): RecyclerView.ViewHolder =
            MedicationItemViewHolder(
                MedListAfcErrorBannerBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
    },

    /**
     * The auto-refill status banner goes to MedicationSecondaryViewHolder with only its binding.
     * The semicolon after this constant closes the constant list, which Kotlin requires before the
     * enum's own members.
     */
    AUTO_REFILL_STATUS_BANNER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MedicationListViewModel,
            buildConfiguration: BuildConfiguration,
            sessionManager: UserSessionManager
        ): RecyclerView.ViewHolder = MedicationSecondaryViewHolder(MedlistAutoRefillStatusBannerBinding.inflate(layoutInflater, parent, false))
    };

    /**
     * This is the factory contract every constant fulfils. It returns the base
     * RecyclerView.ViewHolder type, so callers must cast to reach a specific holder.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewModel: MedicationListViewModel,
        buildConfiguration: BuildConfiguration,
        sessionManager: UserSessionManager
    ): RecyclerView.ViewHolder
}
