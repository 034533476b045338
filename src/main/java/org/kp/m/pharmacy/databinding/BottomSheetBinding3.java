/*
 * Binds a PharmacyInstructionsViewState to a bottom sheet layout: a scroll view root holding a
 * constraint layout with a confirm button, three text views, two guidelines and an included
 * LayoutBaseBinding. setViewState, or setVariable with BR.viewState, stores the state, sets dirty
 * bit 0x1 and asks for a rebind. executeBindings later takes and clears the dirty bits under the
 * lock, pushes the state's strings and style into the views through the pharmacy binding adapters,
 * and then runs the included binding. invalidateAll sets bit 0x2 so a full pass runs even with no
 * state, and the included binding's pending work also counts in hasPendingBindings.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacyInstructionsViewState;
import org.kp.m.sharedfeatures.databinding.LayoutBaseBinding;

public class BottomSheetBinding3 extends FragmentPharmacyInstructionsBottomSheetBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 9 matches the 9 binding slots passed to mapBindings; the include declared at
        // slot 1 (the constraint layout) places the include_empty_textview binding into slot 6.
        includedLayouts = new IncludedLayouts(9);
        includedLayouts.setIncludes(1, new String[]{"include_empty_textview"},
                new int[]{6}, new int[]{org.kp.m.sharedfeatures.R.layout.include_empty_textview});
        // The two guidelines carry no expressions, so they are found by id and put into slots 7
        // and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vertical_start_guideline, 7);
        sViewsWithIds.put(R.id.vertical_end_guideline, 8);
    }

    // views
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LayoutBaseBinding includedBinding;

    public BottomSheetBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 9-entry array indexed by the slot
        // numbers the next constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }

    public BottomSheetBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; none are observed, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (Guideline) bindings[8]
                , (Guideline) bindings[7]
        );
        // Views found through binding tags have those tags cleared once they are mapped.
        this.confirmButton.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.includedBinding = (LayoutBaseBinding) bindings[6];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.includedBinding);
        this.footerText.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Schedules the first pass, so executeBindings runs with a null state even if setViewState
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: bit 0x2 alone means "rebind everything", and the 0x3 mask
            // in executeBindings includes it.
            mDirtyFlags = 0x2L;
        }
        // The included layout is invalidated as well, so its own views are rebound on the next
        // pass.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts even when this binding has no dirty bits.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewState is handled; any other id returns false. A value of the wrong type
        // fails at the cast with ClassCastException.
        if (BR.viewState == variableId) {
            setViewState((PharmacyInstructionsViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable PharmacyInstructionsViewState ViewState) {
        this.mViewState = ViewState;
        synchronized (this) {
            // OR keeps bits already pending; for example, after invalidateAll (0x2) this gives
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners of this binding that viewState changed; the view update
        // itself is scheduled by requestRebind.
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner, so any LiveData it observes follows
        // the same lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateInstructionDescStyle = 0;
        java.lang.String stateScreenTitle = null;
        PharmacyInstructionsViewState viewState = this.mViewState;
        java.lang.String stateCloseButtonAda = null;
        java.lang.String stateDesc = null;
        java.lang.String stateInstructionTitle = null;
        java.lang.String stateCloseButton = null;
        java.lang.String stateDescAda = null;

        // Mask 0x3 matches either the state bit or the full-invalidate bit; with a null state the
        // locals stay null and 0, and those defaults are what reach the views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewState != null) {
                // read viewState.instructionDescStyle
                stateInstructionDescStyle = viewState.getInstructionDescStyle();
                // read viewState.closeButtonAda
                stateCloseButtonAda = viewState.getCloseButtonAda();
                // read viewState.descAda
                stateDescAda = viewState.getDescAda();
                // read viewState.desc
                stateDesc = viewState.getDesc();
                // read viewState.screenTitle
                stateScreenTitle = viewState.getScreenTitle();
                // read viewState.instructionTitle
                stateInstructionTitle = viewState.getInstructionTitle();
                // read viewState.closeButton
                stateCloseButton = viewState.getCloseButton();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Mapping: confirmButton gets closeButton and closeButtonAda, titleText gets desc as
            // HTML with descAda and instructionDescStyle, bodyText gets instructionTitle, and
            // footerText gets screenTitle.
            PharmacyBindingAdapters.adaOrContentUnavailable(this.confirmButton, stateCloseButtonAda);
            PharmacyBindingAdapters.textOrContentUnavailable(this.confirmButton, stateCloseButton);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.titleText, stateDescAda);
            PharmacyBindingAdapters.setHtmlTextOrContentUnavailable(this.titleText, stateDesc);
            PharmacyBindingAdapters.setStyle(this.titleText, stateInstructionDescStyle);
            ViewBindingsKt.setVisibleWithTextOrGone(this.bodyText, stateInstructionTitle);
            PharmacyBindingAdapters.textOrContentUnavailable(this.footerText, stateScreenTitle);
        }
        // The included binding is run on every pass, whatever this binding's own dirty bits are.
        executeBindingsOn(includedBinding);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
