/*
 * Mutable record of one prescription's display and cart data: names, dates, amounts and codes as
 * strings, eligibility and selection flags as booleans, and a list of fill options. Every field is
 * public, so the accessors and direct field access read and write the same state, and nothing is
 * parsed or validated on the way in. The one derived value is isRefillAuthorizationRequest, which
 * checks the stored detail code with StringUtil2 and then RxDetailResponseCode.
 */
package org.kp.m.pharmacy.data.model;

import java.util.List;

import org.kp.m.commons.util.StringUtil2;
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.FillOptions;
import org.kp.m.pharmacy.utils.RxDetailResponseCode;

/**
 * Has only the implicit no-argument constructor, so an instance starts with the field defaults
 * below and is filled in through setters or direct assignment.
 */
public class PrescriptionItem {
    /**
     * An explicit null initializer gives the same result as the Java default for a String field,
     * so fields with and without one start out alike.
     */
    public String medicineName = null;
    /**
     * Amounts such as this one and coPayAmount are held as strings, so any arithmetic on them
     * needs parsing by the caller.
     */
    public String costNextFillDate = null;
    public String coPayAmount = null;
    public String quantity = null;
    /**
     * Dates and counts are stored as plain strings, in whatever format the caller supplies; this
     * class does no conversion.
     */
    public String nextFillDate;
    public String refillsRemaining;
    public String rxNumber = null;
    public String relId;
    /**
     * Boolean fields without an initializer start false.
     */
    public boolean rxEligibleForSameDay;
    public boolean rxEligibleForNextDay;
    /**
     * Starts true, unlike the same-day and next-day flags, so an item counts as eligible for the
     * delivery type until a caller sets it false.
     */
    public boolean rxEligibleForDeliveryType = true;
    public String dispensedDaysOfSupply;
    /**
     * Response codes are kept as raw strings; inside this class only rxDetailResponseCode is
     * interpreted.
     */
    public String consumerResponseCodeTypeForCart;
    public String consumerResponseCodeType;
    public String daysSupplyThreshold = null;
    public String lastRefillDate;
    public String proxyName = null;
    public String nhinId = null;
    /**
     * self and checked are changed through setIsSelf and setIsChecked; checked has no getter, so
     * it is read through the public field.
     */
    public boolean self = false;
    public boolean mailable = false;
    public boolean checked = false;
    /**
     * reserved and reservedFlag are two independent booleans with no accessors; setting one does
     * not change the other.
     */
    public boolean reserved = false;
    public boolean reservedFlag = false;
    public String consumerResponseCodeOne = null;
    public String consumerResponseCodeTwo = null;
    public String actualMrnValue = null;
    public String lastSoldDate;
    public String costSavingAmount;
    public boolean costSavings;
    public boolean firstFill;
    /**
     * Pickup and mailing each keep their own day-supply selection, so changing one leaves the
     * other unchanged.
     */
    public String selectedDaysOfSupplyForPickUp;
    public String selectedDaysOfSupplyForMailable;
    /**
     * Read by isRefillAuthorizationRequest; a null value, or any value StringUtil2.isKpNull flags,
     * makes that method return false.
     */
    public String rxDetailResponseCode;
    public String dispenseLocationCode;
    /**
     * ocValue and zcp have explicit initializers equal to the Java defaults, null and false.
     */
    public String ocValue = null;
    public boolean zcp = false;
    public boolean excludedForAR = false;
    /**
     * Starts as an empty string rather than null, so a caller reading it before any set gets a
     * non-null value.
     */
    public String estimatedCopaySource = "";
    /**
     * afcCostEnabled and estimatedCost are separate fields; setting the flag neither computes nor
     * clears the cost string.
     */
    public boolean afcCostEnabled;
    public String estimatedCost;
    /**
     * Starts null rather than as an empty list; setFillOptions stores the given reference and
     * getFillOptions returns that same reference, so changes to the list are seen on both sides.
     */
    public List<FillOptions> fillOptions = null;
    /**
     * Flags from here down have no initializer, so they start false until set.
     */
    public boolean changeQtyEnabled;
    public String consumerResponseCodeTwoType;
    public String mrnValue;
    public boolean useLastCopay;
    public boolean eligibleForCoPay;
    public boolean rarStatus;
    public boolean legacyTrailClaims;

    /**
     * The accessors below only return or assign the matching field; none of them copies, trims or
     * checks a value, so an empty or null string passes through unchanged.
     */
    public String getActualMrnValue() {
        return actualMrnValue;
    }

    public String getCoPayAmount() {
        return coPayAmount;
    }

    public String getConsumerResponseCodeOne() {
        return consumerResponseCodeOne;
    }

    public String getConsumerResponseCodeTwo() {
        return consumerResponseCodeTwo;
    }

    public String getConsumerResponseCodeTwoType() {
        return consumerResponseCodeTwoType;
    }

    public String getConsumerResponseCodeType() {
        return consumerResponseCodeType;
    }

    public String getConsumerResponseCodeTypeForCart() {
        return consumerResponseCodeTypeForCart;
    }

    public String getCostNextFillDate() {
        return costNextFillDate;
    }

    public String getCostSavingAmount() {
        return costSavingAmount;
    }

    public String getDaysSupplyThreshold() {
        return daysSupplyThreshold;
    }

    public String getDispenseLocationCode() {
        return dispenseLocationCode;
    }

    public String getDispensedDaysOfSupply() {
        return dispensedDaysOfSupply;
    }

    public String getEstimatedCopaySource() {
        return estimatedCopaySource;
    }

    public String getEstimatedCost() {
        return estimatedCost;
    }

    public List<FillOptions> getFillOptions() {
        return fillOptions;
    }

    public String getLastRefillDate() {
        return lastRefillDate;
    }

    public String getLastSoldDate() {
        return lastSoldDate;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public String getMrnValue() {
        return mrnValue;
    }

    public String getNextFillDate() {
        return nextFillDate;
    }

    public String getNhinId() {
        return nhinId;
    }

    public String getOCValue() {
        return ocValue;
    }

    public String getProxyName() {
        return proxyName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRefillsRemaining() {
        return refillsRemaining;
    }

    public String getRelID() {
        return relId;
    }

    public String getRxDetailResponseCode() {
        return rxDetailResponseCode;
    }

    public String getRxNumber() {
        return rxNumber;
    }

    public String getSelectedDaysOfSupplyForMailable() {
        return selectedDaysOfSupplyForMailable;
    }

    public String getSelectedDaysOfSupplyForPickUp() {
        return selectedDaysOfSupplyForPickUp;
    }

    public boolean isAfcCostEnabled() {
        return afcCostEnabled;
    }

    public boolean isChangeQtyEnabled() {
        return changeQtyEnabled;
    }

    public boolean isCostSavings() {
        return costSavings;
    }

    public boolean isEligibleForCoPay() {
        return eligibleForCoPay;
    }

    public boolean isExcludedForAR() {
        return excludedForAR;
    }

    public boolean isFirstFill() {
        return firstFill;
    }

    public boolean isLegacyTrailClaims() {
        return legacyTrailClaims;
    }

    public boolean isMailable() {
        return mailable;
    }

    public boolean isRarStatus() {
        return rarStatus;
    }

    /**
     * Evaluates left to right: if StringUtil2.isKpNull flags the code, the && short-circuits to
     * false without calling RxDetailResponseCode, so that helper only receives codes that passed
     * the check. The result is computed from the current field on each call, so a later
     * setRxDetailResponseCode changes what the next call returns.
     */
    public boolean isRefillAuthorizationRequest() {
        return !StringUtil2.isKpNull(rxDetailResponseCode) && RxDetailResponseCode.isRefillAuthorizationRequest(rxDetailResponseCode);
    }

    public boolean isRxEligibleForDeliveryType() {
        return rxEligibleForDeliveryType;
    }

    public boolean isRxEligibleForNextDay() {
        return rxEligibleForNextDay;
    }

    public boolean isRxEligibleForSameDay() {
        return rxEligibleForSameDay;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isUseLastCopay() {
        return useLastCopay;
    }

    public boolean isZcp() {
        return zcp;
    }

    /**
     * Setters accept null for every String field; the getters then return null, and only
     * isRefillAuthorizationRequest guards against that.
     */
    public void setActualMrnValue(String actualMrnValue) {
        this.actualMrnValue = actualMrnValue;
    }

    public void setAfcCostEnabled(boolean afcCostEnabled) {
        this.afcCostEnabled = afcCostEnabled;
    }

    public void setChangeQtyEnabled(boolean changeQtyEnabled) {
        this.changeQtyEnabled = changeQtyEnabled;
    }

    public void setCoPayAmount(String coPayAmount) {
        this.coPayAmount = coPayAmount;
    }

    public void setConsumerResponseCodeOne(String consumerResponseCodeOne) {
        this.consumerResponseCodeOne = consumerResponseCodeOne;
    }

    public void setConsumerResponseCodeTwo(String consumerResponseCodeTwo) {
        this.consumerResponseCodeTwo = consumerResponseCodeTwo;
    }

    public void setConsumerResponseCodeTwoType(String consumerResponseCodeTwoType) {
        this.consumerResponseCodeTwoType = consumerResponseCodeTwoType;
    }

    public void setConsumerResponseCodeType(String consumerResponseCodeType) {
        this.consumerResponseCodeType = consumerResponseCodeType;
    }

    public void setConsumerResponseCodeTypeForCart(String consumerResponseCodeTypeForCart) {
        this.consumerResponseCodeTypeForCart = consumerResponseCodeTypeForCart;
    }

    public void setCostNextFillDate(String costNextFillDate) {
        this.costNextFillDate = costNextFillDate;
    }

    public void setCostSavingAmount(String costSavingAmount) {
        this.costSavingAmount = costSavingAmount;
    }

    public void setCostSavings(boolean costSavings) {
        this.costSavings = costSavings;
    }

    public void setDaysSupplyThreshold(String daysSupplyThreshold) {
        this.daysSupplyThreshold = daysSupplyThreshold;
    }

    public void setDispenseLocationCode(String dispenseLocationCode) {
        this.dispenseLocationCode = dispenseLocationCode;
    }

    public void setDispensedDaysOfSupply(String dispensedDaysOfSupply) {
        this.dispensedDaysOfSupply = dispensedDaysOfSupply;
    }

    public void setEligibleForCoPay(boolean eligibleForCoPay) {
        this.eligibleForCoPay = eligibleForCoPay;
    }

    public void setEstimatedCopaySource(String estimatedCopaySource) {
        this.estimatedCopaySource = estimatedCopaySource;
    }

    public void setEstimatedCost(String estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public void setExcludedForAR(boolean excludedForAR) {
        this.excludedForAR = excludedForAR;
    }

    public void setFillOptions(List<FillOptions> fillOptions) {
        this.fillOptions = fillOptions;
    }

    public void setIsChecked(boolean checked) {
        this.checked = checked;
    }

    public void setIsSelf(boolean self) {
        this.self = self;
    }

    public void setLastRefillDate(String lastRefillDate) {
        this.lastRefillDate = lastRefillDate;
    }

    public void setLastSoldDate(String lastSoldDate) {
        this.lastSoldDate = lastSoldDate;
    }

    public void setLegacyTrailClaims(boolean legacyTrailClaims) {
        this.legacyTrailClaims = legacyTrailClaims;
    }

    public void setMailable(boolean mailable) {
        this.mailable = mailable;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public void setMrnValue(String mrnValue) {
        this.mrnValue = mrnValue;
    }

    public void setNextFillDate(String nextFillDate) {
        this.nextFillDate = nextFillDate;
    }

    public void setNhinId(String nhinId) {
        this.nhinId = nhinId;
    }

    public void setOCValue(String ocValue) {
        this.ocValue = ocValue;
    }

    public void setProxyName(String proxyName) {
        this.proxyName = proxyName;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRarStatus(boolean rarStatus) {
        this.rarStatus = rarStatus;
    }

    public void setRefillsRemaining(String refillsRemaining) {
        this.refillsRemaining = refillsRemaining;
    }

    public void setRelID(String relId) {
        this.relId = relId;
    }

    public void setRxDetailResponseCode(String rxDetailResponseCode) {
        this.rxDetailResponseCode = rxDetailResponseCode;
    }

    public void setRxEligibleForDeliveryType(boolean rxEligibleForDeliveryType) {
        this.rxEligibleForDeliveryType = rxEligibleForDeliveryType;
    }

    public void setRxEligibleForNextDay(boolean rxEligibleForNextDay) {
        this.rxEligibleForNextDay = rxEligibleForNextDay;
    }

    public void setRxEligibleForSameDay(boolean rxEligibleForSameDay) {
        this.rxEligibleForSameDay = rxEligibleForSameDay;
    }

    public void setRxNumber(String rxNumber) {
        this.rxNumber = rxNumber;
    }

    public void setSelectedDaysOfSupplyForMailable(String selectedDaysOfSupplyForMailable) {
        this.selectedDaysOfSupplyForMailable = selectedDaysOfSupplyForMailable;
    }

    public void setSelectedDaysOfSupplyForPickUp(String selectedDaysOfSupplyForPickUp) {
        this.selectedDaysOfSupplyForPickUp = selectedDaysOfSupplyForPickUp;
    }

    public void setUseLastCopay(boolean useLastCopay) {
        this.useLastCopay = useLastCopay;
    }

    public void setZcp(boolean zcp) {
        this.zcp = zcp;
    }
}
