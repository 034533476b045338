/*
 * Holds one process-wide map from ComponentAPIKey to Component. register adds an entry once per
 * key, and get looks one up and returns it only if it is an instance of the requested class.
 */
package com.brivitra.patientengagement.core.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

/**
 * Registry that keeps track of modules' available functions.
 */
public class ComponentRegistry {

    public static final ComponentRegistry instance = new ComponentRegistry();
    public HashMap<ComponentAPIKey, Component> components = new HashMap<>();

    public static ComponentRegistry getComponentAPIProvider() {
        return instance;
    }

    /**
     * @return A casted component object if there exists one with given APIKey; Else returns null
     */
    @SuppressWarnings("unchecked")
    public @Nullable <T extends Component> T get(@NonNull ComponentAPIKey key, @NonNull Class<T> clazz) {
        // A key that is present but mapped to a value of another class also yields null, the same
        // as an absent key.
        if (components.containsKey(key)) {
            Component value = components.get(key);
            if (clazz.isInstance(value)) {
                return (T) value;
            }
        }

        return null;
    }

    public void register(@NonNull ComponentAPIKey key, @NonNull Component value) throws Exception {
        // The duplicate check runs first, so registering a key that already exists throws the
        // duplicate message even when value is null.
        if (components.containsKey(key)) {
            throw new Exception("An object is already registered for type: " + key);
        } else if (value == null) {
            throw new Exception("The object is null");
        }

        components.put(key, value);
    }
}
