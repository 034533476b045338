/*
 * Binds a TeenPrivacyLawState to a bottom-sheet layout: the state's law text goes into bodyText,
 * its title goes into titleText, and an included shared layout is bound along with them. The
 * constructor maps nine view slots from the root, passes the superclass its typed views and calls
 * invalidateAll so that the first binding pass runs. setItemState stores the state, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the object lock and writes both texts when either bit is set. Checks for pending
 * work and the lifecycle owner are forwarded to the included binding.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;

public class TeenPrivacyLawsBindingImpl extends TeenPrivacyBottomSheetBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all: slot 0 is the root, slots 1 and 2 are the two text views, slot 3 is
        // the included layout, and slots 4 to 8 are the views looked up by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Declares that the root, slot 0, contains one include named include_empty_textview, whose
        // binding is stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"include_empty_textview"},
            new int[] {3},
            new int[] {org.kp.m.sharedfeatures.R.layout.include_empty_textview});
        // These views have ids but no binding expressions; each id maps to its slot in the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.teen_privacy_header_viewgroup, 4);
        sViewsWithIds.put(R.id.start_guide_line, 5);
        sViewsWithIds.put(R.id.end_guide_line, 6);
        sViewsWithIds.put(R.id.close_button, 7);
        sViewsWithIds.put(R.id.nestedScrollView, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final org.kp.m.sharedfeatures.databinding.LayoutBaseBinding mboundView3;
    /**
     * -1L sets every bit, so the binding reports pending work before its first pass; invalidateAll
     * then narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1L;

    public TeenPrivacyLawsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a nine-element array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TeenPrivacyLawsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange returns false. Each cast depends on the slot numbers above, so a view
        // mapped to a different slot fails with ClassCastException at run time.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate these views during mapping are cleared once the views have been
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView3 = (org.kp.m.sharedfeatures.databinding.LayoutBaseBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.bodyText.setTag(null);
        this.titleText.setTag(null);
        // Links this binding to the root view, which lets DataBindingUtil find the binding from
        // that view later.
        setRootTag(root);
        // Schedules the first pass, so the text views are set from the state, or cleared, before
        // any setItemState call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced; that still works
                // because 0x2 alone passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The included layout is invalidated as well, so its own bindings also run again.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding has no dirty bits, the answer comes from the included binding.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // itemState is the only variable recognised. Any other id returns false, which tells the
        // caller the variable is not part of this layout. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.teenprivacylaws.itemstate.TeenPrivacyLawState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.teenprivacylaws.itemstate.TeenPrivacyLawState ItemState) {
        // The field is written outside the lock, and only the dirty bit is guarded.
        this.mItemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear the change first, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding uses the same lifecycle owner.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, because no observable fields were registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a setter that runs during
        // this pass sets a new bit that the next pass will handle.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleTextSetting = null;
        java.lang.String privacyPoliciesSubtitleTextSetting = null;
        org.kp.m.pharmacy.teenprivacylaws.itemstate.TeenPrivacyLawState itemState = this.mItemState;

        // The 0x3 mask covers both the state bit 0x1 and the invalidate bit 0x2. For example,
        // right after construction the flags are 0x2, and 0x2 & 0x3 = 2 is nonzero, so the texts
        // are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the state is null, both strings stay null and both text views are set from
                // null.
                if (itemState != null) {
                    titleTextSetting = itemState.getTeenPrivacyLawsText();
                    privacyPoliciesSubtitleTextSetting = itemState.getTeenPrivacyLawsTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // bodyText receives getTeenPrivacyLawsText and titleText receives
            // getTeenPrivacyLawsTitle, whatever the local variable names suggest.
            TextViewBindingAdapter.setText(this.bodyText, titleTextSetting);
            TextViewBindingAdapter.setText(this.titleText, privacyPoliciesSubtitleTextSetting);
        }
        // The included binding runs its own pending bindings on every pass, whatever this
        // binding's flags were.
        executeBindingsOn(mboundView3);
    }
}
