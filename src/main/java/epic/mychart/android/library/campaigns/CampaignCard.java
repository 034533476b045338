/*
 * Holds one campaign read from the web service XML. parseFromXml fills the id and the nested
 * SchedulingInfo from child elements, and callers read them back through the getters.
 * SchedulingInfo has no setters, so this parse is the only code that writes its fields.
 */
package epic.mychart.android.library.campaigns;

import epic.mychart.android.library.custominterfaces.IXmlParsable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A campaign (an outreach asking the patient to schedule a visit): its id and how to schedule it.
 */
public class CampaignCard implements IXmlParsable {

    private String campaignId = "";
    /**
     * Final and created up front, so getSchedulingInfo never returns null and the parse fills this
     * same object in place.
     */
    private final SchedulingInfo schedulingInfo = new SchedulingInfo();

    public String getCampaignId() {
        return campaignId;
    }

    public SchedulingInfo getSchedulingInfo() {
        return schedulingInfo;
    }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        // Starts one event past the opening tag. The loop ends at the end tag whose name matches
        // endTag ignoring case, or at the end of the document.
        int eventType = parser.next();
        while (eventType != XmlPullParser.END_DOCUMENT
                && !(eventType == XmlPullParser.END_TAG && endTag.equalsIgnoreCase(parser.getName()))) {
            // Every start tag inside the element is checked, nested ones included. Names are
            // compared ignoring case, and an absent element leaves its field as "".
            if (eventType == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if ("campaignid".equalsIgnoreCase(tag)) {
                    campaignId = parser.nextText();
                } else if ("workflow".equalsIgnoreCase(tag)) {
                    schedulingInfo.workflow = parser.nextText();
                } else if ("rfvid".equalsIgnoreCase(tag)) {
                    schedulingInfo.rfvId = parser.nextText();
                }
            }
            eventType = parser.next();
        }
    }

    /** How the campaign's visit is scheduled: the scheduling workflow and the reason for visit. */
    public static class SchedulingInfo {
        private String workflow = "";
        private String rfvId = "";

        public String getWorkflow() {
            return workflow;
        }

        public String getRfvId() {
            return rfvId;
        }
    }
}
