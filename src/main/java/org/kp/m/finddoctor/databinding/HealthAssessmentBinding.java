/*
 * Binds a health-assessment card whose title and subtitle come from the care-team card held by an
 * item state. Setting the state marks bit 2 and requests a rebind, and invalidateAll marks bit 4.
 * executeBindings snapshots and clears the bits under the object lock, then rewrites both texts
 * when either bit is set. A view model is accepted and stored but no view reads it, and the image
 * and inner layout are located only.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.aem.CareTeamCard;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouHealthAssessmentState;

public class HealthAssessmentBinding extends ItemScheduleHealthAssessmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots for the two views that have no expression: the inner constraint layout at 3 and the
     * image at 4.
     */
    @NonNull
    public static final SparseIntArray viewIds = new SparseIntArray();

    // Bit flags of pending binding changes
    public long dirtyFlags = -1L;

    /**
     * The outer root layout is kept here because the parent constructor receives the inner one
     * from slot 3.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    public HealthAssessmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 title, 2 subtitle, 3 inner layout, 4 image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    public HealthAssessmentBinding(DataBindingComponent root0, View root1, Object[] bindings) {
        super(root0, root1, 0, (ConstraintLayout)bindings[3], (AppCompatTextView)bindings[1], (ImageView)bindings[4], (AppCompatTextView)bindings[2]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.constraintLayout = (ConstraintLayout)bindings[0];
        this.constraintLayout.setTag(null);
        this.setRootTag(root1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets any pending bits to 4 alone, which is covered by the 6 mask.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object state) {
        boolean variableSet = true;
        // Each id maps to one setter, and unknown ids return false.
        if (BindingVariables.viewModel == variableId) {
            this.setViewModel((HowCanWeHelpYouViewModel) state);
        } else if (BindingVariables.state == variableId) {
            this.setState((HowCanWeHelpYouHealthAssessmentState) state);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setState(@Nullable HowCanWeHelpYouHealthAssessmentState state) {
        this.itemState = state;
        synchronized(this) {
            // Bit 2 lies inside mask 6, so both texts refresh on the next pass.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel) {
        // Only stores the reference; it sets no bit and requests no rebind, and executeBindings
        // reads nothing from it.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String careTeamCardScheduleAnAppointmentTitle = null;
        String careTeamCardAnnualHealthAssessment = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        HowCanWeHelpYouHealthAssessmentState healthAssessmentCardItemState = this.itemState;
        // Mask 6 is state bit 2 plus invalidate bit 4, and no shown setter sets bit 1. Example:
        // after setState, 2 & 6 = 2, so the texts are rebound.
        boolean bindingCondition = (dirtyFlags & 6L) != 0L;
        CareTeamCard careTeamCard = null;
        if (bindingCondition) {
            // A null state or a null card leaves both strings null, so the title and subtitle are
            // cleared rather than kept.
            if (healthAssessmentCardItemState != null) {
                careTeamCard = healthAssessmentCardItemState.getCareTeamCard();
            }

            if (careTeamCard != null) {
                careTeamCardScheduleAnAppointmentTitle = careTeamCard.getScheduleAnAppointmentTitle();
                careTeamCardAnnualHealthAssessment = careTeamCard.getAnnualHealthAssessment();
            }
        }

        if (bindingCondition) {
            TextViewBindingAdapter.setText(this.titleText, careTeamCardScheduleAnAppointmentTitle);
            TextViewBindingAdapter.setText(this.subtitleText, careTeamCardAnnualHealthAssessment);
        }

    }

    static {
        viewIds.put(R.id.health_assessment_constraint, 3);
        viewIds.put(R.id.health_assessment_imageview, 4);
    }
}
