/*
 * Fills one component from the XML children of its element in a single pass over pull-parser
 * events. Each recognised child's text goes into its field, and the numeric value and range bounds
 * are derived from that text as it is read. The getters only read these fields, so parseFromXml
 * must run first; until then the strings are null, highlighted is false and the three numbers are
 * NaN.
 */
package epic.mychart.android.library.testresults;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * One component of a test result (element TestComponent), written from the sections and rows that show
 * it: its name, value with units, reference range (as text and as numeric bounds for the range bar;
 * NaN when not numeric), comments, whether it is flagged, and an HTML body for components the server
 * sends as HTML.
 */
public class TestComponent implements IXmlParsable {
    private String name;
    private String valueText;
    private String units;
    private String referenceRange;
    private String comment;
    private String highlightedComment;
    private String narrative;
    private String html;
    private boolean highlighted;
    /**
     * NaN rather than 0 marks "no number", and any < or > test against NaN is false, so a missing
     * value or bound never counts as below or above anything.
     */
    private double value = Double.NaN;
    private double rangeLow = Double.NaN;
    private double rangeHigh = Double.NaN;

    public String getName() { return name; }

    public String getValueText() { return valueText; }

    public String getUnits() { return units; }

    public String getReferenceRange() { return referenceRange; }

    public String getComment() { return comment; }

    public String getHighlightedComment() { return highlightedComment; }

    public String getNarrative() { return narrative; }

    public String getHtml() { return html; }

    public boolean isHighlighted() { return highlighted; }

    public double getValue() { return value; }

    public double getRangeLow() { return rangeLow; }

    public double getRangeHigh() { return rangeHigh; }

    @Override
    public void parseFromXml(XmlPullParser parser, String endTag) throws XmlPullParserException, IOException {
        // Starts at the event after the component's start tag and handles one event per pass.
        // Elements not named in the switch are walked through event by event, so their own
        // children are still matched against these names.
        int eventType = parser.next();
        while (XmlParser.isInsideElement(parser, eventType, endTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                switch (XmlParser.getElementName(parser).toLowerCase(Locale.US)) {
                    case "name": name = parser.nextText(); break;
                    case "value":
                        // nextText leaves the parser on this child's end tag, which the next() at
                        // the bottom of the loop steps past. The raw text is kept even when it is
                        // not a number: "<0.5" gives valueText "<0.5" and value NaN.
                        valueText = parser.nextText();
                        value = parseNumber(valueText);
                        break;
                    case "units": units = parser.nextText(); break;
                    case "referencerange": referenceRange = parser.nextText(); break;
                    case "rangelow": rangeLow = parseNumber(parser.nextText()); break;
                    case "rangehigh": rangeHigh = parseNumber(parser.nextText()); break;
                    case "comment": comment = parser.nextText(); break;
                    case "highlightedcomment": highlightedComment = parser.nextText(); break;
                    case "narrative": narrative = parser.nextText(); break;
                    case "html": html = parser.nextText(); break;
                    // parseBoolean is true only for "true" in any letter case, so "1", "yes" or
                    // empty text give false.
                    case "ishighlighted": highlighted = Boolean.parseBoolean(parser.nextText().trim()); break;
                    default: break;
                }
            }
            eventType = parser.next();
        }
    }

    /**
     * Trims, then parses: " 7.4 " gives 7.4 and "1e3" gives 1000.0. Null or non-numeric text gives
     * NaN instead of throwing, so one odd field cannot stop the whole parse.
     */
    private static double parseNumber(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return Double.NaN;
        }
    }
}
