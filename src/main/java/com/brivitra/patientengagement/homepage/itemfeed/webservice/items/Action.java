/*
 * Describes a server-defined action that a feed card can offer, such as a redirect to a URI or a
 * post back to the server, read from JSON through Gson field names. The type is stored as its
 * integer code and converted back to an ActionUriType when read.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.google.gson.annotations.SerializedName;

/**
 * Class to define a post-action to be taken upon calling back to the server Actions are either performed post-form submission OR
 * to redirect to a URL (deep-link)
 */
public class Action {

    @SerializedName(value = "Uri")
    private String _uri;

    @SerializedName(value = "UriDisplayText")
    private String _displayText;

    /**
     * Kept as the raw integer so it matches the serialized form; the constructors fill it through
     * toValue, and getType maps it back.
     */
    @SerializedName(value = "UriType")
    private int _uriType;

    @SerializedName(value = "UriId")
    private String _id;

    @SerializedName(value = "UriIconKey")
    private String _uriIconKey;

    public Action(String relativeUrl, String displayText, ActionUriType uriType) {
        _uri = relativeUrl;
        _displayText = displayText;
        _uriType = ActionUriType.toValue(uriType);
    }

    public Action(String relativeUrl, String displayText, ActionUriType uriType, String id) {
        _uri = relativeUrl;
        _displayText = displayText;
        _uriType = ActionUriType.toValue(uriType);
        _uriIconKey = id;
        _id = "";
    }


    public String getDisplayText() {
        return _displayText;
    }

    public String getIconKey() {
        return _uriIconKey;
    }

    public String getId() {
        return _id;
    }

    public ActionUriType getType() {
        return ActionUriType.getTypeForInt(_uriType);
    }

    /**
     * @return The URI of this action
     */
    public String getUri() {
        return _uri;
    }

    /**
     * Enum defining the possible types of actions
     */
    public enum ActionUriType {
        UNKNOWN(-1),
        REDIRECT(0),
        INVISIBLE_POST(1),
        SOFT_POST(2),
        HARD_POST(3),
        FDI(4),
        RELOAD(999);

        private final int _value;

        ActionUriType(int value) {
            _value = value;
        }

        /**
         * Returns the wire code, e.g. HARD_POST gives 3; a null type throws NullPointerException.
         */
        public static int toValue(ActionUriType type) {
            return type._value;
        }

        /**
         * Scans every constant in turn; 999 maps to RELOAD, while -1 and any unmatched code, e.g.
         * 5, map to UNKNOWN.
         */
        public static ActionUriType getTypeForInt(int typeId) {
            for (ActionUriType type : ActionUriType.values()) {
                if (type._value == typeId) {
                    return type;
                }
            }
            return ActionUriType.UNKNOWN;
        }
    }
}
