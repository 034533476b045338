package org.kp.m.pharmacy.checkoutflow.usecase;

/**
 * Card brands as CreditCardDetails.getCardType() names them; the raw source is that name, so a
 * card's type compares equal to its brand's raw source.
 */
public enum CardTypeEnum {
    VISA("Visa"),
    MASTERCARD("MasterCard"),
    AMEX("American Express"),
    DISCOVER("Discover");

    private final String rawSource;

    CardTypeEnum(String rawSource) {
        this.rawSource = rawSource;
    }

    public String getRawSource() {
        return rawSource;
    }
}
