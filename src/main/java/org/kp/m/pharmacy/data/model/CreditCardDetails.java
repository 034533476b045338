/*
 * Holds one payment card's fields, filled either by the ten-argument constructor or by parseJson
 * from one of two JSON shapes chosen by a flag. parseJson reads the expiry string, then derives
 * expired through isExpiredCard with a month-year formatter whose field order depends on the same
 * flag. logger must be set through the one-argument constructor before a parse can log.
 * getCardType maps raw issuer codes to display names, and equals and hashCode treat two cards as
 * the same when card number, expiry and default flag agree.
 */
package org.kp.m.pharmacy.data.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.json.JSONObject;
import org.kp.m.commons.util.DateFormatters;
import org.kp.mdk.log.KaiserDeviceLog;

public class CreditCardDetails {

    public String lastName;
    public String firstName;
    public String ccNumber;
    public String middleInitial;
    public String expDate;
    public boolean defaultCard;
    public boolean expired;
    public String paymentToken;
    /**
     * Set by the ten-argument constructor to match defaultCard, and forced true by a card-details
     * parse in parseJson.
     */
    public boolean selected;
    public String zipCode;
    public String cardType;
    public String nickName;
    public String healthCapability;

    public String accountType;
    public String ccName;

    public boolean dummyCard;

    public KaiserDeviceLog logger;

    public CreditCardDetails(KaiserDeviceLog logger) {
        this.logger = logger;
    }

    public CreditCardDetails(String lastName, String firstName, String cardType, String ccNumber,
                             String middleInitial, String paymentToken, String expDate, boolean defaultCard,
                             boolean expired, String zipCode) {
        this.lastName = lastName;
        this.firstName = firstName;
        this.cardType = cardType;
        this.ccNumber = ccNumber;
        this.middleInitial = middleInitial;
        this.paymentToken = paymentToken;
        this.expDate = expDate;
        this.defaultCard = defaultCard;
        this.expired = expired;
        // A card built through this constructor starts selected exactly when it is the default
        // card.
        this.selected = defaultCard;
        this.zipCode = zipCode;
    }

    public String getCCNumber() {
        return ccNumber;
    }

    public String getCardType() {
        // Matching ignores case; e.g. "visa" gives "Visa", "MASTER" or "mastercard" give
        // "MasterCard", and any other code is returned unchanged. cardType must be non-null before
        // this is called.
        if (cardType.equalsIgnoreCase("VISA")) {
            return "Visa";
        } else if (cardType.equalsIgnoreCase("MASTER") || cardType.equalsIgnoreCase("MasterCard")) {
            return "MasterCard";
        } else if (cardType.equalsIgnoreCase("AMEX")) {
            return "American Express";
        } else if (cardType.equalsIgnoreCase("DISCOVER")) {
            return "Discover";
        } else {
            return cardType;
        }
    }

    public String getExpDate() {
        return expDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getHealthCapability() {
        return healthCapability;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleInitial() {
        return middleInitial;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public String getZipCode() {
        return zipCode;
    }


    public boolean isDefaultCard() {
        return defaultCard;
    }

    public boolean isDummyCard() {
        return dummyCard;
    }

    public boolean isExpired() {
        return expired;
    }

    /**
     * Returns true only when the current month is later than the parsed expiry, so an expiry in
     * the current month is not yet expired while one in the previous month is. A null date, or one
     * that fails to parse with sdf, yields false.
     */
    public boolean isExpiredCard(String date, SimpleDateFormat sdf) {
        if (date == null) {
            return false;
        }
        try {
            Date inputCCExpDate = sdf.parse(date);
            // Formatting today with sdf and parsing it back truncates it to the pattern's
            // precision, so both sides are compared at the same granularity as the expiry.
            Date currentDate = sdf.parse(sdf.format(Calendar.getInstance().getTime()));
            return currentDate.compareTo(inputCCExpDate) > 0;
        } catch (ParseException pe) {
            // Needs logger, which only the one-argument constructor assigns.
            logger.d("Pharmacy:CreditCardDetails", "Date parsing failed");
        }

        return false;
    }

    public boolean isSelected() {
        return selected;
    }

    public void parseJson(JSONObject json, boolean getCCDetailsJsonCall) {
        if (json != null) {
            // Each field prefers one key and falls back to an alternate key; if neither key is
            // present the previous value is kept.
            if (json.has("expDate")) {
                expDate = json.optString("expDate");
            } else if (json.has("expirationDate")) {
                expDate = json.optString("expirationDate");
            }

            if (json.has("cardType")) {
                cardType = json.optString("cardType");
            } else if (json.has("type")) {
                cardType = json.optString("type");
            }

            // true selects the card-details shape: expiry read with the getMMyyFormatter
            // formatter, lastFourDigits as the number, names from a nested cardHolderName object,
            // and the card forced to default and selected. false reads the profile shape with the
            // getyyMMFormatter formatter and flat name fields.
            if (getCCDetailsJsonCall) {
                expired = isExpiredCard(expDate, DateFormatters.getMMyyFormatter().get());
                ccNumber = json.optString("lastFourDigits");
                JSONObject cardHolderObject = json.optJSONObject("cardHolderName");
                if (cardHolderObject != null) {
                    firstName = cardHolderObject.optString("firstName");
                    lastName = cardHolderObject.optString("lastName");
                }
                // getCCDetailsJsonCall is always true in this branch, so the card is marked
                // default.
                defaultCard = getCCDetailsJsonCall;//default card
                selected = true;
            } else {
                expired = isExpiredCard(expDate, DateFormatters.getyyMMFormatter().get());
                ccNumber = json.optString("ccNumber");
                firstName = json.optString("firstName");
                middleInitial = json.optString("middleInitial");
                lastName = json.optString("lastName");
            }

            // Read for both shapes; optString yields an empty string rather than null when a key
            // is absent.
            nickName = json.optString("nickName");
            healthCapability = json.optString("healthCapability");
            ccName = json.optString("ccName");
            accountType = json.optString("accountType");
            paymentToken = json.optString("paymentToken");
            zipCode = json.optString("zipCode");

        } else {
            // A null json leaves every field untouched.
            logger.d("Pharmacy:CreditCardDetails", "Json CreditCardDetails is null");
        }

    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDummyCard(boolean dummyCard) {
        this.dummyCard = dummyCard;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CreditCardDetails other = (CreditCardDetails) o;
        // Equality ignores names, token and type. getCCNumber() and expDate must be non-null on
        // this instance, or a NullPointerException is thrown.
        return isDefaultCard() == other.isDefaultCard() && getCCNumber().equals(other.getCCNumber()) && expDate.equals(other.expDate);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal cards produce equal hashes.
        return Objects.hash(getCCNumber(), expDate, isDefaultCard());
    }
}
