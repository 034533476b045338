/*
 * Data-binding adapters that draw one deductible-tracker card from a
 * CoverageAndCostDeductibleTrackerItemState. Each adapter switches on deductibleTrackerViewType:
 * DHMO phase 1 reads the deductible-specific fields, the other DHMO and HMO phases read the
 * overall accumulated, remaining and progress fields, and any other type hides the view. Three
 * guideline adapters turn amount ratios into ConstraintLayout guideline percents, each with its
 * own scale factor and cap. The adapters share no state, so layout binding order does not matter.
 * JvmName makes Java callers see these top-level functions on a class named
 * DeductibleTrackerBindings.
 */
@file:JvmName("DeductibleTrackerBindings")

package org.kp.m.coverageandcosts.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import java.math.BigDecimal
import org.kp.m.coverageandcosts.R
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostDeductibleTrackerItemState

/**
 * Sets the bar's progress from the value precomputed in the item state and does no arithmetic
 * here.
 */
@BindingAdapter("dtProgressBar")
fun dtProgressBar(progressBar: ProgressBar, itemState: CoverageAndCostDeductibleTrackerItemState) {
    when (itemState.deductibleTrackerViewType) {
        // A null progress leaves the bar's current value unchanged rather than resetting it to
        // zero.
        DeductibleTrackerViewType.DHMO_HEADING_PHASE1 -> itemState.deductibleProgress?.let { progressBar.progress = it }
        // All other phases share currentProgress, while DHMO phase 1 uses deductibleProgress.
        DeductibleTrackerViewType.DHMO_HEADING_PHASE2,
        DeductibleTrackerViewType.DHMO_HEADING_PHASE3,
        DeductibleTrackerViewType.HMO_HEADING_PHASE1,
        DeductibleTrackerViewType.HMO_HEADING_PHASE2 -> itemState.currentProgress?.let { progressBar.progress = it }
        else -> Unit // No action
    }
}

/**
 * Visible text and accessibility text are formatted from the same amount, but through different
 * resources, so screen readers get a fuller phrase than the on-screen label.
 */
@BindingAdapter("dtProgressBarLabel")
fun dtProgressBarLabel(textView: TextView, itemState: CoverageAndCostDeductibleTrackerItemState) {
    when (itemState.deductibleTrackerViewType) {
        // Phase 1 of a DHMO plan tracks the deductible, so it shows deductibleAccumulated instead
        // of accumulatedAmount.
        DeductibleTrackerViewType.DHMO_HEADING_PHASE1 -> {
            textView.text = textView.resources.getString(R.string.progress_bar_label, itemState.deductibleAccumulated)
            textView.contentDescription = textView.resources.getString(R.string.progress_bar_label_dhmo_accessLabel, itemState.deductibleAccumulated)
        }
        DeductibleTrackerViewType.DHMO_HEADING_PHASE2, DeductibleTrackerViewType.DHMO_HEADING_PHASE3 -> {
            textView.text = textView.resources.getString(R.string.progress_bar_label, itemState.accumulatedAmount)
            textView.contentDescription = textView.resources.getString(R.string.progress_bar_label_dhmo_accessLabel, itemState.accumulatedAmount)
        }
        // HMO phases format the same amount as DHMO phases 2 and 3 but use the HMO accessibility
        // string.
        DeductibleTrackerViewType.HMO_HEADING_PHASE1, DeductibleTrackerViewType.HMO_HEADING_PHASE2 -> {
            textView.text = textView.resources.getString(R.string.progress_bar_label, itemState.accumulatedAmount)
            textView.contentDescription = textView.resources.getString(R.string.progress_bar_label_hmo_accessLabel, itemState.accumulatedAmount)
        }
        else -> textView.visibility = View.GONE
    }
}

/**
 * Picks the phase description from one of two parallel sets of strings, family or individual,
 * keyed by the same five view types.
 */
@BindingAdapter("dtPhaseHeading")
fun dtPhaseHeading(textView: TextView, itemState: CoverageAndCostDeductibleTrackerItemState) {
    // The explicit comparison to true treats a null isFamilyPlan as an individual plan.
    if (itemState.isFamilyPlan == true) {
        when (itemState.deductibleTrackerViewType) {
            DeductibleTrackerViewType.DHMO_HEADING_PHASE1 -> textView.text = textView.resources.getText(R.string.dhmo_family_phase1_description)
            DeductibleTrackerViewType.DHMO_HEADING_PHASE2 -> textView.text = textView.resources.getText(R.string.dhmo_family_phase2_description)
            DeductibleTrackerViewType.DHMO_HEADING_PHASE3 -> textView.text = textView.resources.getText(R.string.dhmo_family_phase3_description)
            DeductibleTrackerViewType.HMO_HEADING_PHASE1 -> textView.text = textView.resources.getText(R.string.hmo_family_phase1_description)
            DeductibleTrackerViewType.HMO_HEADING_PHASE2 -> textView.text = textView.resources.getText(R.string.hmo_family_phase2_description)
            else -> textView.visibility = View.GONE
        }
    } else {
        when (itemState.deductibleTrackerViewType) {
            DeductibleTrackerViewType.DHMO_HEADING_PHASE1 -> textView.text = textView.resources.getText(R.string.dhmo_phase1_description)
            DeductibleTrackerViewType.DHMO_HEADING_PHASE2 -> textView.text = textView.resources.getText(R.string.dhmo_phase2_description)
            DeductibleTrackerViewType.DHMO_HEADING_PHASE3 -> textView.text = textView.resources.getText(R.string.dhmo_phase3_description)
            DeductibleTrackerViewType.HMO_HEADING_PHASE1 -> textView.text = textView.resources.getText(R.string.hmo_phase1_description)
            DeductibleTrackerViewType.HMO_HEADING_PHASE2 -> textView.text = textView.resources.getText(R.string.hmo_phase2_description)
            else -> textView.visibility = View.GONE
        }
    }
}

/**
 * Only the content description is set here, from thresholdAmount; the visible text comes from
 * elsewhere.
 */
@BindingAdapter("dtOopLimitHeading")
fun dtOopLimitHeading(textView: TextView, itemState: CoverageAndCostDeductibleTrackerItemState) {
    when (itemState.deductibleTrackerViewType) {
        DeductibleTrackerViewType.DHMO_HEADING_PHASE1,
        DeductibleTrackerViewType.DHMO_HEADING_PHASE2,
        DeductibleTrackerViewType.HMO_HEADING_PHASE1 -> {
            textView.contentDescription = textView.resources.getString(R.string.out_of_pocket_limit_accessLabel, itemState.thresholdAmount)
        }
        // The final phase of each plan type uses the "met" wording for the out-of-pocket limit.
        DeductibleTrackerViewType.DHMO_HEADING_PHASE3,
        DeductibleTrackerViewType.HMO_HEADING_PHASE2 -> {
            textView.contentDescription = textView.resources.getString(R.string.out_of_pocket_limit_met_accessLabel, itemState.thresholdAmount)
        }
        else -> textView.visibility = View.GONE
    }
}

/**
 * DHMO phase 1 announces the deductible limit as still pending, and DHMO phases 2 and 3 announce
 * it as met.
 */
@BindingAdapter("dtDeductibleLimit")
fun dtDeductibleLimit(textView: TextView, itemState: CoverageAndCostDeductibleTrackerItemState) {
    when (itemState.deductibleTrackerViewType) {
        DeductibleTrackerViewType.DHMO_HEADING_PHASE1 -> {
            textView.contentDescription = textView.resources.getString(R.string.dt_deductible_limit_accessLabel, itemState.deductibleLimit)
        }
        DeductibleTrackerViewType.DHMO_HEADING_PHASE2,
        DeductibleTrackerViewType.DHMO_HEADING_PHASE3 -> {
            textView.contentDescription = textView.resources.getString(R.string.dt_deductible_limit_met_accessLabel, itemState.deductibleLimit)
        }
        // HMO plans have no deductible here, so the text is cleared but the view stays visible.
        DeductibleTrackerViewType.HMO_HEADING_PHASE1,
        DeductibleTrackerViewType.HMO_HEADING_PHASE2 -> textView.text = ""
        else -> textView.visibility = View.GONE
    }
}

/**
 * Shows the amount paid so far through the shared dollar format: deductibleAccumulated in DHMO
 * phase 1, accumulatedAmount in every other phase.
 */
@BindingAdapter("dtPaidAmount")
fun dtPaidAmount(textView: TextView, itemState: CoverageAndCostDeductibleTrackerItemState) {
    when (itemState.deductibleTrackerViewType) {
        DeductibleTrackerViewType.DHMO_HEADING_PHASE1 ->
            textView.text = textView.resources.getString(R.string.dollar_amount_label, itemState.deductibleAccumulated)
        DeductibleTrackerViewType.DHMO_HEADING_PHASE2,
        DeductibleTrackerViewType.DHMO_HEADING_PHASE3,
        DeductibleTrackerViewType.HMO_HEADING_PHASE1,
        DeductibleTrackerViewType.HMO_HEADING_PHASE2 -> {
            textView.text = textView.resources.getString(R.string.dollar_amount_label, itemState.accumulatedAmount)
        }
        else -> textView.visibility = View.GONE
    }
}

/**
 * Places the divider guideline at the deductible's share of the out-of-pocket threshold. It
 * applies only to DHMO types, since HMO has no deductible mark.
 */
@BindingAdapter("dtDividerStartGuideLine")
fun dtDividerStartGuideLine(guideline: Guideline, itemState: CoverageAndCostDeductibleTrackerItemState) {
    when (itemState.deductibleTrackerViewType) {
        DeductibleTrackerViewType.DHMO_HEADING_PHASE1,
        DeductibleTrackerViewType.DHMO_HEADING_PHASE2,
        DeductibleTrackerViewType.DHMO_HEADING_PHASE3 -> {

            // The ratio is scaled to 90% of the width, and the result is capped at 93% so the
            // divider stays inside the bar.
            val progressBarMaxPercent = 0.90f
            val progressBarMaxDivider = 0.93f

            // percent is deductibleLimit / thresholdAmount * 0.90. For example, 1500 / 3000 * 0.90
            // = 0.45. If either amount is null, percent is null.
            val percent = itemState.thresholdAmount?.toFloat()?.run {
                itemState.deductibleLimit?.toFloat()
                    ?.div(this)
                    ?.times(progressBarMaxPercent)
            }

            // The cap applies only when the deductible is more than about 1.03 times the
            // threshold. A zero threshold with a positive limit gives Infinity and is capped to
            // 0.93. A null percent leaves the guideline where it was.
            percent?.let {
                if (percent > progressBarMaxDivider) {
                    guideline.setGuidelinePercent(progressBarMaxDivider)
                } else {
                    guideline.setGuidelinePercent(percent)
                }
            }
        }
        else -> guideline.visibility = View.GONE
    }
}

/**
 * Picks the divider style by whether the deductible has been met. Both branches set scaleY so that
 * a reused view does not keep the thicker scale from an earlier bind.
 */
@BindingAdapter("dtDeductibleDivider")
fun dtDeductibleDivider(view: View, itemState: CoverageAndCostDeductibleTrackerItemState) {
    when (itemState.deductibleTrackerViewType) {
        DeductibleTrackerViewType.DHMO_HEADING_PHASE1,
        DeductibleTrackerViewType.DHMO_HEADING_PHASE2,
        DeductibleTrackerViewType.DHMO_HEADING_PHASE3 -> {

            // BigDecimal.toInt drops the fractional part. An accumulated 1499.99 against a limit
            // of 1500 becomes 1499 < 1500 and is drawn as not met.
            val progressAmount = itemState.deductibleAccumulated?.let { BigDecimal(it).toInt() }
            val totalProgressAmount = itemState.deductibleLimit?.let { BigDecimal(it).toInt() }

            // Met requires both values present and accumulated >= limit; a missing value falls
            // through to the blue, unscaled divider.
            view.background = if (progressAmount != null &&
                totalProgressAmount != null &&
                progressAmount >= totalProgressAmount) {

                view.scaleY = 2.0f
                ContextCompat.getDrawable(view.context, R.drawable.ic_deductible_divider)
            } else {
                view.scaleY = 1.0f
                ContextCompat.getDrawable(view.context, R.drawable.ic_deductible_divider_blue)
            }
        }
        else -> view.visibility = View.GONE
    }
}

/**
 * Uses the "before deductible" heading only while a DHMO plan is in phase 1.
 */
@BindingAdapter("dtRemainingAmountHeading")
fun dtRemainingAmountHeading(textView: TextView, itemState: CoverageAndCostDeductibleTrackerItemState) {
    when (itemState.deductibleTrackerViewType) {
        DeductibleTrackerViewType.DHMO_HEADING_PHASE1 ->
            textView.text = textView.resources.getString(R.string.remaining_amount_before_deductible_heading)
        DeductibleTrackerViewType.DHMO_HEADING_PHASE2,
        DeductibleTrackerViewType.DHMO_HEADING_PHASE3,
        DeductibleTrackerViewType.HMO_HEADING_PHASE1,
        DeductibleTrackerViewType.HMO_HEADING_PHASE2 -> {
            textView.text = textView.resources.getString(R.string.remaining_amount_heading)
        }
        else -> textView.visibility = View.GONE
    }
}

/**
 * Mirrors dtPaidAmount: deductibleRemaining in DHMO phase 1, remainingAmount in every other phase.
 */
@BindingAdapter("dtRemainingAmount")
fun dtRemainingAmount(textView: TextView, itemState: CoverageAndCostDeductibleTrackerItemState) {
    when (itemState.deductibleTrackerViewType) {
        DeductibleTrackerViewType.DHMO_HEADING_PHASE1 ->
            textView.text = textView.resources.getString(R.string.dollar_amount_label, itemState.deductibleRemaining)
        DeductibleTrackerViewType.DHMO_HEADING_PHASE2,
        DeductibleTrackerViewType.DHMO_HEADING_PHASE3,
        DeductibleTrackerViewType.HMO_HEADING_PHASE1,
        DeductibleTrackerViewType.HMO_HEADING_PHASE2 -> {
            textView.text = textView.resources.getString(R.string.dollar_amount_label, itemState.remainingAmount)
        }
        else -> textView.visibility = View.GONE
    }
}

/**
 * Same ratio as dtDividerStartGuideLine, but with its own scale and a lower cap, for the
 * deductible-limit label guideline.
 */
@BindingAdapter("dtDeductibleLimitGuideline")
fun dtDeductibleLimitGuideline(guideline: Guideline, itemState: CoverageAndCostDeductibleTrackerItemState) {
    when (itemState.deductibleTrackerViewType) {
        DeductibleTrackerViewType.DHMO_HEADING_PHASE1,
        DeductibleTrackerViewType.DHMO_HEADING_PHASE2,
        DeductibleTrackerViewType.DHMO_HEADING_PHASE3 -> {

            // Here the cap (0.50) is below the scale (0.75), so any deductible above two-thirds of
            // the threshold is pinned at the midpoint.
            val progressBarMaxPercent = 0.7500f
            val progressBarMaxDivider = 0.50f

            // percent is deductibleLimit / thresholdAmount * 0.75. For example, 1500 / 3000 * 0.75
            // = 0.375 is used as is, and 2000 / 3000 * 0.75 = 0.5 is not greater than the cap, so
            // it is used exactly.
            val percent = itemState.thresholdAmount?.toFloat()?.run {
                itemState.deductibleLimit?.toFloat()
                    ?.div(this)
                    ?.times(progressBarMaxPercent)
            }

            percent?.let {
                if (percent > progressBarMaxDivider) {
                    guideline.setGuidelinePercent(progressBarMaxDivider)
                } else {
                    guideline.setGuidelinePercent(percent)
                }
            }
        }
        else -> guideline.visibility = View.GONE
    }
}

/**
 * Moves the progress-label guideline along with the amount paid, so the label tracks the end of
 * the filled bar.
 */
@BindingAdapter("startGuideLineProgressLabel")
fun startGuideLineProgressLabel(guideline: Guideline, itemState: CoverageAndCostDeductibleTrackerItemState) {
    when (itemState.deductibleTrackerViewType) {
        // Even in DHMO phase 1, the paid deductible is divided by thresholdAmount and not by
        // deductibleLimit, matching the scale of the divider guideline.
        DeductibleTrackerViewType.DHMO_HEADING_PHASE1 -> {
            val progressDeductibleMaxPercent = 0.7700f
            // percent = deductibleAccumulated / thresholdAmount * 0.77. For example, 500 / 2000 *
            // 0.77 = 0.1925. Over-payment is clamped to 0.77, and a null on either side skips the
            // update.
            itemState.thresholdAmount?.toFloat()?.let { thresholdAmount ->
                itemState.deductibleAccumulated?.let { deductiblePaid ->
                    val percent = deductiblePaid.toFloat().div(thresholdAmount).times(progressDeductibleMaxPercent)
                    guideline.setGuidelinePercent(percent.coerceAtMost(progressDeductibleMaxPercent))
                }
            }
        }
        // The remaining phases use the same formula on accumulatedAmount. For example, 2500 / 2000
        // * 0.77 = 0.9625 is clamped to 0.77.
        DeductibleTrackerViewType.DHMO_HEADING_PHASE2,
        DeductibleTrackerViewType.DHMO_HEADING_PHASE3,
        DeductibleTrackerViewType.HMO_HEADING_PHASE1,
        DeductibleTrackerViewType.HMO_HEADING_PHASE2 -> {

            val progressBarMaxPercent = 0.77f

            val percent = itemState.thresholdAmount?.toFloat()?.run {
                itemState.accumulatedAmount?.toFloat()
                    ?.div(this)
                    ?.times(progressBarMaxPercent)
            }

            // This explicit comparison has the same effect as coerceAtMost in the phase-1 branch.
            percent?.let {
                if (percent > progressBarMaxPercent) {
                    guideline.setGuidelinePercent(progressBarMaxPercent)
                } else {
                    guideline.setGuidelinePercent(percent)
                }
            }
        }
        else -> guideline.visibility = View.GONE
    }
}
