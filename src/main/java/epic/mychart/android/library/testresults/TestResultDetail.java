/*
 * Builds a whole result detail from one element in a single pass. Plain children set strings,
 * flags and dates directly, while container children are handed to nested readers
 * (OrganizationInfo, Items.read, Actions, XmlParser.readList) that consume events up to their own
 * end tag before this loop resumes. The nested classes hold those containers, and the has...
 * checks cover containers that never arrived. The same object also serves inline education, keyed
 * by order id and searched by name. Getters return what parsing left, so parseFromXml must run
 * before they are read.
 */
package epic.mychart.android.library.testresults;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.inlineeducation.InlineEducationContextProvider;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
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
 * One test result as the testDetail service answers it (element TestDetail), written from the detail
 * screen, its sections and header: names and dates, the components, the report texts, comments,
 * addenda, transcriptions, scanned images, the organization it came from and what the patient may do
 * with it. Children are read by element name, ignoring case.
 */
public class TestResultDetail implements IXmlParsable, InlineEducationSource {
    private String name;
    private String orderId;
    private String eOrderId;
    private String orderedBy;
    private Date collectionDate;
    private Date resultedOn;
    private String resultDate;
    private String status;
    private String narrative;
    private String impression;
    private String narrativeImpression;
    private String fullReport;
    private String note;
    private String moreInfo;
    private String fdiId;
    private String errorMessage;
    private boolean error;
    private boolean webLabDetails;
    private boolean remoteMessaging;
    private boolean educationSource;
    private boolean transcribed;
    private boolean moreData;
    private boolean scannedImages;
    /**
     * Starts as an empty OrganizationInfo, so getOrganization is not null when the XML has no
     * Organization element. A parsed element replaces it, and setOrganization can overwrite it
     * later.
     */
    private OrganizationInfo organization = new OrganizationInfo();
    /**
     * Final and only ever appended to, so several Components elements, or a second parseFromXml on
     * the same object, add to the list rather than replace it.
     */
    private final ArrayList<TestComponent> components = new ArrayList<>();
    /**
     * comments, the two addenda, actions, scanInfo and transcriptionInfo stay null unless their
     * element appears, so their getters can return null.
     */
    private Items<TestComment> comments;
    private Items<TestResultAddenda> htmlAddenda;
    private Items<TestResultAddenda> plainAddenda;
    private Actions actions;
    private ScanInfo scanInfo;
    private TranscriptionInfo transcriptionInfo;

    public String getName() { return name; }

    public String getOrderId() { return orderId; }

    /** The encrypted order id the web lab detail page takes. */
    public String getEOrderId() { return eOrderId; }

    public String getOrderedBy() { return orderedBy; }

    public Date getCollectionDate() { return collectionDate; }

    public Date getResultedOn() { return resultedOn; }

    /** The result date as the server wrote it (passed on to an FDI as is). */
    public String getResultDate() { return resultDate; }

    public String getStatus() { return status; }

    public String getNarrative() { return narrative; }

    public String getImpression() { return impression; }

    public String getNarrativeImpression() { return narrativeImpression; }

    public String getFullReport() { return fullReport; }

    public String getNote() { return note; }

    public String getMoreInfo() { return moreInfo; }

    public String getFdiId() { return fdiId; }

    public String getErrorMessage() { return errorMessage; }

    public boolean hasError() { return error; }

    public boolean hasWebLabDetails() { return webLabDetails; }

    public boolean supportsRemoteMessaging() { return remoteMessaging; }

    public boolean isTranscribed() { return transcribed; }

    public boolean hasMoreData() { return moreData; }

    public boolean hasScannedImages() { return scannedImages; }

    public OrganizationInfo getOrganization() { return organization; }

    public void setOrganization(OrganizationInfo organization) { this.organization = organization; }

    public ArrayList<TestComponent> getComponents() { return components; }

    public Items<TestComment> getComments() { return comments; }

    public Items<TestResultAddenda> getHtmlAddenda() { return htmlAddenda; }

    public Items<TestResultAddenda> getPlainAddenda() { return plainAddenda; }

    /**
     * True only when the element arrived and held at least one item. An element that carries only
     * IsAvailable true still gives false here.
     */
    public boolean hasHtmlAddenda() { return htmlAddenda != null && !htmlAddenda.getItems().isEmpty(); }

    public boolean hasPlainAddenda() { return plainAddenda != null && !plainAddenda.getItems().isEmpty(); }

    public Actions getActions() { return actions; }

    public ScanInfo getScanInfo() { return scanInfo; }

    public TranscriptionInfo getTranscriptionInfo() { return transcriptionInfo; }

    /**
     * The null check covers results with no TranscriptionInfo element; an element with no
     * TestTranscription children also gives false.
     */
    public boolean hasTranscriptions() {
        return transcriptionInfo != null && !transcriptionInfo.getTranscriptions().isEmpty();
    }

    //region InlineEducationSource (the order in the lab results context)

    @NonNull
    @Override
    public String getInlineEducationContextID() {
        // Returns an empty string for a null or blank order id so the @NonNull contract holds; for
        // example "  " gives "".
        return StringUtils2.isNullOrWhiteSpace(orderId) ? "" : orderId;
    }

    @NonNull
    @Override
    public InlineEducationContextProvider.InlineEducationType getInlineEducationContext() {
        return InlineEducationContextProvider.InlineEducationType.LAB_RESULTS;
    }

    @NonNull
    @Override
    public String getInlineEducationSearchTerm() {
        // An empty string when no Name element was read, for the same @NonNull reason.
        return name == null ? "" : name;
    }

    @Override
    public boolean hasEducationSource() {
        // Set from the HasEducationSource child; false when that child is absent.
        return educationSource;
    }

    //endregion

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        // Reads from the event after the TestDetail start tag, one event per pass. Container
        // children move the parser to their own end tag before the next() at the bottom.
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                // The name as sent is passed on as endTag to the nested readers below, while the
                // lowercase copy only selects the case.
                String tag = XmlParser.getElementName(parser);
                switch (tag.toLowerCase(Locale.US)) {
                    case "name": name = parser.nextText(); break;
                    case "orderid": orderId = parser.nextText(); break;
                    case "eorderid": eOrderId = parser.nextText(); break;
                    case "orderedby": orderedBy = parser.nextText(); break;
                    case "collectiondate": collectionDate = DateUtil.parseDate(parser.nextText()); break;
                    case "resultedon": resultedOn = DateUtil.parseDate(parser.nextText()); break;
                    case "resultdate": resultDate = parser.nextText(); break;
                    case "status": status = parser.nextText(); break;
                    case "narrative": narrative = parser.nextText(); break;
                    case "impression": impression = parser.nextText(); break;
                    case "narrativeimpression": narrativeImpression = parser.nextText(); break;
                    case "fullreport": fullReport = parser.nextText(); break;
                    case "note": note = parser.nextText(); break;
                    case "moreinfo": moreInfo = parser.nextText(); break;
                    case "fdiid": fdiId = parser.nextText(); break;
                    case "errormessage": errorMessage = parser.nextText(); break;
                    // Each flag is true only for "true" in any letter case; a missing child leaves
                    // it false.
                    case "haserror": error = Boolean.parseBoolean(parser.nextText().trim()); break;
                    case "hasweblabdetails": webLabDetails = Boolean.parseBoolean(parser.nextText().trim()); break;
                    case "supportsremotemessaging": remoteMessaging = Boolean.parseBoolean(parser.nextText().trim()); break;
                    case "haseducationsource": educationSource = Boolean.parseBoolean(parser.nextText().trim()); break;
                    case "istranscribed": transcribed = Boolean.parseBoolean(parser.nextText().trim()); break;
                    case "hasmoredata": moreData = Boolean.parseBoolean(parser.nextText().trim()); break;
                    case "hasscannedimages": scannedImages = Boolean.parseBoolean(parser.nextText().trim()); break;
                    case "organization":
                        // A fresh object for each Organization element, so a repeated element
                        // replaces the earlier one instead of merging with it.
                        organization = new OrganizationInfo();
                        organization.parseFromXml(parser, tag);
                        break;
                    case "components":
                        // Reads every TestComponent child up to the Components end tag and appends
                        // the results to the existing list.
                        components.addAll(XmlParser.readList(parser, "TestComponent", tag, TestComponent.class).getObjectList());
                        break;
                    // Each of these three builds a new Items, replacing any that an earlier
                    // element of the same name produced.
                    case "comments": comments = Items.read(parser, tag, "TestComment", TestComment.class); break;
                    case "htmladdenda": htmlAddenda = Items.read(parser, tag, "TestResultAddenda", TestResultAddenda.class); break;
                    case "plainaddenda": plainAddenda = Items.read(parser, tag, "TestResultAddenda", TestResultAddenda.class); break;
                    case "actions":
                        actions = new Actions();
                        actions.parseFromXml(parser, tag);
                        break;
                    case "scaninfo":
                        scanInfo = new ScanInfo();
                        // The private scans list is reachable here because a nested class's
                        // members are accessible to its outer class.
                        scanInfo.scans.addAll(XmlParser.readList(parser, "TestScan", tag, TestScan.class).getObjectList());
                        break;
                    case "transcriptioninfo":
                        transcriptionInfo = new TranscriptionInfo();
                        transcriptionInfo.transcriptions.addAll(XmlParser.readList(parser, "TestTranscription", tag, TestTranscription.class).getObjectList());
                        break;
                    default:
                        break;
                }
            }
            eventType = parser.next();
        }
    }

    /**
     * A list of the result's items (comments, addenda) with whether the server makes them available:
     * an IsAvailable child, or when absent, whether any item came.
     */
    public static class Items<T extends IXmlParsable> {
        private boolean available;
        private final ArrayList<T> items = new ArrayList<>();

        public boolean isAvailable() { return available; }

        public List<T> getItems() { return items; }

        /**
         * Reads children up to endTag, keeping IsAvailable and each itemTag child, and parses each
         * item into a new instance of itemClass. itemClass needs a no-argument constructor. A
         * reflection failure is rethrown as XmlPullParserException, so callers handle a single
         * exception type.
         */
        static <T extends IXmlParsable> Items<T> read(XmlPullParser parser, String endTag, String itemTag, Class<T> itemClass)
                throws XmlPullParserException, IOException {
            Items<T> list = new Items<>();
            // Boxed so that an absent IsAvailable (null) can be told apart from an explicit false.
            Boolean availableFlag = null;
            int eventType = parser.next();
            while (XmlParser.isInsideElement(parser, eventType, endTag)) {
                if (eventType == XmlPullParser.START_TAG) {
                    String tag = XmlParser.getElementName(parser);
                    if (tag.equalsIgnoreCase("IsAvailable")) {
                        availableFlag = Boolean.parseBoolean(parser.nextText().trim());
                    } else if (tag.equalsIgnoreCase(itemTag)) {
                        T item;
                        try {
                            item = itemClass.getDeclaredConstructor().newInstance();
                        } catch (ReflectiveOperationException e) {
                            throw new XmlPullParserException(e.toString());
                        }
                        // The item's own tag is its end tag, so the item reads only its own
                        // children and this loop resumes after it.
                        item.parseFromXml(parser, tag);
                        list.items.add(item);
                    }
                }
                eventType = parser.next();
            }
            // An IsAvailable child decides, whether it comes before or after the items. Without
            // one, two TestComment items give true and no items give false. IsAvailable false with
            // two items gives false.
            list.available = availableFlag != null ? availableFlag : !list.items.isEmpty();
            return list;
        }
    }

    /** Whether the patient may act on the result (send a message about it). */
    public static class Actions implements IXmlParsable {
        private boolean available;

        public boolean isAvailable() { return available; }

        /**
         * Reads only IsAvailable children. available stays false when none appears, and the last
         * one wins if several do.
         */
        @Override
        public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
            int eventType = parser.next();
            while (XmlParser.isInsideElement(parser, eventType, endTag)) {
                if (eventType == XmlPullParser.START_TAG && XmlParser.getElementName(parser).equalsIgnoreCase("IsAvailable")) {
                    available = Boolean.parseBoolean(parser.nextText().trim());
                }
                eventType = parser.next();
            }
        }
    }

    /** The scanned images attached to the result. */
    public static class ScanInfo {
        /**
         * Filled only by TestResultDetail.parseFromXml; nothing else adds to it.
         */
        private final ArrayList<TestScan> scans = new ArrayList<>();

        public List<TestScan> getScans() { return scans; }
    }

    /** The transcriptions of the result. */
    public static class TranscriptionInfo {
        /**
         * Filled only by TestResultDetail.parseFromXml, like ScanInfo's list.
         */
        private final ArrayList<TestTranscription> transcriptions = new ArrayList<>();

        public List<TestTranscription> getTranscriptions() { return transcriptions; }
    }
}
