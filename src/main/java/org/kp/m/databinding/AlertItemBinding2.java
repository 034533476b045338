/*
 * Binds a dashboard urgent-alert row. The alert model supplies the title's text and content
 * description, and a tap on the title is passed to the home view model along with that model. Each
 * setter stores its value, sets a bit in dirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags under the lock and writes only the views whose inputs changed. Bit 1
 * is the view model, bit 2 the alert item, and bit 4, set by invalidateAll, forces a full pass
 * that also attaches the click listener.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.commons.model.urgentalert.P1Alert;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class AlertItemBinding2 extends HomeP1AlertBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;
    public long dirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The right arrow has an id but no bound expression, so it is only mapped, at index 2 of
        // the three-slot bindings array (root 0, title 1, arrow 2).
        sparseIntArray.put(R.id.right_arrow, 2);
    }

    public AlertItemBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Both fields are read when the tap happens, not at bind time, so the latest item and view
        // model are used. A null view model drops the tap, while a null item is passed on as null.
        DashboardUiModel.P1AlertUiModel p1AlertUiModel = this.itemState;
        HomeViewModel homeViewModel = this.viewModel;
        if ((homeViewModel != null ? 1 : 0) != 0) {
            homeViewModel.onDataItemClick(p1AlertUiModel);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags inside the lock means a setter running at the same time
        // sets its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DashboardUiModel.P1AlertUiModel p1AlertUiModel = this.itemState;
        String contentDescription = null;
        String alertText = null;
        // Mask 6 is the item bit (2) plus the full-rebind bit (4). After setVm alone the flags are
        // 1, so the title is left untouched.
        if ((dirtyFlags & 6) != 0) {
            P1Alert p1Alert = null;
            if (p1AlertUiModel != null) {
                p1Alert = p1AlertUiModel.getP1Alert();
                contentDescription = p1AlertUiModel.getContentDescription();
            }
            if (p1Alert != null) {
                alertText = p1Alert.getAlertText();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.title.setContentDescription(contentDescription);
            }
            ViewBindingsKt.setClickEventOnText(this.title, alertText, null, null, false, false);
        }
        // The listener object never changes after construction, so it is attached only on a full
        // pass.
        if ((dirtyFlags & 4) != 0) {
            this.title.setOnClickListener(this.clickListener);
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

    public void setAlertItem(@Nullable DashboardUiModel.P1AlertUiModel p1AlertUiModel) {
        this.itemState = p1AlertUiModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the two this layout declares returns false, which tells the caller the
        // variable does not belong here. A value of the wrong type for a known id fails the cast.
        if (289 == variableId) {
            setVm((HomeViewModel) variable);
        } else if (11 != variableId) {
            return false;
        } else {
            setAlertItem((DashboardUiModel.P1AlertUiModel) variable);
        }
        return true;
    }

    public void setVm(@Nullable HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    /**
     * Casts the mapped views by index into the base binding and keeps the root layout. The
     * all-ones flags are replaced by invalidateAll at the end, which leaves only the full-rebind
     * bit and schedules the first pass.
     */
    public AlertItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[1], (ImageButton) bindings[2]);
        this.dirtyFlags = -1L;
        this.title.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }
}
