/*
 * Concrete binding for the area-of-care heading item: it looks up the heading and description text
 * views, tags the root with itself and starts in the fully invalidated state. It accepts an item
 * state and a view model through setVariable or the typed setters. Those setters only store the
 * value without marking anything dirty, and executeBindings only clears the flags without writing
 * to any view.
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
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel;
import org.kp.m.settings.areaofcare.viewmodel.itemstate.HeadingItemState;

public class AreaOfCareHeadingBindingImpl extends ItemAreaOfCareHeadingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: slot 0 is the root, slot 1 the heading text
     * and slot 2 the description text, which fixes the indexes read in the constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.heading_desc_textview, 2);
        viewIdMap.put(R.id.heading_textview, 1);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1L;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AreaOfCareHeadingBindingImpl(@Nullable DataBindingComponent bindComponent, @NonNull View root) {
        this(bindComponent, root, ViewDataBinding.mapBindings(bindComponent, root, 3, sIncludes, viewIdMap));
    }

    public AreaOfCareHeadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The description view from slot 2 is passed before the heading view from slot 1, so the
        // superclass's first TextView argument is the description.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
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
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was ignored.
        if (SettingsBR.itemState == variableId) {
            setItemState((HeadingItemState) variable);
        } else if (SettingsBR.viewModel == variableId) {
            setViewModel((AreaOfCareViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable HeadingItemState ItemState) {
        this.itemState = ItemState;
    }

    @Override
    public void setViewModel(@Nullable AreaOfCareViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
