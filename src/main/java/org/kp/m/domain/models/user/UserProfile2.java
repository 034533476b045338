/*
 * Holds the signed-in user's profile as mostly public string fields plus several lists. Instances
 * start either empty, with the region set to NATIONAL's code, or fully populated through the long
 * constructor. reset() returns an instance to an empty state for reuse. The list setters refill
 * the same list once one exists, so references already handed out through the getters see the new
 * contents.
 */
package org.kp.m.domain.models.user;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represent the Kp user profile and some of its basic information such as name,
 * guid and the userid
 */
public class UserProfile2 {
    public String guid;
    public String firstName;
    public String lastName;
    public String region;
    public String age;
    public String newMemberEffectiveDate;
    public String membershipPlanPurchaseId;
    public String email;
    public String stashedValue;
    public String preferredFirstName;
    public String activationStatusCode;
    public String disabledReasonCode;
    public String termsAndConditionsAccepted;
    public String servicesArea;
    /**
     * Starts as an empty string and goes back to an empty string in reset, unlike most other
     * optional fields, which become null.
     */
    public String personalizationId = "";
    /**
     * Stored and returned by reference; setUserId does not copy the array, and reset only drops
     * the reference.
     */
    public char[] userId = null;
    public List<String> bizAccountRoles;
    public List<String> userTypes;

    /**
     * Null until the first setPhoneNumbers call, which creates an internal copy. After that, the
     * same list object is reused.
     */
    public List<Phone> phoneNumbers = null;
    public List<String> userPhoneNumbers = null;


    /**
     * Sets region to an empty string and then overwrites it, so a new default profile ends with
     * region "NAT". firstName starts as an empty string here, but reset makes it null.
     */
    public UserProfile2() {
        guid = "";
        lastName = null;
        region = "";
        age = "";
        email = null;
        stashedValue = null;
        preferredFirstName = null;
        activationStatusCode = "";
        disabledReasonCode = "";
        termsAndConditionsAccepted = null;
        servicesArea = null;
        bizAccountRoles = null;
        userTypes = null;
        firstName = "";
        region = Region.NATIONAL.getKpRegionCode();
    }

    /**
     * Constructor to initiate the object with user information obtained from KP
     *
     * @param guid - Guid of the KP user
     * @param firstName - First Name of the KP user
     * @param lastName - Last Name of the KP user
     */
    public UserProfile2(String guid, String firstName, String lastName, String region, String age, String email, String stashedValue, String preferredFirstName, String activationStatusCode, String disabledReasonCode, String termsAndConditionsAccepted, String servicesArea, String newMemberEffectiveDate, String membershipPlanPurchaseId, List<String> bizAccountRoles, List<String> userTypes) {
        // Every value, including both lists, is stored as passed. reset later clears those same
        // list objects in place, which also empties the caller's lists.
        this.guid = guid;
        this.firstName = firstName;
        this.lastName = lastName;
        this.region = region;
        this.age = age;
        this.email = email;
        this.stashedValue = stashedValue;
        this.preferredFirstName = preferredFirstName;
        this.activationStatusCode = activationStatusCode;
        this.disabledReasonCode = disabledReasonCode;
        this.termsAndConditionsAccepted = termsAndConditionsAccepted;
        this.servicesArea = servicesArea;
        this.newMemberEffectiveDate = newMemberEffectiveDate;
        this.membershipPlanPurchaseId = membershipPlanPurchaseId;
        this.bizAccountRoles = bizAccountRoles;
        this.userTypes = userTypes;
    }

    /**
     * Empties the list in place and ignores null. Clearing a fixed-size or read-only list would
     * throw from clear().
     */
    public final void clearList(List list) {
        if (list != null) {
            list.clear();
        }
    }

    /**
     * This will build a first name - Last name combination for the KP account holder
     *
     * @return String - Concatenated first name and last name. to be displayed in the Proxy label icon.
     */
    public String buildFullNameForProxyLabel() {
        // A null name part becomes an empty string, but the separating space is always added. For
        // example, "Ann" and null give "Ann ", and two nulls give a single space.
        StringBuilder builder = new StringBuilder();
        builder.append(getFirstName() == null ? "" : getFirstName()).append(" ")
                .append(getLastName() == null ? "" : getLastName());
        return builder.toString();
    }

    public String getAge() {
        return age;
    }

    public List<String> getBizAccountRoles() {
        return bizAccountRoles;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGuid() {
        return guid;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMembershipPlanPurchaseId() {
        return membershipPlanPurchaseId;
    }

    public String getNewMemberEffectiveDate() {
        return newMemberEffectiveDate;
    }

    public String getPersonalizationId() {
        return personalizationId;
    }

    public List<Phone> getPhoneNumbers() {
        return phoneNumbers;
    }

    public String getPreferredFirstName() {
        return preferredFirstName;
    }

    public String getRegion() {
        return region;
    }

    public String getServicesArea() {
        return servicesArea;
    }

    public char[] getUserId() {
        return userId;
    }

    public List<String> getUserPhoneNumbers() {
        return userPhoneNumbers;
    }

    public List<String> getUserTypes() {
        return userTypes;
    }

    /**
     * True only when region is exactly NORTHERN_CALIFORNIA's kpRegionCode, "MRN". A null or empty
     * region gives false.
     */
    public boolean isNCalUser() {
        return "MRN".equals(this.region);
    }

    /**
     * Resets all fields and clears the lists
     */
    public void reset() {
        // Leaves region as an empty string rather than the "NAT" the default constructor sets.
        // Code that checks isNCalUser or looks up the region after a reset therefore gets no
        // match.
        guid = "";
        firstName = null;
        lastName = null;
        region = "";
        age = "";
        email = null;
        stashedValue = null;
        preferredFirstName = null;
        activationStatusCode = "";
        disabledReasonCode = "";
        termsAndConditionsAccepted = null;
        servicesArea = null;
        personalizationId = "";
        newMemberEffectiveDate = null;
        membershipPlanPurchaseId = null;
        // The list fields keep their objects and are only emptied, so later setters refill them
        // instead of allocating new lists.
        clearList(phoneNumbers);
        clearList(bizAccountRoles);
        clearList(userPhoneNumbers);
        clearList(userTypes);
        userId = null;
    }

    public void setActivationStatusCode(String activationStatusCode) {
        this.activationStatusCode = activationStatusCode;
    }

    /**
     * @param bizAccountRoles : list of the role codes
     */
    public void setBizAccountRoles(List<String> bizAccountRoles) {
        // The profile keeps its own list, and the caller's list is copied in, not stored. A null
        // argument throws NullPointerException from addAll after the old roles have already been
        // cleared.
        if (this.bizAccountRoles == null) {
            this.bizAccountRoles = new ArrayList<>();
        } else {
            this.bizAccountRoles.clear();
        }
        this.bizAccountRoles.addAll(bizAccountRoles);
    }

    public void setDisabledReasonCode(String disabledReasonCode) {
        this.disabledReasonCode = disabledReasonCode;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setPersonaizationId(String personalizationId) {
        this.personalizationId = personalizationId;
    }

    /**
     * Same copy-or-refill pattern as setBizAccountRoles. A null argument throws
     * NullPointerException, either from the ArrayList constructor or after the existing list is
     * cleared.
     */
    public void setPhoneNumbers(List<Phone> phoneNumbers) {
        if (this.phoneNumbers == null) {
            this.phoneNumbers = new ArrayList<>(phoneNumbers);
        } else {
            this.phoneNumbers.clear();
            this.phoneNumbers.addAll(phoneNumbers);
        }
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTermsAndConditionsAccepted(String termsAndConditionsAccepted) {
        this.termsAndConditionsAccepted = termsAndConditionsAccepted;
    }

    public void setUserId(char[] array) {
        this.userId = array;
    }

    /**
     * Follows the same rules as setPhoneNumbers: the first call copies into a new list, later
     * calls clear and refill it, and a null argument throws.
     */
    public void setUserPhoneNumbers(List<String> userPhoneNumbers) {
        if (this.userPhoneNumbers == null) {
            this.userPhoneNumbers = new ArrayList<>(userPhoneNumbers);
        } else {
            this.userPhoneNumbers.clear();
            this.userPhoneNumbers.addAll(userPhoneNumbers);
        }
    }

    /**
     * Includes only the guid and the two name fields, with nulls printed as "null". The other
     * fields are left out.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(" Guid: ").append(guid);
        builder.append(" First name: ").append(firstName);
        builder.append(" Last name: ").append(lastName);
        return builder.toString();
    }
}
