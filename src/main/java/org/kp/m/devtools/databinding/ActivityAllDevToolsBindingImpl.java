/*
 * Concrete binding for the all-dev-tools layout. The constructor maps the inflated hierarchy into
 * a five-slot array, hands four views to the base class and keeps the root ConstraintLayout. With
 * no variable declared, setVariable accepts every id and executeBindings only clears dirtyFlags,
 * so a rebind never changes the views.
 */
package org.kp.m.devtools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.devtools.R;

public class ActivityAllDevToolsBindingImpl extends ActivityAllDevToolsBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to array slots: app_toolbar to slot 1 (cast to AppBarLayout), toolbar to 2,
     * version text to 3 and the list to 4, leaving slot 0 for the root.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.app_toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.app_version_textview, 3);
        VIEWS_WITH_IDS.put(R.id.all_tools_recyclerview, 4);
    }

    public final ConstraintLayout rootLayout;

    /**
     * 1 means a bind is pending and 0 means none; the -1 start is replaced by invalidateAll in the
     * constructor.
     */
    public long dirtyFlags = -1L;

    public ActivityAllDevToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    public ActivityAllDevToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (AppBarLayout) bindings[1], (TextView) bindings[3], (Toolbar) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared, then setRootTag stores this binding on the root view
        // so it can be fetched from it later.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout has no bound variables, so only the dirty state is cleared.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
