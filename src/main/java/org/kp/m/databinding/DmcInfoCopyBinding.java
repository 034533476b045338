/*
 * Binds an info bottom sheet whose title and body text come from string resource ids held in an
 * InfoCopy, extending InfoBottomSheetBinding. setCopyType stores the copy, marks it dirty under
 * the object's lock and requests a rebind. executeBindings then resolves both ids through the root
 * view's context and sets the two text views. An included MemberIdCardBaseBinding is attached as a
 * child binding and is invalidated, given the lifecycle owner and executed together with this one.
 * Nothing is observed, so changes arrive only through the setter.
 */
package org.kp.m.databinding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.app.R;
import org.kp.m.dashboard.view.InfoCopy;
import org.kp.m.dmc.databinding.MemberIdCardBaseBinding;

public class DmcInfoCopyBinding extends InfoBottomSheetBinding {

    /**
     * Eight binding slots in all. The included layout and the views that have ids but no
     * expressions fill slots 3 to 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    // Dirty bits: 0x1 copy type, 0x2 static bindings.
    public long mDirtyFlags = -1L;

    /**
     * Binding of the included layout at slot 3. The superclass has no field for it.
     */
    public final MemberIdCardBaseBinding mboundView01;

    static {
        // Slot 0, the root layout, is the parent of include_dmc_empty_textview from the dmc
        // module's resources. The include lands at slot 3.
        sIncludes.setIncludes(0, new String[]{"include_dmc_empty_textview"}, new int[]{3},
                new int[]{org.kp.m.dmc.R.layout.include_dmc_empty_textview});
        // Views with ids but no expressions are mapped to slots 4 to 7, so the constructor can
        // cast them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_view, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.start_guide_line, 6);
        sViewsWithIds.put(R.id.end_guide_line, 7);
    }

    public DmcInfoCopyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DmcInfoCopyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatButton) bindings[5]
                , (View) bindings[4]
                , (Guideline) bindings[7]
                , (Guideline) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        this.rootLayout.setTag(null);

        this.mboundView01 = (MemberIdCardBaseBinding) bindings[3];
        // Links the include to this binding, so its rebind requests are routed here.
        setContainedBinding(this.mboundView01);

        this.bodyText.setTag(null);

        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, yet both text views refresh because executeBindings tests mask 0x3,
            // which covers 0x2.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so the whole sheet redraws in one pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding has unprocessed dirty bits or the include reports
        // pending bindings.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted. It routes to setCopyType and returns true; any other id
        // returns false.
        if (50 == variableId) {
            setCopyType((InfoCopy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCopyType(@Nullable InfoCopy CopyType) {
        this.mCopyType = CopyType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares the lifecycle owner of this sheet.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so changes made during the pass mark a later
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String copyTypeGetContentGetRootGetContextGetString = null;
        InfoCopy copyType = mCopyType;
        int copyTypeGetTitle = 0;
        String rootGetContextGetString = null;
        int copyTypeGetContent = 0;

        // Mask 0x3 is the copy-type bit 0x1 plus the full-invalidate bit 0x2. After setCopyType
        // alone, 0x1 & 0x3 = 0x1, so both strings are looked up again.
        if ((dirtyFlags & 0x3L) != 0) {
                if (copyType != null) {
                    copyTypeGetContent = copyType.getContent();
                    copyTypeGetTitle = copyType.getTitle();
                }

                // The content id becomes the body text and the title id becomes the title text.
                // Both are resolved through the root view's context.
                copyTypeGetContentGetRootGetContextGetString = getRoot().getContext().getString(copyTypeGetContent);
                rootGetContextGetString = getRoot().getContext().getString(copyTypeGetTitle);
        }
        // Uses the same mask as the lookup above, so the strings found in this pass reach the
        // views in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, rootGetContextGetString);
            TextViewBindingAdapter.setText(this.bodyText, copyTypeGetContentGetRootGetContextGetString);
        }
        // Runs the include's pending bindings after this sheet's text is set.
        executeBindingsOn(mboundView01);
    }
}
