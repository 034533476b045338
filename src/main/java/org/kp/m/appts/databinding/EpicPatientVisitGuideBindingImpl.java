/*
 * Binds a patient-visit-guide layout that has no expressions to evaluate, so executeBindings only
 * clears the dirty flags. The constructor maps the root into a five-slot array, hands the views to
 * the superclass, then invalidateAll sets the single initial-binding bit and requests a rebind.
 * setVariable accepts only the Epic appointment details view model, and the setter just stores it.
 * The four ids in sViewsWithIds are the views reached by plain id lookup.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;

public class EpicPatientVisitGuideBindingImpl extends SmartSurveyButtonBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1–4 index into the array built by mapBindings; slot 0 is the root layout, which is
        // why the array size passed below is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.epic_pvg_instructions_imageview, 1);
        sViewsWithIds.put(R.id.right_arrow_imagebutton, 2);
        sViewsWithIds.put(R.id.epic_patient_visit_guide_title, 3);
        sViewsWithIds.put(R.id.epic_patient_visit_guide_subtext, 4);
    }

    public EpicPatientVisitGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public EpicPatientVisitGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            );
        // Clears the binding marker tag on the root so it is not left on the view after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so after construction the pending set is exactly bit
                // 0x2, replacing the all-ones field initializer.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller the variable does not belong to
        // this layout.
        if (AppointmentsBR.epicAppointmentDetailsViewModel == variableId) {
            setEpicAppointmentDetailsViewModel((EpicAppointmentDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpicAppointmentDetailsViewModel(@Nullable EpicAppointmentDetailsViewModel viewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested by this call.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is read from the view model, so a rebind just empties the flags and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
