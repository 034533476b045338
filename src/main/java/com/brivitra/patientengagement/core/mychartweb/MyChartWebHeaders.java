package com.brivitra.patientengagement.core.mychartweb;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Extra HTTP headers for MyChart web content, shared through INSTANCE. Keys keep the exact case
 * given, so "Accept" and "accept" are separate entries, and removal needs the same case.
 */
public class MyChartWebHeaders {

    public final Map<String, String> headerFields;
    public static final MyChartWebHeaders INSTANCE = new MyChartWebHeaders();

    public MyChartWebHeaders() {
        headerFields = new HashMap<>();
    }

    public static MyChartWebHeaders getInstance() {
        return INSTANCE;
    }

    /**
     * Gets a copy of all of the HTTP header fields and their corresponding values.
     * @return A Map object containing all of the field names and values of the MyChart web HTTP
     * header fields.
     */
    public Map<String, String> getAllHttpHeaderFields() {
        // Returns a copy, so callers cannot change the stored headers through it.
        return new HashMap<>(headerFields);
    }

    public boolean isHttpHeaderFieldAllowed(String field) {
        // The check trims and lowercases with Locale.US so locale case rules cannot change the
        // match. For example, " User-Agent " is rejected.
        if (StringUtils2.isNullOrWhiteSpace(field) ||
                field.toLowerCase(Locale.US).trim().startsWith("x-epic") ||
                field.toLowerCase(Locale.US).trim().startsWith("epic") ||
                field.toLowerCase(Locale.US).trim().equals("user-agent")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Removes all field values from the HTTP header fields.
     */
    public void removeAllHttpHeaderFields() {
        headerFields.clear();
    }

    /**
     * Removes an HTTP header field value if it exists.
     * @param field The field to be removed from the header.
     */
    public void removeHttpHeaderField(String field) {
        if (!StringUtils2.isNullOrWhiteSpace(field)) {
            headerFields.remove(field);
        }
    }

    /**
     * Sets the HTTP header field with a new value, or changes the value if the field name already
     * exists in the header fields.
     * @param field The name of the header field.
     * @param value A string containing the value of the header field.
     * @return true if the header field value was set successfully, otherwise false.
     *
     * Note: Fields starting with the string "x-epic" or "epic" (case insensitive) and any field named
     * "User-Agent" are not allowed. Any fields that match these criteria will be ignored.
     */
    public boolean setHttpHeaderField(String field, String value) {
        if (!StringUtils2.isNullOrWhiteSpace(field) && !StringUtils2.isNullOrWhiteSpace(value) && isHttpHeaderFieldAllowed(field)) {
            headerFields.put(field, value);
            return true;
        } else {
            return false;
        }
    }
}
