package com.brivitra.patientengagement.homepage.menu.webservice.items;

import android.content.Context;

import androidx.annotation.ColorInt;

import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.utilities.GsonUtil;
import com.brivitra.patientengagement.homepage.HomePageImages;
import com.brivitra.patientengagement.homepage.menu.MenuItem2;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Menu entry as returned by the web service. The serialized names follow the response's JSON keys.
 */
public class MenuItem implements MenuItem2 {

    @SerializedName("Id")
    private String _id;

    @SerializedName("Name")
    private String _displayText;

    @SerializedName("IconDescriptor")
    private String _iconDescriptor;

    @SerializedName("Synonyms")
    private String[] _synonyms;

    @SerializedName("ActivityDescriptor")
    private String _launchUri;

    @SerializedName("Applications")
    private String[] _applications;

    /**
     * ColorHex is parsed through GsonUtil.ColorJsonAdapter rather than Gson's default int
     * handling. It stays 0 when it is not set.
     */
    @JsonAdapter(GsonUtil.ColorJsonAdapter.class)
    @SerializedName("ColorHex")
    private @ColorInt int _color;

    public MenuItem(){}

    /**
     * Copy constructor to support creation of MenuItem objects that are not serialized from a web response
     */
    public MenuItem(MenuItem2 item) {
        _id = item.getId();
        _displayText = item.getDisplayText() == null ? null : item.getDisplayText().toString();
        _launchUri = item.getLaunchUri();
        _synonyms = item.getSynonyms();
        // A single hard-coded application name, so isValidApp is true only when apps contains that
        // name, ignoring case.
        _applications = new String[]{"MYCHART"};
    }

    @Override
    public String getDisplayText() {
        return _displayText;
    }

    @Override
    public ImageSource getIcon(Context context) {
        return HomePageImages.getMenuImageSource(context, getIconDescriptor());
    }

    public String getIconDescriptor() {
        return _iconDescriptor;
    }

    @Override
    public String getId() {
        return _id;
    }

    @Override
    public String getLaunchUri() {
        return _launchUri;
    }

    @Override
    public String[] getSynonyms() {
        return _synonyms;
    }

    /**
     * Checks whether this menu item is supported by the web service applications given
     *
     * @param apps Application names currently available on the web service
     */
    public boolean isValidApp(List<String> apps) {
        // An item with no Applications list is never valid. An empty apps list also yields false.
        if (_applications == null) {
            return false;
        }
        for (String str : _applications) {
            for (String app : apps) {
                // The match ignores case, and one shared name is enough.
                if (app.equalsIgnoreCase(str)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets the synonyms of this menu item.
     * @param synonyms Array of strings to set as synonyms
     */
    public void setSynonyms(String[] synonyms) {
        _synonyms = synonyms;
    }
}
