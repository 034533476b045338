/*
 * Binds one phone directory entry into a row of four text views and forwards taps on the number to
 * the facility details view model. Setting either variable marks a dirty bit and requests a
 * rebind. executeBindings later reads the entry's fields and pushes them into the views through
 * binding adapters. The view model is read only when the number is clicked, so it never causes the
 * texts to be redrawn, and the click listener is attached on full binding passes only.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.commons.model.locator.PhoneDirectoryEntry;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.locator.viewmodel.LocatorFacilityDetailsViewModel;

public class LocatorPhoneNumberBinding extends FacilityTelephoneRowBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 tracks the entry, 0x2 the view model and 0x4 a full rebind. The initial -1L is
     * overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created once with source id 1; its clicks arrive in _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback0;
    public final ConstraintLayout mboundView0;
    public LocatorPhoneNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected: slot 0 is the root layout and slots 1 to 4 are the text views,
        // found without an id table because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LocatorPhoneNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.descriptionTextView.setTag(null);
        this.extensionTextView.setTag(null);
        this.labelTextView.setTag(null);
        this.numberTextView.setTag(null);
        // The root is kept as its own field because the parent constructor only receives the four
        // text views.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickCallback(this, 1);
        // Sets the full-rebind bit, so the first pass both fills the texts and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. 4L alone makes
                // executeBindings take both the text branch (mask 0x5) and the listener branch
                // (mask 0x4).
                mDirtyFlags = 4L;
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
        // Returns false for an id this layout does not declare. A value of the wrong type for a
        // known id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (org.kp.m.locator.BR.telephoneNumber == variableId) {
            setTelephoneNumber((PhoneDirectoryEntry) variable);
        }
        else if (org.kp.m.locator.BR.viewModel == variableId) {
            setViewModel((LocatorFacilityDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTelephoneNumber(@Nullable PhoneDirectoryEntry TelephoneNumber) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 reads the new
        // entry.
        this.mTelephoneNumber = TelephoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's telephoneNumber property, then schedules a binding
        // pass.
        notifyPropertyChanged(org.kp.m.locator.BR.telephoneNumber);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LocatorFacilityDetailsViewModel ViewModel) {
        // Setting the view model only marks bit 0x2, which neither mask in executeBindings tests,
        // so the views stay as they are. The new model takes effect at the next click.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.locator.BR.viewModel);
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
            // Flags are copied and cleared under the lock. A setter that runs during this pass
            // then sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String telephoneNumberPhoneNumberDescription = null;
        java.lang.String telephoneNumberNumber = null;
        java.lang.String telephoneNumberName = null;
        org.kp.m.commons.model.locator.PhoneDirectoryEntry telephoneNumber = mTelephoneNumber;
        java.lang.String telephoneNumberFormatterHoursDescription = null;

        // Example: after setTelephoneNumber alone the flags are 0x1. Since 0x1 & 0x5 is nonzero,
        // the texts refresh, while 0x1 & 0x4 is zero, so the listener is not set again. A null
        // entry leaves all four strings null, and null is what the adapters receive.
        if ((dirtyFlags & 0x5L) != 0) {

                if (telephoneNumber != null) {
                    // read telephoneNumber.phoneNumberDescription
                    telephoneNumberPhoneNumberDescription = telephoneNumber.getPhoneNumberDescription();
                    // read telephoneNumber.number
                    telephoneNumberNumber = telephoneNumber.getNumber();
                    // read telephoneNumber.name
                    telephoneNumberName = telephoneNumber.getName();
                    // read telephoneNumber.formatterHoursDescription
                    telephoneNumberFormatterHoursDescription = telephoneNumber.getFormatterHoursDescription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.descriptionTextView, telephoneNumberPhoneNumberDescription);
            org.kp.m.locator.view.LocatorBindingAdapters.setHtmlTextWithClickEvent(this.descriptionTextView, telephoneNumberPhoneNumberDescription, null, (Boolean)(true), true, true);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.extensionTextView, telephoneNumberFormatterHoursDescription);
            org.kp.m.locator.view.LocatorBindingAdapters.setHtmlTextWithClickEvent(this.extensionTextView, telephoneNumberFormatterHoursDescription, null, (Boolean)(true), true, true);
            TextViewBindingAdapter.setText(this.labelTextView, telephoneNumberName);
            org.kp.m.locator.view.LocatorBindingAdapters.setPhoneNumber(this.numberTextView, telephoneNumberNumber);
        }
        // Only a full rebind reaches this branch. It sets the same callback object each time, so
        // repeated full passes just set it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.numberTextView.setOnClickListener(mCallback0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // telephoneNumber
        org.kp.m.commons.model.locator.PhoneDirectoryEntry telephoneNumber = mTelephoneNumber;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.locator.viewmodel.LocatorFacilityDetailsViewModel viewModel = mViewModel;
        // viewModel != null && telephoneNumber != null
        boolean viewModelJavaLangObjectNullTelephoneNumber = false;

        // Both the view model and the entry are read at click time; when either is null the click
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        viewModelJavaLangObjectNullTelephoneNumber = (viewModelJavaLangObjectNull) && (telephoneNumber != null);
        if (viewModelJavaLangObjectNullTelephoneNumber) {

            // Passes the entry's number as returned by getNumber, not the text shown in
            // numberTextView.
            viewModel.onPhoneNumberClicked(telephoneNumber.getNumber());
        }
    }

    /* flag mapping
        flag 0 (0x1L): telephoneNumber
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
