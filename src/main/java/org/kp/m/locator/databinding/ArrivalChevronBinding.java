/*
 * Binds a selectable arrival-notification list item to a row made of a title text, a subtitle text
 * and a chevron icon. Calling setUimodel, directly or through setVariable, sets a dirty bit and
 * requests a rebind. executeBindings then takes and clears the dirty bits under the lock and, when
 * the item bit or the full-invalidation bit is set, pushes the item's title, subtitle and chevron
 * visibility into the views. The view model passed to setVm is stored but sets no dirty bit and is
 * never read here.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationListItem;
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationsSetupViewModel;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.m.locator.BR;

public class ArrivalChevronBinding extends ArrivalChevronBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks a new item and bit 4 a full invalidation; the constructor's invalidateAll
     * replaces the -1 start value with 4.
     */
    public long mDirtyFlags = -1L;

    public ArrivalChevronBinding(@Nullable DataBindingComponent param1, @NonNull View param2) {
        // mapBindings collects 4 views into the array the next constructor reads by index.
        this(param1, param2, mapBindings(param1, param2, 4, sIncludes, sViewsWithIds));
    }

    public ArrivalChevronBinding(DataBindingComponent param1, View param2, Object[] param3) {
        // The 0 is the number of observed local fields, so no field change can reach this binding
        // and onFieldChange just returns false.
        super(param1, param2, 0, (TextView) param3[2], (TextView) param3[1], (ImageView) param3[3], (ConstraintLayout) param3[0]);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.chevronIcon.setTag(null);
        this.container.setTag(null);
        this.setRootTag(param2);
        this.invalidateAll();
    }

    public void executeBindings() {
        long l = 0L;
        // Reading and clearing the flags in one locked block means a change that lands during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ArrivalNotificationListItem.SelectableItem item = this.uimodel;
        boolean flag = false;
        // Mask 5 covers bit 1 and bit 4; after the constructor the flags are 4, and 4 & 5 = 4, so
        // the first pass binds the views.
        long tmp1 = (l & 5L);
        TextResource title = null;
        TextResource subTitle = null;
        if (tmp1 != 0) {
            // With a null item the texts get null resources and flag stays false, so the chevron
            // is hidden through setVisibleOrInvisible.
            if (item != null) {
                flag = item.isChevronVisible();
                title = item.getText();
                subTitle = item.getSubtitleText();
            }

        }

        if (tmp1 != 0) {
            TextResourceBindingsKt.setTextResource(this.subtitleView, subTitle);
            TextResourceBindingsKt.setTextResource(this.titleView, title);
            ViewBindingsKt.setVisibleOrInvisible(this.chevronIcon, flag);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll or setUimodel until executeBindings clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setUimodel(@Nullable ArrivalNotificationListItem.SelectableItem arg2) {
        this.uimodel = arg2;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.uimodel);
        // The views are not touched here; the actual update waits for the scheduled
        // executeBindings pass.
        super.requestRebind();
    }

    /**
     * Returns false for any id other than uimodel and vm, telling the caller the variable was not
     * applied.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.uimodel == variableId) {
            this.setUimodel((ArrivalNotificationListItem.SelectableItem) variable);
        } else if (BR.vm == variableId) {
            this.setVm((ArrivalNotificationsSetupViewModel) variable);
        } else {
            return false;
        }

        return true;
    }

    public void setVm(@Nullable ArrivalNotificationsSetupViewModel arg2) {
        // No dirty bit is set, so changing the view model alone leaves the views as they are.
        this.vm = arg2;
    }
}
