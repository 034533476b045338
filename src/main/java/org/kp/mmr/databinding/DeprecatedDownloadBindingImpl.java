/*
 * Binds a MedicalRecordDeprecatedModel to a five-view item: an icon, two text views and a retry
 * button inside a constraint layout. Setting the model marks bit 0 and requests a rebind.
 * executeBindings then copies the title, description, button title, icon and icon content
 * description into the views, and on a full pass attaches one click listener to the retry button.
 * A tap reaches _internalCallbackOnClick, which forwards it to the action listener of the model
 * held at tap time.
 */
package org.kp.mmr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.BR;

public class DeprecatedDownloadBindingImpl extends DeprecatedItemBinding implements org.kp.m.mmr.generated.callback.CallbackClickListener.CallbackClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Single listener object, created with this binding as its handler and id 1.
     */
    public final View.OnClickListener mCallback;

    public DeprecatedDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots with the root at 0. Because sViewsWithIds is null, every view is found
        // through its view tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    public DeprecatedDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.kp.m.widget.DrawableCenterButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags mapBindings read, so the tags are free for other use.
        this.retryButton.setTag(null);
        this.primaryText.setTag(null);
        this.icon.setTag(null);
        this.secondaryText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll requests the first pass, because that pass attaches it to
        // the retry button.
        mCallback = new org.kp.m.mmr.generated.callback.CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone marks a full pass. It falls inside the 0x3 mask, so every
                // model-driven view refreshes, and the 0x2 test attaches the click listener.
                mDirtyFlags = 0x2L;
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
            // Only the deprecatedModel id is accepted; any other id returns false, so the caller
            // can tell the variable was not taken.
            if (BR.deprecatedModel == variableId) {
                setDeprecatedModel((org.kp.m.mmr.viewmodel.itemstate.MedicalRecordDeprecatedModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the model, marks bit 0, notifies observers of this binding and schedules a rebind.
     * The views change only when executeBindings runs, not here.
     */
    public void setDeprecatedModel(@Nullable org.kp.m.mmr.viewmodel.itemstate.MedicalRecordDeprecatedModel DeprecatedModel) {
        this.mMedicalRecordDeprecatedModel = DeprecatedModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deprecatedModel);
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
            // Reads and clears the flags under the lock. A setter that races with this pass then
            // sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.mmr.viewmodel.itemstate.MedicalRecordDeprecatedModel deprecatedModel = mMedicalRecordDeprecatedModel;
        int itemStateIconContentDescription = 0;
        java.lang.String itemStateButtonTitle = null;
        java.lang.String itemStateDescription = null;
        int itemStateIcon = 0;
        java.lang.String itemStateIconContentDescriptionGetRootContextItemStateIc = null;
        java.lang.String itemStateTitle = null;

        // Worked case: after the first pass, setting a model leaves the flags at 0x1. 0x1 & 0x3 is
        // nonzero, so the views refresh; 0x1 & 0x2 is zero, so the listener is not attached again.
        if ((dirtyFlags & 0x3L) != 0) {
                if (deprecatedModel != null) {
                    // read itemState.iconContentDescription
                    itemStateIconContentDescription = deprecatedModel.getIconContentDescription();
                    // read itemState.icon
                    itemStateIcon = deprecatedModel.getIcon();
                    // read itemState.title
                    itemStateTitle = deprecatedModel.getTitle();
                    // read itemState.description
                    itemStateDescription = deprecatedModel.getDescription();
                    // read itemState.buttonTitle
                    itemStateButtonTitle = deprecatedModel.getButtonTitle();
                }

                // resolve the icon's content description resource
                itemStateIconContentDescriptionGetRootContextItemStateIc = getRoot().getContext().getString(itemStateIconContentDescription);
        }
        // Runs only on a full pass (bit 1), so the listener is set once rather than on every model
        // change.
        if ((dirtyFlags & 0x2L) != 0) {
                this.retryButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retryButton, itemStateButtonTitle);
                org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.primaryText, itemStateDescription);
                org.kp.mobile.core.ViewBindingsKt.setImageResource(this.icon, itemStateIcon);
                org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.secondaryText, itemStateTitle);
            if(getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(itemStateIconContentDescriptionGetRootContextItemStateIc);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at tap time. If the model or its deprecated action listener is null, the
        // tap is dropped. sourceId is not consulted because this binding has only one listener.
        org.kp.m.mmr.viewmodel.itemstate.MedicalRecordDeprecatedModel deprecatedModel = mMedicalRecordDeprecatedModel;
        if (deprecatedModel != null) {
            org.kp.m.mmr.viewmodel.VaccinationRecordActions deprecatedActionListener = deprecatedModel.getDeprecatedActionListener();
            if (deprecatedActionListener != null) {
                deprecatedActionListener.onDownloadButtonClick();
            }
        }
    }
    // bit 0: itemState changed, bit 1: click listener not yet set
    public long mDirtyFlags = 0xffffffffffffffffL;
}
