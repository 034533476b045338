/*
 * Holds one appointment's copay figures as BigDecimal amounts plus status flags, and an optional
 * nested AutopayInfo. parseFromXml fills it from server XML: it turns amount text into BigDecimal
 * leniently and creates AutopayInfo only when an autopay tag appears. writeToParcel and the Parcel
 * constructor move the same fields in the same order. Amounts travel as plain decimal strings, so
 * no value passes through a binary floating-point type.
 */
package epic.mychart.android.library.appointments.Models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The copay of an appointment: what is due, paid or still owed, whether it may be paid now, and the
 * patient's autopay and payment plan standing.
 */
public class Copay implements IParcelable {

    /**
     * Whether the patient may sign up for autopay, and whether they have.
     */
    public static class AutopayInfo {
        /**
         * AutopayInfo has no setters; Copay writes these private fields directly, since an outer
         * class may reach its nested class's private members, both when parsing and when restoring
         * from a parcel.
         */
        private boolean eligible;
        private boolean signedUp;

        public boolean isEligible() {
            return eligible;
        }

        public boolean isSignedUp() {
            return signedUp;
        }
    }

    public static final Parcelable.Creator<Copay> CREATOR = new Parcelable.Creator<Copay>() {
        @Override
        public Copay createFromParcel(Parcel parcel) {
            return new Copay(parcel);
        }

        @Override
        public Copay[] newArray(int size) {
            return new Copay[size];
        }
    };

    private BigDecimal amountDue;
    private BigDecimal paidAmount;
    private BigDecimal remainingCopay;
    private BigDecimal adjustmentAmount;
    private boolean paid;
    private boolean scheduled;
    private boolean payable;
    private boolean paymentPlanOffered;
    private boolean onPaymentPlan;
    private AutopayInfo autopayInfo;

    public Copay() {
    }

    /**
     * The order must match writeToParcel exactly: four amounts, then five flags, then a presence
     * marker and the two autopay flags.
     */
    protected Copay(Parcel parcel) {
        amountDue = readAmount(parcel);
        paidAmount = readAmount(parcel);
        remainingCopay = readAmount(parcel);
        adjustmentAmount = readAmount(parcel);
        paid = parcel.readInt() == 1;
        scheduled = parcel.readInt() == 1;
        payable = parcel.readInt() == 1;
        paymentPlanOffered = parcel.readInt() == 1;
        onPaymentPlan = parcel.readInt() == 1;
        // A marker of 1 means two more ints follow; 0 leaves autopayInfo null and reads nothing
        // more. Reading too many or too few ints here would shift every later read.
        if (parcel.readInt() == 1) {
            autopayInfo = new AutopayInfo();
            autopayInfo.eligible = parcel.readInt() == 1;
            autopayInfo.signedUp = parcel.readInt() == 1;
        }
    }

    @Nullable
    private static BigDecimal readAmount(Parcel parcel) {
        String text = parcel.readString();
        return text == null ? null : new BigDecimal(text);
    }

    @Nullable
    private static BigDecimal parseAmount(String text) {
        try {
            return text == null || text.trim().isEmpty() ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Nullable
    public BigDecimal getAmountDue() {
        return amountDue;
    }

    @Nullable
    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    @Nullable
    public BigDecimal getRemainingCopay() {
        return remainingCopay;
    }

    @Nullable
    public BigDecimal getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public boolean isPayable() {
        return payable;
    }

    public boolean isPaymentPlanOffered() {
        return paymentPlanOffered;
    }

    public boolean isOnPaymentPlan() {
        return onPaymentPlan;
    }

    @Nullable
    public AutopayInfo getAutopayInfo() {
        return autopayInfo;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                switch (XmlParser.getElementName(parser).toLowerCase(Locale.US)) {
                    case "amountdue":
                        amountDue = parseAmount(parser.nextText());
                        break;
                    case "paidamount":
                        paidAmount = parseAmount(parser.nextText());
                        break;
                    case "remainingcopay":
                        remainingCopay = parseAmount(parser.nextText());
                        break;
                    case "adjustmentamount":
                        adjustmentAmount = parseAmount(parser.nextText());
                        break;
                    case "ispaid":
                        paid = Boolean.parseBoolean(parser.nextText().trim());
                        break;
                    case "isscheduled":
                        scheduled = Boolean.parseBoolean(parser.nextText().trim());
                        break;
                    case "ispayable":
                    case "canpay":
                        // Both tag names set the same flag, so the later one in the element wins.
                        payable = Boolean.parseBoolean(parser.nextText().trim());
                        break;
                    case "ispaymentplanoffered":
                        paymentPlanOffered = Boolean.parseBoolean(parser.nextText().trim());
                        break;
                    case "isonpaymentplan":
                        onPaymentPlan = Boolean.parseBoolean(parser.nextText().trim());
                        break;
                    case "isautopayeligible":
                        // Going through autopay() means the first autopay tag creates AutopayInfo
                        // and the second one reuses it. If only the eligibility tag arrives,
                        // signedUp stays false; with no autopay tags, getAutopayInfo stays null.
                        autopay().eligible = Boolean.parseBoolean(parser.nextText().trim());
                        break;
                    case "isautopaysignedup":
                        autopay().signedUp = Boolean.parseBoolean(parser.nextText().trim());
                        break;
                    default:
                        break;
                }
            }
            eventType = parser.next();
        }
    }

    /**
     * Creates AutopayInfo lazily so that its absence can signal that the server sent no autopay
     * data.
     */
    private AutopayInfo autopay() {
        if (autopayInfo == null) {
            autopayInfo = new AutopayInfo();
        }
        return autopayInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // toPlainString writes digits without an exponent; for example, a value of 1E+3 is written
        // as "1000". The array order here must match the four readAmount calls in the constructor.
        for (BigDecimal amount : new BigDecimal[]{amountDue, paidAmount, remainingCopay, adjustmentAmount}) {
            dest.writeString(amount == null ? null : amount.toPlainString());
        }
        dest.writeInt(paid ? 1 : 0);
        dest.writeInt(scheduled ? 1 : 0);
        dest.writeInt(payable ? 1 : 0);
        dest.writeInt(paymentPlanOffered ? 1 : 0);
        dest.writeInt(onPaymentPlan ? 1 : 0);
        // A presence marker: the constructor reads the two autopay ints only when this is 1.
        dest.writeInt(autopayInfo == null ? 0 : 1);
        if (autopayInfo != null) {
            dest.writeInt(autopayInfo.eligible ? 1 : 0);
            dest.writeInt(autopayInfo.signedUp ? 1 : 0);
        }
    }
}
