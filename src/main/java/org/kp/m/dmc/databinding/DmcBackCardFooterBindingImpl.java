/*
 * Binds a footer TextView inside a ConstraintLayout root to two variables. The item state's value
 * becomes the text. The view model's phone-number and URL click callbacks go to
 * MemberIdCardBindingAdapters.enableAutoLinks. Each setter stores its variable in a field
 * inherited from BackCardWebUrlBinding, sets its own dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the object lock and refreshes only the
 * parts whose bits are set; no fields are observed, so changes inside either variable appear only
 * after a setter or invalidateAll runs again.
 */
package org.kp.m.dmc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function1;

import org.kp.m.dmc.BindingVariables;
import org.kp.m.dmc.memberidcard.details.viewmodel.MemberIdCardBindingAdapters;

public class DmcBackCardFooterBindingImpl extends BackCardWebUrlBinding {

    /**
     * No included layouts are mapped for this layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Null means no views are collected by id, only views tagged in the layout.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks the item state dirty, 0x2 the view model and 0x4 a full refresh; the
     * constructor's invalidateAll replaces the starting value of -1 with 0x4.
     */
    public long mDirtyFlags = -1L;

    public DmcBackCardFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2 slots: slot 0 holds the root ConstraintLayout and slot 1
        // the TextView, which the next constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    public DmcBackCardFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observable fields.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view, so the tag is free after
        // mapping.
        this.mboundView0.setTag(null);
        this.webUrlText.setTag(null);

        // Links the root view to this binding so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Schedules a first pass so the text and links are applied even if neither variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x4 alone passes both the 0x5 and 0x6
            // tests in executeBindings and refreshes everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read is done under the lock so a bit set by a setter on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing; a value of the wrong type for a known
        // id fails at the cast with ClassCastException.
        if (BindingVariables.itemState == variableId) {
            setItemState((org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState ItemState) {
        // The item state goes into the inherited webUrlViewModel field, which executeBindings
        // reads as the source of the text.
        this.webUrlViewModel = ItemState;
        synchronized (this) {
            // OR keeps other pending bits; for example, pending 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemState);
        // Several setter calls made before the next frame share one executeBindings pass.
        super.requestRebind();
    }

    public void setViewModel(@Nullable org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel ViewModel) {
        this.cardViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means bits set after this point
            // stay pending for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState webUrlViewModel = this.webUrlViewModel;
        Function1 viewModelGetOnClickPhoneNumber = null;
        java.lang.String webUrlViewModelGetValue = null;
        org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel viewModel = this.cardViewModel;
        Function1 viewModelGetOnClickUrl = null;

        // Mask 0x5 is the item-state bit or the full-refresh bit; a null item state leaves the
        // text null, which clears the TextView.
        if ((dirtyFlags & 0x5L) != 0) {
            if (webUrlViewModel != null) {
                // read webUrlViewModel.value
                webUrlViewModelGetValue = webUrlViewModel.getValue();
            }
        }
        // A null view model leaves both callbacks null, and both are still passed on.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onClickPhoneNumber
                    viewModelGetOnClickPhoneNumber = viewModel.getOnClickPhoneNumber();
                    // read viewModel.onClickUrl
                    viewModelGetOnClickUrl = viewModel.getOnClickUrl();
                }
        }
        // Example: after only setViewModel the flags are 0x2, and 0x2 & 0x5 is 0, so the text is
        // left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.webUrlText, webUrlViewModelGetValue);
        }
        // With the same flags, 0x2 & 0x6 is 0x2, so the links are reapplied with the current
        // callbacks.
        if ((dirtyFlags & 0x6L) != 0) {
            MemberIdCardBindingAdapters.enableAutoLinks(this.webUrlText, viewModelGetOnClickPhoneNumber, viewModelGetOnClickUrl);
        }
    }
}
