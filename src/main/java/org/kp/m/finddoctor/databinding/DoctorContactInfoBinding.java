/*
 * Binds a contact-information item state and a provider-detail view model to a layout with three
 * dividers and phone, email and address texts. Each setter stores its variable, sets a dirty bit
 * under the lock and requests a rebind. executeBindings later takes and clears the bits, and it
 * writes item-state values to the views only when the contactInfo bit 0x1 or the rebind-all bit
 * 0x4 is set. The phone click listener is attached on the rebind-all pass, and a tap goes through
 * _internalCallbackOnClick to the view model's dialer with the current item's phone number.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;

public class DoctorContactInfoBinding extends DoctorContactInformationBinding implements org.kp.m.finddoctor.generated.callback.ViewClickListener.ViewClickHandler {

    /**
     * Both tables are null: the layout has no included layouts and no views found by id alone, so
     * every one of the seven binding slots comes from a tagged view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Built with source id 1, but the click handler below ignores the id, so this is the only
     * click path in the binding.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback7;
    // 0x1L: contactInfo, 0x2L: viewModel, 0x4L: rebind all
    public long mDirtyFlags = -1L;

    public DoctorContactInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a seven-slot array indexed by binding tag, with slot 0 holding the
        // root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DoctorContactInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; a wrong index would
        // hand a view to the wrong field or fail the cast.
        super(bindingComponent, root, 0, (View) bindings[5]
                , (View) bindings[3]
                , (View) bindings[6]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]);
        // The tags were needed only to locate views during mapping, and clearing them frees each
        // view's tag for other use.
        this.topDivider.setTag(null);
        this.middleDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 1);
        // Starts with the rebind-all bit so the first pass binds the item state and installs the
        // phone click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops pending 0x1 or 0x2 bits; 0x4 alone still passes
            // the 0x5 mask, so the item state is rebound anyway.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a setter or invalidateAll has marked work that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        if (BindingVariables.contactInfo == variableId) {
            setContactInfo((org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.ContactInformationItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((ProviderDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContactInfo(@Nullable org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.ContactInformationItemState contactInfo) {
        this.mItemState = contactInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.contactInfo);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ProviderDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is outside the 0x5 mask used in executeBindings, so a view-model change
            // alone updates no view; the click handler reads mViewModel at tap time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter called during this pass marks a fresh
        // pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStatecontactInfoType = null;
        boolean itemStateshowDivider = false;
        java.lang.String itemStategetShowMoreContactInfoADA = null;
        java.lang.String itemStateshowMoreContactInfo = null;
        boolean itemStateshowSingleContact = false;
        java.lang.String javaLangStringEmpty = null;
        boolean phoneNumberJavaLangStringNull = false;
        // Reading mItemState once keeps every view on the same item even if setContactInfo
        // replaces it during the pass.
        org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.ContactInformationItemState itemState = mItemState;

        // Mask 0x5 is contactInfo 0x1 plus rebind-all 0x4: after setContactInfo, 0x1 & 0x5 = 1 and
        // the branch runs, while after only setViewModel, 0x2 & 0x5 = 0 and it is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no item state, every string stays null and every flag false, and views are
                // bound with those defaults.
                if (itemState != null) {
                    // read itemState.contactInfoType
                    itemStatecontactInfoType = itemState.getContactInfoType();
                    // read itemState.showDivider
                    itemStateshowDivider = itemState.getShowDivider();
                    // read itemState.showMoreContactInfoADA
                    itemStategetShowMoreContactInfoADA = itemState.getShowMoreContactInfoADA();
                    // read itemState.showMoreContactInfo
                    itemStateshowMoreContactInfo = itemState.getShowMoreContactInfo();
                    // read itemState.phoneNumber
                    javaLangStringEmpty = itemState.getPhoneNumber();
                    // read itemState.showSingleContact
                    itemStateshowSingleContact = itemState.getShowSingleContact();
                }
                // read (itemState.phoneNumber) != (null)
                phoneNumberJavaLangStringNull = (javaLangStringEmpty) != (null);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The top and middle dividers and the address text all follow showSingleContact; only
            // the bottom divider follows showDivider.
            ViewBindingsKt.setVisibleOrGone(this.topDivider, itemStateshowSingleContact);
            ViewBindingsKt.setVisibleOrGone(this.middleDivider, itemStateshowSingleContact);
            ViewBindingsKt.setVisibleOrGone(this.bottomDivider, itemStateshowDivider);
            // Phone visibility comes from the number being non-null, and the same possibly-null
            // number is then passed to the toll-free text adapter.
            ViewBindingsKt.setVisibleOrGone(this.phoneText, phoneNumberJavaLangStringNull);
            org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt.setPhoneWithTollFreeText(this.phoneText, javaLangStringEmpty, true);
            // The email text receives contactInfoType, not an email field.
            ViewBindingsKt.setVisibleWithTextOrGone(this.emailText, itemStatecontactInfoType);
            ViewBindingsKt.setVisibleOrGone(this.addressText, itemStateshowSingleContact);
            TextViewBindingAdapter.setText(this.addressText, itemStateshowMoreContactInfo);
            if (getBuildSdkInt() >= 4) {
                // The address text's content description comes from the item's separate ADA string
                // rather than from its displayed text.
                this.addressText.setContentDescription(itemStategetShowMoreContactInfoADA);
            }
        }
        // Listeners never change, so they are set only on a rebind-all pass: at construction or
        // after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.phoneText.setOnClickListener(this.mCallback7);
        }
    }

    /**
     * Reads both fields when tapped and does nothing unless both the view model and the item state
     * are non-null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;
        // viewModel
        org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel viewModel = mViewModel;
        // itemState.phoneNumber
        java.lang.String itemStatePhoneNumber = null;
        // itemState
        org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.ContactInformationItemState itemState = mItemState;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemStateJavaLangObjectNull = (itemState) != (null);
        if (viewModelJavaLangObjectNull) {
            if (itemStateJavaLangObjectNull) {



                    // The phone number can still be null here; it is passed to openPhoneDialer
                    // unchanged.
                    itemStatePhoneNumber = itemState.getPhoneNumber();

                viewModel.openPhoneDialer(itemStatePhoneNumber);
            }
        }
    }
}
