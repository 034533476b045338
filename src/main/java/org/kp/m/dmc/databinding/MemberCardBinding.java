/*
 * Fills the front of a member ID card from a DmcFrontCardViewState. Each value view (name, photo,
 * birth date, gender, MRN, benefit id, region, group, coverage date, Medicare and Medicaid fields)
 * gets its content from the state, and its visibility, and that of its label, from a matching Has
 * flag or from the value itself. setState stores the state, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings copies and clears those bits, reads every
 * value, then pushes all of them to the views in one pass. No LiveData or observable is watched,
 * so new data reaches the views only through setState or invalidateAll.
 */
package org.kp.m.dmc.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.m.dmc.BindingVariables;
import org.kp.m.dmc.membercheckin.viewmodel.MrnLabelType;
import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewState;
import org.kp.m.dmc.memberidcard.details.viewmodel.MemberIdCardBindingAdapters;
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MemberDemographics;
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MemberName;
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData;
import org.kp.m.dmc.memberidcard.usecase.models.MedicaidProgramLabelType;
import org.kp.m.dmc.memberidcard.usecase.models.TemplateDescription;
import org.kp.m.dmc.memberidcard.usecase.models.TemplatePortrait;

public class MemberCardBinding extends FrontDetailsTopBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, every one of the 23 views is located through its binding tag.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 marks a new state and 0x2 a full invalidation. The constructor's invalidateAll
   * replaces the initial -1 with 0x2.
   */
  public long mDirtyFlags = -1L;

  public MemberCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects 23 views, in slots 0 to 22. The other constructor casts each slot to the type the
    // superclass constructor expects.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  public MemberCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // An observed field count of 0 means nothing is registered, which is why onFieldChange never
    // reports a change.
    super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0]
            ,
                   (TextView) bindings[8]
            ,
                   (TextView) bindings[7]
            ,
                   (TextView) bindings[12]
            ,
                   (TextView) bindings[11]
            ,
                   (TextView) bindings[18]
            ,
                   (TextView) bindings[17]
            ,
                   (TextView) bindings[16]
            ,
                   (TextView) bindings[15]
            ,
                   (TextView) bindings[14]
            ,
                   (TextView) bindings[13]
            ,
                   (TextView) bindings[6]
            ,
                   (TextView) bindings[5]
            ,
                   (TextView) bindings[4]
            ,
                   (TextView) bindings[3]
            ,
                   (TextView) bindings[2]
            ,
                   (ImageView) bindings[1]
            ,
                   (TextView) bindings[20]
            ,
                   (TextView) bindings[19]
            ,
                   (TextView) bindings[22]
            ,
                   (TextView) bindings[21]
            ,
                   (TextView) bindings[10]
            ,
                   (TextView) bindings[9]
            );
    // Clears the binding tags on the views now held in fields. The root view is tagged afterwards
    // by setRootTag.
    this.appBar.setTag(null);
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
    setRootTag(root);
    // Schedules the first bind, which runs with a null state unless setState is called before it.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setState during the bind sets a fresh
    // bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    boolean stateHasGroupInfo = false;
    // Every local below starts as null, false or 0. With a null state they keep those defaults and
    // are still pushed to the views.
    DmcFrontCardViewState state = mState;
    boolean stateHasBenefitId = false;
    MemberName memberDemographicsMemberName = null;
    java.lang.String stateRegionName = null;
    boolean stateHasRegionName = false;
    boolean stateHasBirthDate = false;
    boolean isPhotoSupportedGetValue = false;
    boolean stateHasGender = false;
    int templateDescriptionMrnLabelTypeValue = 0;
    java.lang.String stateBenefitId = null;
    Bitmap stateMemberPhoto = null;
    java.lang.String stateFormattedFullName = null;
    int templatePortraitMedicaidIdLabelTextResValue = 0;
    MedicaidProgramLabelType templatePortraitMedicaidIdLabelTextRes = null;
    java.lang.String stateGender = null;
    java.lang.String stateFormattedMedicalRecordNumber = null;
    TemplateDescription stateTemplateDescription = null;
    boolean stateHasMRN = false;
    java.lang.String stateGroupInfo = null;
    java.lang.Boolean isPhotoSupportedGetValueJavaLangBoolean = null;
    java.lang.String stateFormattedBirthDate = null;
    java.lang.String stateGroupEffectiveDate = null;
    boolean stateHasMedicareEligibilityCode = false;
    MembershipCardData stateMembershipCardData = null;
    TextResource stateMedicaidCenterCode = null;
    MrnLabelType templateDescriptionMrnLabelType = null;
    TemplatePortrait templateDescriptionPortrait = null;
    java.lang.String stateMedicaidValue = null;
    MemberDemographics stateMembershipCardDataMemberDemographics = null;
    boolean stateHasCoverageStartDate = false;
    java.lang.String stateMedicareEligibilityCode = null;

    // Both bits select the same work, so invalidateAll and setState cause an identical full
    // refresh.
    if ((dirtyFlags & 0x3L) != 0) {

        if (state != null) {
          // read state.RegionName
          stateRegionName = state.getRegionName();
          // read state.Gender
          stateGender = state.getGender();
          // read org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData
          stateMembershipCardData = state.getMembershipCardData();
          // read state.MedicaidValue
          stateMedicaidValue = state.getMedicaidValue();
          // read state.HasGender
          stateHasGender = state.getHasGender();
          // read state.HasBirthDate
          stateHasBirthDate = state.getHasBirthDate();
          // read state.BaseBenefitId
          stateBenefitId = state.getBaseBenefitId();
          // read state.FormattedFullName
          stateFormattedFullName = state.getFormattedFullName();
          // read state.MemberPhoto
          stateMemberPhoto = state.getMemberPhoto();
          // read state.isPhotoSupported
          isPhotoSupportedGetValueJavaLangBoolean = state.isPhotoSupported();
          // read state.HasGroupInfo
          stateHasGroupInfo = state.getHasGroupInfo();
          // read state.FormattedBirthDate
          stateFormattedBirthDate = state.getFormattedBirthDate();
          // read state.MedicaidCenterCode
          stateMedicaidCenterCode = state.getMedicaidCenterCode();
          // read state.MedicareEligibilityCode
          stateMedicareEligibilityCode = state.getMedicareEligibilityCode();
          // read state.HasMedicareEligibilityCode
          stateHasMedicareEligibilityCode = state.getHasMedicareEligibilityCode();
          // read state.GroupInfo
          stateGroupInfo = state.getGroupInfo();
          // read state.HasMRN
          stateHasMRN = state.getHasMRN();
          // read state.HasRegionName
          stateHasRegionName = state.getHasRegionName();
          // read state.FormattedMedicalRecordNumber
          stateFormattedMedicalRecordNumber = state.getFormattedMedicalRecordNumber();
          // read org.kp.m.dmc.memberidcard.usecase.models.TemplateDescription
          stateTemplateDescription = state.getTemplateDescription();
          // read state.HasBenefitId
          stateHasBenefitId = state.getHasBenefitId();
          // read state.GroupEffectiveDate
          stateGroupEffectiveDate = state.getGroupEffectiveDate();
          // read state.HasCoverageStartDate
          stateHasCoverageStartDate = state.getHasCoverageStartDate();
        }

        // Each nested value is read only when its parent is non-null, forming the chain membership
        // data, then demographics, then member name. Any null link leaves the name null.
        if (stateMembershipCardData != null) {
          // read org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData.MemberDemographics
          stateMembershipCardDataMemberDemographics = stateMembershipCardData.getMemberDemographics();
        }
        // safeUnbox turns a null isPhotoSupported into false, so a state without that flag passes
        // false for the photo view's visibility.
        isPhotoSupportedGetValue = ViewDataBinding.safeUnbox(isPhotoSupportedGetValueJavaLangBoolean);

        // The template description feeds two chains: portrait, then Medicaid label type, then its
        // int value; and MRN label type, then its int value. A null link anywhere leaves the int
        // at 0.
        if (stateTemplateDescription != null) {
          // read org.kp.m.dmc.memberidcard.usecase.models.TemplateDescription.Portrait
          templateDescriptionPortrait = stateTemplateDescription.getPortrait();
          // read org.kp.m.dmc.memberidcard.usecase.models.TemplateDescription.MrnLabelType
          templateDescriptionMrnLabelType = stateTemplateDescription.getMrnLabelType();
        }

        if (stateMembershipCardDataMemberDemographics != null) {
          // read org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData.MemberDemographics.MemberName
          memberDemographicsMemberName = stateMembershipCardDataMemberDemographics.getMemberName();
        }

        if (templateDescriptionPortrait != null) {
          // read org.kp.m.dmc.memberidcard.usecase.models.TemplateDescription.Portrait.MedicaidIdLabelTextRes
          templatePortraitMedicaidIdLabelTextRes = templateDescriptionPortrait.getMedicaidIdLabelTextRes();
        }

        if (templateDescriptionMrnLabelType != null) {
          // read org.kp.m.dmc.memberidcard.usecase.models.TemplateDescription.MrnLabelType.Value
          templateDescriptionMrnLabelTypeValue = templateDescriptionMrnLabelType.getValue();
        }

        if (templatePortraitMedicaidIdLabelTextRes != null) {
          // read org.kp.m.dmc.memberidcard.usecase.models.TemplateDescription.Portrait.MedicaidIdLabelTextRes.Value
          templatePortraitMedicaidIdLabelTextResValue = templatePortraitMedicaidIdLabelTextRes.getValue();
        }
    }
    // Each Has flag is shared by a value view and its label, so the pair shows or hides together.
    // For example, HasGender false passes false for both genderText and genderLabel, while the
    // gender text is still set.
    if ((dirtyFlags & 0x3L) != 0) {

      // The Medicaid center code TextResource drives the text of its own view and the visibility
      // of both that view and the header label.
      TextResourceBindingsKt.setTextResource(this.medicaidCenterCodeText, stateMedicaidCenterCode);
      TextResourceBindingsKt.setVisibleOrGone(this.medicaidCenterCodeText, stateMedicaidCenterCode);
      TextResourceBindingsKt.setVisibleOrGone(this.headerLabel, stateMedicaidCenterCode);
      TextViewBindingAdapter.setText(this.birthDateText, stateFormattedBirthDate);
      ViewBindingsKt.setVisibleOrGone(this.birthDateText, stateHasBirthDate);
      ViewBindingsKt.setVisibleOrGone(this.birthDateValueLabel, stateHasBirthDate);
      TextViewBindingAdapter.setText(this.groupEffectiveDateText, stateGroupEffectiveDate);
      ViewBindingsKt.setVisibleOrGone(this.groupEffectiveDateText, stateHasCoverageStartDate);
      ViewBindingsKt.setVisibleOrGone(this.groupEffectiveDateLabel, stateHasCoverageStartDate);
      TextViewBindingAdapter.setText(this.groupInfoText, stateGroupInfo);
      ViewBindingsKt.setVisibleOrGone(this.groupInfoText, stateHasGroupInfo);
      ViewBindingsKt.setVisibleOrGone(this.groupInfoLabel, stateHasGroupInfo);
      TextViewBindingAdapter.setText(this.medicareEligibilityText, stateMedicareEligibilityCode);
      ViewBindingsKt.setVisibleOrGone(this.medicareEligibilityText, stateHasMedicareEligibilityCode);
      ViewBindingsKt.setVisibleOrGone(this.medicareEligibilityLabel, stateHasMedicareEligibilityCode);
      TextViewBindingAdapter.setText(this.medicaidValueText, stateMedicaidValue);
      // The Medicaid value uses the string itself for visibility rather than a Has flag.
      ViewBindingsKt.setVisibleOrGone(this.medicaidValueText, stateMedicaidValue);
      // The Medicaid id label receives the label resource value boxed as an Integer. That value is
      // 0 when any link in the template chain was null.
      ViewBindingsKt.setVisibleWithTextOrGone(this.medicaidIdLabelText, Integer.valueOf(templatePortraitMedicaidIdLabelTextResValue));
      // The MRN value and the region value go through setVisibleWithTextOrGone with the string, so
      // their text and visibility come from a single call.
      ViewBindingsKt.setVisibleWithTextOrGone(this.mrnText, stateFormattedMedicalRecordNumber);
      ViewBindingsKt.setVisibleOrGone(this.mrnLabelText, stateHasMRN);
      // The MRN label gets the label-type value only when HasMRN is true, and 0 otherwise. For
      // example, HasMRN false with a type value of 5 still passes 0. This call runs after
      // setVisibleOrGone on the same view.
      ViewBindingsKt.setVisibleWithTextOrGone(this.mrnLabelText, Integer.valueOf(stateHasMRN ? templateDescriptionMrnLabelTypeValue : 0));
      // The name view is filled from the MemberName object, not from FormattedFullName, which is
      // passed only to setBitmap.
      MemberIdCardBindingAdapters.showMemberName(this.memberNameText, memberDemographicsMemberName);
      // Photo visibility comes from isPhotoSupported, independent of whether a bitmap is present.
      // setBitmap receives both the bitmap and the formatted full name.
      ViewBindingsKt.setVisibleOrGone(this.memberPhotoView, isPhotoSupportedGetValue);
      MemberIdCardBindingAdapters.setBitmap(this.memberPhotoView, stateMemberPhoto, stateFormattedFullName);
      TextViewBindingAdapter.setText(this.benefitIdText, stateBenefitId);
      ViewBindingsKt.setVisibleOrGone(this.benefitIdText, stateHasBenefitId);
      ViewBindingsKt.setVisibleOrGone(this.benefitIdLabel, stateHasBenefitId);
      ViewBindingsKt.setVisibleWithTextOrGone(this.regionNameText, stateRegionName);
      ViewBindingsKt.setVisibleOrGone(this.regionNameLabel, stateHasRegionName);
      TextViewBindingAdapter.setText(this.genderText, stateGender);
      ViewBindingsKt.setVisibleOrGone(this.genderText, stateHasGender);
      ViewBindingsKt.setVisibleOrGone(this.genderLabel, stateHasGender);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts as a pending binding.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 and so replaces a pending 0x1. Nothing is lost, because both bits trigger
        // the same full refresh.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so every change report is declined.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void setState(@Nullable DmcFrontCardViewState state) {
    // mState is declared in the superclass and is the value executeBindings reads.
    this.mState = state;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on the binding itself, then schedules the rebind that applies the new
    // state.
    notifyPropertyChanged(BindingVariables.state);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the state variable is accepted; any other id returns false.
    if (BindingVariables.state == variableId) {
      setState((DmcFrontCardViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
