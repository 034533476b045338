package epic.mychart.android.library.utilities;

import android.util.Log;
import android.util.Xml;

import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.customobjects.ObjectListContainer;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reading and writing of the library's web service XML. Models read themselves through
 * {@link IXmlParsable#parseFromXml}; the helpers here walk elements and lists for them.
 */
public final class XmlParser {
    private static final String TAG = "XmlParser";
    private static final String XSI_NAMESPACE = "http://www.w3.org/2001/XMLSchema-instance";

    private XmlParser() {
    }

    /**
     * A namespace-aware pull parser over the given XML text.
     */
    public static XmlPullParser createParser(String xml) throws XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(xml == null ? "" : xml));
        return parser;
    }

    /**
     * True while the parser has not reached the end tag named endTag (nor the end of the document).
     */
    public static boolean isInsideElement(XmlPullParser parser, int eventType, String endTag) {
        if (eventType == XmlPullParser.END_DOCUMENT) {
            return false;
        }
        return !(eventType == XmlPullParser.END_TAG && getElementName(parser).equalsIgnoreCase(endTag));
    }

    /**
     * The current element's name without a namespace prefix ("" when there is none).
     */
    public static String getElementName(XmlPullParser parser) {
        String name = parser.getName();
        if (name == null) {
            return "";
        }
        int colon = name.indexOf(':');
        return colon >= 0 ? name.substring(colon + 1) : name;
    }

    /**
     * Whether the current element carries xsi:nil="true".
     */
    public static boolean isNil(XmlPullParser parser) {
        String nil = parser.getAttributeValue(XSI_NAMESPACE, "nil");
        if (nil == null) {
            nil = parser.getAttributeValue(null, "nil");
        }
        return "true".equalsIgnoreCase(nil);
    }

    /**
     * Reads the items named itemTag inside the list element listTag (the parser stands on the list's start
     * tag) and leaves the parser on the list's end tag.
     */
    public static <T extends IXmlParsable> ObjectListContainer<T> readList(XmlPullParser parser, String itemTag, String listTag, Class<T> itemClass)
            throws XmlPullParserException, IOException {
        ObjectListContainer<T> container = new ObjectListContainer<>();
        ArrayList<T> items = container.getObjectList();
        if (parser.getEventType() == XmlPullParser.START_TAG && isNil(parser)) {
            parser.next();
            return container;
        }
        int eventType = parser.next();
        while (isInsideElement(parser, eventType, listTag)) {
            if (eventType == XmlPullParser.START_TAG && getElementName(parser).equalsIgnoreCase(itemTag)) {
                T item = newInstance(itemClass);
                if (item == null) {
                    break;
                }
                item.parseFromXml(parser, itemTag);
                items.add(item);
            }
            eventType = parser.next();
        }
        return container;
    }

    /**
     * Adds the text of every child element of the list element listTag to values.
     */
    public static void readStringList(XmlPullParser parser, int eventType, Collection<String> values, String listTag)
            throws XmlPullParserException, IOException {
        eventType = parser.next();
        while (isInsideElement(parser, eventType, listTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                values.add(parser.nextText());
            }
            eventType = parser.next();
        }
    }

    /**
     * Reads key/value pairs (elements keyTag and valueTag, a value following its key) inside listTag.
     */
    public static void readKeyValuePairs(String listTag, String keyTag, String valueTag, XmlPullParser parser, Map<String, String> values)
            throws XmlPullParserException, IOException {
        String key = null;
        int eventType = parser.next();
        while (isInsideElement(parser, eventType, listTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = getElementName(parser);
                if (name.equalsIgnoreCase(keyTag)) {
                    key = parser.nextText();
                } else if (name.equalsIgnoreCase(valueTag) && key != null) {
                    values.put(key.toUpperCase(java.util.Locale.US), parser.nextText());
                    key = null;
                }
            }
            eventType = parser.next();
        }
    }

    /**
     * Text of an element; with trim, surrounding white space is dropped. Null reads as "".
     */
    public static String parseText(String text, boolean trim) {
        if (text == null) {
            return "";
        }
        return trim ? text.trim() : text;
    }

    /**
     * The text of the first element named tag in the XML, or null.
     */
    public static String getTagValue(String xml, String tag) {
        try {
            XmlPullParser parser = createParser(xml);
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG && getElementName(parser).equalsIgnoreCase(tag)) {
                    return parser.nextText();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.w(TAG, "getTagValue " + tag, e);
        }
        return null;
    }

    /**
     * Reads the response element rootTag into a new object of the given class; null when the XML can't be read.
     */
    public static <T extends IXmlParsable> T parseResponse(String xml, String rootTag, Class<T> responseClass) {
        try {
            XmlPullParser parser = createParser(xml);
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG && getElementName(parser).equalsIgnoreCase(rootTag)) {
                    T result = newInstance(responseClass);
                    if (result != null) {
                        result.parseFromXml(parser, rootTag);
                    }
                    return result;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.w(TAG, "parseResponse " + rootTag, e);
        }
        return null;
    }

    /**
     * Reads every element named itemTag in the XML into a list.
     */
    public static <T extends IXmlParsable> ObjectListContainer<T> parseObjectList(String xml, String itemTag, Class<T> itemClass) {
        ObjectListContainer<T> container = new ObjectListContainer<>();
        try {
            XmlPullParser parser = createParser(xml);
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG && getElementName(parser).equalsIgnoreCase(itemTag)) {
                    T item = newInstance(itemClass);
                    if (item == null) {
                        break;
                    }
                    item.parseFromXml(parser, itemTag);
                    container.getObjectList().add(item);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.w(TAG, "parseObjectList " + itemTag, e);
        }
        return container;
    }

    public static String getNamespaceUri(CustomAsyncTask.Namespace namespace) {
        return namespace.getUri();
    }

    public static String openTag(String name) {
        return "<" + name + ">";
    }

    public static String namespacedOpenTag(String name, CustomAsyncTask.Namespace namespace) {
        return "<" + name + " xmlns=\"" + getNamespaceUri(namespace) + "\">";
    }

    public static String closeTag(String name) {
        return "</" + name + ">";
    }

    /**
     * A whole element with its text escaped; a null value gives an empty element.
     */
    public static String element(String name, String value) {
        return openTag(name) + escape(value) + closeTag(name);
    }

    static String escape(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "no default constructor for " + type.getName(), e);
            return null;
        }
    }
}
