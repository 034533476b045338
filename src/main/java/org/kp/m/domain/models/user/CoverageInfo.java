/*
 * Holds one member's coverage data as public fields, with getters that return them unchanged. Most
 * values come in through one of two constructors, and the 12-argument one delegates to the
 * 10-argument one. Date of birth, addresses and home region are filled in later through setters or
 * direct field access, so they stay null until then.
 */
package org.kp.m.domain.models.user;

import java.util.List;

public class CoverageInfo {
    public String gender;
    public String dateOfBirth;
    public String coverageStartDate;
    public boolean dualChoice;
    public String purchaserCategory;
    public String consumerPlanType;
    public String purchaserName;
    public String productType;
    /**
     * Boxed rather than primitive, so it can be null when the caller passes no value.
     */
    public Integer purchaserId;
    public Integer enrollmentUnit;
    /**
     * Only the 12-argument constructor sets this and newMember; after the 10-argument constructor
     * both stay false.
     */
    public boolean returningNewMember;
    public boolean newMember;
    public boolean selfFunded;
    /**
     * Never set by either constructor; it is null until setAddresses is called or the field is
     * assigned. The list is stored as given, not copied.
     */
    public List<UserAddressInfo> addresses;
    public String homeRegion;


    /**
     * Runs the 10-argument constructor first, then sets the two membership flags. Its selfFunded
     * argument comes before the two flags, so selfFunded must go tenth.
     */
    public CoverageInfo(String gender, String coverageStartDate, boolean dualChoice, String purchaserCategory, String consumerPlanType, String purchaserName, String productType, Integer purchaserId, Integer enrollmentUnit, boolean selfFunded, boolean returningNewMember, boolean newMember) {
        this(gender, coverageStartDate, dualChoice, purchaserCategory, consumerPlanType, purchaserName, productType, purchaserId, enrollmentUnit, selfFunded);
        this.returningNewMember = returningNewMember;
        this.newMember = newMember;
    }

    /**
     * Leaves dateOfBirth, addresses, homeRegion, returningNewMember and newMember at their
     * defaults: null for the object fields and false for the flags.
     */
    public CoverageInfo(String gender, String coverageStartDate, boolean dualChoice, String purchaserCategory, String consumerPlanType, String purchaserName, String productType, Integer purchaserId, Integer enrollmentUnit, boolean selfFunded) {
        this.gender= gender;
        this.coverageStartDate = coverageStartDate;
        this.dualChoice = dualChoice;
        this.purchaserCategory = purchaserCategory;
        this.consumerPlanType = consumerPlanType;
        this.purchaserName = purchaserName;
        this.productType = productType;
        this.purchaserId = purchaserId;
        this.enrollmentUnit = enrollmentUnit;
        this.selfFunded = selfFunded;
    }

    public List<UserAddressInfo> getAddresses() {
        return addresses;
    }

    public String getConsumerPlanType() {
        return consumerPlanType;
    }

    public String getCoverageStartDate() {
        return coverageStartDate;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public Integer getEnrollmentUnit() {
        return enrollmentUnit;
    }

    public String getGender() {
        return gender;
    }

    public String getHomeRegion(){
        return homeRegion;
    }

    public String getProductType() {
        return productType;
    }

    public String getPurchaserCategory() {
        return purchaserCategory;
    }

    public Integer getPurchaserId() {
        return purchaserId;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public boolean isDualChoice() {
        return dualChoice;
    }

    public boolean isNewMember() {
        return newMember;
    }


    public boolean isReturningNewMember() {
        return returningNewMember;
    }

    public boolean isSelfFunded() {
        return selfFunded;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getAddresses.
     */
    public void setAddresses(List<UserAddressInfo> addresses) {
        this.addresses = addresses;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setHomeRegion(String homeRegion){
        this.homeRegion = homeRegion;
    }

}
