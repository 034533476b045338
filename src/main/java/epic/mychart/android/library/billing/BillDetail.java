/*
 * Holds the detail of a bill: demographics, payment plan, the statement and recent-payment lists,
 * amounts inherited from PaymentPlanAmounts, and two statement flags. parseFromXml builds it by
 * walking the root's children and handing each known element to a nested parser or a setter. The
 * object travels between components as a Parcel. writeToParcel and the private Parcel constructor
 * share one field order, and each nullable value is written so the reader can tell when it is
 * absent: a null bundle for a list, a flag before the total, and an empty string for the payment
 * amount.
 */
package epic.mychart.android.library.billing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.customobjects.ParcelableObjectList;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Represents detailed information for a Bill.
 */
public class BillDetail extends PaymentPlanAmounts implements IParcelable {
    private AccountDemographics accountDemographics;
    private boolean recentStatementsEnabled;
    private boolean unviewableStatementsAvailable;
    /**
     * Either list stays null when its element never appears in the XML.
     */
    private ParcelableObjectList<Statement> statements;
    private ParcelableObjectList<RecentPayment> recentPayments;

    /**
     * Private; a BillDetail rebuilt from a Parcel comes through CREATOR.
     */
    private BillDetail(Parcel data) {
        this.setAccountDemographics(data.readParcelable(AccountDemographics.class.getClassLoader()));
        this.setPaymentPlan(data.readParcelable(PaymentPlan.class.getClassLoader()));
        // The bundles are read in the order they were written: statements first, then recent
        // payments.
        Bundle statementsBundle = data.readBundle();
        this.setStatements(statementsBundle == null ? null : new ParcelableObjectList<Statement>(statementsBundle));
        Bundle paymentsBundle = data.readBundle();
        this.setRecentPayments(paymentsBundle == null ? null : new ParcelableObjectList<RecentPayment>(paymentsBundle));

        // The one-element array must match the length that was written. It is true when the total
        // was null, and only when it is false does a total string follow.
        boolean[] array = new boolean[1];
        data.readBooleanArray(array);
        if(array[0]) {
            this.setTotalAmount((BigDecimal) null);
        }
        else {
            this.setTotalAmount(new BigDecimal(data.readString()));
        }
        // A null amount is written as an empty string, which makes new BigDecimal throw
        // NumberFormatException; the exception is swallowed and the inherited field keeps its
        // previous value. A written "42.50" is read back as 42.50.
        try {
            this.paymentAmount = new BigDecimal(data.readString());
        }
        catch(NumberFormatException ignored) {
        }
    }

    @Override
    public void parseFromXml(XmlPullParser xmlParser, String rootElementName) throws XmlPullParserException, IOException {
        // The first next() moves past the root start tag, and the loop stops at the root's end
        // tag.
        int eventType = xmlParser.next();

        // Loop until we've hit the end tag of the XML.
        while (XmlParser.isInsideElement(xmlParser, eventType, rootElementName)) {

            // We found an element.
            if (eventType == XmlPullParser.START_TAG) {
                // Lowercased with a fixed locale, so the case labels below match whatever
                // capitalization the XML uses.
                String element = XmlParser.getElementName(xmlParser).toLowerCase(Locale.US);

                switch (element) {
                    // The item and container names are passed in their XML capitalization, unlike
                    // the lowercased labels; each match replaces any list set before.
                    case "statements":
                        this.setStatements(
                                XmlParser.parseObjectList(
                                        xmlParser,
                                        "Statement",
                                        "Statements",
                                        Statement.class
                                )
                        );
                        break;
                    case "recentpayments":
                        this.setRecentPayments(
                                XmlParser.parseObjectList(
                                        xmlParser,
                                        "RecentPayment",
                                        "RecentPayments",
                                        RecentPayment.class
                                )
                        );
                        break;
                    // A new object is created for each match and parses until its own element
                    // ends, so a repeated element replaces the earlier one.
                    case "accountdemographics":
                        AccountDemographics accountDemographics = new AccountDemographics();
                        accountDemographics.parseFromXml(xmlParser, "AccountDemographics");
                        this.setAccountDemographics(accountDemographics);
                        break;
                    case "paymentplan":
                        PaymentPlan paymentPlan = new PaymentPlan();
                        paymentPlan.parseFromXml(xmlParser, "PaymentPlan");
                        this.setPaymentPlan(paymentPlan);
                        break;
                    // Text that is not a valid decimal, such as an empty value, is ignored and
                    // leaves the previous total in place.
                    case "outstandingbalance":
                        try {
                            this.setTotalAmount(new BigDecimal(xmlParser.nextText()));
                        } catch (NumberFormatException ignored) {
                        }
                        break;
                    case "amountdue":
                        try {
                            this.setPaymentAmount(new BigDecimal(xmlParser.nextText()));
                        } catch (NumberFormatException ignored) {
                        }
                        break;
                    // Boolean.valueOf gives true only for "true" in any letter case; any other
                    // text, including empty, gives false.
                    case "recentstatementsenabled":
                        this.setRecentStatementsEnabled(Boolean.valueOf(xmlParser.nextText()));
                        break;
                    case "unviewablestatementsavailable":
                        this.setUnviewableStatementsAvailable(Boolean.valueOf(xmlParser.nextText()));
                        break;
                }
            }

            eventType = xmlParser.next();
        }
    }

    public ParcelableObjectList<Statement> getStatements() {
        return statements;
    }

    public void setStatements(ParcelableObjectList<Statement> statements) {
        this.statements = statements;
    }

    private void setUnviewableStatementsAvailable(boolean unviewableStatementsAvailable) {
        this.unviewableStatementsAvailable = unviewableStatementsAvailable;
    }

    /**
     * Instantiates a new BillDetail.
     */
    public BillDetail() {

    }

    private void setAccountDemographics(AccountDemographics accountDemographics) {
        this.accountDemographics = accountDemographics;
    }

    private void setRecentPayments(ParcelableObjectList<RecentPayment> list) {
        this.recentPayments = list;
    }

    private void setRecentStatementsEnabled(boolean recentStatementsEnabled) {
        this.recentStatementsEnabled = recentStatementsEnabled;
    }

    public boolean isUnviewableStatementsAvailable() {
        return unviewableStatementsAvailable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the Parcel constructor reads. writeParcelable records each nested
        // object's class, so readParcelable can rebuild it with the given class loader.
        dest.writeParcelable(this.accountDemographics, flags);
        dest.writeParcelable(this.paymentPlan, flags);
        // A null statements or recentPayments list is written as a null bundle and read back as null.
        dest.writeBundle(this.statements == null ? null : this.statements.toBundle());
        dest.writeBundle(this.recentPayments == null ? null : this.recentPayments.toBundle());
        // The flag is true for a null total, and the total string follows only when it is false.
        dest.writeBooleanArray(new boolean[] { (this.totalAmount == null)});
        if(this.totalAmount != null) dest.writeString(this.totalAmount.toString());
        // A null payment amount becomes an empty string, which the reader cannot parse and so
        // skips.
        dest.writeString(this.paymentAmount == null ? "" : this.paymentAmount.toString());
    }

    /**
     * Android uses this to rebuild a BillDetail from a Parcel through the private constructor.
     */
    public static final Parcelable.Creator<BillDetail> CREATOR = new Parcelable.Creator<BillDetail>() {
        @Override
        public BillDetail createFromParcel(Parcel data) {
            return new BillDetail(data);
        }

        @Override
        public BillDetail[] newArray(int size) {
            return new BillDetail[size];
        }
    };
}
