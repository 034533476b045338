/*
 * Collects the answers of a form for choosing or changing a proxy's physician: the chosen
 * provider, termination reason, contact phones and email, relationship id and optional health
 * answers. Fields are public and are also reachable through getters and setters. setNewMember
 * keeps newMember, its Yes/No text and the subject in step with one another.
 * getPhoneNumberWithExtension builds the display text for a phone number and its extension.
 */
package org.kp.m.finddoctor.model;

import org.kp.m.commons.util.PhoneNumberFormatter;
import org.kp.m.domain.TextUtils2;
import org.kp.m.domain.models.user.UserProfile2;
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.TerminationReason;
import org.kp.m.finddoctor.kanaempanelement.viewmodel.OptionalAnswer;
import org.kp.mdk.log.KaiserDeviceLog;

public class ProxyEmpanelmentForm {
    public String providerId;
    public TerminationReason terminationReason;
    public String providerName;
    public String providerSpecialty;
    public String medicalFacility;
    public String currentPcpName;
    public String resourceId;
    public String eveningPhone;
    public String eveningPhoneExtension;
    public String dayPhone;
    public String dayPhoneExtension;
    public String subject;
    public String emailAddress;
    public String proxyName;
    public String newMemberStr;
    /**
     * newMember starts true, but newMemberStr and subject stay null until setNewMember is called,
     * so call it before reading either.
     */
    public boolean newMember = true;
    public String reason;
    public String relId;
    public OptionalAnswer takingMedicationAnswer;
    public OptionalAnswer ongoingHealthAnswer;
    public String contactInfoName;

    public ProxyEmpanelmentForm() {
    }



    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getSubject() {
        return subject;
    }

    public String getEveningPhone() {
        return eveningPhone;
    }

    public void setEveningPhone(String eveningPhone) {
        this.eveningPhone = eveningPhone;
    }

    public String getEveningPhoneExtension() {
        return eveningPhoneExtension;
    }

    public void setEveningPhoneExtension(String eveningPhoneExtension) {
        this.eveningPhoneExtension = eveningPhoneExtension;
    }

    public String getDayPhone() {
        return dayPhone;
    }

    public void setDayPhone(String dayPhone) {
        this.dayPhone = dayPhone;
    }

    public String getDayPhoneExtension() {
        return dayPhoneExtension;
    }

    public void setDayPhoneExtension(String dayPhoneExtension) {
        this.dayPhoneExtension = dayPhoneExtension;
    }

    /**
     * setNewMember overwrites the subject, so a subject set here is lost if setNewMember runs
     * later.
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderSpecialty() {
        return providerSpecialty;
    }

    public void setProviderSpecialty(String providerSpecialty) {
        this.providerSpecialty = providerSpecialty;
    }

    public String getMedicalFacility() {
        return medicalFacility;
    }

    public void setMedicalFacility(String medicalFacility) {
        this.medicalFacility = medicalFacility;
    }

    public String getCurrentPcpName() {
        return currentPcpName;
    }

    public void setCurrentPcpName(String currentPcpName) {
        this.currentPcpName = currentPcpName;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getProxyName() {
        return proxyName;
    }

    public void setProxyName(String proxyName) {
        this.proxyName = proxyName;
    }

    public String getNewMemberStr() {
        return newMemberStr;
    }

    public boolean isNewMember() {
        return newMember;
    }

    /**
     * Example: setNewMember(false) gives newMember false, newMemberStr "No" and subject
     * "ChangeYourPhysicianForProxy"; true gives "Yes" and "ChooseYourPhysicianForProxy".
     */
    public void setNewMember(boolean newMember) {
        this.newMember = newMember;
        if (newMember) {
            newMemberStr = "Yes";
            setSubject("ChooseYourPhysicianForProxy");
        } else {
            newMemberStr = "No";
            setSubject("ChangeYourPhysicianForProxy");
        }
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRelId() {
        return relId;
    }

    public void setRelId(String relId) {
        this.relId = relId;
    }

    public OptionalAnswer getTakingMedicationAnswer() {
        return takingMedicationAnswer;
    }

    public void setTakingMedicationAnswer(OptionalAnswer takingMedicationAnswer) {
        this.takingMedicationAnswer = takingMedicationAnswer;
    }

    public OptionalAnswer getOngoingHealthAnswer() {
        return ongoingHealthAnswer;
    }

    public void setOngoingHealthAnswer(OptionalAnswer ongoingHealthAnswer) {
        this.ongoingHealthAnswer = ongoingHealthAnswer;
    }

    public TerminationReason getTerminationReason() {
        return terminationReason;
    }

    public void setTerminationReason(TerminationReason terminationReason) {
        this.terminationReason = terminationReason;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getContactInfoName() {
        return contactInfoName;
    }

    /**
     * Stores only the full name the profile builds for the proxy label; a null profile throws
     * NullPointerException.
     */
    public void setContactInfo(UserProfile2 userProfile) {
        contactInfoName = userProfile.buildFullNameForProxyLabel();
    }

    /**
     * Formats the number only when it is non-blank and PhoneNumberFormatter accepts it as a US
     * number; otherwise it is passed through as given, which may be null or blank.
     */
    public String getPhoneNumberWithExtension(String phoneNo, String extension, KaiserDeviceLog log) {
        String finalPhoneNumber;

        if (!TextUtils2.isKpBlank(phoneNo) && PhoneNumberFormatter.isAValidUSPhoneNumber(phoneNo))
            finalPhoneNumber = PhoneNumberFormatter.formatUSPhoneNumber(phoneNo, log);
        else
            finalPhoneNumber = phoneNo;

        // Appends the extension after a non-blank number, or uses it alone when the number is
        // blank; a blank extension leaves the number as it is. Example: a blank number with
        // extension "12" gives "Ext. 12", while a valid number with "12" gives its formatted form
        // plus " Ext. 12".
        if (!TextUtils2.isKpBlank(extension) && !TextUtils2.isKpBlank(finalPhoneNumber))
            finalPhoneNumber += " Ext. " + extension;
        else if (!TextUtils2.isKpBlank(extension))
            finalPhoneNumber = "Ext. " + extension;

        return finalPhoneNumber;
    }
}
