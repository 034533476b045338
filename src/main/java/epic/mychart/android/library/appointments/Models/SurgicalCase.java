/*
 * Builds a surgical case from XML: parseFromXml walks the child elements up to endTag and stores
 * each known element's text in the matching field. Procedures and questionnaires are read as whole
 * lists through XmlParser.readList, which hands each item to SurgicalProcedure or Questionnaire.
 * The getters return the stored fields and lists as they are. Both lists start empty, so a case
 * whose XML has no such element still gives an empty list rather than null.
 */
package epic.mychart.android.library.appointments.Models;

import androidx.annotation.Nullable;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.sharedmodel.Questionnaire;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A surgical case of an upcoming admission: when it takes place, its procedures, and the summary
 * and instructions given to the patient.
 */
public class SurgicalCase implements IXmlParsable {
    private String csn;
    private Date date;
    private String time;
    private String approximateTime;
    private String summary;
    private String patientInstructions;
    /**
     * Replaced, not appended to, when a Procedures element is read; a second such element would
     * discard the first list.
     */
    private List<SurgicalProcedure> procedures = new ArrayList<>();
    private List<Questionnaire> questionnaires = new ArrayList<>();

    public String getCsn() {
        return csn;
    }

    @Nullable
    public Date getDate() {
        return date;
    }

    /**
     * The case's exact time as the server wrote it, or null.
     */
    @Nullable
    public String getTime() {
        return time;
    }

    /**
     * The time of day given when no exact time is known (for example "Morning"), or null.
     */
    @Nullable
    public String getApproximateTime() {
        return approximateTime;
    }

    public String getSummary() {
        return summary;
    }

    public String getPatientInstructions() {
        return patientInstructions;
    }

    public List<SurgicalProcedure> getProcedures() {
        return procedures;
    }

    public List<Questionnaire> getQuestionnaires() {
        return questionnaires;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        // Skips the opening tag the caller left the parser on before looking at children.
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = XmlParser.getElementName(parser);
                // Lowercasing with Locale.US keeps names like "PatientInstructions" matching in
                // locales such as Turkish, where a default-locale lowercase of "I" would not give
                // "i".
                switch (name.toLowerCase(Locale.US)) {
                    case "csn":
                        csn = parser.nextText();
                        break;
                    case "date":
                        // Date and time are kept apart: the date is parsed into a Date while the
                        // exact and approximate times stay as the server's text.
                        date = DateUtil.parseDate(parser.nextText());
                        break;
                    case "time":
                        time = parser.nextText();
                        break;
                    case "approximatetime":
                        approximateTime = parser.nextText();
                        break;
                    case "summary":
                        summary = parser.nextText();
                        break;
                    case "patientinstructions":
                        patientInstructions = parser.nextText();
                        break;
                    case "procedures":
                        // The element's own name is passed as the end tag, so readList stops at
                        // this element's close and the loop resumes after it.
                        procedures = XmlParser.readList(parser, "Procedure", name, SurgicalProcedure.class).getObjectList();
                        break;
                    case "questionnaires":
                        questionnaires = XmlParser.readList(parser, "Questionnaire", name, Questionnaire.class).getObjectList();
                        break;
                    default:
                        break;
                }
            }
            eventType = parser.next();
        }
    }
}
