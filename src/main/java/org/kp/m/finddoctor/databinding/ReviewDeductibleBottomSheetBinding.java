/*
 * Fills the deductible card's text views from an
 * EnterPriseBookingBottomSheetDeductableCardViewState and sends submit button clicks to the view
 * model's dismissBottomSheet. Each setter stores a variable, sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings later takes and clears those bits under the same lock and
 * updates only what the set bits cover. Bit 0x1 means the state changed, 0x2 the view model and
 * 0x4 a full rebind, which is also the only time the click listener is attached. The texts depend
 * on the state alone, because the view model is read only when a click arrives.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterPriseBookingBottomSheetDeductableCardViewState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

public class ReviewDeductibleBottomSheetBinding extends DeductibleCardBottomSheetBinding implements ViewClickListener.ViewClickHandler {
    public final View.OnClickListener mCallback;
    public long mDirtyFlags;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the two guidelines and the divider at slots 8 to 10 of the bindings array. Slots 0 to 7
     * hold the eight views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guide_line, 8);
        sViewsWithIds.put(R.id.type_divider_view, 9);
        sViewsWithIds.put(R.id.end_guide_line, 10);
    }
    public final NestedScrollView mboundView0;

    public ReviewDeductibleBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests an 11-slot array from mapBindings, one slot per view this binding uses, then
        // hands it to the array constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ReviewDeductibleBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the parent constructor's parameters, which is why
        // bindings[10] comes before bindings[2]. The 0 declares no observed local fields, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (AppCompatButton)bindings[1], (TextView)bindings[3], (Guideline)bindings[10], (TextView)bindings[2], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[4], (TextView)bindings[5], (Guideline)bindings[8], (View)bindings[9]);
        mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views.
        this.submitButton.setTag(null);
        this.titleTextView.setTag(null);
        this.amountTextView.setTag(null);
        this.deductibleTextView.setTag(null);
        this.copayTextView.setTag(null);
        this.mboundView0 = (NestedScrollView)bindings[0];
        this.mboundView0.setTag(null);
        this.coinsuranceTextView.setTag(null);
        this.infoTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ViewClickListener(this, 1);
        // Schedules the first full pass. If no state has been set yet, that pass attaches the
        // click listener and leaves every text empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full rebind already covers any pending 0x1 or
                // 0x2 bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so a caller can tell the
        // value was not taken.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((EnterPriseBookingBottomSheetDeductableCardViewState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookBasicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable EnterPriseBookingBottomSheetDeductableCardViewState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookBasicViewModel ViewModel) {
        // Sets bit 0x2, but executeBindings has no block for that bit alone. The new model takes
        // effect on the next click, when the callback reads mViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the bits under the lock, so a setter that runs during
            // this pass sets its bit on the cleared value and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateIndDeductiblePaidYtdAmt = null;
        java.lang.String stateIndDeductibleAnnualAmt = null;
        java.lang.String stateReviewAemPaidText = null;
        org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterPriseBookingBottomSheetDeductableCardViewState state = this.mState;
        org.kp.mobile.core.aem.EnterpriseAemPage stateReviewPageAemContent = null;
        java.lang.String stateReviewAemLimitText = null;
        java.lang.String stateReviewAemDeductibleText = null;
        java.lang.String stateDeductablePhrase = null;

        // 0x5 means state or full rebind. Example: after only setState, dirtyFlags is 0x1; 0x1 &
        // 0x5 is 0x1, so the texts are reread, while 0x1 & 0x4 is 0, so the listener is not
        // attached again.
        if ((dirtyFlags & 0x5L) != 0) {

                if (state != null) {
                    // read state.setDeductablePhrase()
                    stateDeductablePhrase = state.setDeductablePhrase();
                    // read state.getReviewPageAemContent()
                    stateReviewPageAemContent = state.getReviewPageAemContent();
                    // read state.setIndDeductibleAnnualAmt()
                    stateIndDeductibleAnnualAmt = state.setIndDeductibleAnnualAmt();
                    // read state.setIndDeductiblePaidYtdAmt()
                    stateIndDeductiblePaidYtdAmt = state.setIndDeductiblePaidYtdAmt();
                }

                // The three labels come from the state's review page content. They stay null when
                // that content is absent, even if the state itself is set.
                if (stateReviewPageAemContent != null) {
                    // read state.reviewPageAemContent.paidText
                    stateReviewAemPaidText = stateReviewPageAemContent.getPaidText();
                    // read state.reviewPageAemContent.deductibleText
                    stateReviewAemDeductibleText = stateReviewPageAemContent.getDeductibleText();
                    // read state.reviewPageAemContent.limitText
                    stateReviewAemLimitText = stateReviewPageAemContent.getLimitText();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so attaching it on a full rebind alone is enough.
            this.submitButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null value here leaves that view showing no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, stateDeductablePhrase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTextView, stateReviewAemDeductibleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deductibleTextView, stateIndDeductibleAnnualAmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copayTextView, stateReviewAemLimitText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinsuranceTextView, stateIndDeductiblePaidYtdAmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoTextView, stateReviewAemPaidText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookBasicViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // The view model is copied into a local first, so a setViewModel call between the null
        // check and the call cannot swap it. A click while no view model is set does nothing, and
        // sourceId is not consulted because the only callback uses id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.dismissBottomSheet();
        }
    }
}
