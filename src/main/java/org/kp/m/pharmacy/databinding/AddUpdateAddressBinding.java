/*
 * Binds the add/update delivery address layout by mapping 28 view slots from the inflated root and
 * handing them, in one fixed order, to the parent binding's constructor. Slot 2 holds one included
 * layout, placed inside the LinearLayout at slot 1, and is kept as the child binding
 * includedFooter. Changes are tracked as bits in mDirtyFlags: 0x1 when the included binding
 * reports a whole-object change, 0x2 when a view model is set, and 0x4 on a full invalidate.
 * executeBindings snapshots and clears the flags. When 0x2 or 0x4 was set it passes the view model
 * down to the included binding, and in every case it then flushes that child's own pending
 * bindings.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.pharmacy.BR;

public class AddUpdateAddressBinding extends ActivityPharmacyDeliveryAddressBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to 28 to match the slot count given to mapBindings; the include under slot 1 names
        // one layout, whose binding lands in slot 2.
        sIncludes = new IncludedLayouts(28);
        sIncludes.setIncludes(1,
                new String[] {"include_check_default_delivery_address"},
                new int[] {2},
                new int[] {org.kp.m.pharmacy.R.layout.include_check_default_delivery_address});
        // Each entry maps a view id to its index in the bindings array, which fills slots 3
        // through 27; slots 0, 1 and 2 are the root, its LinearLayout child and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.scrollview, 3);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.state_pretext, 4);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.header_text_street, 5);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.layout_address, 6);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.address, 7);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.footer_text_street, 8);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.address_counter, 9);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.header_text_city, 10);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.layout_city, 11);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.city, 12);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.footer_text_city, 13);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.city_counter, 14);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.spinner_layout, 15);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.header_text_state, 16);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.state_spinner, 17);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.header_text_zip, 18);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.layout_zipcode, 19);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.zip_code_textView, 20);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.footer_text_zip, 21);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.delete_address, 22);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.default_address_layout, 23);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.default_address_checkbox, 24);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.done, 25);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.invalid_character_view, 26);
        sViewsWithIds.put(org.kp.m.pharmacy.R.id.invalidTextView, 27);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    /**
     * Starts at -1, with every bit set, so the binding reports pending work until the
     * constructor's invalidateAll replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public AddUpdateAddressBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a 28-element array indexed by the slot
        // numbers in sIncludes and sViewsWithIds; the next constructor casts it positionally.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public AddUpdateAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, id 0, which onFieldChange routes to
        // the included binding. Arguments must follow the parent constructor's order exactly,
        // because a slot mismatch fails here with ClassCastException.
        super(bindingComponent, root, 1
                , (org.kp.m.pharmacy.presentation.widget.KPPharmacyEditText) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (org.kp.m.pharmacy.presentation.widget.KPPharmacyEditText) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[24]
                , (android.widget.RelativeLayout) bindings[23]
                , (org.kp.m.pharmacy.databinding.AddUpdateAddressBinding2) bindings[2]
                , (android.widget.TextView) bindings[22]
                , (android.widget.Button) bindings[25]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[18]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.ScrollView) bindings[3]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.Spinner) bindings[17]
                , (org.kp.m.pharmacy.presentation.widget.KPPharmacyEditText) bindings[20]
        );
        // Registers the included binding as a child of this one, so its rebinds run as part of
        // this binding's passes.
        setContainedBinding(this.includedFooter);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. executeBindings treats it like a view model
                // change because its mask 0x6 includes it.
                mDirtyFlags = 0x4L;
        }
        // The child keeps its own flags, so it must be invalidated separately.
        includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any local bit is set or if the included binding has pending
            // work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A value
        // of the wrong type fails at the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.addupdateaddress.viewmodel.AddUpdateAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.addupdateaddress.viewmodel.AddUpdateAddressViewModel ViewModel) {
        // The field is written before the flag is set, and executeBindings reads it after taking
        // the flags, so the next pass sees this value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so LiveData expressions inside the included layout observe the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, and no other ids are registered.
        switch (localFieldId) {
            case 0 :
                return onIncludeFieldChange((org.kp.m.pharmacy.databinding.AddUpdateAddressBinding2) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludeFieldChange(AddUpdateAddressBinding2 Binding, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any single-property change returns
        // false. Bit 0x1 lies outside the 0x6 mask, so it does not push the view model again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change arriving mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        org.kp.m.pharmacy.addupdateaddress.viewmodel.AddUpdateAddressViewModel viewModel = mViewModel;
        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so the include
        // receives the view model. With only 0x1 set, 0x1 & 0x6 is 0 and the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            includedFooter.setViewModel(viewModel);
        }
        // Runs the child's pending bindings even when no local bit was set, so its own updates
        // still flush.
        executeBindingsOn(includedFooter);
    }
}
