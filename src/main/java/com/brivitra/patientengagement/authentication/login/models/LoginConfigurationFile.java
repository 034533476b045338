/*
 * Parses an organization's sign-in configuration XML with a pull parser, working downward. The
 * root parseXML hands each known child to a new InfoBanner or FeatureList, and those hand their
 * own children to TextInfo and Feature. Each loop stops at the first END_TAG it sees, so every
 * child reader must return with the parser on that child's end tag, or the parent would stop
 * early. getNextText is also used by StringOption. A section missing from the file leaves its
 * getter returning null, and a repeated section replaces the earlier one.
 */
package com.brivitra.patientengagement.authentication.login.models;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.login.models.configparser.Feature;
import com.brivitra.patientengagement.authentication.login.models.configparser.TextInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An organization's sign-in configuration file (XML): the information banner, the features and
 * the sign-in methods listed on the sign-in page. Element names match ignoring case; unknown
 * elements are skipped.
 */
public class LoginConfigurationFile {

    /**
     * The information banner of the file.
     */
    public static class InfoBanner {
        /**
         * Each stays null until its element is read; a second element of the same name replaces
         * the first.
         */
        private TextInfo _shortText;
        private TextInfo _longText;
        private Feature _feature;
        /**
         * False unless an IsWarning element holds text that Boolean.parseBoolean reads as true,
         * meaning "true" in any case; "yes" or "1" give false.
         */
        private boolean _warningBanner;

        @Nullable
        public TextInfo getShortText() {
            return _shortText;
        }

        @Nullable
        public TextInfo getLongText() {
            return _longText;
        }

        @Nullable
        public Feature getFeature() {
            return _feature;
        }

        public boolean isWarningBanner() {
            return _warningBanner;
        }

        /**
         * tag is the element name as spelled in the file, so require matches it exactly even
         * though the caller compared it ignoring case.
         */
        void parseXML(XmlPullParser parser, String tag) throws IOException, XmlPullParserException {
            parser.require(XmlPullParser.START_TAG, null, tag);
            while (parser.next() != XmlPullParser.END_TAG) {
                // Events between children, such as whitespace text, are passed over.
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if (name.equalsIgnoreCase("ShortText")) {
                    _shortText = new TextInfo(name);
                    _shortText.parseXML(parser);
                } else if (name.equalsIgnoreCase("LongText")) {
                    _longText = new TextInfo(name);
                    _longText.parseXML(parser);
                } else if (name.equalsIgnoreCase("Feature")) {
                    _feature = new Feature();
                    _feature.parseXML(parser);
                } else if (name.equalsIgnoreCase("IsWarning")) {
                    _warningBanner = Boolean.parseBoolean(getNextText(parser, name));
                } else {
                    // An unknown child is consumed with its whole subtree, so its inner tags can't
                    // be taken for banner fields.
                    skip(parser);
                }
            }
        }
    }

    /**
     * A list of Feature elements under one parent element.
     */
    public static class FeatureList {
        /**
         * Starts empty and is never replaced, so the getter never returns null; features keep file
         * order, duplicates included.
         */
        private final List<Feature> _features = new ArrayList<>();

        public List<Feature> getFeatures() {
            return _features;
        }

        void parseXML(XmlPullParser parser, String tag) throws IOException, XmlPullParserException {
            parser.require(XmlPullParser.START_TAG, null, tag);
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                // Only Feature children are kept; any other child is skipped whole.
                if (parser.getName().equalsIgnoreCase("Feature")) {
                    Feature feature = new Feature();
                    feature.parseXML(parser);
                    _features.add(feature);
                } else {
                    skip(parser);
                }
            }
        }
    }

    private InfoBanner _infoBanner;
    private FeatureList _features;
    private FeatureList _loginMethods;

    @Nullable
    public InfoBanner getInfoBanner() {
        return _infoBanner;
    }

    @Nullable
    public FeatureList getFeatures() {
        return _features;
    }

    @Nullable
    public FeatureList getLoginMethods() {
        return _loginMethods;
    }

    /**
     * Reads the file from its root element; the parser must sit on the root's start tag.
     */
    public void parseXML(XmlPullParser parser) throws IOException, XmlPullParserException {
        // A null name accepts any root element name.
        parser.require(XmlPullParser.START_TAG, null, null);
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equalsIgnoreCase("InfoBanner")) {
                _infoBanner = new InfoBanner();
                _infoBanner.parseXML(parser, name);
            } else if (name.equalsIgnoreCase("Features")) {
                _features = new FeatureList();
                _features.parseXML(parser, name);
            } else if (name.equalsIgnoreCase("LoginMethods")) {
                _loginMethods = new FeatureList();
                _loginMethods.parseXML(parser, name);
            } else {
                skip(parser);
            }
        }
    }

    /**
     * Reads the text of the element the parser sits on and leaves the parser on its end tag.
     */
    public static String getNextText(XmlPullParser parser, String tag) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, tag);
        String result = "";
        // An empty element has no TEXT event, so result stays empty. If the first child is a tag,
        // the require below throws because the parser sits on a START_TAG.
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            // Moves to the next tag, and the require below insists that it is this element's end
            // tag.
            parser.nextTag();
        }
        parser.require(XmlPullParser.END_TAG, null, tag);
        return result;
    }

    /**
     * Must be called with the parser on a start tag. It consumes that element and everything
     * inside it, and leaves the parser on the matching end tag. For example, <a><b/></a> takes
     * depth from 1 to 2 at <b>, back to 1 at </b>, and to 0 at </a>.
     */
    public static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                default:
                    break;
            }
        }
    }
}
