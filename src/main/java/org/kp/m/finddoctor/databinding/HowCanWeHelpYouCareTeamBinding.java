/*
 * Binds a health-assessment row that holds an included child layout, memberView, a
 * ProxyInfoBinding in slot 1. It takes a HowCanWeHelpYouUnPaneledItemState, shows or hides the
 * whole row from it, and copies its fields (care team card, gender, age, Medicare status, region,
 * proxy) plus the view model into the child. The child is kept in step with this binding:
 * invalidation, pending checks, lifecycle owner and execution all pass through to it. Changes to
 * the child's annualHealthAssessment property mark this binding pending through onFieldChange.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;

public class HowCanWeHelpYouCareTeamBinding extends UnPaneledMemberItemBinding{
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  public static final SparseIntArray sparseIntArray;
  static {
    // The root view at index 0 includes include_need_annual_health_assessment, whose binding
    // mapBindings puts in slot 1.
    includedLayouts = new ViewDataBinding.IncludedLayouts(2);
    includedLayouts.setIncludes(0, 
        new String[] {"include_need_annual_health_assessment"},
        new int[] {1},
        new int[] {R.layout.include_need_annual_health_assessment});
    sparseIntArray = null;
  }
  @NonNull
  public final ConstraintLayout rootLayout;
  // 0x1: included binding, 0x2: viewModel, 0x4: state, 0x8: everything
  public long dirtyFlags = -1;
  public HowCanWeHelpYouCareTeamBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
  }
  public HowCanWeHelpYouCareTeamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 passed to super is the number of observed fields. The single field, id 0, is the one
    // onFieldChange routes to onChangeAnnualHealthAssessmentBinding.
    super(bindingComponent, root, 1, (org.kp.m.finddoctor.databinding.ProxyInfoBinding) bindings[1]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers memberView as a child of this binding, so the parent and child bindings are
    // linked.
    setContainedBinding(this.memberView);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    // Invalidates the child as well, so a full refresh of this row also refreshes every view
    // inside the included layout.
    memberView.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the child alone still counts as pending for this binding.
    if (memberView.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel) variable);
    }
    else if (BR.itemState == variableId) {
      setState((org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouUnPaneledItemState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  public void setState(@Nullable org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouUnPaneledItemState state) {
    this.itemState = state;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included layout observes lifecycle-aware data with the same owner
    // as this binding.
    memberView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAnnualHealthAssessmentBinding((org.kp.m.finddoctor.databinding.ProxyInfoBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeAnnualHealthAssessmentBinding(org.kp.m.finddoctor.databinding.ProxyInfoBinding AnnualHealthAssessmentBinding, int fieldId) {
    if (fieldId == BR.annualHealthAssessment) {
      synchronized(this) {
        // Only 0x1 is set. No mask in executeBindings tests 0x1, but each pass ends with
        // executeBindingsOn(memberView), so the child still rebinds.
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock. Setters called while binding set new bits for a later
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel viewModel = this.viewModel;
    org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouUnPaneledItemState state = itemState;
    java.lang.String stateMedicalGroup = null;
    boolean stateIsHealthAssessmentEnabled = false;
    org.kp.m.domain.models.proxy.Proxy stateProxy = null;
    org.kp.mobile.core.aem.CareTeamCard stateCareTeamCard = null;
    java.lang.Boolean stateMedicareStatus = null;
    java.lang.Integer statePatientAge = null;
    java.lang.String statePatientGender = null;
    // 0xc is state (0x4) or everything (0x8). With a null state, every value passed on stays null
    // or false, so the row is hidden.
    if ((dirtyFlags & 0xcL) != 0) {
      if (state != null) {
        stateMedicalGroup = state.getRegion();
        stateIsHealthAssessmentEnabled = state.isHealthAssessmentEnabled();
        stateProxy = state.getProxy();
        stateCareTeamCard = state.getCareTeamCard();
        stateMedicareStatus = state.getMedicareStatus();
        statePatientAge = state.getPatientAge();
        statePatientGender = state.getPatientGender();
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // The whole row is gone unless the state enables the health assessment.
      ViewBindingsKt.setVisibleOrGone(this.rootLayout, stateIsHealthAssessmentEnabled);
      this.memberView.setCareTeamCard(stateCareTeamCard);
      this.memberView.setPatientGender(statePatientGender);
      this.memberView.setPatientAge(statePatientAge);
      this.memberView.setMedicareStatus(stateMedicareStatus);
      // The child's region receives state.getRegion(), which is held locally as stateMedicalGroup.
      this.memberView.setRegion(stateMedicalGroup);
      this.memberView.setProxy(stateProxy);
    }
    // 0xa is view model (0x2) or everything (0x8). The view model is passed to the child without
    // using it here.
    if ((dirtyFlags & 0xaL) != 0) {
      this.memberView.setViewModel(viewModel);
    }
    // Runs the child's pending bindings in the same pass, so values just pushed into it reach its
    // views without waiting for another frame.
    ViewDataBinding.executeBindingsOn(memberView);
  }
}
