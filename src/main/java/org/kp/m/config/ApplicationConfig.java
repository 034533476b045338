/*
 * Sends sections of one JSON configuration string to registered ConfigModule handlers keyed by
 * name. registerModule must run before loadConfig; each top-level key matching a registered key
 * has its object handed to that module, and other keys are ignored.
 */
package org.kp.m.config;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.m.commons.config.ConfigModule;
import org.kp.mdk.log.KaiserDeviceLog;

public class ApplicationConfig {
    public final String appTag = "App:ApplicationConfig";
    public HashMap modules = new HashMap();

    public void loadConfig(String config, KaiserDeviceLog logger) {
        try {
            JSONObject jsonConfig = new JSONObject(config);
            Iterator<String> keys = jsonConfig.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                // If a matching value is not a JSON object, getJSONObject throws; the catch logs
                // it and the remaining keys are skipped.
                if (modules.containsKey(key)) {
                    ((ConfigModule) modules.get(key)).loadConfig(jsonConfig.getJSONObject(key));
                }
            }
        } catch (JSONException e) {
            logger.w(appTag, "Exception parsing application config: ", e);
        }
    }

    public void registerModule(ConfigModule module) {
        // Registering a second module with the same key replaces the first.
        modules.put(module.getKey(), module);
    }

}
