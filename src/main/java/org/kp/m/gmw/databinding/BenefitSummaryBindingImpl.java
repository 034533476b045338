/*
 * Binds a ConstraintLayout card to a GmwBenefitSummaryViewModel. setGmwTaskViewModel, or
 * setVariable with BR.viewModel, stores the model, and local slot 0 observes its view-state
 * LiveData. Each change sets a bit in mDirtyFlags and asks for a rebind. executeBindings takes and
 * clears those bits under the instance lock, reads every field of the current view state, and
 * pushes the values into the icon, texts, buttons, card background and content descriptions. The
 * two buttons get ClickCallbackListener instances numbered 1 and 2, and _internalCallbackOnClick
 * switches on the same numbers to call the view model that is held when the click happens.
 */
package org.kp.m.gmw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.gmw.BR;
import org.kp.m.gmw.R;

public class BenefitSummaryBindingImpl extends BenefitSummaryBinding implements org.kp.m.gmw.generated.callback.ClickCallbackListener.ClickTarget {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier is the only view registered by resource id, and it lands at index 9 of the
        // bindings array. Indexes 0 to 8 are filled by mapBindings without an entry here.
        sViewsWithIds.put(R.id.benefit_summary_barrier, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener skipClickListener;
    public final android.view.View.OnClickListener benefitSummaryClickListener;

    public BenefitSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 through 9: index 0 is the root ConstraintLayout and 9 is the
        // barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public BenefitSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Only slot 0, the view-state LiveData, is
        // used, by updateLiveDataRegistration and onFieldChange alike. The array indexes (9, 1, 4,
        // 7, 8, 6, 2, 5, 3) must follow the parameter order of the superclass constructor, or the
        // casts go to the wrong views.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Each view's tag is cleared once mapBindings has placed that view in the array.
        this.cardView.setTag(null);
        this.taskIcon.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.descriptionText.setTag(null);
        this.numberText.setTag(null);
        this.statusText.setTag(null);
        this.headerText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        skipClickListener = new org.kp.m.gmw.generated.callback.ClickCallbackListener(this, 2);
        benefitSummaryClickListener = new org.kp.m.gmw.generated.callback.ClickCallbackListener(this, 1);
        // This runs last, after both listeners exist, so the first binding pass (flag 0x4) has
        // them to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, so a pending 0x1 or 0x2 bit is
                // dropped. Nothing is lost: 0x4 alone passes the 0x7 mask and refreshes every
                // view, and it also passes the 0x4 check that attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed. The flags go back to zero only
            // inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A
        // non-null value that is not a GmwBenefitSummaryViewModel throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            setGmwTaskViewModel((org.kp.m.gmw.viewmodel.GmwBenefitSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGmwTaskViewModel(@Nullable org.kp.m.gmw.viewmodel.GmwBenefitSummaryViewModel GmwTaskViewModel) {
        this.mGmwTaskViewModel = GmwTaskViewModel;
        synchronized(this) {
            // Bit 0x2 passes the 0x7 mask, so the next pass re-reads the state and re-registers
            // slot 0 on the new model's LiveData. It does not pass 0x4, so the listeners are not
            // reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onViewStateChange((androidx.lifecycle.LiveData<org.kp.m.gmw.viewmodel.GmwBenefitSummaryViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChange(androidx.lifecycle.LiveData<org.kp.m.gmw.viewmodel.GmwBenefitSummaryViewState> ViewState, int fieldId) {
        // Only notifications carrying BR._all set flag 0; anything else returns false and
        // marks nothing dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one synchronized block. A change that arrives while
        // views are being written then sets a fresh bit and is handled by a later pass instead of
        // being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelViewStateGetTaskPrimaryButtonBackground = 0;
        java.lang.String viewModelViewStateGetTaskSecondaryButtonText = null;
        org.kp.m.gmw.viewmodel.GmwBenefitSummaryViewModel viewModel = this.mGmwTaskViewModel;
        int viewModelViewStateGetTaskPrimaryButtonTextColor = 0;
        int viewModelViewStateGetTaskBackground = 0;
        java.lang.String textViewDescriptionTextTaskDescriptionNullJavaLangStringNullJavaLangStringFalseFalse = null;
        boolean viewBindingsSetVisibleOrGoneViewModelViewStateGetTaskCompletionStatusInvertUnaryViewVISIBLEViewGONE = false;
        int viewModelViewStateGetTaskIcon = 0;
        java.lang.String viewModelViewStateGetIconAccessLabel = null;
        org.kp.m.gmw.viewmodel.GmwBenefitSummaryViewState viewModelViewState = null;
        java.lang.String textViewNumberTextTaskNumber = null;
        java.lang.String viewModelViewStateGetTaskPrimaryButtonAccessLabel = null;
        java.lang.String textViewPrimaryButtonTextTaskPrimaryButtonText = null;
        boolean viewModelViewStateGetTaskButtonHidden = false;
        boolean viewModelViewStateGetTaskButtonHiddenInvert = false;
        boolean viewModelViewStateGetTaskCompletionStatus = false;
        java.lang.String viewModelViewStateGetTaskSecondaryButtonAccessLabel = null;
        java.lang.String viewModelViewStateGetTaskHeader = null;
        java.lang.String viewModelViewStateGetTaskStatusText = null;
        androidx.lifecycle.LiveData<org.kp.m.gmw.viewmodel.GmwBenefitSummaryViewState> viewViewMode = null;

        // Example: after only a LiveData update, dirtyFlags is 0x1. Then 0x1 & 0x7 = 0x1, so
        // everything is re-read, while 0x1 & 0x4 = 0, so the listeners stay as they are. On the
        // first pass after construction plus setGmwTaskViewModel the flags are 0x6, which passes
        // both checks.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, viewViewMode stays null, the state stays null, and every
                // value keeps its default: null strings, 0 ints and false booleans.
                if (viewModel != null) {
                    // read viewModel.getViewState()
                    viewViewMode = viewModel.getViewState();
                }
                // Registration is redone on every pass, so after the view model is swapped slot 0
                // follows the new model's LiveData. Its updates return through onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, viewViewMode);


                if (viewViewMode != null) {
                    // read viewModel.getViewState().getValue()
                    viewModelViewState = viewViewMode.getValue();
                }


                // The defaults also apply when the LiveData holds no value yet. Completion status
                // is then false, so statusText gets false while secondaryButton gets true from the
                // negation below. primaryButton gets true from the negated taskButtonHidden.
                if (viewModelViewState != null) {
                    // read viewModel.getViewState().getTaskStatusText()
                    viewModelViewStateGetTaskStatusText = viewModelViewState.getTaskStatusText();
                    // read viewModel.getViewState().getTaskPrimaryButtonBackground()
                    viewModelViewStateGetTaskPrimaryButtonBackground = viewModelViewState.getTaskPrimaryButtonBackground();
                    // read viewModel.getViewState().getTaskSecondaryButtonText()
                    viewModelViewStateGetTaskSecondaryButtonText = viewModelViewState.getTaskSecondaryButtonText();
                    // read viewModel.getViewState().getTaskPrimaryButtonTextColor()
                    viewModelViewStateGetTaskPrimaryButtonTextColor = viewModelViewState.getTaskPrimaryButtonTextColor();
                    // read viewModel.getViewState().getTaskBackground()
                    viewModelViewStateGetTaskBackground = viewModelViewState.getTaskBackground();
                    // read viewModel.getViewState().getIconAccessLabel()
                    viewModelViewStateGetIconAccessLabel = viewModelViewState.getIconAccessLabel();
                    // read viewModel.getViewState().getTaskDescription()
                    textViewDescriptionTextTaskDescriptionNullJavaLangStringNullJavaLangStringFalseFalse = viewModelViewState.getTaskDescription();
                    // read viewModel.getViewState().getTaskIcon()
                    viewModelViewStateGetTaskIcon = viewModelViewState.getTaskIcon();
                    // read viewModel.getViewState().getTaskSecondaryButtonAccessLabel()
                    viewModelViewStateGetTaskSecondaryButtonAccessLabel = viewModelViewState.getTaskSecondaryButtonAccessLabel();
                    // read viewModel.getViewState().getTaskButtonHidden()
                    viewModelViewStateGetTaskButtonHidden = viewModelViewState.getTaskButtonHidden();
                    // read viewModel.getViewState().getTaskPrimaryButtonAccessLabel()
                    viewModelViewStateGetTaskPrimaryButtonAccessLabel = viewModelViewState.getTaskPrimaryButtonAccessLabel();
                    // read viewModel.getViewState().getTaskCompletionStatus()
                    viewModelViewStateGetTaskCompletionStatus = viewModelViewState.getTaskCompletionStatus();
                    // read viewModel.getViewState().getTaskNumber()
                    textViewNumberTextTaskNumber = viewModelViewState.getTaskNumber();
                    // read viewModel.getViewState().getTaskPrimaryButtonText()
                    textViewPrimaryButtonTextTaskPrimaryButtonText = viewModelViewState.getTaskPrimaryButtonText();
                    // read viewModel.getViewState().getTaskHeader()
                    viewModelViewStateGetTaskHeader = viewModelViewState.getTaskHeader();
                }


            // read !viewModel.getViewState().getTaskCompletionStatus()
            viewBindingsSetVisibleOrGoneViewModelViewStateGetTaskCompletionStatusInvertUnaryViewVISIBLEViewGONE = !viewModelViewStateGetTaskCompletionStatus;
            // read !viewModel.getViewState().getTaskButtonHidden()
            viewModelViewStateGetTaskButtonHiddenInvert = !viewModelViewStateGetTaskButtonHidden;
        }

        // This uses the same 0x7 mask as the read block, so any dirty bit rewrites all views with
        // no per-field skipping.
        if ((dirtyFlags & 0x7L) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setBackgroundDrawable(this.cardView, viewModelViewStateGetTaskBackground);
            org.kp.mobile.core.ViewBindingsKt.setImageResource(this.taskIcon, viewModelViewStateGetTaskIcon);
            org.kp.mobile.core.ViewBindingsKt.setBackgroundDrawable(this.primaryButton, viewModelViewStateGetTaskPrimaryButtonBackground);
            org.kp.mobile.core.ViewBindingsKt.setTextColor(this.primaryButton, viewModelViewStateGetTaskPrimaryButtonTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, textViewPrimaryButtonTextTaskPrimaryButtonText);
            // primaryButton visibility follows the negation of getTaskButtonHidden, not the
            // completion status.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.primaryButton, viewModelViewStateGetTaskButtonHiddenInvert);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, viewModelViewStateGetTaskSecondaryButtonText);
            // secondaryButton gets the negated completion status while statusText gets the status
            // itself, so for any state the two receive opposite values.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.secondaryButton, viewBindingsSetVisibleOrGoneViewModelViewStateGetTaskCompletionStatusInvertUnaryViewVISIBLEViewGONE);
            org.kp.mobile.core.ViewBindingsKt.setClickEventOnText(this.descriptionText, textViewDescriptionTextTaskDescriptionNullJavaLangStringNullJavaLangStringFalseFalse, null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, textViewNumberTextTaskNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelViewStateGetTaskStatusText);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.statusText, viewModelViewStateGetTaskCompletionStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelViewStateGetTaskHeader);
            // Content descriptions are written only when getBuildSdkInt() is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.taskIcon.setContentDescription(viewModelViewStateGetIconAccessLabel);
                this.primaryButton.setContentDescription(viewModelViewStateGetTaskPrimaryButtonAccessLabel);
                this.secondaryButton.setContentDescription(viewModelViewStateGetTaskSecondaryButtonAccessLabel);
            }
        }
        // Only bit 0x4 reattaches listeners, and only invalidateAll sets it, including at
        // construction. The primary button carries id 1 and the secondary id 2.
        if ((dirtyFlags & 0x4L) != 0) {

            this.primaryButton.setOnClickListener(this.benefitSummaryClickListener);
            this.secondaryButton.setOnClickListener(this.skipClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.gmw.viewmodel.GmwBenefitSummaryViewModel viewModel = this.mGmwTaskViewModel;



        switch(sourceId) {
            case 2: {
                // The view model is read when the click happens. With none set, the click is
                // ignored rather than failing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 2 belongs to the listener on secondaryButton.
                    viewModel.onSkipClicked();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 1 belongs to the listener on primaryButton.
                    viewModel.onBenefitSummaryClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
