/*
 * Holds the summary of one bill. It has the total, the payment amount and the payment plan from
 * PaymentPlanAmounts, along with flags for accepting payment and new information, the billing
 * account type, the account, and the latest payment and statement. parseFromXml fills it from the
 * root's children, handing nested elements to their own parsers. The Parcel constructor restores
 * what writeToParcel wrote. Both sides use one order: a three-flag boolean array, the optional
 * total string, the account type name, four parcelables, then the payment amount string.
 */
package epic.mychart.android.library.billing;

import android.os.Parcel;
import android.os.Parcelable;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Represents the summary of a Bill.
 */
public class BillSummary extends PaymentPlanAmounts implements IParcelable {
    private boolean acceptPayment;
    /**
     * Set from a digit code in the XML and parceled by constant name.
     */
    private BillingAccountType billingAccountType;
    private Account account;
    private boolean hasNewInfo;
    private RecentPayment recentPayment;
    private Statement recentStatement;

    /**
     * Instantiates a new BillSummary from the Parcel {@code data}.
     * @param data the Parcel containing information for this BillSummary
     */
    public BillSummary(Parcel data) {
        // The three flags come in the written order: total is null, accept payment, has new info.
        // The first must be known before the optional total string is read.
        boolean[] array = new boolean[3];
        data.readBooleanArray(array);

        // A total string is present to read only when the first flag is false.
        if (array[0]) this.setTotalAmount((BigDecimal) null);
        else this.setTotalAmount(new BigDecimal(data.readString()));
        this.setAcceptPayment(array[1]);
        this.setHasNewInfo(array[2]);
        // The type was written by name, or as an empty string when null. valueOf("") throws
        // IllegalArgumentException, which is caught to restore null, while a written "HB" reads
        // back as HB.
        try {
            this.setBillingAccountType(
                    BillingAccountType.valueOf(data.readString())
            );
        } catch (IllegalArgumentException ex) {
            this.billingAccountType = null;
        }
        // The four parcelables are read in the order written: account, recent payment, payment
        // plan, recent statement.
        this.setAccount(data.readParcelable(Account.class.getClassLoader()));
        this.setRecentPayment(data.readParcelable(RecentPayment.class.getClassLoader()));
        this.paymentPlan = data.readParcelable(PaymentPlan.class.getClassLoader());
        this.setRecentStatement(data.readParcelable(Statement.class.getClassLoader()));
        // An empty string, written for a null amount, fails to parse and leaves the inherited
        // value unchanged.
        try {
            this.paymentAmount = new BigDecimal(data.readString());
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public void parseFromXml(XmlPullParser xmlParser, String rootElementName) throws XmlPullParserException, IOException {
        // Steps past the root start tag and reads until the root's end tag, matching children by
        // lowercased name.
        int eventType = xmlParser.next();

        while (XmlParser.isInsideElement(xmlParser, eventType, rootElementName)) {
            if (eventType == XmlPullParser.START_TAG) {
                String element = XmlParser.getElementName(xmlParser).toLowerCase(Locale.US);

                switch (element) {
                    case "outstandingbalance":
                        try {
                            this.setTotalAmount(new BigDecimal(xmlParser.nextText()));
                        } catch (NumberFormatException ignored) {}
                        break;
                    case "amountdue":
                        try {
                            this.setPaymentAmount(new BigDecimal(xmlParser.nextText()));
                        } catch (NumberFormatException ignored) {}
                        break;
                    // Each nested object parses until the end tag of the element name it is given,
                    // written in its XML capitalization.
                    case "account":
                        Account account = new Account();
                        account.parseFromXml(xmlParser, "Account");
                        this.setAccount(account);
                        break;
                    case "acceptpayment":
                        this.setAcceptPayment(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "recentpayment":
                        RecentPayment recentPayment = new RecentPayment();
                        recentPayment.parseFromXml(xmlParser, "RecentPayment");
                        this.setRecentPayment(recentPayment);
                        break;
                    case "recentstatement":
                        Statement recentStatement = new Statement();
                        recentStatement.parseFromXml(xmlParser, "RecentStatement");
                        // A statement with no id is dropped, so an empty RecentStatement element
                        // leaves recentStatement unchanged.
                        if (recentStatement.getId() != null) {
                            this.setRecentStatement(recentStatement);
                        }
                        break;
                    case "paymentplan":
                        PaymentPlan paymentPlan = new PaymentPlan();
                        paymentPlan.parseFromXml(xmlParser, "PaymentPlan");
                        // The payment plan follows the same rule and is kept only when it has an
                        // id.
                        if (paymentPlan.getId() != null) this.setPaymentPlan(paymentPlan);
                        break;
                    case "hasnewinfo":
                        this.setHasNewInfo(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "billingaccounttype":
                        // The XML gives the type as a digit code, which getEnum maps; any code it
                        // does not list gives null.
                        this.setBillingAccountType(BillingAccountType.getEnum(xmlParser.nextText()));
                        break;
                }
            }

            eventType = xmlParser.next();
        }
    }

    /**
     * Instantiates a new BillSummary.
     */
    public BillSummary() {
    }

    public void setAcceptPayment(boolean acceptPayment) {
        this.acceptPayment = acceptPayment;
    }

    public void setBillingAccountType(BillingAccountType billingAccountType) {
        this.billingAccountType = billingAccountType;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setRecentPayment(RecentPayment recentPayment) {
        this.recentPayment = recentPayment;
    }

    public void setRecentStatement(Statement recentStatement) {
        this.recentStatement = recentStatement;
    }

    public void setHasNewInfo(boolean hasNewInfo) {
        this.hasNewInfo = hasNewInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first flag records a null total so the reader knows whether a total string follows;
        // the other two are the plain booleans.
        dest.writeBooleanArray(new boolean[]{
                (this.totalAmount == null),
                this.acceptPayment,
                this.hasNewInfo
        });
        if (this.totalAmount != null) {
            dest.writeString(this.totalAmount.toString());
        }
        // name() pairs with valueOf in the reader. A null type is written as an empty string,
        // which valueOf rejects and the reader turns back into null.
        dest.writeString(this.billingAccountType == null ? "" : this.billingAccountType.name());
        dest.writeParcelable(this.account, flags);
        dest.writeParcelable(this.recentPayment, flags);
        dest.writeParcelable(this.paymentPlan, flags);
        dest.writeParcelable(this.recentStatement, flags);
        // A null payment amount is written as an empty string, which the reader cannot parse and
        // so ignores.
        dest.writeString(this.paymentAmount == null ? "" : this.paymentAmount.toString());
    }

    public static final Parcelable.Creator<BillSummary> CREATOR = new Parcelable.Creator<BillSummary>() {
        @Override
        public BillSummary createFromParcel(Parcel data) {
            return new BillSummary(data);
        }

        @Override
        public BillSummary[] newArray(int size) {
            return new BillSummary[size];
        }
    };

    /**
     * Represents the type of billing account.
     */
    public enum BillingAccountType {
        /**
         * Each constant carries the numeric code that getEnum maps from text; the parcel uses the
         * constant's name, not this code.
         */
        PB(0),
        HB(1),
        SBO(2);

        int value;
        BillingAccountType(int value) {
            this.value = value;
        }

        /**
         * Maps the XML's text code to a constant: "0" gives PB, "1" HB and "2" SBO, and any other
         * text, such as "3" or " 1", gives null.
         */
        public static BillingAccountType getEnum(String string) {
            switch (string) {
                case "0":
                    return PB;
                case "1":
                    return HB;
                case "2":
                    return SBO;
                default:
                    return null;
            }
        }

        /**
         * Returns the numeric code, the same digit that getEnum accepts as text.
         */
        public int getValue() {
            return this.value;
        }
    }
}
