/*
 * Parses a localized text element into a list of language-tagged string options, then picks one of
 * them by language. parseXML must be called with the parser on the start tag named by the owner
 * tag given to the constructor. Each "String" child becomes a StringOption, kept in document
 * order. getString then searches that list, preferring an exact language match over a default
 * option.
 */
package com.brivitra.patientengagement.authentication.login.models.configparser;

import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TextInfo {

    private final String _tag;
    private final List<StringOption> _options;

    public TextInfo(String ownerTag) {
        _tag = ownerTag;
        _options = new ArrayList<>();
    }

    /**
     * Gets a string of a desired language.
     * @param language The language string
     * @return The string if found in the desired language else returns the default string.
     * If no default string, null.
     */
    public String getString(String language) {
        String defaultString = null;
        if (_options != null) {
            for (StringOption option : _options) {
                // The first option whose language matches (ignoring case) wins at once. Otherwise
                // the last option marked default is kept. For example, with options [en (default),
                // es] and language "fr", the result is the en value. With no match and no default,
                // the result is null.
                if (StringUtils2.isEqualIgnoreCase(option.getLanguage(), language)) {
                    return option.getValue();
                } else if (option.isDefault()) {
                    defaultString = option.getValue();
                }
            }
        }
        return defaultString;
    }

    public void parseXML(XmlPullParser parser) throws IOException, XmlPullParserException {
        // require throws unless the parser is on a start tag equal to _tag, so the owner tag
        // passed to the constructor must name the element being parsed.
        parser.require(XmlPullParser.START_TAG, null, _tag);
        // The loop stops at the next END_TAG it sees. Each child handler must therefore leave the
        // parser on that child's own end tag, or the loop would end early.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equalsIgnoreCase("String")) {
                StringOption option = new StringOption();
                option.parseXML(parser);
                _options.add(option);
            } else {
                LoginConfigurationFile.skip(parser);
            }
        }
    }
}
