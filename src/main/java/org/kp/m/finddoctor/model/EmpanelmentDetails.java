/*
 * Mutable holder for primary care provider empanelment data, covering a prospective new doctor,
 * the member's existing doctor, contact details, flags and errors, filled through public fields or
 * setters. Several getters derive answers rather than return a field: getAddress formats the new
 * doctor's facility address, and the boolean checks combine eligibility flags, the region code and
 * the token. Nothing is computed or checked when a value is stored, so each derived answer
 * reflects whatever fields are set at the time it is called.
 */
package org.kp.m.finddoctor.model;

import java.util.List;

import org.kp.m.domain.TextUtils2;
import org.kp.m.domain.models.user.Region;
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.TerminationReason;

public class EmpanelmentDetails {

    /**
     * Only the first entry is ever returned by getError; later entries are kept but not surfaced
     * by this class.
     */
    public List<EmpanelmentError> empanelmentErrorList;
    /**
     * These two eligibility flags and allowRoleOther default to false, so every derived permission
     * check is false until a setter or direct field write turns them on.
     */
    public boolean eligibleForEmpanelmentSelf;
    public boolean eligibleForEmpanelmentOther;
    public boolean allowRoleOther;
    public String newPcpProviderExternalName;
    public String newPcpAssociatedSpeciality;
    public String newPcpResourceId;
    public String newPcpLocalProviderId;
    public String newPcpPhotoImageUrl;
    public boolean sameRegion;
    /**
     * Compared case-insensitively against the Hawaii region code to decide whether the address may
     * be shown.
     */
    public String region;
    public String mainRegion;
    public String dayPhone;
    public String eveningPhone;
    public String email;
    public String newPcpFacilityName;
    public String newPcpFacilityAddressLine1;
    public String newPcpFacilityCity;
    public String newPcpFacilityState;
    public String newPcpFacilityZip;
    /**
     * Must be non-blank, not just non-null, for isEligibleForSwitchingProvidersSelf to be true; a
     * whitespace-only token counts as missing.
     */
    public String empanelmentToken;
    public boolean selfKana;
    public String selfKanaMsg;
    public List<TerminationReason> terminationReasonsList;
    /**
     * The existing doctor's facility fields are stored here, but getAddress reads only the new
     * doctor's facility fields.
     */
    public String existingPcpPhotoInd;
    public String existingPcpProviderExternalName;
    public String existingPcpAssociatedSpeciality;
    public String existingPcpResourceId;
    public String existingPcpFacilityAddressLine1;
    public String existingPcpFacilityCity;
    public String existingPcpFacilityState;
    public String existingPcpFacilityZip;
    /**
     * Read inverted by hasExistingDoctor; because a boolean field defaults to false, an instance
     * reports an existing doctor unless this is explicitly set to true.
     */
    public boolean existingPcpObjectNull;


    //********** Getters **************//

    public String getAddress() {

        // Blank parts are skipped together with their separator. With name N, line L, city C,
        // state S and zip Z the result is "N\nL\nC, S Z"; with only city C set it is "C, "
        // including the trailing separator; with every part blank it is an empty string, never
        // null.
        StringBuilder sb = new StringBuilder();

        if (!TextUtils2.isKpBlank(newPcpFacilityName)) {
            sb.append(newPcpFacilityName).append("\n");
        }

        if (!TextUtils2.isKpBlank(newPcpFacilityAddressLine1)) {
            sb.append(newPcpFacilityAddressLine1).append("\n");
        }

        if (!TextUtils2.isKpBlank(newPcpFacilityCity)) {
            sb.append(newPcpFacilityCity).append(", ");
        }

        if (!TextUtils2.isKpBlank(newPcpFacilityState)) {
            sb.append(newPcpFacilityState).append(" ");
        }

        if (!TextUtils2.isKpBlank(newPcpFacilityZip)) {
            sb.append(newPcpFacilityZip);
        }

        return sb.toString();
    }

    public String getDayPhone() {
        return dayPhone;
    }


    public String getEmail() {
        return email;
    }

    public String getEmpanelmentToken() {
        return empanelmentToken;
    }

    /**
     * Returns null for both a null list and an empty list, so callers only need one null check.
     */
    public EmpanelmentError getError() {

        if (empanelmentErrorList == null || empanelmentErrorList.size() == 0) {
            return null;
        }

        return empanelmentErrorList.get(0);
    }


    public String getEveningPhone() {
        return eveningPhone;
    }

    public String getExistingPcpAssociatedSpeciality() {
        return existingPcpAssociatedSpeciality;
    }


    public String getExistingPcpPhotoInd() {
        return existingPcpPhotoInd;
    }


    public String getExistingPcpProviderExternalName() {
        return existingPcpProviderExternalName;
    }


    public String getExistingPcpResourceId() {
        return existingPcpResourceId;
    }

    public String getMainRegion() {
        return mainRegion;
    }

    public String getNewPcpAssociatedSpeciality() {
        return newPcpAssociatedSpeciality;
    }

    public String getNewPcpFacilityName() {
        return newPcpFacilityName;
    }



    public String getNewPcpLocalProviderId() {
        return newPcpLocalProviderId;
    }


    public String getNewPcpPhotoImageUrl() {
        return newPcpPhotoImageUrl;
    }

    public String getNewPcpProviderExternalName() {
        return newPcpProviderExternalName;
    }


    public String getNewPcpResourceId() {
        return newPcpResourceId;
    }


    public String getRegion() {
        return region;
    }

    public List<TerminationReason> getTerminationReasonsList() {
        return terminationReasonsList;
    }

    /**
     * True when existingPcpObjectNull is false, which includes the default state where it was
     * never set.
     */
    public boolean hasExistingDoctor() {
        return !existingPcpObjectNull;
    }

    /**
     * Both the eligibility flag and the role permission must hold; either one false means proxies
     * cannot be added.
     */
    public boolean isAddProxies() {
        return isEligibleForEmpanelmentOther() && isAllowRoleOther();
    }

    public boolean isAllowRoleOther() {
        return allowRoleOther;
    }

    /**
     * The blank check rejects null and whitespace-only regions before the comparison, so only a
     * matching region code yields true.
     */
    public boolean isAllowedToDisplayAddress() {
        return !TextUtils2.isKpBlank(region) && Region.HAWAII.getKpRegionCode().equalsIgnoreCase(region);
    }

    public boolean isEligibleForEmpanelmentOther() {
        return eligibleForEmpanelmentOther;
    }

    public boolean isEligibleForEmpanelmentSelf() {
        return eligibleForEmpanelmentSelf;
    }

    /**
     * Requires self eligibility and a non-blank empanelment token; eligibility alone is not enough
     * to switch providers.
     */
    public boolean isEligibleForSwitchingProvidersSelf() {
        return isEligibleForEmpanelmentSelf() && !TextUtils2.isKpBlank(empanelmentToken);
    }

    /**
     * False only when the region matches and proxies can be added. For example, sameRegion true,
     * eligibleForEmpanelmentOther true and allowRoleOther false gives isAddProxies false, so this
     * returns true.
     */
    public boolean isJustSubscriberDisplayed() {
        return !isSameRegion() || !isAddProxies();
    }

    public boolean isSameRegion() {
        return sameRegion;
    }

    public boolean isSelfKana() {
        return selfKana;
    }

    public void setAllowRoleOther(boolean allowRoleOther) {
        this.allowRoleOther = allowRoleOther;
    }

    public void setDayPhone(String dayPhone) {
        this.dayPhone = dayPhone;
    }

    public void setEligibleForEmpanelmentOther(boolean eligibleForEmpanelmentOther) {
        this.eligibleForEmpanelmentOther = eligibleForEmpanelmentOther;
    }

    public void setEligibleForEmpanelmentSelf(boolean eligibleForEmpanelmentSelf) {
        this.eligibleForEmpanelmentSelf = eligibleForEmpanelmentSelf;
    }

    public void setEmail(String email) {
        this.email = email;
    }


    public void setEmpanelmentErrorList(List<EmpanelmentError> empanelmentErrorList) {
        this.empanelmentErrorList = empanelmentErrorList;
    }

    public void setEmpanelmentToken(String empanelmentToken) {
        this.empanelmentToken = empanelmentToken;
    }

    public void setEveningPhone(String eveningPhone) {
        this.eveningPhone = eveningPhone;
    }

    public void setExistingPcpAssociatedSpeciality(String existingPcpAssociatedSpeciality) {
        this.existingPcpAssociatedSpeciality = existingPcpAssociatedSpeciality;
    }

    public void setExistingPcpFacilityAddressLine1(String address) {
        this.existingPcpFacilityAddressLine1 = address;
    }

    public void setExistingPcpFacilityCity(String city) {
        this.existingPcpFacilityCity = city;
    }

    public void setExistingPcpFacilityState(String state) {
        this.existingPcpFacilityState = state;
    }

    public void setExistingPcpFacilityZip(String zip) {
        this.existingPcpFacilityZip = zip;
    }


    /**
     * Pass true when the response carried no existing doctor, so hasExistingDoctor then reports
     * false.
     */
    public void setExistingPcpObjectNull(boolean existingPcpObjectNull) {
        this.existingPcpObjectNull = existingPcpObjectNull;
    }


    public void setExistingPcpPhotoInd(String existingPcpPhotoInd) {
        this.existingPcpPhotoInd = existingPcpPhotoInd;
    }

    public void setExistingPcpProviderExternalName(String existingPcpProviderExternalName) {
        this.existingPcpProviderExternalName = existingPcpProviderExternalName;
    }

    public void setExistingPcpResourceId(String existingPcpResourceId) {
        this.existingPcpResourceId = existingPcpResourceId;
    }

    public void setMainRegion(String mainRegion) {
        this.mainRegion = mainRegion;
    }

    public void setNewPcpAssociatedSpeciality(String newPcpAssociatedSpeciality) {
        this.newPcpAssociatedSpeciality = newPcpAssociatedSpeciality;
    }

    public void setNewPcpFacilityAddressLine1(String newPcpFacilityAddressLine1) {
        this.newPcpFacilityAddressLine1 = newPcpFacilityAddressLine1;
    }

    public void setNewPcpFacilityCity(String newPcpFacilityCity) {
        this.newPcpFacilityCity = newPcpFacilityCity;
    }

    public void setNewPcpFacilityName(String newPcpFacilityName) {
        this.newPcpFacilityName = newPcpFacilityName;
    }

    public void setNewPcpFacilityState(String newPcpFacilityState) {
        this.newPcpFacilityState = newPcpFacilityState;
    }

    public void setNewPcpFacilityZip(String newPcpFacilityZip) {
        this.newPcpFacilityZip = newPcpFacilityZip;
    }

    public void setNewPcpLocalProviderId(String newPcpLocalProviderId) {
        this.newPcpLocalProviderId = newPcpLocalProviderId;
    }

    public void setNewPcpPhotoImageUrl(String newPcpPhotoImageUrl) {
        this.newPcpPhotoImageUrl = newPcpPhotoImageUrl;
    }

    public void setNewPcpProviderExternalName(String newPcpProviderExternalName) {
        this.newPcpProviderExternalName = newPcpProviderExternalName;
    }

    public void setNewPcpResourceId(String newPcpResourceId) {
        this.newPcpResourceId = newPcpResourceId;
    }

    /**
     * The value stored here is what isAllowedToDisplayAddress tests against the Hawaii region
     * code.
     */
    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Feeds isJustSubscriberDisplayed; leaving it false makes that check true regardless of the
     * proxy flags.
     */
    public void setSameRegion(boolean sameRegion) {
        this.sameRegion = sameRegion;
    }

    public void setSelfKana(boolean selfKana) {
        this.selfKana = selfKana;
    }

    public void setSelfKanaMsg(String selfKanaMsg) {
        this.selfKanaMsg = selfKanaMsg;
    }

    public void setTerminationReasonsList(List<TerminationReason> terminationReasonsList) {
        this.terminationReasonsList = terminationReasonsList;
    }
}
