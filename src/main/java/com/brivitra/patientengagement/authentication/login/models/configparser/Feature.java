package com.brivitra.patientengagement.authentication.login.models.configparser;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A feature from the organization config.
 */
public class Feature {

    private String _iconUrl;
    private TextInfo _name;
    private String _uri;

    /**
     * Gets the icon url for the feature.
     * @return The icon url for the feature.
     */
    public String getIconUrl() {
        return _iconUrl;
    }

    /**
     * Gets the name for the feature.
     * @return The name for the feature.
     */
    @Nullable
    public TextInfo getName() {
        return _name;
    }

    /**
     * Gets the uri for the feature.
     * @return The uri for the feature.
     */
    public String getUri() {
        return _uri;
    }

    /**
     * Reads one Feature element; the parser must sit on its start tag. Child names Name, Uri and
     * IconURL match ignoring case, and a repeated child overwrites the earlier value.
     */
    public void parseXML(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, "Feature");
        // Text and other non-start events are skipped, so only start tags are dispatched.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String tagName = parser.getName();
            if (tagName.equalsIgnoreCase("Name")) {
                _name = new TextInfo("Name");
                _name.parseXML(parser);
            } else if (tagName.equalsIgnoreCase("Uri")) {
                _uri = LoginConfigurationFile.getNextText(parser, "Uri");
            } else if (tagName.equalsIgnoreCase("IconURL")) {
                _iconUrl = LoginConfigurationFile.getNextText(parser, "IconURL");
            } else {
                LoginConfigurationFile.skip(parser);
            }
        }
    }
}
