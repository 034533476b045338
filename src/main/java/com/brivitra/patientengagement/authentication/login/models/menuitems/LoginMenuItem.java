package com.brivitra.patientengagement.authentication.login.models.menuitems;

import android.content.Context;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.models.configparser.Feature;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.google.gson.annotations.SerializedName;

/**
 * Gson maps these fields to the JSON keys "Name", "Uri" and "IconUrl".
 */
public class LoginMenuItem {

    @SerializedName("Name")
    private String _name;

    @SerializedName("Uri")
    private String _uri;

    @SerializedName("IconUrl")
    private String _iconUrl;

    /**
     * Constructor.
     * @param item The menu item.
     * @param language The language.
     */
    public LoginMenuItem(Feature item, String language) {
        // The name starts as "" when the feature has no Name element. It can still end up null if
        // getString finds neither the language nor a default.
        this._name = "";
        if (item.getName() != null) {
            this._name = item.getName().getString(language);
        }
        this._uri = item.getUri();
        this._iconUrl = item.getIconUrl();
    }

    public LoginMenuItem() { }

    /**
     * Gets the icon for a menu item from its icon url.
     * Subclasses may override this to supply a fallback icon.
     * @param context Context to be used for pulling resources.
     * @return The icon for a menu item.
     */
    public ImageSource getIcon(Context context) {
        // The icon is tinted white. LoginMethod treats a null result here as no icon and supplies
        // its own.
        return UiHelpers.getImageDataSourceFromImageDescriptor(context, _iconUrl, null, null, R.color.wp_White);
    }

    /**
     * Gets the name of the menu item.
     * @return The name of the menu item.
     */
    public String getName() {
        return this._name;
    }

    public void setName(String name) {
        this._name = name;
    }

    /**
     * Gets the uri for the menu item.
     * @return The uri for the menu item.
     */
    public String getUri() {
        return this._uri;
    }

    public void setUri(String uri) {
        this._uri = uri;
    }
}
