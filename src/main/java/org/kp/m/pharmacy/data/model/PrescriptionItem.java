package org.kp.m.pharmacy.data.model;

import java.util.List;

import org.kp.m.commons.util.StringUtil2;
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.FillOptions;
import org.kp.m.pharmacy.utils.RxDetailResponseCode;

/**
 * Plain holder for one prescription row. Every field is public, so code can write fields directly
 * and skip the setters. Nothing here validates, parses or copies values: dates, amounts,
 * quantities and day counts stay as the strings that were set.
 */
public class PrescriptionItem {
    public String medicineName = null;
    public String costNextFillDate = null;
    public String coPayAmount = null;
    public String quantity = null;
    public String nextFillDate;
    public String refillsRemaining;
    public String rxNumber = null;
    public String relId;
    public boolean rxEligibleForSameDay;
    public boolean rxEligibleForNextDay;
    /**
     * Starts true, while every other flag here starts false. An item built without a call to
     * setRxEligibleForDeliveryType therefore counts as eligible.
     */
    public boolean rxEligibleForDeliveryType = true;
    public String dispensedDaysOfSupply;
    public String consumerResponseCodeTypeForCart;
    public String consumerResponseCodeType;
    public String daysSupplyThreshold = null;
    public String lastRefillDate;
    public String proxyName = null;
    public String nhinId = null;
    public boolean self = false;
    public boolean mailable = false;
    public boolean checked = false;
    public boolean reserved = false;
    /**
     * reserved and reservedFlag are separate fields, both false by default. Writing one never
     * changes the other.
     */
    public boolean reservedFlag = false;
    public String consumerResponseCodeOne = null;
    public String consumerResponseCodeTwo = null;
    public String actualMrnValue = null;
    public String lastSoldDate;
    public String costSavingAmount;
    public boolean costSavings;
    public boolean firstFill;
    public String selectedDaysOfSupplyForPickUp;
    public String selectedDaysOfSupplyForMailable;
    public String rxDetailResponseCode;
    public String dispenseLocationCode;
    public String ocValue = null;
    public boolean zcp = false;
    public boolean excludedForAR = false;
    /**
     * Starts as an empty string rather than null, unlike most string fields here. Callers that
     * test only for null will see this default as a set value.
     */
    public String estimatedCopaySource = "";
    public boolean afcCostEnabled;
    public String estimatedCost;
    /**
     * Stays null until setFillOptions runs, so readers must handle null as well as an empty list.
     */
    public List<FillOptions> fillOptions = null;
    public boolean changeQtyEnabled;
    public String consumerResponseCodeTwoType;
    /**
     * mrnValue and actualMrnValue are independent fields with their own setters. Setting one
     * leaves the other as it was.
     */
    public String mrnValue;
    public boolean useLastCopay;
    public boolean eligibleForCoPay;
    public boolean rarStatus;
    public boolean legacyTrailClaims;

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

    /**
     * Returns the stored list itself, so changes made through it also show up in this item.
     */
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

    /**
     * Accessor spelling OCValue differs in case from the field ocValue. Keep both spellings in
     * step when renaming.
     */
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

    /**
     * Accessor spelling RelID differs from the field relId. Bean-style lookup goes by the accessor
     * name, not the field.
     */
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
     * isKpNull is checked first, and the && means RxDetailResponseCode is consulted only when that
     * check returns false. Any code isKpNull flags therefore gives false without classification.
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

    public void setActualMrnValue(String str) {
        this.actualMrnValue = str;
    }

    public void setAfcCostEnabled(boolean z10) {
        this.afcCostEnabled = z10;
    }

    public void setChangeQtyEnabled(boolean z10) {
        this.changeQtyEnabled = z10;
    }

    public void setCoPayAmount(String str) {
        this.coPayAmount = str;
    }

    public void setConsumerResponseCodeOne(String str) {
        this.consumerResponseCodeOne = str;
    }

    public void setConsumerResponseCodeTwo(String str) {
        this.consumerResponseCodeTwo = str;
    }

    public void setConsumerResponseCodeTwoType(String str) {
        this.consumerResponseCodeTwoType = str;
    }

    public void setConsumerResponseCodeType(String str) {
        this.consumerResponseCodeType = str;
    }

    public void setConsumerResponseCodeTypeForCart(String str) {
        this.consumerResponseCodeTypeForCart = str;
    }

    public void setCostNextFillDate(String str) {
        this.costNextFillDate = str;
    }

    public void setCostSavingAmount(String str) {
        this.costSavingAmount = str;
    }

    public void setCostSavings(boolean z10) {
        this.costSavings = z10;
    }

    public void setDaysSupplyThreshold(String str) {
        this.daysSupplyThreshold = str;
    }

    public void setDispenseLocationCode(String str) {
        this.dispenseLocationCode = str;
    }

    public void setDispensedDaysOfSupply(String str) {
        this.dispensedDaysOfSupply = str;
    }

    public void setEligibleForCoPay(boolean z10) {
        this.eligibleForCoPay = z10;
    }

    public void setEstimatedCopaySource(String str) {
        this.estimatedCopaySource = str;
    }

    public void setEstimatedCost(String str) {
        this.estimatedCost = str;
    }

    public void setExcludedForAR(boolean z10) {
        this.excludedForAR = z10;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list change this item too.
     */
    public void setFillOptions(List<FillOptions> list) {
        this.fillOptions = list;
    }

    /**
     * The setter name carries an Is prefix, but the field it writes is checked.
     */
    public void setIsChecked(boolean z10) {
        this.checked = z10;
    }

    /**
     * Writes the field self, which isSelf reads back.
     */
    public void setIsSelf(boolean z10) {
        this.self = z10;
    }

    public void setLastRefillDate(String str) {
        this.lastRefillDate = str;
    }

    public void setLastSoldDate(String str) {
        this.lastSoldDate = str;
    }

    public void setLegacyTrailClaims(boolean z10) {
        this.legacyTrailClaims = z10;
    }

    public void setMailable(boolean z10) {
        this.mailable = z10;
    }

    public void setMedicineName(String str) {
        this.medicineName = str;
    }

    public void setMrnValue(String str) {
        this.mrnValue = str;
    }

    public void setNextFillDate(String str) {
        this.nextFillDate = str;
    }

    public void setNhinId(String str) {
        this.nhinId = str;
    }

    public void setOCValue(String str) {
        this.ocValue = str;
    }

    public void setProxyName(String str) {
        this.proxyName = str;
    }

    public void setQuantity(String str) {
        this.quantity = str;
    }

    public void setRarStatus(boolean z10) {
        this.rarStatus = z10;
    }

    public void setRefillsRemaining(String str) {
        this.refillsRemaining = str;
    }

    public void setRelID(String str) {
        this.relId = str;
    }

    public void setRxDetailResponseCode(String str) {
        this.rxDetailResponseCode = str;
    }

    public void setRxEligibleForDeliveryType(boolean z10) {
        this.rxEligibleForDeliveryType = z10;
    }

    public void setRxEligibleForNextDay(boolean z10) {
        this.rxEligibleForNextDay = z10;
    }

    public void setRxEligibleForSameDay(boolean z10) {
        this.rxEligibleForSameDay = z10;
    }

    public void setRxNumber(String str) {
        this.rxNumber = str;
    }

    public void setSelectedDaysOfSupplyForMailable(String str) {
        this.selectedDaysOfSupplyForMailable = str;
    }

    public void setSelectedDaysOfSupplyForPickUp(String str) {
        this.selectedDaysOfSupplyForPickUp = str;
    }

    public void setUseLastCopay(boolean z10) {
        this.useLastCopay = z10;
    }

    public void setZcp(boolean z10) {
        this.zcp = z10;
    }
}
