/*
 * Concrete binding for the account security layout. Its constructor maps the root's views into a
 * two-slot array: slot 0 holds the root ConstraintLayout and slot 1 the RecyclerView found by id.
 * It passes the RecyclerView up, tags the root, then marks everything dirty. Dirty flags are read
 * and written under the object's lock. executeBindings only clears them, so no view is updated
 * from the view model.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewModel;

public class AccountSecurityActivityBindingImpl extends AccountSecurityActivityBinding {

    // Included layouts
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps the RecyclerView's id to slot 1, so mapBindings places it at bindings[1], which the
     * second constructor casts.
     */
    public static final SparseIntArray sViews = new SparseIntArray();

    static {
        sViews.put(R.id.rv_account_security, 1);
    }

    // views
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public AccountSecurityActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        // Asks mapBindings for 2 slots: the root at index 0 and the id-mapped RecyclerView at
        // index 1.
        this(bindingComponent, root,
                AccountSecurityActivityBindingImpl.mapBindings(bindingComponent, root, 2, sIncludes, sViews));
    }

    public AccountSecurityActivityBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // it to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for SettingsBR.viewmodel. Any other id leaves the binding unchanged
        // and returns false, telling the caller the variable was not taken.
        if (SettingsBR.viewmodel == variableId) {
            setViewmodel((AccountSecurityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable AccountSecurityViewModel viewmodel) {
        this.accountSecurityViewModel = viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered (the count passed up is 0), so there is never
        // a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
