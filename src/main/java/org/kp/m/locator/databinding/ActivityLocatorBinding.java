/*
 * Binds the locator activity's outer layout. It holds a coordinator root, a collapsing toolbar, an
 * included toolbar layout, an app bar, an expanded-title text view and a content frame. The
 * constructor maps the six views from the inflated tree into an array and passes the app bar
 * pieces to AppBarMainLocatorBinding. It also registers the toolbar binding as a contained
 * binding, so that binding's changes reach onFieldChange. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each also act on the nested toolbar binding, so the two
 * are refreshed together.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.m.locator.BR;
import org.kp.m.locator.R;

public class ActivityLocatorBinding extends AppBarMainLocatorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the layout ids of the views located by id to their slots 3, 4 and 5 in the bindings
     * array, which are the slots the constructor casts.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout coordinatorLayout;
    public long dirtyFlags;

    public ActivityLocatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the coordinator root, 1 the collapsing toolbar, 2 the included toolbar
        // binding, 3 the app bar, 4 the title text and 5 the content frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityLocatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the single one is the toolbar binding, seen
        // as local field id 0 in onFieldChange.
        super(bindingComponent, root, 1, (FrameLayout) bindings[5], (CollapsingToolbarLayout) bindings[1], (TextView) bindings[4], (AppBarLayout) bindings[3], (ToolbarBinding) bindings[2]);
        this.dirtyFlags = -1L;
        // Clears the tag that was used to locate the view once it has been mapped.
        this.appBarLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Links the included toolbar binding so that its changes are reported back here with local
        // field id 0.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }
    static {
        // the toolbar layout is included at view index 2 inside view 1
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"toolbar_layout_locator"}, new int[]{2}, new int[]{R.layout.toolbar_layout_locator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kp_app_bar, 3);
        sViewsWithIds.put(R.id.expanded_title_textview, 4);
        sViewsWithIds.put(R.id.activity_content_frame, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the value 2 replaces any pending bit 1; the toolbar binding is invalidated
            // directly on the next line instead of through a flag.
            this.dirtyFlags = 2;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending while either this layout has dirty bits or the nested toolbar binding
        // still has unapplied changes.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, so any variable set on this binding
        // is reported as accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarLayoutChanged((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onToolbarLayoutChanged(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only a whole-object change of the toolbar binding (BR._all) sets bit 1 and returns true;
        // single-field notifications return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only local work; the nested toolbar binding is then
            // executed so its pending values reach its views.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested toolbar binding so that both observe with one
        // lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
