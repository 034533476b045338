package org.kp.m.commons.config;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implemented by classes that parse a section of config
 */
public interface ConfigModule
{
    String getKey();

    /**
     * Implementations may throw JSONException; MobileConfig catches its own parse errors and logs
     * them instead.
     */
    void loadConfig(@NonNull JSONObject json) throws JSONException;
}
