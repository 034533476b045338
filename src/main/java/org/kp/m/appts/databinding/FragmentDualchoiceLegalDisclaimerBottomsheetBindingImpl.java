/*
 * Concrete binding for the legal disclaimer bottom sheet, which binds no data of its own. Its main
 * job is to keep an included empty-text-view layout in step with itself: invalidating, checking
 * for pending work, executing bindings and setting the lifecycle owner are each passed on to the
 * included binding. mDirtyFlags uses a single bit, set by invalidateAll and cleared by
 * executeBindings.
 */
package org.kp.m.appts.databinding;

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

import org.kp.m.appts.R;
import org.kp.m.sharedfeatures.databinding.LayoutBaseBinding;

public class FragmentDualchoiceLegalDisclaimerBottomsheetBindingImpl extends
        FragmentDualchoiceLegalDisclaimerBottomsheetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // 7 is the size of the bindings array: slot 0 is the root, slot 1 the include, and slots 2
        // to 6 the views found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view at slot 0, and its binding is stored at slot 1.
        includedLayouts.setIncludes(0, new String[] {"include_empty_textview"},
                new int[] {1}, new int[] {org.kp.m.sharedfeatures.R.layout.include_empty_textview});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.legal_disclaimer_header_viewgroup, 2);
        viewsWithIds.put(R.id.start_guide_line, 3);
        viewsWithIds.put(R.id.legal_disclaimer_info_header_textview, 4);
        viewsWithIds.put(R.id.end_guide_line, 5);
        viewsWithIds.put(R.id.cancel_button, 6);
    }

    // views
    @NonNull
    public final LayoutBaseBinding includedEmptyTextviewBinding;
    public long mDirtyFlags = -1L;

    public FragmentDualchoiceLegalDisclaimerBottomsheetBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    public FragmentDualchoiceLegalDisclaimerBottomsheetBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 0 means this layout observes no fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[6]
                , (Guideline) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[2]
                , (TextView) bindings[4]
                , (Guideline) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.includedEmptyTextviewBinding = (LayoutBaseBinding) bindings[1];
        // Registers the child so the base class treats it as part of this binding.
        setContainedBinding(this.includedEmptyTextviewBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full rebind also reaches its views.
        includedEmptyTextviewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the child also counts, because executeBindings runs the child as well.
        if (includedEmptyTextviewBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so any LiveData in the included layout is observed with the same
        // lifecycle.
        includedEmptyTextviewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.includedEmptyTextviewBinding);

    }

}
