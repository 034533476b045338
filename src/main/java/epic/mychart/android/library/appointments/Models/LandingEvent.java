package epic.mychart.android.library.appointments.Models;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.todo.models.EVisit;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the e-visit an appointment's XML carries (written from its caller, Appointment): each child
 * element (ReasonForVisit, IsProviderInitiated, IsUnderReview, ResponseStatus) goes into the EVisit
 * field serialized under that name.
 */
final class LandingEvent {
    private LandingEvent() {
    }

    @NonNull
    static EVisit parseEVisit(@NonNull XmlPullParser parser, @NonNull String endTag) throws XmlPullParserException, IOException {
        JsonObject fields = new JsonObject();
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = XmlParser.getElementName(parser);
                fields.addProperty(name, parser.nextText().trim());
            }
            eventType = parser.next();
        }
        EVisit eVisit = new Gson().fromJson(fields, EVisit.class);
        return eVisit == null ? new EVisit() : eVisit;
    }
}
