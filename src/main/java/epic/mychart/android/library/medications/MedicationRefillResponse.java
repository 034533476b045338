package epic.mychart.android.library.medications;

import android.os.Parcel;
import android.os.Parcelable;

import epic.mychart.android.library.billing.PaymentResponse;
import epic.mychart.android.library.custominterfaces.IParcelable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A class for deserializing responses from the web service.
 */

public class MedicationRefillResponse implements IParcelable
{
    /** The status returned from the web service. */
    private String status;

    /** If this response came from the web service on shadow or not. */
    private boolean onShadow;

    /** The payment response member object */
    private PaymentResponse paymentResponse;

    /** List of the RAR medications from the response. */
    private ArrayList<Medication> rarMedications;

    /** List of the medications that were successfully refilled. */
    private ArrayList<Medication> refilledMedications;

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException
    {
        for (int eventType = parser.next(); XmlParser.isInsideElement(parser, eventType, endTag); eventType = parser.next())
        {
            if (eventType == XmlPullParser.START_TAG)
            {
                // Names are lowercased with Locale.US so tag matching ignores case and doesn't
                // change under locales with special casing rules, such as Turkish.
                String elementName = XmlParser.getElementName(parser).toLowerCase(Locale.US);

                if (elementName.equals("status"))
                {
                    setStatus(parser.nextText());
                }
                else if (elementName.equals("onshadow"))
                {
                    // parseBoolean gives true only for "true" in any case. Anything else,
                    // including empty text, gives false.
                    setOnShadow(Boolean.parseBoolean(parser.nextText()));
                }
                else if (elementName.equals("refilledmedications"))
                {
                    // Both lists use the RefillMedication item tag and stop at their own closing
                    // tag. A repeated element replaces the earlier list.
                    refilledMedications = XmlParser.readList(parser, "RefillMedication", "RefilledMedications", Medication.class).getObjectList();
                }
                else if (elementName.equals("rarmedications"))
                {
                    rarMedications = XmlParser.readList(parser, "RefillMedication", "RARMedications", Medication.class).getObjectList();
                }
                else if (elementName.equals("paymentresponse"))
                {
                    PaymentResponse payResponse = new PaymentResponse();
                    // Use a single endTag for PaymentResponses regardless of context
                    payResponse.parseXml(parser, "PaymentResponse");
                    // A missing result status becomes Undefined so readers of the payment response
                    // needn't handle null.
                    if(payResponse.getResultStatus() == null)
                    {
                        payResponse.setResultStatus(PaymentResponse.ResultStatus.Undefined);
                    }
                    setPaymentResponse(payResponse);
                }
            }
        }

        // Set the defaults.
        refilledMedications = refilledMedications != null ? refilledMedications : new ArrayList<>();
        rarMedications = rarMedications != null ? rarMedications : new ArrayList<>();
    }

    /** The payment response from the server for this refill. */
    public PaymentResponse getPaymentResponse()
    {
        return paymentResponse;
    }

    /** Set payment response from the server. */
    public void setPaymentResponse(PaymentResponse paymentResponse)
    {
        this.paymentResponse = paymentResponse;
    }

    /** The list of RAR medications. */
    public ArrayList<Medication> getRarMedications()
    {
        return rarMedications;
    }

    /** The list of medications that were refilled. */
    public ArrayList<Medication> getRefilledMedications()
    {
        return refilledMedications;
    }

    /** The status of the refill request. */
    public String getStatus()
    {
        return status;
    }

    /**
     * Set the status for the refill request.
     *
     * @param status the status.
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * Set if the refill request was on shadow or not.
     *
     * @param value if we were on shadow or not when we made the request.
     */
    public void setOnShadow(boolean value)
    {
        onShadow = value;
    }

    //region Parcelable
    public MedicationRefillResponse()
    {
    }

    public MedicationRefillResponse(Parcel in)
    {
        // The boolean travels as a one-element array. Fields are read in the order writeToParcel
        // writes them: status, on-shadow flag, payment response, RAR list, refilled list.
        boolean[] boolArray = new boolean[1];
        status = in.readString();
        in.readBooleanArray(boolArray);
        setOnShadow(boolArray[0]);
        // A null payment response comes back as null.
        paymentResponse = in.readParcelable(PaymentResponse.class.getClassLoader());
        rarMedications = new ArrayList<>();
        // readList fills fresh lists, so both are non-null after unparceling even when empty.
        in.readList(rarMedications, Medication.class.getClassLoader());
        refilledMedications = new ArrayList<>();
        in.readList(refilledMedications, Medication.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Keep this order in step with the Parcel constructor.
        dest.writeString(status);
        boolean[] boolArray = new boolean[1];
        boolArray[0] = onShadow;
        dest.writeBooleanArray(boolArray);
        dest.writeParcelable(getPaymentResponse(), flags);
        dest.writeList(rarMedications);
        dest.writeList(refilledMedications);
    }

    public static final Parcelable.Creator<MedicationRefillResponse> CREATOR = new Parcelable.Creator<MedicationRefillResponse>()
    {
        @Override
        public MedicationRefillResponse createFromParcel(Parcel in)
        {
            return new MedicationRefillResponse(in);
        }

        @Override
        public MedicationRefillResponse[] newArray(int size)
        {
            return new MedicationRefillResponse[size];
        }
    };
    //endregion Parcelable
}
