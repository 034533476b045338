package com.qualtrics.digital;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Qualtrics digital SDK (not served): the custom properties that targeting logic reads.
 */
public class Properties {
    private final Map<String, String> strings = new HashMap<>();

    public synchronized void setString(String key, String value) {
        strings.put(key, value);
    }

    public synchronized String getString(String key) {
        return strings.get(key);
    }
}
