/*
 * Data binding adapters that turn cost search results and filter state into view properties for
 * the coverage and costs screens. Several adapters classify a result by which of deductible,
 * coinsurance and copay convert to a float above zero. The breakdown heading and breakdown value
 * agree on the two-component cases, while the two estimated-cost adapters label the
 * single-component cases and otherwise show a plain dollar amount. The filter adapters style tag
 * buttons by selection and rebuild a FlowLayout of removable tags, each bound to the shared view
 * model. No state is kept between calls, so each bind recomputes everything from its arguments.
 */
package org.kp.m.coverageandcosts.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import org.kp.m.coverageandcosts.R
import org.kp.m.coverageandcosts.databinding.ItemRemoveFilterBinding
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel
import org.kp.m.coverageandcosts.viewmodel.FilterTagsItemState
import org.kp.m.coverageandcosts.viewmodel.RemoveTagItemState
import org.kp.m.coverageandcosts.viewmodel.SearchItemState
import org.kp.m.widget.FlowLayout
import org.kp.m.widget.R as WidgetR
import org.kp.m.core.R as CoreR

object CoverageCostBindingAdapters {
    // The breakdown heading is shown only when exactly two cost components apply.
    @JvmStatic
    @BindingAdapter("costBreakdownHeading")
    fun costBreakdownHeading(textView: TextView, dataModel: SearchItem) {
        // A null component counts as 0, and only a value above zero counts as present. For
        // example, copay 0, deductible 50 and coinsurance 20 give the coinsurance-deductible pair.
        val isDeductibleAvailable = (dataModel.deductible?.toFloat() ?: 0.0f) > 0.0f
        val isCoInsuranceAvailable = (dataModel.coinsurance?.toFloat() ?: 0.0f) > 0.0f
        val isCopayAvailable = (dataModel.copay?.toFloat() ?: 0.0f) > 0.0f
        // Because && binds tighter than ||, this reads as three pairs, each excluding the third
        // component. All three present, only one present, or none present hides the heading; copay
        // 10 alone gives GONE.
        if (isCoInsuranceAvailable && isDeductibleAvailable && !isCopayAvailable ||
            isCopayAvailable && isCoInsuranceAvailable && !isDeductibleAvailable ||
            isCopayAvailable && isDeductibleAvailable && !isCoInsuranceAvailable
        ) {
            // Both branches assign visibility, so a later bind with a different item can show or
            // hide the view again.
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("costBreakdownValue")
    fun costBreakdownValue(textView: TextView, dataModel: SearchItem) {
        // These flags must stay in step with costBreakdownHeading, or the heading and the value
        // could disagree about whether a breakdown is shown.
        val isDeductibleAvailable = (dataModel.deductible?.toFloat() ?: 0.0f) > 0.0f
        val isCoInsuranceAvailable = (dataModel.coinsurance?.toFloat() ?: 0.0f) > 0.0f
        val isCopayAvailable = (dataModel.copay?.toFloat() ?: 0.0f) > 0.0f

        // These branches are the same pairs that make the heading visible. Each formats the two
        // components in the order shown, then patientLiability. Any other mix hides the view,
        // which is set visible first on every bind.
        textView.visibility = View.VISIBLE
        when {
            (isCoInsuranceAvailable && isDeductibleAvailable && !isCopayAvailable) -> {
                // The two component values are passed in the order the resource name lists them,
                // with patientLiability as the third format argument.
                textView.text =
                    textView.resources.getString(
                        R.string.coinsurance_deductible_breakdown,
                        dataModel.coinsurance,
                        dataModel.deductible,
                        dataModel.patientLiability
                    )
            }
            (isCopayAvailable && isCoInsuranceAvailable && !isDeductibleAvailable) -> {
                textView.text =
                    textView.resources.getString(
                        R.string.copay_coinsurance_breakdown,
                        dataModel.copay,
                        dataModel.coinsurance,
                        dataModel.patientLiability
                    )
            }
            (isCopayAvailable && isDeductibleAvailable && !isCoInsuranceAvailable) -> {
                textView.text =
                    textView.resources.getString(
                        R.string.copay_deductible_breakdown,
                        dataModel.copay,
                        dataModel.deductible,
                        dataModel.patientLiability
                    )
            }
            else -> textView.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("estimatedCostDetailedValue")
    fun estimatedCostDetailedValue(textView: TextView, dataModel: SearchItem) {
        val isDeductibleAvailable = (dataModel.deductible?.toFloat() ?: 0.0f) > 0.0f
        val isCoInsuranceAvailable = (dataModel.coinsurance?.toFloat() ?: 0.0f) > 0.0f
        val isCopayAvailable = (dataModel.copay?.toFloat() ?: 0.0f) > 0.0f

        // Exactly one present component selects that component's labelled string. No components,
        // two or all three fall through to the plain dollar label. For example, coinsurance 20
        // with copay and deductible null or 0 gives coInsurance_value with patientLiability.
        when {
            isCoInsuranceAvailable && !isCopayAvailable && !isDeductibleAvailable -> {
                textView.text = textView.resources.getString(
                    R.string.coInsurance_value,
                    dataModel.patientLiability
                )
            }
            isCopayAvailable && !isCoInsuranceAvailable && !isDeductibleAvailable -> {
                textView.text = textView.resources.getString(R.string.copay_value, dataModel.patientLiability)
            }
            isDeductibleAvailable && !isCoInsuranceAvailable && !isCopayAvailable -> {
                textView.text = textView.resources.getString(R.string.deductible_value, dataModel.patientLiability)
            }
            else -> textView.text = textView.resources.getString(R.string.dollar_amount_label, dataModel.patientLiability)
        }
    }

    @JvmStatic
    @BindingAdapter("estimatedCostListValue")
    fun estimatedCostListValue(textView: TextView, dataModel: SearchItemState) {
        // A null searchItem leaves all three flags false, so it takes the else branch.
        val searchItem = dataModel.searchItem
        val isCoInsuranceAvailable = (searchItem?.coinsurance?.toFloat() ?: 0.0f) > 0.0f
        val isCopayAvailable = (searchItem?.copay?.toFloat() ?: 0.0f) > 0.0f
        val isDeductibleAvailable = (searchItem?.deductible?.toFloat() ?: 0.0f) > 0.0f
        // These are the same single-component rules as in estimatedCostDetailedValue, read through
        // the state wrapper; only the order in which the flags are computed differs.
        when {
            isCoInsuranceAvailable && !isCopayAvailable && !isDeductibleAvailable -> {
                textView.text = textView.resources.getString(
                    R.string.coInsurance_value,
                    dataModel.searchItem?.patientLiability
                )
            }
            isCopayAvailable && !isCoInsuranceAvailable && !isDeductibleAvailable -> {
                textView.text = textView.resources.getString(R.string.copay_value, dataModel.searchItem?.patientLiability)
            }
            isDeductibleAvailable && !isCoInsuranceAvailable && !isCopayAvailable -> {
                textView.text = textView.resources.getString(R.string.deductible_value, dataModel.searchItem?.patientLiability)
            }
            else -> textView.text = textView.resources.getString(R.string.dollar_amount_label, dataModel.searchItem?.patientLiability)
        }
    }

    /**
     * The selected branch sets a blue background, white text and a leading check icon. Both
     * branches set contentDescription from filterTag, so accessibility services announce the tag
     * together with its state.
     */
    @SuppressLint("StringFormatInvalid")
    @JvmStatic
    @BindingAdapter("isSelected", "infoItem")
    fun isSelected(view: AppCompatButton, isSelect: Boolean, infoItem: FilterTagsItemState) {
        if (isSelect) {
            view.background =
                AppCompatResources.getDrawable(view.context, R.drawable.background_common_search_blue)
            view.contentDescription =
                view.resources.getString(R.string.selected_filter, infoItem.filterTag)
            view.setTextColor(view.context.getColor(WidgetR.color.white))
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_mark_white, 0, 0, 0)
        } else {
            view.background =
                AppCompatResources.getDrawable(view.context, R.drawable.background_common_search)
            view.contentDescription =
                view.resources.getString(R.string.unselected_filter, infoItem.filterTag)
            view.setTextColor(view.context.getColor(WidgetR.color.blue_mild_kp))
            // Passing 0 for every side clears any check mark left by an earlier selected bind.
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    @JvmStatic
    @BindingAdapter("selectedTagsList", "viewModel")
    fun selectedTagsList(flowlayout: FlowLayout, removeItemsList: List<RemoveTagItemState>, viewModel: CostForCareServicesViewModel) {
        // getDimension returns pixels as a float; toInt truncates any fraction.
        val horizontalSpacing =
            flowlayout.context.resources.getDimension(CoreR.dimen.s_horizontal_spacing).toInt()
        val verticalSpacing =
            flowlayout.context.resources.getDimension(CoreR.dimen.s_vertical_spacing).toInt()
        // This single LayoutParams instance is reused for every tag added below.
        val layoutParams: FlowLayout.LayoutParams =
            FlowLayout.LayoutParams(horizontalSpacing, verticalSpacing)
        val layoutInflater = LayoutInflater.from(flowlayout.context)
        // The layout is cleared first, so each bind rebuilds the whole tag row from the list. An
        // empty list leaves the layout empty.
        flowlayout.removeAllViews()
        for (infoItem in removeItemsList) {
            val binding =
                ItemRemoveFilterBinding.inflate(layoutInflater, flowlayout, false)
            binding.setInfoItem(infoItem)
            binding.setViewModel(viewModel)
            // The bindings are applied now rather than on the next frame, so each tag is fully
            // bound before it is added.
            binding.executePendingBindings()
            flowlayout.addView(binding.root, layoutParams)
        }
    }

    /**
     * The Context argument supplies both strings, while the styling uses textView.context.
     * Whatever onLinkClick returns is ignored.
     */
    @JvmStatic
    @BindingAdapter("addButtonLinkToText", "onClick")
    fun addButtonLinkToText(
        textView: AppCompatTextView,
        context: Context,
        onLinkClick: () -> Any?
    ) {
        val text = context.getText(R.string.popular_searches_info_description).toString()
        val phrase = context.getText(R.string.popular_searches_info_button).toString()
        // Only the first occurrence of the phrase inside the description becomes clickable. If the
        // phrase is absent, the method returns without touching the view, which keeps its previous
        // text.
        val start = text.indexOf(phrase)
        if (start == -1) return
        // For example, the text "Tap Learn more here" with the phrase "Learn more" gives start 4
        // and end 14.
        val end = start + phrase.length
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    onLinkClick()
                }

                // The link colour replaces the default link colour, the underline is removed and
                // the text is drawn fake-bold. Only the span range is affected.
                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    textPaint.color = textView.context
                        .getColor(CoreR.color.blue_mild_kp)

                    textPaint.isUnderlineText = false
                    textPaint.isFakeBoldText = true
                }
            },
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The TextAppearanceSpan covers the same range, so the style applies to exactly the
        // clickable phrase.
        spannableString.setSpan(
            TextAppearanceSpan(textView.context, R.style.kp_cost_inLine_button),
            start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        textView.text = spannableString
        // ClickableSpan receives taps only when LinkMovementMethod is set on the TextView.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    @BindingAdapter("showFiltersText")
    fun showFiltersText(textView: TextView, infoItem: SearchItemState) {
        // Only a count of exactly 1 uses the singular string. Every other count, including 0, is
        // passed as a string to show_multiple_results; for example, 0 gives show_multiple_results
        // with "0".
        if (infoItem.servicesCount == 1) {
            textView.text = textView.resources.getString(R.string.show_1_result)
        } else {
            textView.text = textView.resources.getString(
                R.string.show_multiple_results,
                infoItem.servicesCount.toString()
            )
        }
    }
}
