/*
 * Binds one cost-share detail row of the appointment confirmation screen, taking labels and cost
 * figures from an AppointmentConfirmCostShareDetailItemState and tap handling from an
 * AppointmentConfirmationViewModel. setState and setViewModel store their variable, set a dirty
 * bit and request a rebind. executeBindings then takes and clears the bits under the lock and
 * pushes onto the views only the values those bits affect. The bits are 0x1 for state, 0x2 for the
 * view model and 0x4 for a full refresh. Two click listeners, attached on full refresh, send taps
 * on locationText and timeText through _internalCallbackOnClick to the view model.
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
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewState;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.itemstate.AppointmentConfirmCostShareDetailItemState;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.CostEstimateUtilsKt;
import org.kp.m.finddoctor.presentation.view.CircleImageView;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse;

public class CostEstimateItemBinding extends ItemAppointmentConfirmationCostShareBinding implements ViewClickListener.ViewClickHandler {

    /**
     * There are no included layouts, so null is passed to mapBindings for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views found by id rather than by binding tag to their slot in the bindings
     * array. Slots 10 and 11 go to the parent constructor but are never bound in this class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.proxy_image, 10);
        sViewsWithIds.put(R.id.show_more_detail_view, 11);
    }

    /**
     * Root ConstraintLayout from slot 0, held here because it is not among the views handed to the
     * parent constructor.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Click listener for locationText. It is built with id 2, which selects case 2 in
     * _internalCallbackOnClick.
     */
    @NonNull
    public final View.OnClickListener mCallback7;
    /**
     * Click listener for timeText. It is built with id 1, which selects case 1 in
     * _internalCallbackOnClick.
     */
    @NonNull
    public final View.OnClickListener mCallback6;
    /**
     * The constructor's invalidateAll replaces this value with 0x4 before any bind, so the first
     * executeBindings does a full bind.
     */
    public long mDirtyFlags = -1L;

    public CostEstimateItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Collects 12 views from the root into an array indexed by slot and hands it to the second
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public CostEstimateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class this binding observes no fields or LiveData, which is why
        // onFieldChange returns false. Each cast must match the view type at that slot in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[9]
                , (CircleImageView) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
        );
        // Tags used to locate views are cleared once those views are held in fields.
        this.costAmountText.setTag(null);
        this.costShareContainer.setTag(null);
        this.locationText.setTag(null);
        this.memberNameText.setTag(null);
        this.dateText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        mCallback7 = new ViewClickListener(this, 2);
        mCallback6 = new ViewClickListener(this, 1);
        // Schedules the first full bind, which is also the pass that attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the bits. 0x4 alone is enough for everything, because every
            // block in executeBindings tests a mask that includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With a field count of 0 nothing is registered, so no field change ever leads to a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means a setter that runs during
            // binding sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied once, so every view in this pass sees the same state and view
        // model even if a setter runs meanwhile.
        AppointmentConfirmCostShareDetailItemState state = itemState;
        AppointmentConfirmationViewModel viewModel = this.viewModel;
        EnterpriseAemPage stateAemContent = null;
        CostEstimateItemResponse stateCostEstimateItemData = null;
        String stateAemContentEstimatedCostShareText = null;
        String stateAemContentDeductibleText = null;
        String stateAemContentCopayText = null;
        String stateAemContentCoinsuranceText = null;
        String stateAemContentAppliesTowardsdeductibleText = null;
        String stateAemContentViewYourDeductibleText = null;
        String stateAemContentActualChargesText = null;
        String stateAemContentViewDisclaimerText = null;
        String stateCostEstimateItemDataCopay = null;
        String stateCostEstimateItemDataCoinsurance = null;
        String stateCostEstimateItemDataDeductible = null;
        String stateTotalcostvalue = null;
        String copayCostEstimate = null;
        String coinsuranceCostEstimate = null;
        String deductibleCostEstimate = null;
        String appliesTowardsDeductibleCostEstimate = null;
        boolean stateShowDeductibleDetailView = false;
        boolean stateShowMoreEstimateDetailsView = false;
        boolean hideMoreEstimateDetailsView = false;
        // 0x7 matches any change. The state and its Aem content are read here because the
        // disclaimer binding below needs them even when only the view model changed.
        if ((dirtyFlags & 0x7L) != 0) {
            if (state != null) {
                stateAemContent = state.getAemContent();
                stateCostEstimateItemData = state.getCostEstimateItemData();
            }
            // 0x5 means the state changed or a full refresh is due. A view-model-only change (0x2)
            // skips these state-derived values.
            if ((dirtyFlags & 0x5L) != 0) {
                if (stateAemContent != null) {
                    stateAemContentEstimatedCostShareText = stateAemContent.getEstimatedCostShareText();
                    stateAemContentDeductibleText = stateAemContent.getDeductibleText();
                    stateAemContentCopayText = stateAemContent.getCopayText();
                    stateAemContentCoinsuranceText = stateAemContent.getCoinsuranceText();
                    stateAemContentAppliesTowardsdeductibleText = stateAemContent.getAppliesTowardsdeductibleText();
                    stateAemContentViewYourDeductibleText = stateAemContent.getViewYourDeductibleText();
                }
                // These helpers run even when the cost data or state is null, and they then
                // receive null.
                stateTotalcostvalue = CostEstimateUtilsKt.getTotalCostValue(stateCostEstimateItemData);
                stateShowDeductibleDetailView = CostEstimateUtilsKt.showDeductibleDetailView(stateCostEstimateItemData);
                if (stateCostEstimateItemData != null) {
                    stateCostEstimateItemDataCopay = stateCostEstimateItemData.getCopay();
                    stateCostEstimateItemDataCoinsurance = stateCostEstimateItemData.getCoinsurance();
                    stateCostEstimateItemDataDeductible = stateCostEstimateItemData.getDeductible();
                }
                // Each call pairs one cost figure with its label. The deductible figure is used
                // twice, once with the deductible label and once with the
                // applies-towards-deductible label.
                copayCostEstimate = CostEstimateUtilsKt.getCostEstimateValues(stateCostEstimateItemDataCopay, stateAemContentCopayText);
                coinsuranceCostEstimate = CostEstimateUtilsKt.getCostEstimateValues(stateCostEstimateItemDataCoinsurance, stateAemContentCoinsuranceText);
                deductibleCostEstimate = CostEstimateUtilsKt.getCostEstimateValues(stateCostEstimateItemDataDeductible, stateAemContentDeductibleText);
                appliesTowardsDeductibleCostEstimate = CostEstimateUtilsKt.getCostEstimateValues(stateCostEstimateItemDataDeductible, stateAemContentAppliesTowardsdeductibleText);
            }
            // Read outside the 0x5 block because the disclaimer binding at mask 0x7 uses them.
            if (stateAemContent != null) {
                stateAemContentActualChargesText = stateAemContent.getActualChargesText();
                stateAemContentViewDisclaimerText = stateAemContent.getViewDisclaimerText();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (state != null) {
                    stateShowMoreEstimateDetailsView = state.getShowMoreEstimateDetailsView();
                }
                // With a null state the flag stays false, so hide becomes true. For example,
                // showMoreEstimateDetailsView true gives hide false.
                hideMoreEstimateDetailsView = !stateShowMoreEstimateDetailsView;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // View names do not match their content. Coinsurance goes to costAmountText, copay to
            // subtitleText, applies-towards-deductible to titleText, the estimated cost share
            // label to memberNameText and the total cost to priceText.
            ViewBindingsKt.setVisibleWithTextOrGone(this.costAmountText, coinsuranceCostEstimate);
            ViewBindingsKt.setVisibleWithTextOrGone(this.subtitleText, copayCostEstimate);
            ViewBindingsKt.setVisibleOrGone(this.costShareContainer, stateShowMoreEstimateDetailsView);
            ViewBindingsKt.setVisibleWithTextOrGone(this.titleText, appliesTowardsDeductibleCostEstimate);
            TextViewBindingAdapter.setText(this.memberNameText, stateAemContentEstimatedCostShareText);
            // timeText gets two bindings in a row: visibility from the deductible check, then
            // showCostDeductableView with the hide flag and Aem content, which runs second.
            ViewBindingsKt.setVisibleOrGone(this.timeText, stateShowDeductibleDetailView);
            CareTeamBindingAdapters.showCostDeductableView(this.timeText, hideMoreEstimateDetailsView, stateAemContent);
            TextViewBindingAdapter.setText(this.priceText, stateTotalcostvalue);
            // locationText gets three bindings in order: its text, then visibility driven by
            // deductibleCostEstimate, then an underline based on the same view-your-deductible
            // text.
            TextViewBindingAdapter.setText(this.locationText, stateAemContentViewYourDeductibleText);
            ViewBindingsKt.setVisibleWithTextOrGone(this.locationText, deductibleCostEstimate);
            CareTeamBindingAdapters.addUnderLine(this.locationText, stateAemContentViewYourDeductibleText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any change because it takes the view model as well as state values. After a
            // view-model-only change, the state-derived strings it uses still come from the 0x7
            // block above.
            CareTeamBindingAdapters.showViewDisclaimerText(this.dateText, stateAemContentActualChargesText, stateAemContentViewDisclaimerText, viewModel, stateCostEstimateItemData);
        }
        // Listeners are attached only on full invalidation. They read itemState and viewModel when
        // tapped, so later setState or setViewModel calls need no reattach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.locationText.setOnClickListener(mCallback7);
            this.timeText.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id each ViewClickListener was built with: 2 for locationText and 1 for
        // timeText.
        switch(sourceId) {
            // A tap on locationText passes this row's cost data to onTapOfViewDeductibleDetail.
            // Nothing happens if the view model or the state is null.
            case 2: {
                // localize variables for thread safety
                AppointmentConfirmCostShareDetailItemState state = itemState;
                AppointmentConfirmationViewModel viewModel = this.viewModel;
                CostEstimateItemResponse stateCostEstimateItemData = null;

                boolean viewModelJavaLangObjectNull = false;

                // Despite the variable name, true here means viewModel is not null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    boolean stateJavaLangObjectNull = false;
                    stateJavaLangObjectNull = (state) != (null);
                    if (stateJavaLangObjectNull) {

                        stateCostEstimateItemData = state.getCostEstimateItemData();

                        viewModel.onTapOfViewDeductibleDetail(stateCostEstimateItemData);
                    }
                }
                break;
            }
            // A tap on timeText hands the current confirmation list and this row's expanded flag
            // to toggleStateOnClickOfCostEstimateDetail. The tap is ignored unless the view model,
            // its viewState LiveData, that LiveData's current value and the state are all
            // non-null.
            case 1: {
                // localize variables for thread safety
                AppointmentConfirmCostShareDetailItemState state = itemState;
                AppointmentConfirmationViewModel viewModel = this.viewModel;
                boolean stateShowMoreEstimateDetailsView = false;
                boolean viewModelJavaLangObjectNull = false;
                LiveData<AppointmentConfirmationViewState> viewModelViewState = null;
                AppointmentConfirmationViewState viewModelViewStateValue = null;
                boolean stateJavaLangObjectNull = false;
                List<ViewTypeItem> viewModelViewStateValueConfirmationStateList = null;
                boolean viewModelViewStateJavaLangObjectNull = false;
                boolean viewModelViewStateValueJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelViewState = viewModel.getViewState();

                    viewModelViewStateJavaLangObjectNull = (viewModelViewState) != (null);
                    if (viewModelViewStateJavaLangObjectNull) {

                        // Reads the current value once, without observing it. This binding never
                        // subscribes to viewState.
                        viewModelViewStateValue = viewModelViewState.getValue();

                        viewModelViewStateValueJavaLangObjectNull = (viewModelViewStateValue) != (null);
                        if (viewModelViewStateValueJavaLangObjectNull) {

                            viewModelViewStateValueConfirmationStateList = viewModelViewStateValue.getConfirmationStateList();

                            stateJavaLangObjectNull = (state) != (null);
                            if (stateJavaLangObjectNull) {

                                // The flag passed is the state from before the tap. For example,
                                // it is true when the details are currently shown.
                                stateShowMoreEstimateDetailsView = state.getShowMoreEstimateDetailsView();

                                viewModel.toggleStateOnClickOfCostEstimateDetail(viewModelViewStateValueConfirmationStateList, stateShowMoreEstimateDetailsView);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for variable ids this binding does not handle, so the caller can tell the
        // variable was not accepted.
        boolean variableSet = true;
        if (BR.STATE == variableId) {
            // The cast throws ClassCastException if an object of another type is passed for this
            // id.
            setState((AppointmentConfirmCostShareDetailItemState) variable);
        }
        else if (BR.VIEW_MODEL == variableId) {
            setViewModel((AppointmentConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setState(@Nullable final AppointmentConfirmCostShareDetailItemState State) {
        // The field is assigned before the bit is set, so the rebind that follows reads the new
        // state.
        this.itemState = State;
        synchronized (this) {
            // 0x1 reaches the blocks masked by 0x5 and 0x7, which cover all state-driven views,
            // but not the listener block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.STATE);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final AppointmentConfirmationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 alone reaches only the 0x7 blocks, whose view output is the disclaimer binding
            // that takes the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.VIEW_MODEL);
        super.requestRebind();
    }
}
