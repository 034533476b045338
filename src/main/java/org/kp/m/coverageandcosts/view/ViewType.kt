/*
 * Maps each item type, keyed by the string that Gson reads through @SerializedName, to the layout
 * binding and view holder that display it. A caller picks a constant and calls createViewHolder
 * with the parent ViewGroup and the shared CoverageAndCostsViewModel. Each constant then inflates
 * its own binding against that parent and wraps it in a holder, usually passing the viewModel
 * along. Several constants build the same holder from the same binding, so the constant itself, as
 * with isGuestPay, is what tells those types apart.
 */
package org.kp.m.coverageandcosts.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.annotations.SerializedName
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.coverageandcosts.databinding.ItemCostCoverageSubmitClaimInfoBinding
import org.kp.m.coverageandcosts.databinding.CostCoverageSubmitClaimInfoBinding
import org.kp.m.coverageandcosts.databinding.PendingClaimsItemBinding
import org.kp.m.coverageandcosts.databinding.ItemCostCoverageWithHeaderBinding
import org.kp.m.coverageandcosts.databinding.PremiumBillingBinding
import org.kp.m.coverageandcosts.databinding.CoverageHeaderBinding
import org.kp.m.coverageandcosts.databinding.PremiumBillingWithBalanceBinding
import org.kp.m.coverageandcosts.databinding.ItemDeductibleTrackerLayoutBinding
import org.kp.m.coverageandcosts.databinding.ItemProxyErrorUnauthorisedBinding
import org.kp.m.coverageandcosts.databinding.ProxyInfoItemBinding
import org.kp.m.coverageandcosts.databinding.ItemBenefitsSummaryWithCusBinding
import org.kp.m.coverageandcosts.databinding.ItemFindMoreCostEstimatesBinding
import org.kp.m.coverageandcosts.databinding.ItemCostCoverageBillpayBinding
import org.kp.m.coverageandcosts.databinding.ItemSearchForPopularServicesBinding
import org.kp.m.coverageandcosts.databinding.CostCoverageItemBinding
import org.kp.m.coverageandcosts.databinding.ItemCostCoverageGoPaperlessBinding
import org.kp.m.coverageandcosts.databinding.ItemMemberIdBncBinding
import org.kp.m.coverageandcosts.databinding.ItemPageSplitInfoBannerBinding
import org.kp.m.coverageandcosts.databinding.ItemYourPlanInformationBinding
import org.kp.m.coverageandcosts.view.viewholder.IconDetailViewHolder
import org.kp.m.coverageandcosts.view.viewholder.ItemViewHolder
import org.kp.m.coverageandcosts.view.viewholder.DetailViewHolder
import org.kp.m.coverageandcosts.view.viewholder.DetailedInfoItemViewHolder
import org.kp.m.coverageandcosts.view.viewholder.SectionViewHolder
import org.kp.m.coverageandcosts.view.viewholder.IconDataViewHolder
import org.kp.m.coverageandcosts.view.viewholder.IconViewHolder
import org.kp.m.coverageandcosts.view.viewholder.IconItemViewHolder2
import org.kp.m.coverageandcosts.view.viewholder.DataItemViewHolder
import org.kp.m.coverageandcosts.view.viewholder.IconInfoViewHolder
import org.kp.m.coverageandcosts.view.viewholder.CostViewHolder
import org.kp.m.coverageandcosts.view.viewholder.CoverageIconItemViewHolder
import org.kp.m.coverageandcosts.view.viewholder.SecondaryIconItemViewHolder
import org.kp.m.coverageandcosts.view.viewholder.InfoItemViewHolder2
import org.kp.m.coverageandcosts.view.viewholder.InfoSeparatorItemViewHolder
import org.kp.m.coverageandcosts.view.viewholder.IconInfoItemViewHolder
import org.kp.m.coverageandcosts.view.viewholder.SummaryItemViewHolder
import org.kp.m.coverageandcosts.view.viewholder.HeaderItemViewHolder
import org.kp.m.coverageandcosts.view.viewholder.IconItemViewHolder
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel

enum class ViewType {
    /**
     * The data must send exactly "regular" for this constant. Renaming the constant leaves parsing
     * unchanged, but editing this string stops existing data from matching.
     */
    @SerializedName("regular")
    REGULAR {
        // Inflating with attachToParent false lets the parent supply layout params for the root
        // view while leaving it unattached. The caller adds it later; attaching here would give
        // the view a parent too early.
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return IconItemViewHolder2(
                CostCoverageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel
            )
        }
    },

    /**
     * Parsed from "guestPay" but built exactly like REGULAR, with the same holder class and
     * binding.
     */
    @SerializedName("guestPay")
    GUEST_PAY {
        // Because the holder and layout match REGULAR, any code that must treat guest pay
        // differently has to ask the constant through isGuestPay.
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return IconItemViewHolder2(
                CostCoverageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel
            )
        }
    },

    /**
     * The data key is "separator", even though the constant is named GROUP. The string, not the
     * name, decides which items become this type.
     */
    @SerializedName("separator")
    GROUP {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            // This is the only constant that uses ItemCostCoverageWithHeaderBinding, paired with
            // DetailedInfoItemViewHolder.
            return DetailedInfoItemViewHolder(
                ItemCostCoverageWithHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), viewModel
            )
        }
    },

    /**
     * Parsed from "billPay"; its holder gets both the inflated bill-pay binding and the viewModel.
     */
    @SerializedName("billPay")
    BILL_PAY {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return ItemViewHolder(
                ItemCostCoverageBillpayBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), viewModel
            )
        }
    },
    /**
     * Parsed from "goPaperless"; its holder is built from its own binding plus the viewModel.
     */
    @SerializedName("goPaperless")
    GO_PAPERLESS {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return IconViewHolder(
                ItemCostCoverageGoPaperlessBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), viewModel
            )
        }
    },
    /**
     * This and the next four section constants all build a HeaderItemViewHolder over
     * CoverageHeaderBinding. Unlike every other constant, they pass no viewModel, so the header
     * holder receives only the binding.
     */
    @SerializedName("regularSection")
    REGULAR_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            // The viewModel parameter is unused in this body; only the parent's context and the
            // parent itself are used.
            return HeaderItemViewHolder(
                CoverageHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    },
    /**
     * Same header holder and layout as REGULAR_SECTION; only the "understandYourPlanSection" key
     * differs.
     */
    @SerializedName("understandYourPlanSection")
    UNDERSTAND_YOUR_PLAN_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return HeaderItemViewHolder(
                CoverageHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    },
    /**
     * Same header holder and layout as REGULAR_SECTION, parsed from "infoSection".
     */
    @SerializedName("infoSection")
    INFO_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return HeaderItemViewHolder(
                CoverageHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    },
    /**
     * Parsed from "deductibleTrackerSection", which differs from the "deductibleTracker" key that
     * maps to DEDUCTIBLE_TRACKER. Mixing up the two gives a header instead of the tracker layout.
     */
    @SerializedName("deductibleTrackerSection")
    DT_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return HeaderItemViewHolder(
                CoverageHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    },
    /**
     * The data key is "proxyView", not "proxySection". It yields the same header holder as the
     * other section constants.
     */
    @SerializedName("proxyView")
    PROXY_SECTION {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return HeaderItemViewHolder(
                CoverageHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    },
    /**
     * Parsed from "pendingClaims"; this constant pairs PendingClaimsItemBinding with
     * CostViewHolder.
     */
    @SerializedName("pendingClaims")
    PENDING_CLAIMS {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return CostViewHolder(
                PendingClaimsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel
            )
        }
    },
    /**
     * Parsed from "submitClaimInfo". It uses CostCoverageSubmitClaimInfoBinding, a different
     * binding class from the one PS_SC_INFO inflates.
     */
    @SerializedName("submitClaimInfo")
    SC_INFO {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return IconItemViewHolder(
                CostCoverageSubmitClaimInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                viewModel
            )
        }
    },
    /**
     * Parsed from "psSubmitClaimInfo"; it pairs ItemCostCoverageSubmitClaimInfoBinding with
     * IconInfoItemViewHolder.
     */
    @SerializedName("psSubmitClaimInfo")
    PS_SC_INFO {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return IconInfoItemViewHolder(
                ItemCostCoverageSubmitClaimInfoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), viewModel
            )
        }
    },
    /**
     * Parsed from "proxyInfo"; it wraps ProxyInfoItemBinding in an InfoSeparatorItemViewHolder.
     */
    @SerializedName("proxyInfo")
    PROXY_INFO {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return InfoSeparatorItemViewHolder(
                ProxyInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel
            )
        }
    },
    /**
     * This constant and PROXY_ERROR build the same holder over the same binding. Nothing here
     * passes the constant to the holder, so the two look alike to it unless the bound item or
     * viewModel differs.
     */
    @SerializedName("proxyUnauthorised")
    PROXY_UNAUTHORIZED {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return InfoItemViewHolder2(
                ItemProxyErrorUnauthorisedBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                viewModel
            )
        }
    },
    /**
     * Parsed from "proxyError"; the body is identical to PROXY_UNAUTHORIZED's.
     */
    @SerializedName("proxyError")
    PROXY_ERROR {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return InfoItemViewHolder2(
                ItemProxyErrorUnauthorisedBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                viewModel
            )
        }
    },
    /**
     * Parsed from "premiumBill"; it uses PremiumBillingBinding, whereas PREMIUM_BILL_INFO uses the
     * with-balance binding.
     */
    @SerializedName("premiumBill")
    PREMIUM_BILLING {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return CoverageIconItemViewHolder(
                PremiumBillingBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel
            )
        }
    },
    /**
     * Parsed from "premiumBillInfo"; it pairs PremiumBillingWithBalanceBinding with
     * SecondaryIconItemViewHolder.
     */
    @SerializedName("premiumBillInfo")
    PREMIUM_BILL_INFO {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return SecondaryIconItemViewHolder(
                PremiumBillingWithBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                viewModel
            )
        }
    },
    /**
     * Parsed from "yourPlanInformation"; it wraps its binding in a DetailViewHolder with the
     * viewModel.
     */
    @SerializedName("yourPlanInformation")
    YOUR_PLAN_INFORMATION {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return DetailViewHolder(
                ItemYourPlanInformationBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel
            )
        }
    },
    /**
     * Parsed from "findMoreCostEstimates"; it builds an IconDataViewHolder.
     */
    @SerializedName("findMoreCostEstimates")
    FIND_MORE_COST_ESTIMATES {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return IconDataViewHolder(
                ItemFindMoreCostEstimatesBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                viewModel
            )
        }
    },
    /**
     * Parsed from "deductibleTracker"; it pairs the tracker layout binding with SectionViewHolder.
     */
    @SerializedName("deductibleTracker")
    DEDUCTIBLE_TRACKER {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return SectionViewHolder(
                ItemDeductibleTrackerLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), viewModel
            )
        }
    },
    /**
     * Parsed from "popularSearches"; it builds a SummaryItemViewHolder over the popular-services
     * binding.
     */
    @SerializedName("popularSearches")
    POPULAR_SEARCHES {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return SummaryItemViewHolder(
                ItemSearchForPopularServicesBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                viewModel
            )
        }
    },
    /**
     * Parsed from "memberIdCard"; it builds a DataItemViewHolder over ItemMemberIdBncBinding.
     */
    @SerializedName("memberIdCard")
    MEMBER_ID_CARD {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return DataItemViewHolder(
                ItemMemberIdBncBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel
            )
        }
    },
    /**
     * Parsed from "benefitSummaryWithCUS"; the key's letter case must match exactly for Gson to
     * pick this constant.
     */
    @SerializedName("benefitSummaryWithCUS")
    BENEFITS_SUMMARY_WITH_COMMONLY_USED_SERVICE {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return IconDetailViewHolder(
                ItemBenefitsSummaryWithCusBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                viewModel
            )
        }
    },
    /**
     * This is the last constant, so the semicolon after its body is required. Kotlin needs it to
     * separate the constant list from the member declarations that follow.
     */
    @SerializedName("infoBanner")
    INFO_BANNER {
        override fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?> {
            return IconInfoViewHolder(
                ItemPageSplitInfoBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel
            )
        }
    };

    /**
     * Being abstract, this forces every constant to supply its own body; a new constant without
     * one will not compile. The return type is BindingViewHolder<Any?>, so each holder must be
     * usable as that type.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: CoverageAndCostsViewModel): BindingViewHolder<Any?>

    /**
     * This is the only per-type query here. It is needed because GUEST_PAY and REGULAR otherwise
     * produce identical holders.
     */
    fun isGuestPay(): Boolean {
        return this == GUEST_PAY
    }
}
