/*
 * Binds one cost-estimate row on the review-and-book screen: it turns an
 * EnterpriseBookingCostShareItemState (cost data plus page text) into labelled cost lines,
 * visibility toggles and a disclaimer, and wires two taps back to ReviewAndBookViewModel. setState
 * and setViewModel OR bit 1 or 2 into dirtyFlags and request a rebind, and invalidateAll sets bit
 * 4. executeBindings computes values for the union of the pending bits, refreshes most views on
 * mask 5 (state or full rebind) and the disclaimer on mask 7, because that one also takes the view
 * model, and installs the listeners only on bit 4. Taps read the current fields at tap time.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.util.List;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.EnterpriseAemPage;
import org.kp.m.core.view.itemstate.ViewTypeItem;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.EnterpriseBookingReviewAndBookViewState;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingCostShareItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.CostEstimateUtilsKt;
import org.kp.m.finddoctor.presentation.view.CircleImageView;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse;

public class ReviewAndBookCostEstimateItemBinding extends ReviewAndBookCostShareBinding
        implements ViewClickListener.ViewClickHandler {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved for this row.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 10 and 11 hold the proxy image and the show-more detail layout; they are passed to
        // the base constructor but are neither tag-cleared nor bound in this class.
        sViewsWithIds.put(R.id.proxy_image, 10);
        sViewsWithIds.put(R.id.show_more_detail_view, 11);
    }

    /**
     * Row root from slot 0, held here because the base constructor does not take it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Source id 2: a tap on footerText hands the item's cost estimate data to
     * onTapOfViewDeductibleDetail.
     */
    @NonNull
    public final View.OnClickListener deductibleClickListener;

    /**
     * Source id 1: a tap on nameText asks the view model to toggle the detail section.
     */
    @NonNull
    public final View.OnClickListener viewDetailClickListener;

    /**
     * Pending-change bits: 1 state, 2 view model, 4 full rebind; the constructor's invalidateAll
     * replaces the initial -1 with 4.
     */
    public long dirtyFlags = -1;

    public ReviewAndBookCostEstimateItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Requests 12 slots, indices 0 to 11, matching the highest slot used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ReviewAndBookCostEstimateItemBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // Every view comes from a fixed slot by position, and most arguments are TextView, so
        // swapping two of them would compile yet put text in the wrong view. Local field count 0
        // means no observable fields are tracked.
        super(bindingComponent,
                root,
                0,
                (TextView) bindings[5],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[4],
                (TextView) bindings[7],
                (TextView) bindings[1],
                (TextView) bindings[9],
                (CircleImageView) bindings[10],
                (ConstraintLayout) bindings[11],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[8]);

        // Clears the tags that identified these views during mapping, now that each one is held in
        // a field.
        titleText.setTag(null);
        subtitleText.setTag(null);
        containerLayout.setTag(null);
        priceLabel.setTag(null);
        priceText.setTag(null);
        costText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        nameText.setTag(null);
        detailText.setTag(null);
        footerText.setTag(null);

        // Registers this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        deductibleClickListener = new ViewClickListener(this, 2);
        // The ids given here must match the cases in _internalCallbackOnClick; an id with no case
        // would make the tap do nothing.
        viewDetailClickListener = new ViewClickListener(this, 1);

        // Sets the full-rebind bit and schedules the first executeBindings, which also attaches
        // both listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Dispatches on the id each ViewClickListener was built with.
        switch (sourceId) {
            case 1: {
                // viewModel
                final ReviewAndBookViewModel viewModel = this.viewModel;
                // state
                final EnterpriseBookingCostShareItemState itemState = this.itemState;

                boolean viewModelJavaLangObjectNull = false;
                // state != null
                boolean stateJavaLangObjectNull = false;

                // The toggle needs the current list from the view state plus the item's current
                // showMore flag; if the view model, its LiveData, the LiveData's current value or
                // the item state is null, the tap does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    LiveData viewStateLiveData = viewModel.getViewState();
                    if (viewStateLiveData != null) {
                        // LiveData.getValue returns null until a value has been set, which the
                        // check below covers.
                        EnterpriseBookingReviewAndBookViewState viewState = (EnterpriseBookingReviewAndBookViewState) viewStateLiveData.getValue();
                        if (viewState != null) {
                            List<ViewTypeItem> views = viewState.getReviewAndItems();
                            stateJavaLangObjectNull = (itemState) != (null);
                            if (stateJavaLangObjectNull) {
                                // viewModel.toggleStateOnClickOfCostEstimateDetail()
                                viewModel.toggleStateOnClickOfCostEstimateDetail(views, itemState.getShowMoreEstimateDetailsView());
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                // itemState
                final EnterpriseBookingCostShareItemState itemState = this.itemState;
                // viewModel
                final ReviewAndBookViewModel viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = false;
                // state != null
                boolean stateJavaLangObjectNull = false;

                // Needs both the view model and the item state; the cost data itself is passed on
                // even when it is null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    stateJavaLangObjectNull = (itemState) != (null);
                    if (stateJavaLangObjectNull) {
                        viewModel.onTapOfViewDeductibleDetail(itemState.getCostEstimateItemData());
                    }
                }
                break;
            }
        }
    }

    /**
     * Copies and zeroes dirtyFlags inside the lock, so a setter running at the same time adds its
     * bit for the next pass instead of having it lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        java.lang.String totalValue = null;
        java.lang.String coinsurance = null;
        java.lang.String deductible = null;
        boolean showMoreEstimateDetailsView = false;
        java.lang.String costEstimateInfo = null;
        java.lang.String costEstimateDisclaim = null;
        boolean showDeductibleDetailView = false;
        java.lang.String deductibleText = null;
        java.lang.String deductibleValues = null;
        boolean notCondition = false;
        java.lang.String appliesTowardsdeductibleText = null;
        java.lang.String coinsuranceText = null;
        java.lang.String copay = null;
        java.lang.String copayValues = null;
        CostEstimateItemResponse data = null;
        java.lang.String appliesTowardsDeductibleValues = null;
        java.lang.String coinsuranceValues = null;
        java.lang.String copayText = null;
        boolean totalEstimate = false;
        java.lang.String estimatedCostShareText = null;
        java.lang.String viewYourDeductibleText = null;
        EnterpriseAemPage content = null;

        // variable declarations
        // state
        final EnterpriseBookingCostShareItemState state = this.itemState;
        // viewModel
        final ReviewAndBookViewModel viewModel = this.viewModel;

        // Mask 7 is any pending bit. content and data are read for every bit, so a view-model-only
        // change still has them for the disclaimer, while the labelled values are computed only
        // under mask 5.
        if ((dirtyFlags & 7) != 0) {
            // With a null state showMore is false and totalEstimate becomes true; with showMore
            // true, totalEstimate is false. totalEstimate is the flag handed to
            // showCostDeductableView below.
            if ((dirtyFlags & 5) != 0) {
                // state.showMoreEstimateDetailsView?
                showMoreEstimateDetailsView = state != null ? state.getShowMoreEstimateDetailsView() : false;

                // (state.showMoreEstimateDetailsView) ? (true) : (false)
                notCondition = (showMoreEstimateDetailsView ? true : false);

                // !(((state.showMoreEstimateDetailsView) ? (true) : (false)))
                totalEstimate = !notCondition;
            }
            // state.getReviewPageAemContent()
            content = state != null ? state.getReviewPageAemContent() : null;

            // state.getCostEstimateItemData()
            final CostEstimateItemResponse costEstimateRespItem = state != null ? state.getCostEstimateItemData() : null;
            data = costEstimateRespItem;

            if ((dirtyFlags & 5) != 0) {
                // Total and deductible-detail visibility are derived from the cost data by the
                // utility functions, which also get null when the state is null.
                totalValue = CostEstimateUtilsKt.getTotalCostValue(costEstimateRespItem);

                if ((dirtyFlags & 5) != 0) {
                    showDeductibleDetailView = CostEstimateUtilsKt.showDeductibleDetailView(costEstimateRespItem);
                }
            }
            // Read outside the mask-5 block because the disclaimer binding under mask 7 uses them.
            if (content != null) {
                // content.getActualChargesText()
                costEstimateInfo = content.getActualChargesText();
                // content.getViewDisclaimerText()
                costEstimateDisclaim = content.getViewDisclaimerText();
            }
            if ((dirtyFlags & 5) != 0) {
                if (content != null) {
                    // content.getAppliesTowardsdeductibleText()
                    appliesTowardsdeductibleText = content.getAppliesTowardsdeductibleText();
                    // content.getCoinsuranceText()
                    coinsuranceText = content.getCoinsuranceText();
                    // content.getCopayText()
                    copayText = content.getCopayText();
                    // content.getDeductibleText()
                    deductibleText = content.getDeductibleText();
                    // content.getEstimatedCostShareText()
                    estimatedCostShareText = content.getEstimatedCostShareText();
                    // content.getViewYourDeductibleText()
                    viewYourDeductibleText = content.getViewYourDeductibleText();
                }
                // With null data the three amounts stay null, and the getCostEstimateValues calls
                // below still run with them. Each amount is paired with its label text, and the
                // deductible amount is used twice: once with the deductible label and once with
                // the applies-towards-deductible label.
                if (data != null) {
                    // data.getCoinsurance()
                    coinsurance = data.getCoinsurance();
                    // data.getCopay()
                    copay = data.getCopay();
                    // data.getDeductible()
                    deductible = data.getDeductible();
                }
                // CostEstimateUtilsKt.getCostEstimateValues(data.getCopay(), content.getCopayText())
                copayValues = CostEstimateUtilsKt.getCostEstimateValues(copay, copayText);
                // CostEstimateUtilsKt.getCostEstimateValues(data.getCoinsurance(), content.getCoinsuranceText())
                coinsuranceValues = CostEstimateUtilsKt.getCostEstimateValues(coinsurance, coinsuranceText);
                // CostEstimateUtilsKt.getCostEstimateValues(data.getDeductible(), content.getDeductibleText())
                deductibleValues = CostEstimateUtilsKt.getCostEstimateValues(deductible, deductibleText);
                // CostEstimateUtilsKt.getCostEstimateValues(data.getDeductible(), content.getAppliesTowardsdeductibleText())
                appliesTowardsDeductibleValues = CostEstimateUtilsKt.getCostEstimateValues(deductible, appliesTowardsdeductibleText);
            }
        }
        // Refreshes on a new state or a full rebind only; every value used here was computed under
        // the same mask above.
        if ((dirtyFlags & 5) != 0) {
            // View visibility setup
            ViewBindingsKt.setVisibleWithTextOrGone(titleText, coinsuranceValues);
            ViewBindingsKt.setVisibleWithTextOrGone(subtitleText, copayValues);
            // The detail container is shown only when the state's showMore flag is true, and a
            // null state hides it.
            ViewBindingsKt.setVisibleOrGone(containerLayout, showMoreEstimateDetailsView);
            ViewBindingsKt.setVisibleWithTextOrGone(priceLabel, appliesTowardsDeductibleValues);
            TextViewBindingAdapter.setText(priceText, estimatedCostShareText);
            // Sets nameText's visibility first; showCostDeductableView runs after it on the same
            // view, so anything it changes on nameText is what remains.
            ViewBindingsKt.setVisibleOrGone(nameText, showDeductibleDetailView);
            CareTeamBindingAdapters.showCostDeductableView(nameText, totalEstimate, content);

            // binding text setup
            TextViewBindingAdapter.setText(detailText, totalValue);
            // content.getViewYourDeductibleText()?
            TextViewBindingAdapter.setText(footerText, viewYourDeductibleText);
            // Called after the setText above and before addUnderLine, so the order of the three
            // calls on footerText decides what text and styling it ends with.
            ViewBindingsKt.setVisibleWithTextOrGone(footerText, deductibleValues);
            CareTeamBindingAdapters.addUnderLine(footerText, viewYourDeductibleText);
        }
        if ((dirtyFlags & 7) != 0) {
            // Runs on mask 7 because it takes the view model as well as the disclaimer texts and
            // cost data.
            CareTeamBindingAdapters.showViewDisclaimerText(costText, costEstimateInfo, costEstimateDisclaim, viewModel, data);
        }
        // Listener fields are final, so they are attached once on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            // _internalCallbackOnClick Handler Setup
            nameText.setOnClickListener(this.viewDetailClickListener);
            footerText.setOnClickListener(this.deductibleClickListener);
        }
    }

    /**
     * Assigns rather than ORs, so pending bits 1 and 2 are dropped; bit 4 alone still passes masks
     * 5 and 7 and refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 4 left by the constructor until the first
        // executeBindings runs.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        if (BindingVariables.state == variableId) {
            setState((EnterpriseBookingCostShareItemState) variable);
        } else {
            if (BindingVariables.viewModel != variableId) {
                return false;
            }
            setViewModel((ReviewAndBookViewModel) variable);
        }
        return true;
    }

    /**
     * Stores the state before setting bit 1, so the requested rebind reads the new value.
     */
    public void setState(@Nullable final EnterpriseBookingCostShareItemState state) {
        this.itemState = state;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ReviewAndBookViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
