/*
 * Lists the fixed coverage options in display order. Each entry carries local title, subtitle and
 * icon resources, a fallback target path, and the feature code the view model uses to match server
 * features, check kill switches and entitlements, and route taps. Entries also build the row view
 * holder for the adapter.
 */
package org.kp.m.billpay.coveragecosts.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.billpay.R
import org.kp.m.billpay.coveragecosts.view.viewholder.CoverageInfoViewHolder
import org.kp.m.billpay.databinding.ItemCoverageInfoBinding

enum class CoverageInfoItems(
        @StringRes val titleRes: Int,
        @StringRes val subTitleRes: Int,
        @DrawableRes val iconRes: Int,
        val targetUrlDefault: String,
        val title: String = "",
        val subTitle: String = "",
        val featureCode: String) {
    /**
     * Empty default path, since the MemberIdCard action it leads to carries no URL.
     */
    MEMBER_ID_CARD(R.string.mobile_member_id_card,
            R.string.mobile_review_id_card_info,
            R.drawable.ic_circle_member_id_card,
            "",
            featureCode = "DMC"),

    /**
     * These default paths are used only when the server feature's target is blank.
     */
    BENEFITS(R.string.mobile_benefit_summary,
            R.string.mobile_review_benefit_summary,
            R.drawable.ic_circle_benefit_summary,
            "/secure/coverage-costs/plan-benefits.mobile.html",
            featureCode = "ELGB"),

    CLAIMS(R.string.mobile_claim_summary,
            R.string.mobile_review_claim_summary,
            R.drawable.ic_circle_claim_summary,
            "/secure/coverage-costs/claims-summary.mobile.html",
            featureCode = "CLS");

    /**
     * Inflates without attaching to parent, so RecyclerView can add the row view itself.
     */
    fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, coverageInformationViewModel: CoverageInfoViewModel): RecyclerView.ViewHolder {
        val binding = ItemCoverageInfoBinding.inflate(layoutInflater, parent, false)
        return CoverageInfoViewHolder(binding, coverageInformationViewModel)
    }
}
