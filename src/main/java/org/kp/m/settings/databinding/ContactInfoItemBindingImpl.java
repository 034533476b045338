/*
 * Binds a single pre-text line in a list item from a PreferencePretextItemState. setItemState
 * stores the state, sets dirty bit 0x1 and asks for a rebind; executeBindings later reads the
 * state's pre-text and hands it to the setClickEventOnText adapter for the text view. The
 * constructor sets bit 0x2 through invalidateAll, so the first pass always binds the text even
 * before any state is set.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.R;
import org.kp.m.settings.viewmodel.itemstate.PreferencePretextItemState;

public class ContactInfoItemBindingImpl extends ItemSmartNotificationsPreTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the divider is found by id, as slot 2; slot 1, the pre-text view, is located by
        // mapBindings through its binding tag, which is why its tag is cleared in the constructor.
        viewIdMap.put(R.id.bottom_divider_view, 2);
    }

    public long dirtyFlags = -1L;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ContactInfoItemBindingImpl(@Nullable DataBindingComponent bindComponent, @NonNull View root) {
        this(bindComponent, root, ViewDataBinding.mapBindings(bindComponent, root, 3, sIncludes, viewIdMap));
    }

    public ContactInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.view.View) bindings[2],
                (android.widget.TextView) bindings[1]);
        this.preTextView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything; bit 0x1 is the item-state bit set by setItemState.
            dirtyFlags = 2;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (SettingsBR.itemState == variableId) {
            setItemState((PreferencePretextItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable PreferencePretextItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SettingsBR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.settings.viewmodel.itemstate.PreferencePretextItemState itemState = this.itemState;
        java.lang.String itemStatePreText = null;

        // Mask 0x3 covers both bits, so either a new item state or a full invalidation rebinds.
        // After invalidateAll alone, 2 & 3 = 2, and a null item state leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (itemState != null) {
                // read itemState.preText
                itemStatePreText = itemState.getPreText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter gets the text with a null click callback, a null flag and two false
            // flags; how those shape the text is decided inside setClickEventOnText.
            org.kp.mobile.core.ViewBindingsKt.setClickEventOnText(this.preTextView, itemStatePreText, (kotlin.jvm.functions.Function0<kotlin.Unit>) null, (java.lang.Boolean) null, false, false);
        }
    }
}
