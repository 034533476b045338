/*
 * Binds the isMoreClick flag to the options label and manages one included child layout. Setting
 * the flag marks bit 0x1 and invalidateAll marks 0x2. When either bit is set, executeBindings
 * recomputes the label text and content description. The included binding is invalidated, checked
 * for pending work, given the lifecycle owner and executed along with this one, so the pair stays
 * in step.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;

public class AppointmentOptionsBottomSheetBindingImpl extends AppointmentOptionsBottomSheetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total. The root layout (slot 0) contains one include, and that include's
        // binding goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_empty_textview"},
            new int[] {2},
            new int[] {org.kp.m.sharedfeatures.R.layout.include_empty_textview});
        // Views found by id take slots 3 to 7. The root (0), the label (1) and the include (2) are
        // not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appointment_header_viewgroup, 3);
        sViewsWithIds.put(R.id.start_guide_line, 4);
        sViewsWithIds.put(R.id.end_guide_line, 5);
        sViewsWithIds.put(R.id.cancel_button, 6);
        sViewsWithIds.put(R.id.appointment_options_recyclerview, 7);
    }
    /**
     * Binding of the included layout. The invalidation, pending-check, lifecycle and execute calls
     * below are forwarded to it.
     */
    public final org.kp.m.sharedfeatures.databinding.LayoutBaseBinding mboundView2;

    public AppointmentOptionsBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AppointmentOptionsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.mboundView2 = (org.kp.m.sharedfeatures.databinding.LayoutBaseBinding) bindings[2];
        // Registers the child as part of this binding's hierarchy.
        setContainedBinding(this.mboundView2);
        this.optionsLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too means one invalidateAll also refreshes the included layout.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so a caller checking hasPendingBindings sees the
        // whole sheet.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the isMoreClick id is accepted; other ids return false without changing anything.
        if (AppointmentsBR.isMoreClick == variableId) {
            setIsMoreClick((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsMoreClick(@Nullable Boolean isMoreClick) {
        this.mIsMoreClick = isMoreClick;
        synchronized(this) {
            // Bit 0x1 marks the flag as changed. The lock keeps this from interleaving with
            // executeBindings, which reads and clears the same word.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the change before scheduling the rebind.
        notifyPropertyChanged(AppointmentsBR.isMoreClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so any LiveData it observes follows this
        // sheet's lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock. A change made during the rest of the
            // pass sets a fresh bit and leads to another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isMoreClick = mIsMoreClick;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsMoreClick = false;
        java.lang.String optionsLabelAndroidStringAppts_more_options_labelOptionsLabelAndroidStringAppts_choose_how_to_get_car_label = null;
        java.lang.String isMoreClickIsTrueOptionsLabelAndroidStringAda_more_label = null;

        // Mask 0x3 covers the flag bit and the full-rebind bit; if neither is set, the label is
        // left as it is.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isMoreClick)
                    androidxDatabindingViewDataBindingSafeUnboxIsMoreClick = androidx.databinding.ViewDataBinding.safeUnbox(isMoreClick);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxIsMoreClick) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isMoreClick) ? @string/appts_more_options_label : @string/appts_choose_how_to_get_car_label
            optionsLabelAndroidStringAppts_more_options_labelOptionsLabelAndroidStringAppts_choose_how_to_get_car_label = androidxDatabindingViewDataBindingSafeUnboxIsMoreClick ? optionsLabel.getResources().getString(R.string.appts_more_options_label) : optionsLabel.getResources().getString(R.string.appts_choose_how_to_get_car_label);
            // read androidx.databinding.ViewDataBinding.safeUnbox(isMoreClick) ? @string/ada_more_label : @string/empty
            isMoreClickIsTrueOptionsLabelAndroidStringAda_more_label = androidxDatabindingViewDataBindingSafeUnboxIsMoreClick ? optionsLabel.getResources().getString(R.string.ada_more_label) : optionsLabel.getResources().getString(org.kp.m.commons.R.string.empty);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionsLabel, optionsLabelAndroidStringAppts_more_options_labelOptionsLabelAndroidStringAppts_choose_how_to_get_car_label);
            // setContentDescription exists from API level 4, so the call is skipped on builds
            // below it.
            if (getBuildSdkInt() >= 4) {
                this.optionsLabel.setContentDescription(isMoreClickIsTrueOptionsLabelAndroidStringAda_more_label);
            }
        }
        // Runs the included binding's own pending bindings after this one's.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
