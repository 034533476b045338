/*
 * Binds a feature-not-available row. An item state supplies a sub text and an error data object;
 * the error data's two strings fill the title and message views, and the sub text fills an action
 * view that is then passed to a phone-number adapter. setState sets bit 0x2 and requests a rebind,
 * invalidateAll sets 0x4, and executeBindings updates the views for either bit. setViewModel only
 * stores the view model; no view reads it and it requests no rebind.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.finddoctor.BR;

public class HelpErrorBinding extends FeatureNotAvailableItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The info icon is found by id rather than by binding tag and is placed at index 4, the
        // last of the five slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.kp.m.finddoctor.R.id.iv_info, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HelpErrorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root layout, 1 to 3 are the message, title and action text
        // views, and 4 is the info icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HelpErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The icon at index 4 gets no setTag call because it was located by id, not by a binding
        // tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits; 0x4 alone passes the 0x6 mask in executeBindings.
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
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel) variable);
        }
        else
        if (BR.state == variableId) {
            setState((org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouFeatureNotAvailableItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
    public void setState(@Nullable org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouFeatureNotAvailableItemState State) {
        // Stored in the parent's itemState field and read back at the start of executeBindings.
        this.itemState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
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
            dirtyFlags = mDirtyFlags;
            // Reset under the lock, so a setState during this pass sets bits for the next one.
            mDirtyFlags = 0;
        }
        org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouFeatureNotAvailableItemState state = itemState;
        java.lang.String stateErrorDataFeatureNotAvailableLabel = null;
        java.lang.String stateErrorDataFeatureNotAvailableText = null;
        org.kp.mobile.core.aem.ErrorData stateErrorData = null;
        java.lang.String stateFeatureNotAvailableSubText = null;



        if ((dirtyFlags & 0x6L) != 0) {



                // A null state leaves all three strings null.
                if (state != null) {
                    // read state.featureNotAvailableSubText
                    stateFeatureNotAvailableSubText = state.getFeatureNotAvailableSubText();
                    // read state.errorData
                    stateErrorData = state.getErrorData();
                }


                // A non-null state with null error data still supplies the action text, but the
                // title and message views get null.
                if (stateErrorData != null) {
                    // read state.errorData.featureNotAvailableText
                    stateErrorDataFeatureNotAvailableText = stateErrorData.getFeatureNotAvailableText();
                    // read state.errorData.featureNotAvailableLabel
                    stateErrorDataFeatureNotAvailableLabel = stateErrorData.getFeatureNotAvailableLabel();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stateErrorDataFeatureNotAvailableText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, stateErrorDataFeatureNotAvailableLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, stateFeatureNotAvailableSubText);
            // Runs after setText with the same string, so the adapter works on a view that already
            // holds the plain sub text.
            org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt.setSpannablePhoneNumber(this.actionText, stateFeatureNotAvailableSubText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
