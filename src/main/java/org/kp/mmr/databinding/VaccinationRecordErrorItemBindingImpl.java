/*
 * Binds the error row of the vaccination-record screen: a VaccinationRecordErrorItemState supplies
 * resource ids for the title, description, icon, icon description and retry button text, and a
 * VaccinationRecordViewModel receives retry taps. Setters store their variable, raise a dirty bit
 * and request a rebind. executeBindings applies the state when bit 0x1 or the invalidate bit 0x4
 * is set and attaches the retry listener only on invalidate. That listener, with source id 1,
 * reaches _internalCallbackOnClick, which asks the current view model to refresh using the root
 * view's context.
 */
package org.kp.mmr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.medicalrecords.BR;
import org.kp.m.mmr.generated.callback.CallbackClickListener;
import org.kp.m.mmr.vaccinationrecord.viewmodel.VaccinationRecordViewModel;
import org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate.VaccinationRecordErrorItemState;

/**
 * Implements CallbackClickHandler so the retry listener can call back into this binding.
 */
public class VaccinationRecordErrorItemBindingImpl extends VaccinationErrorItemBinding implements CallbackClickListener.CallbackClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener retryClickListener;

    public VaccinationRecordErrorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are collected, indexes 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public VaccinationRecordErrorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order must match the base-class parameters: bindings[2] title, [3] subtitle, [1]
        // icon, [4] retry button.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            );
        // The title comes from the base class, so its tag can be cleared before rootLayout is
        // assigned; each reset touches a different view.
        this.title.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // listeners
        retryClickListener = new CallbackClickListener(this, 1);
        // Leaves only bit 0x4 set, which passes both the 0x5 state mask and the 0x4 listener mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone rebinds the state views and reattaches the listener.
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
        boolean variableSet = true;
        // Two ids are recognized; any other id returns false.
        if (BR.vaccinationRecordErrorItemState == variableId) {
            setVaccinationRecordErrorItemState((VaccinationRecordErrorItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((VaccinationRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVaccinationRecordErrorItemState(@Nullable VaccinationRecordErrorItemState VaccinationRecordErrorItemState) {
        this.mItemState = VaccinationRecordErrorItemState;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so a new state rewrites all five values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vaccinationRecordErrorItemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable VaccinationRecordViewModel ViewModel) {
        this.mViewmodel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is tested by no mask in executeBindings; the view model is only read when
            // retry is tapped.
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
        // Taking and clearing the flags together keeps a setter that runs mid-pass from being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null state every resource id stays 0.
        int vaccinationRecordErrorItemStateIconContentDesc = 0;
        int vaccinationRecordErrorItemStateButtonTitle = 0;
        int vaccinationRecordErrorItemStateIcon = 0;
        int vaccinationRecordErrorItemStateTitle = 0;
        VaccinationRecordErrorItemState vaccinationRecordErrorItemState = mItemState;
        int vaccinationRecordErrorItemStateDescription = 0;

        // Passes for bit 0x1 or 0x4; flags 0x2 alone (only the view model set) gives 0x2 & 0x5 = 0
        // and skips.
        if ((dirtyFlags & 0x5L) != 0) {

                if (vaccinationRecordErrorItemState != null) {
                    // read vaccinationRecordErrorItemState.iconContentDesc
                    vaccinationRecordErrorItemStateIconContentDesc = vaccinationRecordErrorItemState.getIconContentDesc();
                    // read vaccinationRecordErrorItemState.buttonTitle
                    vaccinationRecordErrorItemStateButtonTitle = vaccinationRecordErrorItemState.getButtonTitle();
                    // read vaccinationRecordErrorItemState.icon
                    vaccinationRecordErrorItemStateIcon = vaccinationRecordErrorItemState.getIcon();
                    // read vaccinationRecordErrorItemState.title
                    vaccinationRecordErrorItemStateTitle = vaccinationRecordErrorItemState.getTitle();
                    // read vaccinationRecordErrorItemState.description
                    vaccinationRecordErrorItemStateDescription = vaccinationRecordErrorItemState.getDescription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The description resource goes to the subtitle view, and the button text comes from
            // the same state.
            ViewBindingsKt.setTextOrEmpty(this.title, vaccinationRecordErrorItemStateTitle);
            ViewBindingsKt.setTextOrEmpty(this.subtitle, vaccinationRecordErrorItemStateDescription);
            ViewBindingsKt.setImageResource(this.icon, vaccinationRecordErrorItemStateIcon);
            // The icon receives both its image and its content description from the state.
            ViewBindingsKt.setContentDescriptionOrEmpty(this.icon, vaccinationRecordErrorItemStateIconContentDesc);
            ViewBindingsKt.setTextOrEmpty(this.retryButton, vaccinationRecordErrorItemStateButtonTitle);
        }
        // The listener is final and reads the view model at tap time, so it is attached only on a
        // full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.retryButton.setOnClickListener(retryClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A local copy makes the null check and the call see the same view model; with only one
        // listener, sourceId is not examined.
        VaccinationRecordViewModel viewModel = this.mViewmodel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null view model drops the tap; otherwise the refresh receives the context of this
        // row's root view.
        if (viewModelJavaLangObjectNull) {

            viewModel.onTapToRefreshClicked(getRoot().getContext());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vaccinationRecordErrorItemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
