/*
 * Concrete binding for the preventive-care proxy picker. mapBindings gathers seven views into
 * slots and hands them to the superclass constructor. One ClickCallback routes clicks on the
 * action button to PreventiveCareViewModel.onCloseButtonClick. mDirtyFlags is guarded by
 * synchronized blocks. Bit 0x1 marks a new view model, and bit 0x2 asks for a full rebind.
 * executeBindings acts only on 0x2, and the view model is read when a click happens rather than
 * bound to any view.
 */
package org.kp.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;

public class PreventiveProxyPickerBinding extends PreventiveCareDestinationProxyPickerBinding implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id here lands at the given index of the mapped array. The tagged root and button
        // take slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.proxy_picker_header_view, 2);
        sViewsWithIds.put(R.id.start_guide_line, 3);
        sViewsWithIds.put(R.id.preventive_proxy_picker_header_view, 4);
        sViewsWithIds.put(R.id.end_guide_line, 5);
        sViewsWithIds.put(R.id.proxy_picker_recycler_view, 6);
    }

    public final android.view.View.OnClickListener closeButtonListener;
    // we initialize each binding to invalid.
    public long mDirtyFlags = -1;

    public PreventiveProxyPickerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public PreventiveProxyPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects, in order: the button, end guideline, header text, root layout,
        // header view, recycler view and start guideline. That is why the indexes are not in
        // numeric order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
        );
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick, which ignores it.
        closeButtonListener = new org.kp.m.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Trace: the constructor sets 2, so the first executeBindings reads 2. Since 2 & 0x2
            // is non-zero, the listener is attached.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (282 == variableId) {
            setViewModel((org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 alone fails the 0x2 test in executeBindings, so the pass this schedules sets
            // nothing. A click still reaches the new model, because it reads mViewModel when it
            // happens.
            mDirtyFlags |= 0x1L;
        }
        // 282 is the same id that setVariable accepts.
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a flag set during the pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(closeButtonListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull;


        // The local copy keeps the null check and the call on the same object. A click that comes
        // before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCloseButtonClick();
        }
    }
}
