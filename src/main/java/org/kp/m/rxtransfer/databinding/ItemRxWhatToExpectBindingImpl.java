/*
 * Concrete binding for the "what to expect" card. It maps the inflated views into the parent's
 * fields, records which inputs changed in a bit mask, and copies the item state's ten strings into
 * the views when the binding runs. Each setter stores the new value, sets a bit and requests a
 * rebind. executeBindings later snapshots and clears the mask under the object lock and uses it to
 * decide whether the texts must be rewritten. Links in the step two message are wired to a
 * listener created once in the constructor, which forwards clicks to the view model held at click
 * time.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.rxtransfer.R;
import org.kp.m.rxtransfer.BR;

public class ItemRxWhatToExpectBindingImpl extends ItemRxWhatToExpectBinding implements org.kp.m.rxtransfer.generated.callback.StringClickCallback.StringClickInvoker {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to fixed slots 8 to 11 of the bindings array, so the
     * divider and the bullet images can be found after inflation.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once per binding and reused by every rebind, so the step two text gets the same
     * listener instance on each update.
     */
    public final org.kp.m.commons.util.StringClickListener phoneLinkListener;

    /**
     * Bit 0x1 marks an itemState change, 0x2 a viewModel change and 0x4 a full invalidation. The
     * initial all-ones value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.divider_top_view, 8);
        sViewsWithIds.put(R.id.bullet1_imageview, 9);
        sViewsWithIds.put(R.id.bullet2_imageview, 10);
        sViewsWithIds.put(R.id.bullet3_imageview, 11);
    }

    public ItemRxWhatToExpectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Twelve is the size of the bindings array, covering indices 0 to 11 read by the other
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ItemRxWhatToExpectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (android.view.View) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the mapped views are cleared after lookup. setRootTag then stores this binding
        // on the root so it can be recovered from the view.
        this.rootLayout.setTag(null);
        this.stepTwoHeaderText.setTag(null);
        this.stepThreeHeaderText.setTag(null);
        this.titleText.setTag(null);
        this.stepOneMessageText.setTag(null);
        this.stepOneHeaderText.setTag(null);
        this.stepTwoMessageText.setTag(null);
        this.stepThreeMessageText.setTag(null);
        setRootTag(root);
        // Source id 1 is handed to _internalCallbackOnClick, which does not read it.
        phoneLinkListener = new org.kp.m.rxtransfer.generated.callback.StringClickCallback(this, 1);
        // Sets the full-invalidation bit and schedules the first bind, so the views are filled
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are discarded. 0x4 alone is enough because
            // executeBindings treats it the same as an itemState change.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a setter running at the same time
            // cannot be half-seen. Any set bit means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // BR ids are compared in turn; an unknown id leaves the binding untouched and returns
            // false.
            if (BR.itemState == variableId) {
                setItemState((org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate.WhatToExpectItemState) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate.WhatToExpectItemState itemState) {
        this.mItemState = itemState;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings rewrite every card text.
            // notifyPropertyChanged tells observers of this binding that itemState changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x2. For example, setting only the view model gives
            // a mask of 0x2, and 0x2 & 0x5 is 0, so no view is rewritten. The new model still
            // takes effect because the click handler reads mViewModel when a link is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change can never mark
        // this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock. A setter that runs during
            // the bind therefore sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate.WhatToExpectItemState itemState = this.mItemState;
        java.lang.String stepOneHeader = null;
        java.lang.String stepThreeMessage = null;
        java.lang.String stepTwoMessage = null;
        java.lang.String stepOneMessage = null;
        java.lang.String stepThreeAccessLabel = null;
        java.lang.String stepTwoHeader = null;
        java.lang.String stepOneAccessLabel = null;
        java.lang.String stepTwoAccessLabel = null;
        java.lang.String stepThreeHeader = null;
        java.lang.String title = null;

        // 0x5 combines the itemState bit 0x1 and the invalidation bit 0x4. After invalidateAll the
        // mask is 0x4, and 0x4 & 0x5 is 4, so the strings are read.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item state every string stays null, and those nulls are still passed to
            // the adapters below.
            if (itemState != null) {
                // read itemState.stepOneHeader
                stepOneHeader = itemState.getStepOneHeader();
                // read itemState.stepThreeMessage
                stepThreeMessage = itemState.getStepThreeMessage();
                // read itemState.stepTwoMessage
                stepTwoMessage = itemState.getStepTwoMessage();
                // read itemState.stepOneMessage
                stepOneMessage = itemState.getStepOneMessage();
                // read itemState.stepThreeAccessLabel
                stepThreeAccessLabel = itemState.getStepThreeAccessLabel();
                // read itemState.stepTwoHeader
                stepTwoHeader = itemState.getStepTwoHeader();
                // read itemState.stepOneAccessLabel
                stepOneAccessLabel = itemState.getStepOneAccessLabel();
                // read itemState.stepTwoAccessLabel
                stepTwoAccessLabel = itemState.getStepTwoAccessLabel();
                // read itemState.stepThreeHeader
                stepThreeHeader = itemState.getStepThreeHeader();
                // read itemState.title
                title = itemState.getTitle();
            }
        }
        // Each step header and the title get text, and each step header also gets a separate
        // accessibility label. The step one and step three messages get text only.
        if ((dirtyFlags & 0x5L) != 0) {
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.stepTwoHeaderText, stepTwoHeader);
            org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.stepTwoHeaderText, stepTwoAccessLabel);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.stepThreeHeaderText, stepThreeHeader);
            org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.stepThreeHeaderText, stepThreeAccessLabel);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, title);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.stepOneMessageText, stepOneMessage);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.stepOneHeaderText, stepOneHeader);
            org.kp.m.pharmacy.PharmacyBindingAdapters.adaOrContentUnavailable(this.stepOneHeaderText, stepOneAccessLabel);
            // Only the step two message goes through autoPhoneLink, which receives the shared
            // listener for clicks on its links and the literal false.
            org.kp.m.pharmacy.PharmacyBindingAdapters.autoPhoneLink(this.stepTwoMessageText, stepTwoMessage, false, phoneLinkListener);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.stepThreeMessageText, stepThreeMessage);
        }
    }

    // invoked when a link in the step two message is clicked
    @Override
    public final void _internalCallbackOnClick(int sourceId , java.lang.String clickedUrl) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationViewModel viewModel = mViewModel;

        // The view model is copied to a local first, so the null check and the call use the same
        // reference. With no view model the click is dropped, and neither sourceId nor clickedUrl
        // is used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onWhatToExpectSpanClick();
        }
    }
}
