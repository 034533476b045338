/*
 * Binds the care team card. setState and setHomeViewModel store their value, set a dirty bit and
 * request a rebind, and executeBindings later takes and clears the bits under the object lock and
 * updates only what they cover. State drives the title text and the disclaimer's text, underline
 * and content description, each computed by a CareTeamSlottingUtilsKt function from the state's
 * region, Medicare status, gender, age and care team card. The home view model is read only when
 * the disclaimer is tapped, through one click callback that is attached on each full rebind.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CareTeamCardBindingImpl extends CareTeamCardBinding2 implements org.kp.m.generated.callback.ClickCallback.ClickHandler {
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  public static final SparseIntArray viewIdMap = null;

  public final ConstraintLayout rootLayout;
  public final View.OnClickListener clickListener;
  /**
   * Bit 0x1 marks state, 0x2 the home view model and 0x4 a full rebind. The -1 start value is
   * replaced by 0x4 when the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1;

  public CareTeamCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array: slot 0 is the root, and slots 1 and 2 are the title
    // and disclaimer views passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  public CareTeamCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the binding tags left on these views once they have been located.
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.disclaimerText.setTag(null);

    setRootTag(root);
    // Source id 1 comes back to _internalCallbackOnClick on a tap. This one listener is created
    // once and reused by every rebind.
    clickListener = new org.kp.m.generated.callback.ClickCallback(this, 1);
    // Forces the first executeBindings to cover every step, so the texts and the click listener
    // are set even if no variable is ever assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR, so pending 0x1 and 0x2 bits are dropped. Nothing is
      // lost, because 0x4 already triggers the state work through the 0x5 mask and the listener
      // through the 0x4 mask.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial -1, counts as pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false because no observable fields are tracked, so only the setters and invalidateAll
    // mark the binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false and leave the binding unchanged. For a known id, a value of the
    // wrong type throws ClassCastException at the cast.
    boolean variableSet = true;
    // 249 is the binding id of state, 115 that of homeViewModel
    if (249 == variableId) {
      setState((org.kp.m.dashboard.viewmodel.DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel) variable);
    }
    else if (115 == variableId) {
      setHomeViewModel((org.kp.m.dashboard.viewmodel.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setState(@Nullable org.kp.m.dashboard.viewmodel.DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel State) {
    this.mState = State;
    synchronized(this) {
      // The OR keeps other pending bits. For example, setHomeViewModel followed by setState leaves
      // 0x2 | 0x1 = 0x3.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(249);
    super.requestRebind();
  }
  @Override
  public void setHomeViewModel(@Nullable org.kp.m.dashboard.viewmodel.HomeViewModel HomeViewModel) {
    this.mHomeViewModel = HomeViewModel;
    synchronized(this) {
      // Bit 0x2 is never tested in executeBindings, so a new view model causes no view update. The
      // click handler reads mHomeViewModel at tap time instead.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(115);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter running during binding sets its bit
      // afresh for the next pass instead of having it wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String stateRegion = null;
    java.lang.String stateCareTeamCardSetAnnualHealthAssessmentTitleStateRegionCareTeamMemberUiModelMedicareStatusStatePatientGenderCareTeamMemberUiModelPatientAgeStateCareTeamCard = null;
    java.lang.Integer statePatientAge = null;
    java.lang.String stateCareTeamCardSetAnnualHealthAssessmentADAUrlStateRegionCareTeamMemberUiModelMedicareStatusStatePatientGenderCareTeamMemberUiModelPatientAgeStateCareTeamCard = null;
    boolean stateMedicareStatus = false;
    java.lang.String stateCareTeamCardSetAnnualHealthAssessmentUrlStateRegionCareTeamMemberUiModelMedicareStatusStatePatientGenderCareTeamMemberUiModelPatientAgeStateCareTeamCard = null;
    org.kp.m.dashboard.viewmodel.DashboardUiModel.EnterpriseBookingCareTeamMemberUiModel state = mState;
    java.lang.String statePatientGender = null;
    org.kp.mobile.core.aem.CareTeamCard stateCareTeamCard = null;

    // 0x5 means state or full rebind. With 0x3 pending from both setters, 0x3 & 0x5 = 0x1, so the
    // texts are recomputed; 0x2 alone gives 0 and skips them.
    if ((dirtyFlags & 0x5L) != 0) {



        // With null state the locals keep null and false, and the three helper functions are still
        // called with those values.
        if (state != null) {
          // read state.region
          stateRegion = state.getRegion();
          // read state.medicareStatus
          stateMedicareStatus = state.getMedicareStatus();
          // read state.patientAge
          statePatientAge = state.getPatientAge();
          // read state.patientGender
          statePatientGender = state.getPatientGender();
          // read state.careTeamCard
          stateCareTeamCard = state.getCareTeamCard();
        }


        // read org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.CareTeamSlottingUtilsKt.setAnnualHealthAssessmentADAUrl(state.region, state.medicareStatus, state.patientGender, state.patientAge, state.careTeamCard)
        stateCareTeamCardSetAnnualHealthAssessmentADAUrlStateRegionCareTeamMemberUiModelMedicareStatusStatePatientGenderCareTeamMemberUiModelPatientAgeStateCareTeamCard = org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.CareTeamSlottingUtilsKt.setAnnualHealthAssessmentADAUrl(stateRegion, stateMedicareStatus, statePatientGender, statePatientAge, stateCareTeamCard);
        // read org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.CareTeamSlottingUtilsKt.setAnnualHealthAssessmentTitle(state.region, state.medicareStatus, state.patientGender, state.patientAge, state.careTeamCard)
        stateCareTeamCardSetAnnualHealthAssessmentTitleStateRegionCareTeamMemberUiModelMedicareStatusStatePatientGenderCareTeamMemberUiModelPatientAgeStateCareTeamCard = org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.CareTeamSlottingUtilsKt.setAnnualHealthAssessmentTitle(stateRegion, stateMedicareStatus, statePatientGender, statePatientAge, stateCareTeamCard);
        // read org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.CareTeamSlottingUtilsKt.setAnnualHealthAssessmentUrl(state.region, state.medicareStatus, state.patientGender, state.patientAge, state.careTeamCard)
        stateCareTeamCardSetAnnualHealthAssessmentUrlStateRegionCareTeamMemberUiModelMedicareStatusStatePatientGenderCareTeamMemberUiModelPatientAgeStateCareTeamCard = org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.CareTeamSlottingUtilsKt.setAnnualHealthAssessmentUrl(stateRegion, stateMedicareStatus, statePatientGender, statePatientAge, stateCareTeamCard);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.titleText, stateCareTeamCardSetAnnualHealthAssessmentTitleStateRegionCareTeamMemberUiModelMedicareStatusStatePatientGenderCareTeamMemberUiModelPatientAgeStateCareTeamCard);
        TextViewBindingAdapter.setText(this.disclaimerText, stateCareTeamCardSetAnnualHealthAssessmentUrlStateRegionCareTeamMemberUiModelMedicareStatusStatePatientGenderCareTeamMemberUiModelPatientAgeStateCareTeamCard);
        org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters.addUnderLine(this.disclaimerText, stateCareTeamCardSetAnnualHealthAssessmentUrlStateRegionCareTeamMemberUiModelMedicareStatusStatePatientGenderCareTeamMemberUiModelPatientAgeStateCareTeamCard);
        // The content description is set only when getBuildSdkInt() is at least 4, while the text
        // and underline are applied on every build.
        if (getBuildSdkInt() >= 4) {
            this.disclaimerText.setContentDescription(stateCareTeamCardSetAnnualHealthAssessmentADAUrlStateRegionCareTeamMemberUiModelMedicareStatusStatePatientGenderCareTeamMemberUiModelPatientAgeStateCareTeamCard);
        }
    }
    // Only a full rebind reattaches the listener; because clickListener never changes, doing it
    // once is enough.
    if ((dirtyFlags & 0x4L) != 0) {

        this.disclaimerText.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    org.kp.m.dashboard.viewmodel.HomeViewModel homeViewModel = mHomeViewModel;
    // homeViewModel != null
    boolean homeViewModelJavaLangObjectNull = false;



    // When no view model has been set, the tap does nothing. sourceId is not checked because this
    // class registers a single callback.
    homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
    if (homeViewModelJavaLangObjectNull) {



      homeViewModel.onHealthAssesmentClick();
    }
  }
}
