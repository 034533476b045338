/*
 * Binds the proxy picker bottom sheet: a root layout with header, guidelines, close button and
 * recycler view, plus an included empty-text layout that has its own child binding. Most of the
 * work is handing calls on to that child: invalidating, checking pending bindings, setting the
 * lifecycle owner and executing bindings all reach it as well. The sheet itself binds no
 * expressions, so executeBindings only clears its own flags and runs the child.
 */
package org.kp.m.coverageandcosts.databinding;

import org.kp.m.coverageandcosts.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.viewmodel.ProxyPickerBottomSheetViewModel;
import org.kp.m.sharedfeatures.databinding.LayoutBaseBinding;

public class ProxyPickerBinding extends ProxyPickerBottomSheetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the eight binding slots; slot 1 holds the include_empty_textview layout,
        // included inside the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"include_empty_textview"},
                new int[]{1},
                new int[]{org.kp.m.sharedfeatures.R.layout.include_empty_textview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.proxy_picker_header_viewgroup, 2);
        sViewsWithIds.put(R.id.start_guide_line, 3);
        sViewsWithIds.put(R.id.proxy_picker_header_textview, 4);
        sViewsWithIds.put(R.id.end_guide_line, 5);
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.proxy_picker_recycler_view, 7);
    }


    public ProxyPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root, included layout, and the six views located by id in slots 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ProxyPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[6]
                , (Guideline) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (View) bindings[2]
                , (RecyclerView) bindings[7]
                , (Guideline) bindings[3]
        );
        // Slot 1 holds the included layout's binding rather than a view.
        this.emptyTextViewBinding = (LayoutBaseBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.emptyTextViewBinding);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; the child is invalidated too so its own views are
            // rebound.
            mDirtyFlags = 0x2L;
        }
        emptyTextViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock; the child's state is checked after the lock is
            // released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyTextViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((ProxyPickerBottomSheetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProxyPickerBottomSheetViewModel ViewModel) {
        // Only stores the model; no dirty bit is raised and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same lifecycle as the
        // sheet.
        emptyTextViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions of its own, so the flags are only cleared before the included binding
            // is run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyTextViewBinding);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final LayoutBaseBinding emptyTextViewBinding;
}
