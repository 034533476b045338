/*
 * Binds the save button of the new mobile number screen to its item state and view model. The
 * setters store a value, set a dirty bit and request a rebind. executeBindings then takes the bits
 * under a lock and, when the item state changed or a full rebind is pending, applies the button's
 * enabled state, text, accessibility text, background drawable and content description. The click
 * listener is attached only on a full rebind. A click passes the item state's mobile number to the
 * view model's updateProfile, provided both are set at that moment.
 */
package org.kp.m.pharmacy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.newmobilenumber.viewmodel.NewMobileNumberViewModel;
import org.kp.m.pharmacy.newmobilenumber.viewmodel.itemstate.SaveButtonItemState;

public class MobileNumberSaveButtonBinding extends NewMobileNumberAddButtonBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * A single listener instance made in the constructor; its id 1 is the sourceId that
     * _internalCallbackOnClick receives.
     */
    @Nullable
    public final View.OnClickListener mCallback7;
    // Dirty bits: 1 = itemState, 2 = viewModel, 4 = full rebind
    public long mDirtyFlags = -1;

    public MobileNumberSaveButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot: bindings[0] becomes the addButton field that this class binds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public MobileNumberSaveButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[0]);
        this.addButton.setTag(null);
        setRootTag(root);
        mCallback7 = new ClickCallback(this, 1);
        // Sets the full-rebind bit so that the first executeBindings also attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 4 alone; the full rebind already covers the
            // item-state and view-model work.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((SaveButtonItemState) variable);
        } else if (BR.viewModel == variableId) {
            // The fully qualified cast names the same NewMobileNumberViewModel type that is
            // imported above.
            setViewModel((org.kp.m.pharmacy.newmobilenumber.viewmodel.NewMobileNumberViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable SaveButtonItemState itemState) {
        this.mItemState = itemState;
        synchronized (this) {
            // Bit 1 is the only setter bit that executeBindings tests, together with the
            // full-rebind bit 4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable NewMobileNumberViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 triggers no view update, because the view model is used only inside the click
            // callback.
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
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared in one synchronized block, so bits set by a setter
            // during binding survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SaveButtonItemState itemState = this.mItemState;
        int saveBackground = 0;
        String buttonText = null;
        Drawable dBackground = null;
        String saveButtonContentDesc = null;
        String buttonTextAda = null;
        int saveEnable = 0;

        // Mask 0x5 is bit 1 (item state) or bit 4 (full rebind). For example, flags 6 after
        // invalidateAll and setViewModel give 6 & 5 = 4, so the button is fully rebound.
        if ((dirtyFlags & 0x5L) != 0) {

                if (itemState != null) {
                    buttonText = itemState.getButtonText();
                    // The state's disabled flag is turned into an int enable flag. For example,
                    // isSaveButtonDisabled() returning true gives 0, and setEnabled(false)
                    // follows. A null item state also leaves 0, so the button is disabled.
                    saveEnable = itemState.isSaveButtonDisabled() ? 0 : 1;
                    saveButtonContentDesc = itemState.getContentDescriptionSaveButton();
                    buttonTextAda = itemState.getButtonTextAda();
                    saveBackground = itemState.getSaveBackground();
                }
                // The background resource id comes from the item state; with a null state it stays
                // at its start value of 0.
                dBackground = ContextCompat.getDrawable(getRoot().getContext(), saveBackground);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            addButton.setEnabled(saveEnable != 0);
            // The same buttonText goes to the stock text adapter first and then to the pharmacy
            // adapter, in that order.
            TextViewBindingAdapter.setText(this.addButton, buttonText);
            PharmacyBindingAdapters.textOrContentUnavailable(addButton, buttonText);
            PharmacyBindingAdapters.adaOrContentUnavailable(addButton, buttonTextAda);
            ViewBindingAdapter.setBackground(this.addButton, dBackground);
            // The API-level guard always passes on supported devices; setContentDescription then
            // replaces whatever description the earlier adapters left.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.addButton.setContentDescription(saveButtonContentDesc);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.addButton.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both values are read into locals so that setters running at the same time cannot change
        // them between the null checks and the call.
        SaveButtonItemState itemState = this.mItemState;
        NewMobileNumberViewModel vm = this.mViewModel;

        // If either the view model or the item state is null, the click is ignored and no profile
        // update is sent.
        if (vm != null) {
            if (itemState != null) {
                vm.updateProfile(itemState.getMobileNumber());
            }
        }
    }

}
