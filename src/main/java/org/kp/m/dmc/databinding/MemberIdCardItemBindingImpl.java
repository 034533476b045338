/*
 * Binds one label/value row on the front card from a FrontCardItemState. setItemState marks bit
 * 0x1 and requests a rebind. executeBindings takes and clears the dirty bits under the lock, reads
 * labelRes and value, and passes each view a visibility flag that depends on whether its text is
 * non-null. A null label is also reported to the value view through setValueGravityWhenLabelEmpty.
 * The view model is stored but never read.
 */
package org.kp.m.dmc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.m.dmc.BR;
import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel;
import org.kp.m.dmc.memberidcard.details.viewmodel.MemberIdCardBindingAdapters;
import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.FrontCardItemState;

public class MemberIdCardItemBindingImpl extends ItemDmcFrontCardValueBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means itemState changed and bit 0x4 means a full refresh; the initial -1 makes the
     * first pass bind everything.
     */
    public long mDirtyFlags = -1L;

    public MemberIdCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the ConstraintLayout root at index 0, the label at 1 and the
        // value at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MemberIdCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1],
        (TextView) bindings[2]);
        this.labelText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable ID other than itemState or viewModel yields false and stores nothing.
        if (BR.itemState == variableId) {
            setItemState((FrontCardItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DmcFrontCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable FrontCardItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    /**
     * Only the reference is stored; no dirty bit or rebind follows, because executeBindings does
     * not read it.
     */
    public void setViewModel(@Nullable DmcFrontCardViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags inside the lock lets a setItemState call that lands during this pass
        // schedule a new pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        FrontCardItemState itemState = this.itemState;
        TextResource labelRes = null;
        String value = null;
        boolean labelResNotNull = false;
        boolean labelResNull = false;
        boolean valueNotNull = false;

        // Mask 0x5 matches either the itemState bit 0x1 or the full-refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                // For example, a state with a null labelRes and value "123" gives labelResNotNull
                // false, labelResNull true and valueNotNull true. The label is then passed false,
                // the value true, and the gravity adapter true.
                if (itemState != null) {
                    // read itemState.labelRes
                    labelRes = itemState.getLabelRes();
                    // read itemState.value
                    value = itemState.getValue();
                }

                // read itemState.labelRes != null
                labelResNotNull = (labelRes) != (null);
                // read itemState.labelRes == null
                labelResNull = (labelRes) == (null);
                // read itemState.value != null
                valueNotNull = (value) != (null);
        }

        // labelResNotNull and labelResNull are always opposites, so the label's visibility flag
        // and the value's gravity flag always move together.
        if ((dirtyFlags & 0x5L) != 0) {
            TextResourceBindingsKt.setTextResource(this.labelText, labelRes);
            ViewBindingsKt.setVisibleOrGone(this.labelText, labelResNotNull);
            TextViewBindingAdapter.setText(this.valueText, value);
            ViewBindingsKt.setVisibleOrGone(this.valueText, valueNotNull);
            MemberIdCardBindingAdapters.setValueGravityWhenLabelEmpty(this.valueText, labelResNull);
        }
    }

}
