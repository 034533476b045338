/*
 * Binds the single button of a notification take-over screen. The item state supplies the button's
 * background, text and accessibility text, and a tap asks the view model to create the device app
 * profile. Setting the view model marks bit 1 of dirtyFlags, setting the item state marks bit 2,
 * and invalidateAll sets bit 4 for a full pass. executeBindings clears the flags under the lock
 * and rewrites the button only when the item state is dirty or a full pass is pending. It attaches
 * the click listener on full passes only.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.m.dashboard.notificationtakeover.viewmodel.NotificationTakeOverViewModel;
import org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate.NotificationTakeOverPharmacyOnItemState;
import org.kp.m.generated.callback.ClickCallback;

public class NotificationButtonBinding2 extends NotificationTakeOverPharmacyOnBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener clickListener;
    public long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NotificationButtonBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The root view is the button itself, so the bindings array has one slot, and index 0 is
        // cast to the button.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The view model is read when the tap happens. With none set, the tap does nothing.
        NotificationTakeOverViewModel notificationTakeOverViewModel = this.viewModel;
        if ((notificationTakeOverViewModel != null ? 1 : 0) != 0) {
            notificationTakeOverViewModel.createDeviceAppProfile();
        }
    }

    @Override
    public void executeBindings() {
        int buttonTextAda;
        TextResource textResource;
        int background;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NotificationTakeOverPharmacyOnItemState notificationTakeOverPharmacyOnItemState = this.itemstate;
        // If the item state is not dirty or is null, defaults of 0, 0 and null are used. They are
        // written only under mask 6 (item bit 2 plus full-rebind bit 4), so a null item state on a
        // full pass hands 0, 0 and null to the three setters below.
        if ((dirtyFlags & 6) == 0 || notificationTakeOverPharmacyOnItemState == null) {
            background = 0;
            textResource = null;
            buttonTextAda = 0;
        } else {
            background = notificationTakeOverPharmacyOnItemState.getBackground();
            buttonTextAda = notificationTakeOverPharmacyOnItemState.getButtonTextADA();
            textResource = notificationTakeOverPharmacyOnItemState.getButtonText();
        }
        // The listener object is created once in the constructor and never changes, so it is
        // attached only on a full pass.
        if ((dirtyFlags & 4) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            ViewBindingsKt.setContentDescriptionOrEmpty(this.button, buttonTextAda);
            ViewBindingsKt.setBackgroundDrawable(this.button, background);
            TextResourceBindingsKt.setTextResource(this.button, textResource);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItemstate(@Nullable NotificationTakeOverPharmacyOnItemState notificationTakeOverPharmacyOnItemState) {
        this.itemstate = notificationTakeOverPharmacyOnItemState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view-model id and the item-state id are accepted. Any other id returns false,
        // and a wrongly typed value fails the cast.
        if (282 == variableId) {
            setViewModel((NotificationTakeOverViewModel) variable);
        } else if (138 != variableId) {
            return false;
        } else {
            setItemstate((NotificationTakeOverPharmacyOnItemState) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable NotificationTakeOverViewModel notificationTakeOverViewModel) {
        this.viewModel = notificationTakeOverViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    public NotificationButtonBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatButton) bindings[0]);
        // -1 marks every bit dirty until invalidateAll at the end narrows the flags to the
        // full-rebind bit and schedules the first pass.
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }
}
