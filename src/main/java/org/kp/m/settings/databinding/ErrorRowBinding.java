/*
 * Binds the error row layout under its RelativeLayout root. It declares no variables, so a binding
 * pass only clears the dirty flag. Its icon, body text and settings button are looked up by id and
 * passed to the SettingsItemBinding constructor in text, image, button order.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;

public class ErrorRowBinding extends SettingsItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids take slots 1 to 3 of the four-slot array; slot 0 is the root layout.
        sViewsWithIds.put(R.id.exclamation_icon, 1);
        sViewsWithIds.put(R.id.body_text, 2);
        sViewsWithIds.put(R.id.settings_button, 3);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public ErrorRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ErrorRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.Button) bindings[3]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding pending, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions to evaluate: clearing the flag is the whole pass and makes
        // hasPendingBindings false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
