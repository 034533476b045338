/*
 * Binds a ConstraintLayout holding two included child bindings, from include_home_gmw and
 * include_home_gmw_hub, to a GMW item model and a home view model. Each setter stores its
 * variable, sets a dirty bit and requests a rebind. executeBindings passes the item and the view
 * model down to both children and sets each child root's visibility flag from the item's hub flag.
 * It then runs each child's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are forwarded to both children, so the parent and its includes stay in step.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class HomeGmwBinding2 extends HomeGmwBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;


    public HomeGmwBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public HomeGmwBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two local field ids, and changes reported under ids 0 and 1 reach
        // onFieldChange below.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (GmwItemBinding3) bindings[2]
                , (GmwItemBinding) bindings[1]
        );
        this.rootLayout.setTag(null);
        setContainedBinding(this.gmwContent);
        setContainedBinding(this.actionContent);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Root index 0 includes two layouts placed in slots 1 and 2. So bindings[1] holds
        // include_home_gmw and bindings[2] holds include_home_gmw_hub.
        sIncludes.setIncludes(0, new String[]{"include_home_gmw", "include_home_gmw_hub"}, new int[]{1, 2}, new int[]{R.layout.include_home_gmw, R.layout.include_home_gmw_hub});
        sViewsWithIds = null;
    }

    /**
     * Bits 0x1 and 0x2 record changes in the two children, 0x4 the item, 0x8 the view model and
     * 0x10 a full rebind.
     */
    public long mDirtyFlags = -1;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full rebind also redraws everything inside the
        // includes.
        actionContent.invalidateAll();
        gmwContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding, even when its own flags
        // are clear.
        if (actionContent.hasPendingBindings()) {
            return true;
        }
        if (gmwContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (99 == variableId) {
            setGmwItem((DashboardUiModel.GmwUiModel) variable);
        } else if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else variableSet = false;
        return variableSet;
    }

    public void setGmwItem(@Nullable DashboardUiModel.GmwUiModel GmwItem) {
        this.itemState = GmwItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGmwBinding((GmwItemBinding3) object, fieldId);
            case 1:
                return onChangeGmwHubBinding((GmwItemBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeGmwBinding(GmwItemBinding3 GmwBinding, int fieldId) {
        // Only field id 0 is handled here; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeGmwHubBinding(GmwItemBinding GmwHubBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final DashboardUiModel.GmwUiModel GmwItem = this.itemState;
        boolean gmwItemBindVisibilityViewGone = false;
        boolean gmwHubBindVisibilityViewGone = false;
        final HomeViewModel ViewModel = this.viewModel;

        // Mask 0x14 is an item change or a full rebind. A null item leaves the hub flag false and
        // sets the other flag true. A non-null item uses isGMWHubActivate for one flag and its
        // negation for the other, so the two child roots always receive opposite values.
        if ((dirtyFlags & 0x14L) != 0) {
            if (GmwItem != null) {
                boolean IsGMWHubActivate = GmwItem.isGMWHubActivate();
                gmwItemBindVisibilityViewGone = !(IsGMWHubActivate);
                gmwHubBindVisibilityViewGone = IsGMWHubActivate;
            } else {
                gmwItemBindVisibilityViewGone = true;
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.gmwContent.setGmwItem(GmwItem);
            // gmwContent's root takes the hub flag and actionContent's root the opposite one. For
            // example, isGMWHubActivate true passes true to gmwContent and false to actionContent.
            ViewBindingsKt.setVisibleOrGone(this.gmwContent.getRoot(), gmwHubBindVisibilityViewGone);
            this.actionContent.setGmwItem(GmwItem);
            ViewBindingsKt.setVisibleOrGone(this.actionContent.getRoot(), gmwItemBindVisibilityViewGone);
        }

        // Mask 0x18 is a view-model change or a full rebind, and both children get the same view
        // model, which may be null.
        if ((dirtyFlags & 0x18L) != 0) {
            this.gmwContent.setViewModel(ViewModel);
            this.actionContent.setViewModel(ViewModel);
        }

        // The children bind last so they pick up the values just pushed into them.
        executeBindingsOn(actionContent);
        executeBindingsOn(gmwContent);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children receive the same owner, so their observations follow the parent's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        actionContent.setLifecycleOwner(lifecycleOwner);
        gmwContent.setLifecycleOwner(lifecycleOwner);
    }
}
