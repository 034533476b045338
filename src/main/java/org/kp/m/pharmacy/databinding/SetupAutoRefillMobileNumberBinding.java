/*
 * Binds the mobile-number section of the auto-refill setup screen, including a nested
 * include_mobile_number_details binding. Setters store the item state or view model, set a dirty
 * bit and request a rebind; executeBindings snapshots the bits, writes texts, accessibility
 * labels, a phone link and a spacing-dependent top margin, forwards the item state and view model
 * to the nested binding and then runs its pending bindings. The nested binding is watched as local
 * field 0, so its changes also mark this binding dirty. Dirty bits are 1 for the nested binding, 2
 * for item state, 4 for view model and 8 for a full rebind.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.SetUpAutoRefillMobileDetailsItemState;

public class SetupAutoRefillMobileNumberBinding extends SetupAutoRefillMobileDetailsBinding implements ClickCallback.ClickHandler {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final View.OnClickListener carrierClickListener;

    static {
        // Six binding slots; the include sits under the root at index 0 and its binding is stored
        // in slot 5.
        IncludedLayouts layouts = new IncludedLayouts(6);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"include_mobile_number_details"}, new int[]{5}, new int[]{R.layout.include_mobile_number_details});
        sViewsWithIds = null;
    }

    public SetupAutoRefillMobileNumberBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, sViewsWithIds));
    }

    public SetupAutoRefillMobileNumberBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Local field count 1 reserves field 0 for observing the nested binding in slot 5.
        super(dataBindingComponent, view, 1, (AppCompatTextView) bindings[4], (SetupAutoRefillBinding2) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0]);
        // Set here because the field has no initializer; invalidateAll narrows it to 8 before the
        // constructor returns.
        this.mDirtyFlags = -1;
        this.mobileLabelText.setTag(null);
        // Registers the nested binding as contained in this one; it is then brought up to date
        // through executeBindingsOn at the end of each pass.
        setContainedBinding(this.mobileDetailsSection);
        this.mobileNumberText.setTag(null);
        this.carrierText.setTag(null);
        this.statusText.setTag(null);
        this.detailsContainer.setTag(null);
        setRootTag(view);
        // Only the carrier text gets a listener, with source id 1.
        this.carrierClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The source id is not checked because only one callback exists; false is passed to
        // launchContactInfoScreen every time, and a null view model does nothing.
        SetUpAutoRefillViewModel setUpAutoRefillViewModel = this.viewModel;
        if (setUpAutoRefillViewModel != null) {
            setUpAutoRefillViewModel.launchContactInfoScreen(false);
        }
    }

    public final boolean onChangeMobileDetailsSection(SetupAutoRefillBinding2 setupAutoRefillBinding, int fieldId) {
        // Only a whole-object change (BR._all) of the nested binding counts; it sets bit 1, and
        // returning true reports the change as handled.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        float dimension = 0.0f;
        String mobileNumberSectionHeaderTitle = null;
        SetUpAutoRefillMobileDetailsItemState setUpAutoRefillMobileDetailsItemState = this.itemState;
        SetUpAutoRefillViewModel setUpAutoRefillViewModel = this.viewModel;
        String mobileNumberStatusADALabel = null;
        String mobileNumberTermsAndConditionsInfoADALabel = null;
        String mobileNumberLegalInfo = null;
        String mobileNumberLegalInfoADALabel;
        String mobileNumberStatusLabel;
        boolean mobileNumberAvailable;
        // Mask 10 means the item state changed or a full pass is due; bit 4 alone, from
        // setViewModel, skips the text updates.
        if ((10 & dirtyFlags) != 0) {
            if (setUpAutoRefillMobileDetailsItemState != null) {
                mobileNumberSectionHeaderTitle = setUpAutoRefillMobileDetailsItemState.getMobileNumberSectionHeaderTitle();
                mobileNumberLegalInfo = setUpAutoRefillMobileDetailsItemState.getMobileNumberLegalInfo();
                mobileNumberAvailable = setUpAutoRefillMobileDetailsItemState.isMobileNumberAvailable();
                mobileNumberTermsAndConditionsInfoADALabel = setUpAutoRefillMobileDetailsItemState.getMobileNumberTermsAndConditionsInfoADALabel();
                mobileNumberStatusLabel = setUpAutoRefillMobileDetailsItemState.getMobileNumberStatusLabel();
                mobileNumberStatusADALabel = setUpAutoRefillMobileDetailsItemState.getMobileNumberStatusADALabel();
                mobileNumberLegalInfoADALabel = setUpAutoRefillMobileDetailsItemState.getMobileNumberLegalInfoADALabel();
            } else {
                mobileNumberLegalInfoADALabel = null;
                mobileNumberStatusLabel = null;
                mobileNumberAvailable = false;
            }
            if ((dirtyFlags & 10) != 0) {
                // Records the chosen branch in the local copy of the flags: 32 when a number is
                // available, 16 when not.
                dirtyFlags |= mobileNumberAvailable ? 32 : 16;
            }
            // An available number gets m_vertical_spacing above the carrier text, otherwise
            // xs_vertical_spacing; getDimension returns the value in pixels from the carrier
            // text's resources.
            dimension = this.carrierText.getResources().getDimension(mobileNumberAvailable ? org.kp.mobile.core.R.dimen.m_vertical_spacing : org.kp.mobile.core.R.dimen.xs_vertical_spacing);
        } else {
            mobileNumberLegalInfoADALabel = null;
            mobileNumberStatusLabel = null;
        }
        if ((10 & dirtyFlags) != 0) {
            PharmacyBindingAdapters.adaOrContentUnavailable(this.mobileLabelText, mobileNumberTermsAndConditionsInfoADALabel);
            // The nested binding receives the same item state, including null.
            this.mobileDetailsSection.setItemState(setUpAutoRefillMobileDetailsItemState);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.mobileNumberText, mobileNumberLegalInfoADALabel);
            PharmacyBindingAdapters.autoPhoneLink(this.mobileNumberText, mobileNumberLegalInfo, false, null);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.carrierText, mobileNumberStatusADALabel);
            ViewBindingsKt.setLayoutMarginTop(this.carrierText, dimension);
            PharmacyBindingAdapters.textOrContentUnavailable(this.carrierText, mobileNumberStatusLabel);
            PharmacyBindingAdapters.textOrContentUnavailable(this.statusText, mobileNumberSectionHeaderTitle);
        }
        // Mask 12 means the view model changed or a full pass is due.
        if ((12 & dirtyFlags) != 0) {
            this.mobileDetailsSection.setViewModel(setUpAutoRefillViewModel);
        }
        // The listener is attached only on a full pass.
        if ((dirtyFlags & 8) != 0) {
            this.carrierText.setOnClickListener(this.carrierClickListener);
        }
        // Runs on every pass, whatever the bits, so the nested binding's pending work completes
        // together with this binding's.
        ViewDataBinding.executeBindingsOn(this.mobileDetailsSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the nested binding is dirty.
        if (this.mobileDetailsSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // Invalidating the nested binding too keeps the two in step after a full refresh.
        this.mobileDetailsSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, the nested binding, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeMobileDetailsSection((SetupAutoRefillBinding2) obj, fieldId);
    }

    public void setItemState(@Nullable SetUpAutoRefillMobileDetailsItemState setUpAutoRefillMobileDetailsItemState) {
        this.itemState = setUpAutoRefillMobileDetailsItemState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested layout observes lifecycle-aware data with the same
        // owner.
        this.mobileDetailsSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Unknown variable ids return false; a value of the wrong type throws ClassCastException
        // at the cast.
        if (BR.itemState == variableId) {
            setItemState((SetUpAutoRefillMobileDetailsItemState) obj);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((SetUpAutoRefillViewModel) obj);
        }
        return true;
    }

    public void setViewModel(@Nullable SetUpAutoRefillViewModel setUpAutoRefillViewModel) {
        this.viewModel = setUpAutoRefillViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
