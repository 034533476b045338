/*
 * Maps a five-view header row into the fields of SurgicalProcedureDeepLinkBinding and tracks
 * whether a rebind is pending with one dirty bit. The constructor finds the views with mapBindings
 * and viewIdMap and hands them to the superclass. It then calls invalidateAll, which sets the bit
 * and requests a rebind. executeBindings clears that bit without touching any view, and
 * setVariable accepts only id 282, which it routes to setViewModel.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;

public class HeaderItemBinding extends SurgicalProcedureDeepLinkBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Resolves four views by id to binding slots 1 to 4, which leaves slot 0 for the root
     * container, so mapBindings is asked for 5 slots.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.type_icon_imageview, 1);
        viewIdMap.put(R.id.header, 2);
        viewIdMap.put(R.id.sub_header, 3);
        viewIdMap.put(R.id.right_arrow, 4);
    }
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    public long dirtyFlags = -1;

    @SuppressWarnings({"unchecked","deprecation"})
    public HeaderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    public HeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the superclass parameters: slot 2 is the header text, 4
        // the arrow button, 0 the root layout, 3 the sub header and 1 the type icon, as viewIdMap
        // assigns them.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tag that mapBindings used to find the root container, which has no entry in
        // viewIdMap.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the 0x2 set at construction, counts as pending until
            // executeBindings zeroes it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // binding.
        if (282 == variableId) {
            setViewModel((org.kp.m.dashboard.surgicalprocedure.viewmodel.SurgicalProcedureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.kp.m.dashboard.surgicalprocedure.viewmodel.SurgicalProcedureViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
