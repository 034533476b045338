/*
 * Binding for a layout with no variables: it inflates the divider row and never writes to its
 * views. Every hook returns a fixed answer, so nothing is ever pending.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.R;

/**
 * Divider row of the record-request list (item_mychart_divider): it declares no variables, so nothing changes after inflation.
 */
public class DividerBinding extends ViewDataBinding {

    public DividerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0);
        // The root's tag was read by the mapper that made this binding.
        root.setTag(null);
        // Registers the root so the binding can be found again from its view.
        setRootTag(root);
    }

    @NonNull
    public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_mychart_divider with the default component and returns this class.
        return ViewDataBinding.<DividerBinding>inflateInternal(inflater, R.layout.item_mychart_divider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind, which does nothing here because executeBindings is empty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are never pending bindings, so an immediate execute has nothing to flush.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, telling the caller that no variable was taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never called with a watched field, because none are registered.
        return false;
    }

    /**
     * Left empty: the layout has no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
    }
}
