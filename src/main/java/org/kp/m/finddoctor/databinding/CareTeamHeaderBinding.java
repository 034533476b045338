/*
 * Binds a single text view that is itself the layout root of a care-team header, and holds a view
 * model variable. The view model setter only stores the reference, without marking a dirty bit or
 * requesting a rebind, and executeBindings only clears the pending flags. No property of the view
 * model reaches the text view through this class.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;

public class CareTeamHeaderBinding extends CareTeamItemBinding5 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No untagged views need to be looked up, so no id map is supplied.
     */
    @Nullable
    public static final SparseIntArray viewIds = null;
    // Bit flags of pending binding changes
    public long dirtyFlags = -1L;

    public CareTeamHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot; slot 0 is the root, which is itself the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }

    public CareTeamHeaderBinding(DataBindingComponent root0, View root1, Object[] bindings) {
        super(root0, root1, 0, (TextView)bindings[0]);
        this.nameText.setTag(null);
        this.setRootTag(root1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the only flag this class sets; it just marks a pass as pending until
            // executeBindings runs.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean variableSet = true;
        // The only variable accepted; any other id returns false.
        if (BindingVariables.viewModel == variableId) {
            this.setViewModel((CareTeamViewModel) viewModel);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable CareTeamViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears pending state so that hasPendingBindings reports false; no views are written.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
