/*
 * Binds a schedule-appointment-unavailable card whose only bound content is an included layout,
 * and keeps that included binding in step with this one. The constructor maps five slots: the root
 * at 0, the included binding at 1 and three views found by ID at 2 to 4. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to actionButton, and
 * onFieldChange marks this binding dirty when that child reports a whole-object change.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;

public class PhysicianCardBindingImpl2 extends ItemScheduleAppointmentUnavailableBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 5 matches the bindings array. The include sits under the view at index 0, and
        // its binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_unavailable_textview"}, new int[]{1}, new int[]{R.layout.include_unavailable_textview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.physician_imageview, 2);
        sViewsWithIds.put(R.id.name_textview, 3);
        sViewsWithIds.put(R.id.role, 4);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public PhysicianCardBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PhysicianCardBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable local field count; the included binding is local field 0, which
        // is why onFieldChange handles case 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (org.kp.m.finddoctor.databinding.HowCanWeHelpYouBinding) bindings[1]
        );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setContainedBinding(this.actionButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh of the card also rebinds the included
        // layout.
        actionButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (actionButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewModel ViewModel) {
        // This only stores the view model: it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that the included binding observes with the same lifecycle owner.
        actionButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActionButton((org.kp.m.finddoctor.databinding.HowCanWeHelpYouBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeActionButton(org.kp.m.finddoctor.databinding.HowCanWeHelpYouBinding ActionButton, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other property ID returns false
        // and leaves the flags as they were.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view here takes a bound value, so the pass clears the flags and then runs the
            // included binding's pending work.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(actionButton);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
