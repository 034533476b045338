/*
 * Binds one medical-group card on a provider detail screen from a MedicalGroupsItemState and a
 * ProviderDetailViewModel. Setters mark bits in dirtyFlags, and executeBindings turns those bits
 * into values and views to update. Region-based choices are recorded as extra bits inside that
 * pass: SCAL or not, whether accepted plans exist, and whether the view model has an affiliated
 * region. Those bits then choose the facility name, which plan lists show and which text views
 * appear. Taps on two text views are sent to the view model's facility-details and directions
 * callbacks with the item's facility id or address.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

public class MedicalGroupDetailsBinding extends DoctorMedicalGroupsBinding implements ViewClickListener.ViewClickHandler{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray sparseIntArray = null;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final View.OnClickListener facilityDetailsClickListener;
  /**
   * The two listeners are built with ids 2 and 1. _internalCallbackOnClick switches on those ids
   * to choose which view-model call to make.
   */
  @NonNull
  public final View.OnClickListener directionClickListener;
  // 0x1: medicalGroup, 0x2: viewModel, 0x4: everything (listeners included)
  public long dirtyFlags = -1;
  public MedicalGroupDetailsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // mapBindings fills 18 slots. Slot 0 is the root layout and slots 1 to 17 are the views passed
    // to super in the next constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, sparseIntArray));
  }
  public MedicalGroupDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (android.view.View) bindings[17], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[15], (androidx.appcompat.widget.AppCompatTextView) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
    // Clears each view's lookup tag once it has been located, so no binding tags remain on the
    // views.
    this.nameText.setTag(null);
    this.addressText.setTag(null);
    this.phoneText.setTag(null);
    this.faxText.setTag(null);
    this.emailText.setTag(null);
    this.dividerView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.specialtyText.setTag(null);
    this.languageText.setTag(null);
    this.websiteText.setTag(null);
    this.hoursText.setTag(null);
    this.networkText.setTag(null);
    this.directionsText.setTag(null);
    this.acceptingText.setTag(null);
    this.ratingText.setTag(null);
    this.reviewsText.setTag(null);
    this.experienceText.setTag(null);
    this.educationText.setTag(null);
    setRootTag(root);
    facilityDetailsClickListener = new ViewClickListener(this, 2);
    directionClickListener = new ViewClickListener(this, 1);
    // Runs after both listeners are assigned, so the first pass attaches non-null listeners.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
  /**
   * Returns false for any other variable id, so the caller knows it was not consumed.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.medicalGroup == variableId) {
      setMedicalGroup((org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.MedicalGroupsItemState) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMedicalGroup(@Nullable org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.MedicalGroupsItemState medicalGroup) {
    // The medicalGroup variable is stored in the itemState field, and executeBindings reads it
    // from there.
    this.itemState = medicalGroup;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.medicalGroup);
    super.requestRebind();
  }
  public void setViewModel(@Nullable org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so changes made during the pass set new bits for a
      // later pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String medicalGroupAddress = null;
    java.lang.String direction = null;
    java.lang.String plansAccepted = null;
    java.lang.String facilityDistance = null;
    org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.MedicalGroupsItemState medicalGroup = itemState;
    org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel viewModel = this.viewModel;
    java.lang.String facilityNam = null;
    java.lang.String facilityDetails = null;
    java.lang.String facilityNameCondition = null;
    java.lang.String plansNotAccepted = null;
    java.lang.String directionADA = null;
    java.lang.String plansAcceptedLabel = null;
    java.lang.String plansAvailable = null;
    java.lang.String plansNotAcceptedLabel = null;
    boolean showPlansAvailable = false;
    java.lang.String facilityDetailsADA = null;
    boolean hasPlansAccepted = false;
    java.lang.String contactInfoHeading = null;
    boolean medicalGroupRegionSCAL = false;
    boolean isAffiliatedRegionSc = false;
    java.lang.String scalPanelStatus = null;
    boolean showPlansNotAccepted = false;
    java.lang.String plansAvailableLabel = null;
    java.lang.String primaryDepartment = null;
    java.lang.String facilityDistanceADA = null;
    boolean medicalGroupPlansAvailableDataAvailable = false;
    boolean showDivider = false;
    if ((dirtyFlags & 0x7L) != 0) {
      // 0x5 is medical group (0x1) or everything (0x4). When only the view model changed, these
      // values stay null or false, so hasPlansAccepted and medicalGroupRegionSCAL are false for
      // this pass.
      if ((dirtyFlags & 0x5L) != 0) {
        if (medicalGroup != null) {
          direction = medicalGroup.getDirection();
          facilityDetails = medicalGroup.getFacilityDetails();
          plansAcceptedLabel = medicalGroup.getPlansAcceptedLabel();
          plansAccepted = medicalGroup.getPlansAccepted();
          facilityDistance = medicalGroup.getFacilityDistance();
          scalPanelStatus = medicalGroup.getScalPanelStatusText();
          medicalGroupRegionSCAL = medicalGroup.isRegionSCAL();
          directionADA = medicalGroup.getDirectionADA();
          plansNotAccepted = medicalGroup.getPlansNotAccepted();
          medicalGroupAddress = medicalGroup.getAddress();
          facilityDetailsADA = medicalGroup.getFacilityDetailsADA();
          plansNotAcceptedLabel = medicalGroup.getPlansNotAcceptedLabel();
          showDivider = medicalGroup.getShowDivider();
          contactInfoHeading = medicalGroup.getContactInfoHeading();
          showPlansNotAccepted = medicalGroup.isPlansNotAcceptedDataAvailable();
          primaryDepartment = medicalGroup.getPrimaryDepartment();
          plansAvailableLabel = medicalGroup.getPlansAvailableLabel();
          medicalGroupPlansAvailableDataAvailable = medicalGroup.isPlansDataAvailable();
          facilityDistanceADA = medicalGroup.getFacilityDistanceADA();
          plansAvailable = medicalGroup.getPlansAvailable();
        }
        if ((dirtyFlags & 0x5L) != 0) {
          // Records the SCAL choice: 0x40 for SCAL, 0x20 otherwise. Only 0x40 is tested later, and
          // it lets primaryDepartment count as available.
          if (medicalGroupRegionSCAL) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }
        // A non-null but empty plansAccepted string still counts as having accepted plans.
        hasPlansAccepted = plansAccepted != null;
        if ((dirtyFlags & 0x5L) != 0) {
          if (hasPlansAccepted) {
            // Plans present sets 0x10 (read the SCAL show flag) and 0x100 (allow the non-SCAL
            // label). Plans absent sets 0x8 and 0x80, which nothing later tests.
            dirtyFlags |= 0x10L | 0x100L;
          }
          else {
            dirtyFlags |= 0x8L | 0x80L;
          }
        }
      }
      // Computed outside the 0x5 block, so a view-model-only change still decides between 0x1000
      // (SCAL) and 0x800 (ask the view model). The facility name line therefore refreshes when
      // only the view model changes.
      isAffiliatedRegionSc = medicalGroup != null ? medicalGroup.isRegionSCAL() : false;
      if ((dirtyFlags & 0x7L) != 0) {
        if (isAffiliatedRegionSc) {
          dirtyFlags |= 0x1000L;
        }
        else {
          dirtyFlags |= 0x800L;
        }
      }
    }
    // True only when plans were accepted and the region is not SCAL. For example, plansAccepted
    // set with isRegionSCAL false gives 0x100 and a result of true.
    boolean plansAcceptedNotSCAL = (dirtyFlags & 0x100L) != 0 ? !medicalGroupRegionSCAL : false;
    // 0x40 is set only when the group is SCAL, so a non-SCAL group never shows the primary
    // department.
    boolean primaryDepartmentAvailable = (dirtyFlags & 0x40L) != 0 && primaryDepartment != null;
    boolean showPlansAcceptedLabel = false;
    boolean showPlansAccepted = false;
    boolean showPrimaryDepartment = false;
    java.lang.String locationNameForGaCoAndHaw = null;
    boolean affiliatedAndRegionAvailable = false;
    if ((dirtyFlags & 0x1010L) != 0) {
      // For a SCAL group, the facility name comes straight from the item.
      if ((dirtyFlags & 0x1000L) != 0 && medicalGroup != null) {
        facilityNam = medicalGroup.getFacilityName();
      }
      if ((dirtyFlags & 0x10L) != 0 && medicalGroup != null) {
        // The SCAL show flag is read only when accepted plans exist. Without 0x10,
        // showPlansAccepted stays false.
        showPlansAccepted = medicalGroup.getShowPlansAcceptedForSCAL();
      }
    }
    if ((dirtyFlags & 0x800L) != 0) {
      // Only for non-SCAL groups: a null view model counts as not affiliated, which leads to
      // 0x200.
      affiliatedAndRegionAvailable = viewModel != null ? viewModel.isAffiliatedAndRegionAvailable() : false;
      if ((dirtyFlags & 0x800L) != 0) {
        if (affiliatedAndRegionAvailable) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Forces the SCAL plan list hidden when there are no accepted plans, whatever the item's
      // flag says.
      if (!hasPlansAccepted) {
        showPlansAccepted = false;
      }
      showPrimaryDepartment = medicalGroupRegionSCAL ? primaryDepartmentAvailable : false;
      // websiteText and ratingText use this non-SCAL flag, while experienceText and educationText
      // use showPlansAccepted, so each plan-list pair has its own condition.
      showPlansAcceptedLabel = hasPlansAccepted ? plansAcceptedNotSCAL : false;
    }
    else {
      showPlansAccepted = false;
    }
    // For a non-SCAL group whose view model reports no affiliated region, the item's facility name
    // is used.
    if ((dirtyFlags & 0x200L) != 0 && medicalGroup != null) {
      facilityNam = medicalGroup.getFacilityName();
    }
    // For example, with a non-SCAL group and isAffiliatedAndRegionAvailable true, 0x800 then 0x400
    // are set and the view model's location name is used instead of the facility name.
    locationNameForGaCoAndHaw = (dirtyFlags & 0x400L) != 0 && viewModel != null ? viewModel.getLocationNameForGaCoAndHaw() : null;
    if ((dirtyFlags & 0x800L) != 0) {
      if (!affiliatedAndRegionAvailable) {
        locationNameForGaCoAndHaw = facilityNam;
      }
    }
    else {
      // Under the SCAL branch (0x1000), the view-model name is dropped, since
      // facilityNameCondition takes facilityNam there.
      locationNameForGaCoAndHaw = null;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // SCAL groups use the item's facility name. Other groups use the view model's location name
      // when an affiliated region is available, and otherwise the item's facility name.
      facilityNameCondition = isAffiliatedRegionSc?facilityNam:locationNameForGaCoAndHaw;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      showPlansAvailable = medicalGroupPlansAvailableDataAvailable;
      // The view names do not match what they show: nameText takes the address, addressText the
      // contact heading, phoneText the facility details and faxText the directions. The ...OrGone
      // calls hide each view when its value is missing.
      ViewBindingsKt.setVisibleWithTextOrGone(this.nameText, medicalGroupAddress);
      ViewBindingsKt.setVisibleWithTextOrGone(this.addressText, contactInfoHeading);
      ViewBindingsKt.setVisibleWithTextOrGone(this.phoneText, facilityDetails);
      TextViewBindingAdapter.setText(this.faxText, direction);
      ViewBindingsKt.setVisibleWithTextOrGone(this.emailText, facilityDistance);
      ViewBindingsKt.setVisibleOrGone(this.dividerView, showDivider);
      TextViewBindingAdapter.setText(this.languageText, primaryDepartment);
      ViewBindingsKt.setVisibleOrGone(this.languageText, showPrimaryDepartment);
      TextViewBindingAdapter.setText(this.websiteText, plansAcceptedLabel);
      ViewBindingsKt.setVisibleOrGone(this.websiteText, showPlansAcceptedLabel);
      ViewBindingsKt.setVisibleOrGone(this.hoursText, showPlansAvailable);
      // The plan text is handed to setClickEventOnText with the fixed arguments shown. Visibility
      // is set just before this, from showPlansAvailable.
      ViewBindingsKt.setClickEventOnText(this.hoursText, plansAvailable, null, null, true, true);
      TextViewBindingAdapter.setText(this.networkText, plansAvailableLabel);
      ViewBindingsKt.setVisibleOrGone(this.networkText, showPlansAvailable);
      ViewBindingsKt.setVisibleOrGone(this.directionsText, showPlansNotAccepted);
      ViewBindingsKt.setClickEventOnText(this.directionsText, plansNotAccepted, null, null, true, true);
      TextViewBindingAdapter.setText(this.acceptingText, plansNotAcceptedLabel);
      ViewBindingsKt.setVisibleOrGone(this.acceptingText, showPlansNotAccepted);
      ViewBindingsKt.setVisibleOrGone(this.ratingText, showPlansAcceptedLabel);
      ViewBindingsKt.setClickEventOnText(this.ratingText, plansAccepted, null, null, true, true);
      ViewBindingsKt.setVisibleWithTextOrGone(this.reviewsText, scalPanelStatus);
      TextViewBindingAdapter.setText(this.experienceText, plansAcceptedLabel);
      ViewBindingsKt.setVisibleOrGone(this.experienceText, showPlansAccepted);
      ViewBindingsKt.setVisibleOrGone(this.educationText, showPlansAccepted);
      ViewBindingsKt.setClickEventOnText(this.educationText, plansAccepted, null, null, true, true);
      // setContentDescription exists only from API level 4, so these accessibility labels are
      // skipped on anything older.
      if(ViewDataBinding.getBuildSdkInt() >= 4) {
        this.phoneText.setContentDescription(facilityDetailsADA);
        this.faxText.setContentDescription(directionADA);
        this.emailText.setContentDescription(facilityDistanceADA);
      }
    }
    // The listener objects never change, so they are attached only on a full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
      this.phoneText.setOnClickListener(facilityDetailsClickListener);
      this.faxText.setOnClickListener(directionClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Refreshed under 0x7 rather than 0x5, because the chosen name can depend on the view model
      // as well as the item.
      ViewBindingsKt.setVisibleWithTextOrGone(this.specialtyText, facilityNameCondition);
    }
  }
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 2: {
        org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel viewModel = this.viewModel;
        org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.MedicalGroupsItemState medicalGroup = itemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // medicalGroup != null
        boolean medicalGroupJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        medicalGroupJavaLangObjectNull = (medicalGroup) != (null);
        // Both the view model and the item must be set, otherwise the tap on phoneText does
        // nothing. The item's facility id is passed unchecked.
        if (viewModelJavaLangObjectNull&&medicalGroupJavaLangObjectNull) {
          viewModel.onFacilityDetailsClick(medicalGroup.getFacilityId()); 
        }
        break;
      }
      case 1: {
        org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel viewModel = this.viewModel;
        org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.MedicalGroupsItemState medicalGroup = itemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // medicalGroup != null
        boolean medicalGroupJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        medicalGroupJavaLangObjectNull = (medicalGroup) != (null);
        if (viewModelJavaLangObjectNull&&medicalGroupJavaLangObjectNull) {
          // The directions tap on faxText sends the item's address, the same value nameText
          // displays, and is likewise ignored when either object is null.
          viewModel.onDirectionClick(medicalGroup.getAddress()); 
        }
        break;
      }
    }
  }
}
