/*
 * Holds one prescription's data as public string, boolean, list and enum fields with plain getters
 * and setters, and flattens a subset of those fields into an Android Parcel so the object can be
 * passed between components. writeToParcel and the Parcel constructor must follow one order: the
 * nested LastDispensedRxInfo, then the FillOptions list, then a fixed 33-slot string array, then
 * fifteen one-byte booleans. Reading any piece out of that order would shift every later value.
 * The static CREATOR gives the framework the Parcel constructor. Fields left out of that subset
 * come back at their declared defaults after a round trip.
 */
package org.kp.m.pharmacy.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo;
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.FillOptions;

/**
 * Every field is public, so a setter and a direct assignment have the same effect, and neither
 * path checks or normalises the value or keeps related fields in step with each other.
 */
public class PrescriptionDetails implements Parcelable {
    /**
     * A string survives parcelling only if it has a slot in writeToParcel's array; rxNumber, for
     * example, has slot 1 and rxName has slot 9.
     */
    public String rxNumber;
    public String rxName;
    public String proxyName;
    public String quantity;
    /**
     * Not in the parcelled string array, so a copy rebuilt from a Parcel has nextFillDate null.
     */
    public String nextFillDate;
    public String lastRefillDate;
    public String startDate;
    /**
     * Neither rxStatus nor rxStatusMessage is parcelled; both read back null.
     */
    public String rxStatus;
    public String rxStatusMessage;
    public String refillsRemaining;
    public String coPayAmount;
    public String consumerInstructions;
    public String consumerName;
    public String nhinId;
    public String mrnValue;
    /**
     * Kept apart from mrnValue: only mrnValue is written to the parcel, at slot 11, so this one is
     * null in an unparcelled copy.
     */
    public String actualMrnValue = null;
    public String medicineCode;
    public String medicineName;
    public String consumerResponseCodeOne = null;
    public String consumerResponseCodeTwo = null;
    public String lastDispensedNDC;
    public String consumerResponseCodeType;
    public String consumerResponseCodeTwoType;
    public String consumerResponseCodeTypeForCart;
    public String consumerWarningResponseCode;
    public String rxDetailResponseCode;
    public String drugEncyclopediaLink;
    /**
     * ocValue and rxReadyDate are not parcelled, while dispenseLocationCode, lastSoldDate and
     * relId are, at slots 19, 23 and 25.
     */
    public String ocValue;
    public String rxReadyDate;
    public String dispenseLocationCode;
    public String lastSoldDate;
    public String relId;
    /**
     * The tracking number and link are parcelled, at slots 22 and 21, but mRxShipCarrier is not.
     * The getters drop the m prefix, while the setters keep it, as in setmOrderTrackingLink.
     */
    public String mOrderTrackingNumber = null;
    public String mOrderTrackingLink = null;
    public String mRxShipCarrier = null;
    /**
     * Of the booleans from here to rarStatus, useLastCopay, legacyTrailClaims and rarStatus are
     * not written as bytes, so they read back false; the other six survive a round trip.
     */
    public boolean last;
    public boolean firstFill;
    public boolean mailable;
    public boolean self;
    public boolean checked;
    public boolean useLastCopay;
    public boolean legacyTrailClaims;
    public boolean newPrescription;
    public boolean rarStatus;
    /**
     * The name parts, the rar code pair and the three cost strings are not parcelled, so they are
     * null in a rebuilt copy.
     */
    public String firstName = null;
    public String middleName = null;
    public String lastName = null;
    public String rarCodeKey = null;
    public String rarCodeValue = null;
    public String daysSupplyThreshold = null;
    public String costSavingsAmount = null;
    public String costNextFillDate = null;
    /**
     * costSavings, excludedForAR and retry are not parcelled; canOrderRx and reminderEnabled are,
     * as the second and sixth bytes.
     */
    public boolean costSavings;
    public boolean excludedForAR;
    public boolean retry;
    public boolean canOrderRx;
    public boolean reminderEnabled;
    /**
     * dispensedDaysSupply takes the last string slot, 32; region is not parcelled.
     */
    public String dispensedDaysSupply = null;
    public String region;
    public boolean teen;
    /**
     * Starts as an empty list, so a default instance never returns null here. setFillOptions or
     * unparcelling a null list can make it null.
     */
    public List<FillOptions> fillOptions = new ArrayList<>();
    /**
     * recentlyTransferred and showReminderToTakeBadge are not parcelled; refillReminderEligible
     * is, as the tenth byte.
     */
    public boolean recentlyTransferred;
    public boolean refillReminderEligible;
    public boolean showReminderToTakeBadge;
    public String availableDate = null;
    /**
     * Stays 0 until setRxMessageID is called, and it is not parcelled.
     */
    public int rxMessageId;
    /**
     * These two tracking strings are separate from mOrderTrackingLink and mOrderTrackingNumber and
     * are not parcelled.
     */
    public String trackingUrlDisplayText;
    public String trackingUrl;
    /**
     * The three selected values take string slots 29, 30 and 31.
     */
    public String selectedDeliveryType = null;
    public String selectedDaysSupplyForMailable = null;
    public String selectedDaysSupplyForPickup = null;
    public boolean refillReminderOpted;
    public boolean autoRefillEnrolled;
    public boolean afcCostEnabled;
    public boolean changeQtyEnable;
    public boolean fillable;
    /**
     * Not parcelled, so a row set to NOPRESCRIPTION comes back as PRESCRIPTION after a round trip.
     */
    public PrescriptionRowType rowType = PrescriptionRowType.PRESCRIPTION;
    /**
     * Written and read first in the parcel, ahead of every other field.
     */
    public LastDispensedRxInfo lastDispensedRxInfo;

    /**
     * Leaves every field at its declared default: strings null, booleans false, rxMessageId 0,
     * fillOptions an empty list and rowType PRESCRIPTION.
     */
    public PrescriptionDetails() { }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading in exactly the order
     * the writer used. It is reached through CREATOR.createFromParcel.
     */
    public PrescriptionDetails(Parcel in) {
        // The class loader of LastDispensedRxInfo lets the framework find that type when it
        // rebuilds it; a null written by writeParcelable reads back as null.
        this.lastDispensedRxInfo = in.readParcelable(LastDispensedRxInfo.class.getClassLoader());
        // A null list written by writeTypedList reads back as null rather than as an empty list,
        // so fillOptions is not sure to be non-null after unparcelling.
        this.fillOptions = in.createTypedArrayList(FillOptions.CREATOR);

        // The size must equal the length the writer stored, 33, because Parcel.readStringArray
        // throws when the stored length and the array length differ. Adding a string therefore
        // means changing this size, the assignments below and the writer's array together.
        String[] parsedData = new String[33];
        in.readStringArray(parsedData);
        // Index i here must name the same field as position i in writeToParcel's array; index 11
        // is mrnValue in both, for example. Swapping two lines would silently swap their values
        // instead of failing.
        this.medicineName = parsedData[0];
        this.rxNumber = parsedData[1];
        this.consumerName = parsedData[2];
        this.startDate = parsedData[3];
        this.lastRefillDate = parsedData[4];
        this.consumerResponseCodeType = parsedData[5];
        this.consumerInstructions = parsedData[6];
        this.proxyName = parsedData[7];
        this.quantity = parsedData[8];
        this.rxName = parsedData[9];
        this.nhinId = parsedData[10];
        this.mrnValue = parsedData[11];
        this.coPayAmount = parsedData[12];
        this.consumerResponseCodeOne = parsedData[13];
        this.rxDetailResponseCode = parsedData[14];
        this.consumerWarningResponseCode = parsedData[15];
        this.consumerResponseCodeTypeForCart = parsedData[16];
        this.consumerResponseCodeTwo = parsedData[17];
        this.consumerResponseCodeTwoType = parsedData[18];
        this.dispenseLocationCode = parsedData[19];
        this.availableDate = parsedData[20];
        this.mOrderTrackingLink = parsedData[21];
        this.mOrderTrackingNumber = parsedData[22];
        this.lastSoldDate = parsedData[23];
        this.lastDispensedNDC = parsedData[24];
        this.relId = parsedData[25];
        this.medicineCode = parsedData[26];
        this.drugEncyclopediaLink = parsedData[27];
        this.refillsRemaining = parsedData[28];
        this.selectedDeliveryType = parsedData[29];
        this.selectedDaysSupplyForMailable = parsedData[30];
        this.selectedDaysSupplyForPickup = parsedData[31];
        this.dispensedDaysSupply = parsedData[32];

        // Fifteen bytes follow the array, in the writer's order from checked to fillable. Each is
        // written as 1 or 0, and any nonzero byte is taken as true.
        checked = in.readByte() != 0;
        canOrderRx = in.readByte() != 0;
        self = in.readByte() != 0;
        last = in.readByte() != 0;
        teen = in.readByte() != 0;
        reminderEnabled = in.readByte() != 0;
        mailable = in.readByte() != 0;
        firstFill = in.readByte() != 0;
        newPrescription = in.readByte() != 0;
        refillReminderEligible = in.readByte() != 0;
        refillReminderOpted = in.readByte() != 0;
        autoRefillEnrolled = in.readByte() != 0;
        afcCostEnabled = in.readByte() != 0;
        changeQtyEnable = in.readByte() != 0;
        fillable = in.readByte() != 0;
    }

    /**
     * Shares its name with the field it returns; the matching setter is setIsCanOrderRx.
     */
    public boolean canOrderRx() {
        return this.canOrderRx;
    }

    @Override
    public int describeContents() {
        // None of the flattened values is a file descriptor, so no content flags are reported.
        return 0;
    }

    public String getActualMrnValue() {
        return actualMrnValue;
    }

    public String getAvailableDate() {
        return availableDate;
    }

    public String getCoPayAmount() {
        return coPayAmount;
    }

    public String getConsumerInstructions() {
        return consumerInstructions;
    }

    public String getConsumerName() {
        return consumerName;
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

    public String getConsumerWarningResponseCode() {
        return consumerWarningResponseCode;
    }

    public String getCostNextFillDate() {
        return costNextFillDate;
    }

    public String getCostSavingsAmount() {
        return costSavingsAmount;
    }

    public String getDaysSupplyThreshold() {
        return daysSupplyThreshold;
    }

    public String getDispenseLocationCode() {
        return dispenseLocationCode;
    }

    public String getDispensedDaysSupply() {
        return dispensedDaysSupply;
    }

    public String getDrugEncyclopediaLink() {
        return drugEncyclopediaLink;
    }

    public List<FillOptions> getFillOptions() {
        // Returns the held list itself, so a caller that changes it changes this object's fill
        // options.
        return this.fillOptions;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastDispensedNDC() {
        return lastDispensedNDC;
    }

    public LastDispensedRxInfo getLastDispensedRxInfo() {
        return lastDispensedRxInfo;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLastRefillDate() {
        return lastRefillDate;
    }

    public String getLastSoldDate() {
        return lastSoldDate;
    }

    public String getMedicineCode() {
        return medicineCode;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public String getMiddleName() {
        return middleName;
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

    public String getOrderTrackingLink() {
        // Reads mOrderTrackingLink, which is set through setmOrderTrackingLink.
        return mOrderTrackingLink;
    }

    public String getOrderTrackingNumber() {
        return mOrderTrackingNumber;
    }

    public String getProxyName() {
        return proxyName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRarCodeKey() {
        return rarCodeKey;
    }

    public String getRarCodeValue() {
        return rarCodeValue;
    }

    public boolean getRecentlyTransferred() {
        return this.recentlyTransferred;
    }

    public String getRefillsRemaining() {
        return refillsRemaining;
    }

    public String getRegion() {
        return region;
    }

    public String getRelID() {
        return relId;
    }

    public String getRxDetailResponseCode() {
        return rxDetailResponseCode;
    }

    public int getRxMessageID() {
        return rxMessageId;
    }

    public String getRxName() {
        return rxName;
    }

    public String getRxNumber() {
        return rxNumber;
    }

    public String getRxReadyDate() {
        return rxReadyDate;
    }

    public String getRxStatus() {
        return rxStatus;
    }

    public String getRxStatusMessage() {
        return rxStatusMessage;
    }

    public String getSelectedDaysSupplyForMailable() {
        return selectedDaysSupplyForMailable;
    }

    public String getSelectedDaysSupplyForPickup() {
        return selectedDaysSupplyForPickup;
    }

    public String getSelectedDeliveryType() {
        return selectedDeliveryType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public String getTrackingUrlDisplayText() {
        return trackingUrlDisplayText;
    }

    public boolean isAfcCostEnabled() {
        return afcCostEnabled;
    }

    public boolean isAutoRefillEnrolled() {
        return autoRefillEnrolled;
    }

    public boolean isChangeQtyEnable() {
        return changeQtyEnable;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isCostSavings() {
        return costSavings;
    }

    public boolean isExcludedForAR() {
        return excludedForAR;
    }

    public boolean isFillable() {
        return fillable;
    }

    public boolean isFirstFill() {
        return firstFill;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isLegacyTrailClaims() {
        return legacyTrailClaims;
    }

    public boolean isMailable() {
        return mailable;
    }

    public boolean isNewPrescription() {
        return newPrescription;
    }

    public boolean isRarStatus() {
        return rarStatus;
    }

    public boolean isRefillReminderEligible() {
        return refillReminderEligible;
    }

    public boolean isRefillReminderOpted() {
        return refillReminderOpted;
    }

    public boolean isRetry() {
        return retry;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isTeen() {
        return teen;
    }

    public boolean isUseLastCopay() {
        return useLastCopay;
    }

    public void setActualMrnValue(String actualMrnValue) {
        this.actualMrnValue = actualMrnValue;
    }

    public void setAfcCostEnabled(boolean afcCostEnabled) {
        this.afcCostEnabled = afcCostEnabled;
    }

    public void setAutoRefillEnrolled(boolean autoRefillEnrolled) {
        this.autoRefillEnrolled = autoRefillEnrolled;
    }

    public void setAvailableDate(String availableDate) {
        this.availableDate = availableDate;
    }

    public void setChangeQtyEnable(boolean changeQtyEnable) {
        this.changeQtyEnable = changeQtyEnable;
    }

    public void setCoPayAmount(String mCoPayAmount) {
        this.coPayAmount = mCoPayAmount;
    }

    public void setConsumerInstructions(String consumerInstructions) {
        this.consumerInstructions = consumerInstructions;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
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

    public void setConsumerWarningResponseCode(String consumerWarningResponseCode) {
        this.consumerWarningResponseCode = consumerWarningResponseCode;
    }

    public void setCostNextFillDate(String costNextFillDate) {
        this.costNextFillDate = costNextFillDate;
    }

    public void setCostSavings(boolean costSavings) {
        this.costSavings = costSavings;
    }

    public void setCostSavingsAmount(String costSavingsAmount) {
        this.costSavingsAmount = costSavingsAmount;
    }

    public void setDaysSupplyThreshold(String daysSupplyThreshold) {
        this.daysSupplyThreshold = daysSupplyThreshold;
    }

    public void setDispenseLocationCode(String dispenseLocationCode) {
        this.dispenseLocationCode = dispenseLocationCode;
    }

    public void setDispensedDaysSupply(String dispensedDaysSupply) {
        this.dispensedDaysSupply = dispensedDaysSupply;
    }

    public void setDrugEncyclopediaLink(String drugEncyclopediaLink) {
        this.drugEncyclopediaLink = drugEncyclopediaLink;
    }

    public void setExcludedForAR(boolean excludedForAR) {
        this.excludedForAR = excludedForAR;
    }

    public void setFillOptions(List<FillOptions> fillOptions) {
        // Stores the given reference as is. A null here is written as a null list and reads back
        // as null.
        this.fillOptions = fillOptions;
    }

    public void setFillable(boolean fillable) {
        this.fillable = fillable;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Sets the field that canOrderRx() returns.
     */
    public void setIsCanOrderRx(boolean canOrderRx) {
        this.canOrderRx = canOrderRx;
    }

    public void setIsChecked(boolean checked) {
        this.checked = checked;
    }

    public void setIsFirstFill(boolean firstFill) {
        this.firstFill = firstFill;
    }

    public void setIsLast(boolean mLast) {
        this.last = mLast;
    }

    public void setIsMailable(boolean mailable) {
        this.mailable = mailable;
    }

    public void setIsSelf(boolean self) {
        this.self = self;
    }

    public void setLastDispensedNDC(String lastDispensedNdc) {
        this.lastDispensedNDC = lastDispensedNdc;
    }

    public void setLastDispensedRxInfo(LastDispensedRxInfo lastDispensedRxInfo) {
        this.lastDispensedRxInfo = lastDispensedRxInfo;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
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

    public void setMedicineCode(String medicineCode) {
        this.medicineCode = medicineCode;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMrnValue(String mrnValue) {
        this.mrnValue = mrnValue;
    }

    public void setNewPrescription(boolean newPrescription) {
        this.newPrescription = newPrescription;
    }

    public void setNextFillDate(String nextFillDate) {
        this.nextFillDate = nextFillDate;
    }

    public void setNhinId(String nhinId) {
        this.nhinId = nhinId;
    }

    public void setOCValue(String ocValue) {
        this.ocValue =  ocValue;
    }

    public void setProxyName(String proxyName) {
        this.proxyName = proxyName;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRarCodeKey(String rarCodeKey) {
        this.rarCodeKey = rarCodeKey;
    }

    public void setRarCodeValue(String rarCodeValue) {
        this.rarCodeValue = rarCodeValue;
    }

    public void setRarStatus(boolean rarStatus) {
        this.rarStatus = rarStatus;
    }

    public void setRecentlyTransferred(boolean recentlyTransferred) {
        this.recentlyTransferred = recentlyTransferred;
    }

    public void setRefillReminderEligible(boolean refillReminderEligible) {
        this.refillReminderEligible = refillReminderEligible;
    }

    public void setRefillReminderOpted(boolean refillReminderOpted) {
        this.refillReminderOpted = refillReminderOpted;
    }

    public void setRefillsRemaining(String refillsRemaining) {
        this.refillsRemaining = refillsRemaining;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRelID(String relId) {
        this.relId = relId;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public void setRxDetailResponseCode(String rxDetailResponseCode) {
        this.rxDetailResponseCode = rxDetailResponseCode;
    }

    public void setRxMessageID(int rxMessageId) {
        this.rxMessageId = rxMessageId;
    }

    public void setRxName(String rxName) {
        this.rxName = rxName;
    }

    public void setRxNumber(String rxNumber) {
        this.rxNumber = rxNumber;
    }

    public void setRxReadyDate(String rxReadyDate) {
        this.rxReadyDate = rxReadyDate;
    }

    public void setRxStatus(String rxStatus) {
        this.rxStatus = rxStatus;
    }

    public void setRxStatusMessage(String rxStatusMessage) {
        this.rxStatusMessage = rxStatusMessage;
    }

    public void setSelectedDaysSupplyForMailable(String selectedDaysSupplyForMailable) {
        this.selectedDaysSupplyForMailable = selectedDaysSupplyForMailable;
    }

    public void setSelectedDaysSupplyForPickup(String selectedDaysSupplyForPickup) {
        this.selectedDaysSupplyForPickup = selectedDaysSupplyForPickup;
    }

    public void setSelectedDeliveryType(String selectedDeliveryType) {
        this.selectedDeliveryType = selectedDeliveryType;
    }

    public void setShowReminderToTakeBadge(boolean showReminderToTakeBadge) {
        this.showReminderToTakeBadge = showReminderToTakeBadge;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTeen(boolean teen) {
        this.teen = teen;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public void setTrackingUrlDisplayText(String trackingUrlDisplayText) {
        this.trackingUrlDisplayText = trackingUrlDisplayText;
    }

    public void setUseLastCopay(boolean useLastCopay) {
        this.useLastCopay = useLastCopay;
    }

    public void setmOrderTrackingLink(String orderTrackingLink) {
        // Writes the field read by getOrderTrackingLink; the value is parcelled at slot 21.
        this.mOrderTrackingLink = orderTrackingLink;
    }

    public void setmOrderTrackingNumber(String orderTrackingNumber) {
        this.mOrderTrackingNumber = orderTrackingNumber;
    }

    public void setmRxShipCarrier(String mRxShipCarrier) {
        this.mRxShipCarrier = mRxShipCarrier;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Comes first because the Parcel constructor reads the nested object first. The flags are
        // passed on so the nested write sees the same context.
        dest.writeParcelable(this.lastDispensedRxInfo, flags);
        // Elements are written through their own writeToParcel without class names, which is why
        // the reader must name FillOptions.CREATOR.
        dest.writeTypedList(this.fillOptions);

        // The array literal fixes each string's slot, from 0 for medicineName to 32 for
        // dispensedDaysSupply. Its length must stay equal to the 33 the constructor allocates.
        dest.writeStringArray(new String[] {this.medicineName, this.rxNumber, this.consumerName, this.startDate,
                this.lastRefillDate, this.consumerResponseCodeType, this.consumerInstructions, this.proxyName,
                this.quantity, this.rxName, this.nhinId, this.mrnValue, this.coPayAmount, this.consumerResponseCodeOne,
                this.rxDetailResponseCode, this.consumerWarningResponseCode, this.consumerResponseCodeTypeForCart,
                this.consumerResponseCodeTwo, this.consumerResponseCodeTwoType, this.dispenseLocationCode,
                this.availableDate, this.mOrderTrackingLink, this.mOrderTrackingNumber, this.lastSoldDate,
                this.lastDispensedNDC, this.relId, this.medicineCode, this.drugEncyclopediaLink, this.refillsRemaining,
                this.selectedDeliveryType, this.selectedDaysSupplyForMailable, this.selectedDaysSupplyForPickup,
                this.dispensedDaysSupply});

        // One byte per boolean, in the order the constructor reads them, from checked first to
        // fillable last.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (canOrderRx ? 1 : 0));
        dest.writeByte((byte) (self ? 1 : 0));
        dest.writeByte((byte) (last ? 1 : 0));
        dest.writeByte((byte) (teen ? 1 : 0));
        dest.writeByte((byte) (reminderEnabled ? 1 : 0));
        dest.writeByte((byte) (mailable ? 1 : 0));
        dest.writeByte((byte) (firstFill ? 1 : 0));
        dest.writeByte((byte) (newPrescription ? 1 : 0));
        dest.writeByte((byte) (refillReminderEligible ? 1 : 0));
        dest.writeByte((byte) (refillReminderOpted ? 1 : 0));
        dest.writeByte((byte)(autoRefillEnrolled ? 1 : 0));
        dest.writeByte((byte)(afcCostEnabled ? 1 : 0));
        dest.writeByte((byte)(changeQtyEnable ? 1 : 0));
        dest.writeByte((byte)(fillable ? 1 : 0));
    }

    /**
     * The framework looks up this static CREATOR field to rebuild instances and arrays;
     * createFromParcel hands each Parcel to the Parcel constructor.
     */
    public static final Parcelable.Creator<PrescriptionDetails> CREATOR = new Parcelable.Creator<PrescriptionDetails>() {
        @Override
        public PrescriptionDetails createFromParcel(Parcel in) {
            return new PrescriptionDetails(in);
        }

        @Override
        public PrescriptionDetails[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new PrescriptionDetails[size];
        }
    };

    /**
     * The two row kinds held in rowType, which starts as PRESCRIPTION.
     */
    public enum PrescriptionRowType {
        PRESCRIPTION,
        NOPRESCRIPTION
    }
}
