/*
 * Binds a DmcFrontCardViewState to the front-of-card detail views: the photo, the name, identity
 * fields, coverage fields, and the Medicare and Medicaid fields. setState, or setVariable with the
 * state id, stores the state in the inherited mState, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits, reads every state property through
 * null-guarded chains, and then pushes text and visible-or-gone updates to each view. After
 * construction, each read and write of mDirtyFlags happens inside synchronized(this), so setters
 * and the binding pass always see consistent bits.
 */
package org.kp.m.dmc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MemberIdCardDetailsBinding extends FrontDetailsTopBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Both lookup tables are null, so mapBindings has no included layouts and no id-only views to
    // add to the bindings array.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // Bit 0: state changed; bit 1: full rebind requested.
  public long mDirtyFlags = -1L;

  /**
   * mapBindings fills a 23-slot array (indices 0 to 22), one slot per bound view, which the next
   * constructor unpacks.
   */
  public MemberIdCardDetailsBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  /**
   * The slot of each view is fixed by the layout, so the casts in the super call must stay aligned
   * with it: slot 0 is the root ConstraintLayout and slot 1 is the photo ImageView. The 0 passed
   * as local field count means no observable fields are tracked.
   */
  public MemberIdCardDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        );
    // Clearing each bound view's tag removes the binding marker that mapBindings read.
    this.medicaidCenterCodeText.setTag(null);
    this.headerLabel.setTag(null);
    this.birthDateText.setTag(null);
    this.birthDateValueLabel.setTag(null);
    this.groupEffectiveDateText.setTag(null);
    this.groupEffectiveDateLabel.setTag(null);
    this.groupInfoText.setTag(null);
    this.groupInfoLabel.setTag(null);
    this.medicareEligibilityText.setTag(null);
    this.medicareEligibilityLabel.setTag(null);
    this.medicaidValueText.setTag(null);
    this.medicaidIdLabelText.setTag(null);
    this.mrnText.setTag(null);
    this.mrnLabelText.setTag(null);
    this.memberNameText.setTag(null);
    this.memberPhotoView.setTag(null);
    this.benefitIdText.setTag(null);
    this.benefitIdLabel.setTag(null);
    this.regionNameText.setTag(null);
    this.regionNameLabel.setTag(null);
    this.genderText.setTag(null);
    this.genderLabel.setTag(null);
    this.appBar.setTag(null);
    // setRootTag links this binding to its root view, and invalidateAll then schedules the first
    // full bind.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Assigns rather than ORs, so any pending 0x1 bit is replaced by 0x2. This loses nothing,
   * because executeBindings treats both bits alike under mask 0x3. It also overwrites the -1 set
   * at declaration.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * True from any setter or invalidateAll until the next executeBindings zeroes the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Only the state id is handled; any other id returns false and changes nothing. A value of the
   * wrong type for that id fails the cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (org.kp.m.dmc.BindingVariables.state == variableId) {
      setState((org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the state before marking bit 0x1, so the pending pass reads the new value. A null state
   * is accepted and binds as empty text with every has-flag false.
   */
  @Override
  public void setState(@Nullable org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewState State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(org.kp.m.dmc.BindingVariables.state);
    super.requestRebind();
  }

  /**
   * With no observed fields there is no field change to handle, so this always reports false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Snapshotting and zeroing the flags under the lock means a setter that runs during this pass
   * marks the binding again instead of being lost.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mState is read once, so all values in this pass come from a single state object.
    org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewState state = this.mState;
    java.lang.String stateRegionName = null;
    java.lang.String stateGender = null;
    org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData stateMembershipCardData = null;
    org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MemberDemographics demographics = null;
    java.lang.String stateMedicaidValue = null;
    boolean stateHasGender = false;
    boolean stateHasBirthDate = false;
    java.lang.String stateBaseBenefitId = null;
    java.lang.String stateFormattedFullName = null;
    android.graphics.Bitmap stateMemberPhoto = null;
    java.lang.Boolean stateIsPhotoSupported = null;
    boolean safeUnboxStateIsPhotoSupported = false;
    boolean stateHasGroupInfo = false;
    java.lang.String stateFormattedBirthDate = null;
    org.kp.m.core.textresource.TextResource stateMedicaidCenterCode = null;
    int javaLangIntegerRStringMrnLabelViewMrLabelType = 0;
    java.lang.String stateMedicareEligibilityCode = null;
    boolean stateHasMedicareEligibilityCode = false;
    org.kp.m.dmc.membercheckin.viewmodel.MrnLabelType mrLabelType = null;
    java.lang.String stateGroupInfo = null;
    boolean stateHasMRN = false;
    boolean stateHasRegionName = false;
    java.lang.String stateFormattedMedicalRecordNumber = null;
    org.kp.m.dmc.memberidcard.usecase.models.TemplateDescription stateTemplateDescription = null;
    org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MemberName demographicsMemberName = null;
    boolean stateHasBenefitId = false;
    org.kp.m.dmc.memberidcard.usecase.models.TemplatePortrait stateTemplateDescriptionPortrait = null;
    java.lang.String stateGroupEffectiveDate = null;
    boolean stateHasCoverageStartDate = false;
    org.kp.m.dmc.memberidcard.usecase.models.MedicaidProgramLabelType stateTemplateDescriptionPortraitMedicaidIdLabelTextRes = null;
    int stateTemplateDescriptionPortraitMedicaidIdLabelTextResValue = 0;

    // Both bits fall in mask 0x3, so any nonzero flags re-read everything. With a null state every
    // local keeps its default: null strings, false flags and 0 resource ids.
    if (((dirtyFlags & 0x3L) != 0)) {
        if (state != null) {
            // read state.regionName
            stateRegionName = state.getRegionName();
            // read state.gender
            stateGender = state.getGender();
            // read state.membershipCardData
            stateMembershipCardData = state.getMembershipCardData();
            // read state.medicaidValue
            stateMedicaidValue = state.getMedicaidValue();
            // read state.hasGender
            stateHasGender = state.getHasGender();
            // read state.hasBirthDate
            stateHasBirthDate = state.getHasBirthDate();
            // read state.baseBenefitId
            stateBaseBenefitId = state.getBaseBenefitId();
            // read state.formattedFullName
            stateFormattedFullName = state.getFormattedFullName();
            // read state.memberPhoto
            stateMemberPhoto = state.getMemberPhoto();
            // read state.isPhotoSupported
            stateIsPhotoSupported = state.isPhotoSupported();
            // read state.hasGroupInfo
            stateHasGroupInfo = state.getHasGroupInfo();
            // read state.formattedBirthDate
            stateFormattedBirthDate = state.getFormattedBirthDate();
            // read state.medicaidCenterCode
            stateMedicaidCenterCode = state.getMedicaidCenterCode();
            // read state.medicareEligibilityCode
            stateMedicareEligibilityCode = state.getMedicareEligibilityCode();
            // read state.hasMedicareEligibilityCode
            stateHasMedicareEligibilityCode = state.getHasMedicareEligibilityCode();
            // read state.groupInfo
            stateGroupInfo = state.getGroupInfo();
            // read state.hasMRN
            stateHasMRN = state.getHasMRN();
            // read state.hasRegionName
            stateHasRegionName = state.getHasRegionName();
            // read state.formattedMedicalRecordNumber
            stateFormattedMedicalRecordNumber = state.getFormattedMedicalRecordNumber();
            // read state.templateDescription
            stateTemplateDescription = state.getTemplateDescription();
            // read state.hasBenefitId
            stateHasBenefitId = state.getHasBenefitId();
            // read state.groupEffectiveDate
            stateGroupEffectiveDate = state.getGroupEffectiveDate();
            // read state.hasCoverageStartDate
            stateHasCoverageStartDate = state.getHasCoverageStartDate();
        }


        // Each nesting level is null-checked. A missing membershipCardData or memberDemographics
        // leaves demographicsMemberName null, and showMemberName then receives that null.
        if (stateMembershipCardData != null) {
            // read state.membershipCardData.memberDemographics
            demographics = stateMembershipCardData.getMemberDemographics();
        }
        // read ViewDataBinding.safeUnbox(state.isPhotoSupported)
        safeUnboxStateIsPhotoSupported = ViewDataBinding.safeUnbox(stateIsPhotoSupported);
        // safeUnbox above turns a null isPhotoSupported into false. A null templateDescription
        // leaves both the portrait and the MRN label type null.
        if (stateTemplateDescription != null) {
            // read state.templateDescription.portrait
            stateTemplateDescriptionPortrait = stateTemplateDescription.getPortrait();
            // read state.templateDescription.mrnLabelType
            mrLabelType = stateTemplateDescription.getMrnLabelType();
        }


        if (demographics != null) {
            // read state.membershipCardData.memberDemographics.memberName
            demographicsMemberName = demographics.getMemberName();
        }
        if (stateTemplateDescriptionPortrait != null) {
            // read state.templateDescription.portrait.medicaidIdLabelTextRes
            stateTemplateDescriptionPortraitMedicaidIdLabelTextRes = stateTemplateDescriptionPortrait.getMedicaidIdLabelTextRes();
        }
        // Example: if mrnLabelType is null, this step is skipped and mrnLabelText later receives
        // Integer.valueOf(0).
        if (mrLabelType != null) {
            // read state.templateDescription.mrnLabelType.value
            javaLangIntegerRStringMrnLabelViewMrLabelType = mrLabelType.getValue();
        }
        // Same fallback: any null link in templateDescription, portrait and medicaidIdLabelTextRes
        // leaves the Medicaid label value at 0.
        if (stateTemplateDescriptionPortraitMedicaidIdLabelTextRes != null) {
            // read state.templateDescription.portrait.medicaidIdLabelTextRes.value
            stateTemplateDescriptionPortraitMedicaidIdLabelTextResValue = stateTemplateDescriptionPortraitMedicaidIdLabelTextRes.getValue();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // One nullable TextResource drives the text of medicaidCenterCodeText and the visibility
        // of both it and headerLabel, so those two views toggle together.
        org.kp.m.core.textresource.TextResourceBindingsKt.setTextResource(this.medicaidCenterCodeText, stateMedicaidCenterCode);
        org.kp.m.core.textresource.TextResourceBindingsKt.setVisibleOrGone(this.medicaidCenterCodeText, stateMedicaidCenterCode);
        org.kp.m.core.textresource.TextResourceBindingsKt.setVisibleOrGone(this.headerLabel, stateMedicaidCenterCode);
        // Most rows pair a value text with its label: the text gets the value, and both views take
        // visibility from one shared has-flag.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthDateText, stateFormattedBirthDate);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.birthDateText, stateHasBirthDate);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.birthDateValueLabel, stateHasBirthDate);
        // This text is filled from groupEffectiveDate, but its visibility and its label's
        // visibility come from hasCoverageStartDate.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupEffectiveDateText, stateGroupEffectiveDate);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.groupEffectiveDateText, stateHasCoverageStartDate);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.groupEffectiveDateLabel, stateHasCoverageStartDate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupInfoText, stateGroupInfo);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.groupInfoText, stateHasGroupInfo);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.groupInfoLabel, stateHasGroupInfo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.medicareEligibilityText, stateMedicareEligibilityCode);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.medicareEligibilityText, stateHasMedicareEligibilityCode);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.medicareEligibilityLabel, stateHasMedicareEligibilityCode);
        // These calls receive only the value, either a string or a boxed resource id; no has-flag
        // is passed for the Medicaid value, the Medicaid label or the MRN text.
        org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.medicaidValueText, stateMedicaidValue);
        org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.medicaidIdLabelText, java.lang.Integer.valueOf(stateTemplateDescriptionPortraitMedicaidIdLabelTextResValue));
        org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.mrnText, stateFormattedMedicalRecordNumber);
        // mrnLabelText gets two calls: hasMRN sets its visibility first, then the label-type
        // resource id is applied, and that call runs last.
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.mrnLabelText, stateHasMRN);
        org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.mrnLabelText, java.lang.Integer.valueOf(javaLangIntegerRStringMrnLabelViewMrLabelType));
        org.kp.m.dmc.memberidcard.details.viewmodel.MemberIdCardBindingAdapters.showMemberName(this.memberNameText, demographicsMemberName);
        // Photo visibility depends only on isPhotoSupported. setBitmap then receives the bitmap
        // and the formatted full name, either of which may be null.
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.memberPhotoView, safeUnboxStateIsPhotoSupported);
        org.kp.m.dmc.memberidcard.details.viewmodel.MemberIdCardBindingAdapters.setBitmap(this.memberPhotoView, stateMemberPhoto, stateFormattedFullName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.benefitIdText, stateBaseBenefitId);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.benefitIdText, stateHasBenefitId);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.benefitIdLabel, stateHasBenefitId);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionNameText, stateRegionName);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.regionNameText, stateHasRegionName);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.regionNameLabel, stateHasRegionName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderText, stateGender);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.genderText, stateHasGender);
        org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.genderLabel, stateHasGender);
    }
  }
}
