/*
 * Binds a schedule-appointment care team card whose only bound content is an included
 * next-available-schedule layout. Its own views are looked up by id and have no expressions, so
 * each pass only clears the dirty flags and runs the include's bindings. Invalidation, pending
 * checks and the lifecycle owner are passed on to the include.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewModel;

/**
 * Adds no view fields; all views reach the superclass through its constructor.
 */
public class PhysicianCardBindingImpl extends ItemScheduleAppointmentCareTeamCardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Eight slots: the include goes into slot 1 under the root in slot 0, and six plain views
        // with ids fill slots 2 to 7.
        sIncludes.setIncludes(0, new String[]{"include_next_available_schedule_appointment"}, new int[]{1}, new int[]{R.layout.include_next_available_schedule_appointment});
        sViewsWithIds.put(R.id.physician_imageview, 2);
        sViewsWithIds.put(R.id.name_textview, 3);
        sViewsWithIds.put(R.id.role, 4);
        sViewsWithIds.put(R.id.unavailable_textview, 5);
        sViewsWithIds.put(R.id.divider_middle, 6);
        sViewsWithIds.put(R.id.no_appointments_available_textview, 7);
    }

    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public PhysicianCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PhysicianCardBindingImpl(DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // One local field is observed, the include, as field 0. Slots map as passed: 6 divider, 3
        // name, 7 no-appointments text, 2 image, 4 role, 5 unavailable text.
        super(bindingComponent, root, 1
            , (View) bindings[6]
                , (TextView) bindings[3]
                    , (TextView) bindings[7]
                    , (ImageView) bindings[2]
                    , (TextView) bindings[4]
                    , (TextView) bindings[5]
            , (CareTeamItemBinding2) bindings[1]
        );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setContainedBinding(this.includedFooter);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks full invalidation; executeBindings clears the flags without
                // reading them.
                mDirtyFlags = 0x4L;
        }
        includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Pending work in the include counts as well, so this binding reports pending until the
        // footer is bound too.
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ScheduleAppointmentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScheduleAppointmentsViewModel ViewModel) {
        // Stores the reference only; no view of this layout reads it during executeBindings.
        this.viewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNextAvailableScheduleChanged((CareTeamItemBinding2) object, fieldId);
        }
        return false;
    }
    public final boolean onNextAvailableScheduleChanged(CareTeamItemBinding2 NextAvailableSchedule, int fieldId) {
        // Only a change to all of the include's fields marks bit 0x1 and is reported handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no view here depends on them.
            mDirtyFlags = 0;
        }
        // The include decides on its own what to rebind.
        executeBindingsOn(includedFooter);
    }
    /* flag mapping
        flag 0 (0x1L): nextAvailableSchedule
        flag 2 (0x4L): null
    flag mapping end*/
}
