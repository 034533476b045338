/*
 * Concrete binding for the legal disclaimer sheet, layered on ToolTipBottomSheetBinding's views
 * plus one included layout. It binds no variables of its own. Its work is keeping the included
 * MemberIdCardBaseBinding in step by passing invalidation, pending-work checks, the lifecycle
 * owner and bind passes down to it.
 */
package org.kp.m.dmc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.dmc.R;

public class LegalDisclaimerSheetBinding extends ToolTipBottomSheetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    @NonNull
    public final MemberIdCardBaseBinding mBindingIncludeDmcEmptyTextview;
    public long mDirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        // The include sits under the slot-0 root, is tagged include_dmc_empty_textview, and fills
        // slot 1 with a binding for that layout.
        INCLUDES.setIncludes(0, new String[] {"include_dmc_empty_textview"}, new int[] {1}, new int[] {R.layout.include_dmc_empty_textview});
        // Slots 2 to 7 are located by id: header, start guideline, title, end guideline, cancel
        // button and web content.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.legal_disclaimer_header_viewgroup, 2);
        VIEW_IDS.put(R.id.start_guide_line, 3);
        VIEW_IDS.put(R.id.sheet_title, 4);
        VIEW_IDS.put(R.id.end_guide_line, 5);
        VIEW_IDS.put(R.id.cancel_button, 6);
        VIEW_IDS.put(R.id.sheet_content, 7);
    }

    public LegalDisclaimerSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

   public LegalDisclaimerSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order: cancel button 6, end guideline 5, root 0,
        // header 2, WebView 7, title 4, start guideline 3.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[6], (Guideline) bindings[5], (ConstraintLayout) bindings[0], (View) bindings[2], (WebView) bindings[7], (TextView) bindings[4],
                (Guideline) bindings[3]
        );
        this.sheetLayout.setTag(null);
        this.mBindingIncludeDmcEmptyTextview = (MemberIdCardBaseBinding) bindings[1];
        // Marks this binding as the include's container, so rebinds that the include requests go
        // through this binding.
        setContainedBinding(this.mBindingIncludeDmcEmptyTextview);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Without this call the include would keep its own flags and miss the full refresh.
        mBindingIncludeDmcEmptyTextview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags being clear is not enough; the include may still have pending
        // work.
        if (mBindingIncludeDmcEmptyTextview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares the owner, so its LiveData expressions follow the same lifecycle.
        mBindingIncludeDmcEmptyTextview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clearing its own flag and running the include is all the bind work here.
        executeBindingsOn(mBindingIncludeDmcEmptyTextview);
    }
}
