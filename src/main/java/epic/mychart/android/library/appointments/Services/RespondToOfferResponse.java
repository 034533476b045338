/*
 * Parses a wait list offer reply into the request's outcome, the offer's current status and, when
 * present and not nil, the scheduled appointment. parseFromXml advances through each event inside
 * endTag and switches on the lowercased element name. It accepts two names for the outcome and two
 * for the appointment. Numeric fields go through parseInt, so unreadable numbers fall back to a
 * default and the parse continues.
 */
package epic.mychart.android.library.appointments.Services;

import androidx.annotation.Nullable;

import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.appointments.Models.Offer;
import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The server's answer to accepting or declining a wait list offer: how the request went, the
 * offer's status now, and the appointment scheduled when an accept succeeded.
 */
public class RespondToOfferResponse implements IXmlParsable {

    public enum OfferResponseStatus {
        Failure(0),
        Success(1),
        Pending(2);

        private final int value;

        OfferResponseStatus(int value) {
            this.value = value;
        }

        /**
         * An unmatched value gives Failure.
         */
        public static OfferResponseStatus valueOf(int value) {
            // Linear search over the three constants: 2 gives Pending, while the -1 that parseInt
            // returns for unreadable text matches nothing and gives Failure.
            for (OfferResponseStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return Failure;
        }
    }

    private OfferResponseStatus responseStatus = OfferResponseStatus.Failure;
    private Offer.OfferStatus offerStatus = Offer.OfferStatus.Unknown;
    private Appointment appointment;

    public OfferResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public Offer.OfferStatus getOfferStatus() {
        return offerStatus;
    }

    @Nullable
    public Appointment getAppointment() {
        return appointment;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                switch (XmlParser.getElementName(parser).toLowerCase(Locale.US)) {
                    case "result":
                    case "responsestatus":
                        // Both element names feed the same field, so whichever appears last in the
                        // reply wins.
                        responseStatus = OfferResponseStatus.valueOf(parseInt(parser.nextText()));
                        break;
                    case "offerstatus":
                        offerStatus = Offer.OfferStatus.valueOf(parseInt(parser.nextText()));
                        break;
                    case "appointment":
                    case "scheduledappointment":
                        // A nil appointment leaves the field null. Otherwise a new Appointment
                        // parses its own children, with this element's own name as the end tag, so
                        // either accepted name bounds the nested parse correctly.
                        if (!XmlParser.isNil(parser)) {
                            appointment = new Appointment();
                            appointment.parseFromXml(parser, XmlParser.getElementName(parser));
                        }
                        break;
                    default:
                        break;
                }
            }
            eventType = parser.next();
        }
    }

    /**
     * Trims first so padded numbers such as " 1 " read as 1. Non-numeric text gives -1, which
     * OfferResponseStatus.valueOf turns into Failure.
     */
    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
