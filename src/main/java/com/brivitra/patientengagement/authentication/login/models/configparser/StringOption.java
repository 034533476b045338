/*
 * Reads one localized String element of the sign-in configuration into its language, default flag
 * and text.
 */
package com.brivitra.patientengagement.authentication.login.models.configparser;

import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * One localized String element: &lt;String Language="en" Default="true"&gt;text&lt;/String&gt;.
 */
public class StringOption {

    /**
     * Stays null when the element has no Language attribute.
     */
    private String _language;
    /**
     * False unless a Default attribute reads as "true" in any case.
     */
    private boolean _default;
    private String _value;

    public String getLanguage() {
        return _language;
    }

    public boolean isDefault() {
        return _default;
    }

    public String getValue() {
        return _value;
    }

    /**
     * Reads one String element; the parser must sit on its start tag. Attribute names match
     * ignoring case.
     */
    public void parseXML(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, "String");
        // Unknown attributes are ignored, and a repeated attribute leaves the last value.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String name = parser.getAttributeName(i);
            if ("Language".equalsIgnoreCase(name)) {
                _language = parser.getAttributeValue(i);
            } else if ("Default".equalsIgnoreCase(name)) {
                _default = Boolean.parseBoolean(parser.getAttributeValue(i));
            }
        }
        // The element must hold only text; an empty element gives an empty value.
        _value = LoginConfigurationFile.getNextText(parser, parser.getName());
    }
}
