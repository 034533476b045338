/*
 * Binds one alert row: it shows a P2AlertUiModel's alert text and content description in a text
 * view and sends clicks on that text to HomeViewModel. Each setter stores its variable, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later copies and clears the flags under
 * the lock and writes only the views whose inputs changed. The click handler reads the current
 * fields when the click happens, so the view model needs no view update of its own.
 */
package org.kp.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.app.R;
import org.kp.m.commons.model.urgentalert.P2AlertMessage;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class AlertItemBinding extends HomeP2AlertBinding implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    /**
     * No included layouts; the root maps only plain views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // right_arrow has no binding expression but still gets slot 2 of the three-slot bindings
        // array, which the constructor casts to the ImageButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.right_arrow, 2);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks vm changed, 0x2 alertItem changed and 0x4 everything; the constructor's
     * invalidateAll replaces the -1 start value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public AlertItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout, slot 1 the text view and slot 2 the arrow, so 3 is the slot
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AlertItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageButton) bindings[2]
        );
        this.textView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.generated.callback.ClickCallback(this, 1);
        // Starting with the full-invalidation bit makes the first executeBindings fill every view
        // and attach the listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 289 goes to setVm and 11 to setAlertItem; any other id returns false so the caller
        // knows this layout has no such variable.
        if (289 == variableId) {
            setVm((HomeViewModel) variable);
        } else if (11 == variableId) {
            setAlertItem((DashboardUiModel.P2AlertUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings has no branch on 0x1, because vm is read only when the text is
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    public void setAlertItem(@Nullable DashboardUiModel.P2AlertUiModel AlertItem) {
        this.alertState = AlertItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a setter called during this pass sets
        // fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read alertItem.?p2Alert.alertText
        String alertItemP2AlertAlertText = null;
        // read alertItem.?p2Alert.getAlertText()
        String alertItemP2AlertGetAlertText = null;
        // read alertItem.?p2Alert
        P2AlertMessage alertItemP2Alert = null;
        // read alertItem
        DashboardUiModel.P2AlertUiModel alertItem = alertState;
        // read alertItem.contentDescription
        String alertItemContentDescription = null;

        // 0x6 means alertItem (0x2) or full invalidation (0x4); for example, setAlertItem after
        // the first pass leaves 0x2, so text and description refresh while the 0x4 listener branch
        // is skipped.
        if ((dirtyFlags & 0x6L) != 0) {


            // A null item or null p2Alert leaves text and description null, and they are still
            // written below, blanking the row.
            if (alertItem != null) {
                // read alertItem.?p2Alert
                alertItemP2Alert = alertItem.getP2Alert();
                // read alertItem.contentDescription
                alertItemContentDescription = alertItem.getContentDescription();
            }
            if (alertItemP2Alert != null) {
                // read alertItem.?p2Alert.alertText
                alertItemP2AlertAlertText = alertItemP2Alert.getAlertText();
            }
            // read alertItem.?p2Alert.getAlertText()
            alertItemP2AlertGetAlertText = alertItemP2AlertAlertText;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.textView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The content description is set only when the build SDK int is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.textView.setContentDescription(alertItemContentDescription);
            }
            // The text goes through setClickEventOnText instead of setText, with the remaining
            // arguments fixed to null and false.
            org.kp.mobile.core.ViewBindingsKt.setClickEventOnText(this.textView, alertItemP2AlertGetAlertText, null, null, false, false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // vm.onDataItemClick(alertItem)
        // alertItem
        DashboardUiModel.P2AlertUiModel alertItem = this.alertState;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        HomeViewModel vm = viewModel;

        // Only vm is null-checked; alertItem is passed on even when null, and sourceId is not read
        // because this binding creates a single callback.
        vmJavaLangObjectNull = (vm) != (null);




        if (vmJavaLangObjectNull) {

            vm.onDataItemClick(alertItem);
        }
    }
}
