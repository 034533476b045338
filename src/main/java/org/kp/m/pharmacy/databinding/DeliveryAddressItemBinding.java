/*
 * Binds a delivery-address row to an AddressOptionItemState and routes four click targets to a
 * DeliveryAddressListViewModel. The item state sets the text, check state, visibility and content
 * descriptions of the radio button, labels, dividers and status text. Several visibilities are the
 * negation of an item-state flag. Setters mark bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, updates the views on bit 0 or 2, and
 * attaches the listeners only on bit 2. Each ClickCallback carries a source id that
 * _internalCallbackOnClick switches on, reading the current item state and view model at tap time.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.DeliveryAddressListViewModel;
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.AddressOptionItemState;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class DeliveryAddressItemBinding extends DeliveryAddressOptionBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener makeDefaultClickListener;
    @Nullable
    public final View.OnClickListener selectAddressClickListener;
    @Nullable
    public final View.OnClickListener editAddressClickListener;
    @Nullable
    public final View.OnClickListener rowEditClickListener;

    // bit 0: item state changed, bit 1: view model changed, bit 2: full rebind requested
    public long dirtyFlags = -1L;

    public DeliveryAddressItemBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        // Maps 10 views. Index 0 is the root layout, and indices 1 to 9 are cast by position into
        // the parent's nine view parameters.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    public DeliveryAddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RadioButton) bindings[1], (TextView) bindings[4], (View) bindings[9], (TextView) bindings[2], (View) bindings[3], (ImageButton) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (View) bindings[8]);
        this.selectRadio.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.subtitleText.setTag(null);
        this.separator.setTag(null);
        this.editButton.setTag(null);
        this.detailText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        // The source ids are 1 for a row tap, 2 for the radio, 3 for the edit button and 4 for the
        // make-default text. They must match the cases in _internalCallbackOnClick and the
        // attachments at the end of executeBindings.
        this.makeDefaultClickListener = new ClickCallback(this, 4);
        this.selectAddressClickListener = new ClickCallback(this, 2);
        this.editAddressClickListener = new ClickCallback(this, 3);
        this.rowEditClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter running during this pass queues
        // another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddressOptionItemState itemState = mItemState;
        // Bits 0 and 2 gate every view update below. Bit 1 (the view model) on its own updates
        // nothing.
        long itemStateDirty  = dirtyFlags & 0b101;
        String editAddressAda = null;
        String formattedAddress = null;
        String makeDefaultAddressADA = null;
        String makeDefaultAddressLabel = null;
        String outOfStateError = null;
        String outOfStateErrorAda = null;
        String defaultAddressBadgeLabel = null;
        boolean checked = false;
        boolean dividerVisibility = false;
        boolean validRegion = false;
        boolean preferredIn = false;
        boolean showRadio = false;
        boolean showDivider = false;
        boolean showSeparator = false;
        boolean showMakeDefault = false;
        boolean showOutOfStateError = false;
        if (itemStateDirty != 0) {
            // These locals default to false when the item state is null. That makes every show
            // flag below true, so, for example, the out-of-state status text becomes visible with
            // null text.
            boolean fromLandingScreen = false;
            boolean preferredForMakeDefault = false;
            if (itemState != null) {
                editAddressAda = itemState.getEditAddressAda();
                checked = itemState.isChecked();
                dividerVisibility = itemState.getDividerVisibility();
                makeDefaultAddressADA = itemState.getMakeDefaultAddressADA();
                outOfStateError = itemState.getOutOfStateError();
                outOfStateErrorAda = itemState.getOutOfStateErrorAda();
                fromLandingScreen = itemState.isFromLandingScreen();
                validRegion = itemState.isValidRegion();
                defaultAddressBadgeLabel = itemState.getDefaultAddressBadgeLabel();
                preferredIn = itemState.isPreferredIn();
                makeDefaultAddressLabel = itemState.getMakeDefaultAddressLabel();
                formattedAddress = itemState.getFormattedAddress();
                preferredForMakeDefault = itemState.isPreferredIn();
            }
            // The flags are negated. An address outside the valid region shows the out-of-state
            // error, and a preferred address hides both the separator and the make-default text
            // while the subtitle badge is shown.
            showOutOfStateError = !validRegion;
            // divider and bottomDivider are opposites: dividerVisibility true shows bottomDivider
            // and hides divider, and false does the reverse.
            showDivider = !dividerVisibility;
            // The radio is hidden when the row comes from the landing screen.
            showRadio = !fromLandingScreen;
            showMakeDefault = !preferredForMakeDefault;
            showSeparator = !preferredIn;
        }

        if ((dirtyFlags & 0b101) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectRadio, checked);
            ViewBindingsKt.setVisibleOrGone(this.selectRadio, showRadio);
            // The radio's look depends on validRegion. Its description is built from the whole
            // item state, which may be null here.
            PharmacyBindingAdapters.setAddressOptionAppearance(this.selectRadio, validRegion);
            PharmacyBindingAdapters.setAddressOptionDescription(this.selectRadio, itemState);
            TextViewBindingAdapter.setText(this.titleText, formattedAddress);
            ViewBindingsKt.setVisibleOrGone(this.divider, showDivider);
            TextViewBindingAdapter.setText(this.subtitleText, defaultAddressBadgeLabel);
            ViewBindingsKt.setVisibleOrGone(this.subtitleText, preferredIn);
            ViewBindingsKt.setVisibleOrGone(this.separator, showSeparator);
            TextViewBindingAdapter.setText(this.detailText, makeDefaultAddressLabel);
            ViewBindingsKt.setVisibleOrGone(this.detailText, showMakeDefault);
            TextViewBindingAdapter.setText(this.statusText, outOfStateError);
            ViewBindingsKt.setVisibleOrGone(this.statusText, showOutOfStateError);
            ViewBindingsKt.setVisibleOrGone(this.bottomDivider, dividerVisibility);
            // Content descriptions use separate ADA strings instead of the displayed text.
            if (getBuildSdkInt() >= 4) {
                this.editButton.setContentDescription(editAddressAda);
                this.detailText.setContentDescription(makeDefaultAddressADA);
                this.statusText.setContentDescription(outOfStateErrorAda);
            }
        }
        // The four listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0b100) != 0) {
            this.selectRadio.setOnClickListener(this.selectAddressClickListener);
            this.editButton.setOnClickListener(this.editAddressClickListener);
            this.detailText.setOnClickListener(this.makeDefaultClickListener);
            this.rootLayout.setOnClickListener(this.rowEditClickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the pending bits with bit 2, which still triggers the full view pass.
            this.dirtyFlags = 0b100;
        }
        this.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((AddressOptionItemState)value);
        } else if (BR.viewModel == variableId) {
            setViewModel((DeliveryAddressListViewModel)value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View objs) {
        // Cases 1 and 3 (row tap and edit button) make the same call with the label and the
        // preferred flag. Case 2 selects the address and case 4 makes it default, both by label.
        // Any other id matches no case and does nothing.
        switch(sourceId) {
        case 3: {
            AddressOptionItemState itemState = mItemState;
            DeliveryAddressListViewModel viewModel = mViewModel;
            // Each case reads the fields again so it acts on the state at tap time; a null view
            // model or item state skips the call.
            if ((viewModel != null ? true : false) && (itemState != null ? true : false)) {
                viewModel.onEditAddressClicked(itemState.getLabel(), itemState.isPreferredIn());
            }
            break;
        }
        case 2: {
            AddressOptionItemState itemState = mItemState;
            DeliveryAddressListViewModel viewModel = mViewModel;
            if ((viewModel != null ? true : false) && (itemState != null ? true : false)) {
                viewModel.onAddressSelected(itemState.getLabel());
            }
            break;
        }
        case 1: {
            AddressOptionItemState itemState = mItemState;
            DeliveryAddressListViewModel viewModel = mViewModel;
            if ((viewModel != null ? true : false) && (itemState != null ? true : false)) {
                viewModel.onEditAddressClicked(itemState.getLabel(), itemState.isPreferredIn());
            }
            break;
        }
        case 4: {
            AddressOptionItemState itemState = mItemState;
            DeliveryAddressListViewModel viewModel = mViewModel;
            if ((viewModel != null ? true : false) && (itemState != null ? true : false)) {
                viewModel.onMakeDefaultAddressClicked(itemState.getLabel());
            }
            break;
        }
        }
    }
    @Override
    public void setItemState(@Nullable AddressOptionItemState ItemState) {
        // Assigned before bit 0 is set, so the pass that consumes that bit sees the new state.
        this.mItemState = ItemState;
        synchronized (this) {
            dirtyFlags |= 0b1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();  }
    @Override
    public void setViewModel(@Nullable DeliveryAddressListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 1 requests a rebind, but no view depends on it; the view model is used only in click
        // handling.
        synchronized (this) {
            dirtyFlags |= 0b10;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here triggers a rebind.
        return false;
    }


}
