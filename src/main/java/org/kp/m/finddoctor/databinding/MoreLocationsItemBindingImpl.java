/*
 * Binds the more-locations row of the doctor search results. setItemState raises a dirty bit and
 * requests a rebind without keeping the state. setViewModel stores the view model without raising
 * a bit or rebinding. Whenever the item state was set or the binding was invalidated,
 * executeBindings passes moreLocationsText with two null arguments to
 * DoctorSearchBindingAdaptersKt.addUnderLineToEnclosedText, so the call depends on neither
 * variable.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt;
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel;
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchItemState;

public class MoreLocationsItemBindingImpl extends ItemDoctorSearchMoreLocationsBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The guideline has no binding expression and takes slot 2; slot 1 is the text view found
        // by its tag, and slot 0 is the root.
        viewsWithIds.put(R.id.guideline_center, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 item state set, 0x4 full invalidation. The -1 keeps hasPendingBindings true until
     * the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    public MoreLocationsItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public MoreLocationsItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 means no observable fields, hence onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
        );
        this.moreLocationsText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Unlike the text view, the root keeps a layout tag string instead of having its tag
        // cleared.
        this.rootLayout.setTag("layout/item_doctor_search_more_locations_items_0");
        setRootTag(root);
        invalidateAll();
    }

    /**
     * @hide
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * @hide
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the item state and view model ids are accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            // The item state itself is not kept; only the dirty flag is raised.
            setItemState((org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((DoctorSearchResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable DoctorSearchItemState itemState) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable DoctorSearchResultViewModel mViewModel) {
        // No dirty bit or rebind follows, and executeBindings never reads the view model.
        this.mViewModel = mViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under the lock, so a setItemState during this pass
            // schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Mask 0x5 passes for setItemState (0x1) or invalidateAll (0x4); for example, the
        // constructor's invalidateAll leaves 0x4, so the adapter runs on the first pass.
        if ((dirtyFlags & 0x5L) != 0) {
           DoctorSearchBindingAdaptersKt.addUnderLineToEnclosedText(moreLocationsText, null, null);
        }
    }
}
