/*
 * Reads and writes typed values of one native configuration section, addressed by string keys,
 * through the multiplatform bridge. Each public accessor forwards the stored section handle and
 * the key to a private method, which calls Multiplatform.call with a name of the form
 * "ConfigurationSection.<method>" and an argument array, then casts the returned Object to the
 * expected type. The section subclasses build on these accessors by passing fixed key strings,
 * with the getter and setter of one parameter using the same key.
 */
package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;

import java.util.List;

class ConfigurationSection {
    static {
        com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform");
    }

    /**
     * Handle of the native section that every accessor targets; it is set once and never replaced,
     * so a section object always addresses the same native section.
     */
    private final CppSharedPtr cppConfigurationSection;

    public ConfigurationSection(CppSharedPtr cppConfigurationSection) {
        this.cppConfigurationSection = cppConfigurationSection;
    }

    private boolean getBoolean0(CppSharedPtr configurationSection, String key) {
        // The cast unboxes the returned Object, so a result that is null or not a Boolean ends in
        // an exception here rather than a default value; the other getters cast the same way.
        return (boolean) com.brabevel.multiplatform.Multiplatform.call("ConfigurationSection.getBoolean0", new Object[]{configurationSection, key});
    }
    private double getFloat0(CppSharedPtr configurationSection, String key) {
        return (double) com.brabevel.multiplatform.Multiplatform.call("ConfigurationSection.getFloat0", new Object[]{configurationSection, key});
    }
    private int getInteger0(CppSharedPtr configurationSection, String key) {
        return (int) com.brabevel.multiplatform.Multiplatform.call("ConfigurationSection.getInteger0", new Object[]{configurationSection, key});
    }
    private String getString0(CppSharedPtr configurationSection, String key) {
        return (String) com.brabevel.multiplatform.Multiplatform.call("ConfigurationSection.getString0", new Object[]{configurationSection, key});
    }
    private List<String> getStringList0(CppSharedPtr configurationSection, String key) {
        // Unchecked cast: element types are not checked here, only when a caller reads an element
        // as a String.
        return (List<String>) com.brabevel.multiplatform.Multiplatform.call("ConfigurationSection.getStringList0", new Object[]{configurationSection, key});
    }
    private boolean getIsValid0(CppSharedPtr configurationSection) {
        return (boolean) com.brabevel.multiplatform.Multiplatform.call("ConfigurationSection.getIsValid0", new Object[]{configurationSection});
    }

    private void setBoolean0(CppSharedPtr configurationSection, String key, boolean value) {
        // The primitive value is autoboxed into the argument array, so the bridge receives a
        // Boolean; the other setters box their values the same way.
        com.brabevel.multiplatform.Multiplatform.call("ConfigurationSection.setBoolean0", new Object[]{configurationSection, key, value});
    }
    private void setFloat0(CppSharedPtr configurationSection, String key, float value) {
        com.brabevel.multiplatform.Multiplatform.call("ConfigurationSection.setFloat0", new Object[]{configurationSection, key, value});
    }
    private void setInteger0(CppSharedPtr configurationSection, String key, int value) {
        com.brabevel.multiplatform.Multiplatform.call("ConfigurationSection.setInteger0", new Object[]{configurationSection, key, value});
    }
    private void setString0(CppSharedPtr configurationSection, String key, String value) {
        com.brabevel.multiplatform.Multiplatform.call("ConfigurationSection.setString0", new Object[]{configurationSection, key, value});
    }
    private void setStringList0(CppSharedPtr configurationSection, String key, List<String> value) {
        com.brabevel.multiplatform.Multiplatform.call("ConfigurationSection.setStringList0", new Object[]{configurationSection, key, value});
    }

    public boolean getBoolean(String key) {
        return getBoolean0(cppConfigurationSection, key);
    }

    /**
     * The bridge returns a double, narrowed here to float, so precision is lost: a native double
     * of 0.1 comes back as 0.1f, the nearest float, and values beyond the float range become
     * infinity.
     */
    public float getFloat(String key) {
        return (float) getFloat0(cppConfigurationSection, key);
    }

    public int getInteger(String key) {
        return getInteger0(cppConfigurationSection, key);
    }

    public String getString(String key) {
        return getString0(cppConfigurationSection, key);
    }

    public List<String> getStringList(String key) {
        return getStringList0(cppConfigurationSection, key);
    }

    /**
     * Asks the native side whether the section handle is valid; none of the other accessors check
     * this before calling.
     */
    public boolean isValid() {
        return getIsValid0(cppConfigurationSection);
    }

    public void setBoolean(String key, boolean value) {
        setBoolean0(cppConfigurationSection, key, value);
    }

    public void setFloat(String key, float value) {
        setFloat0(cppConfigurationSection, key, value);
    }

    public void setInteger(String key, int value) {
        setInteger0(cppConfigurationSection, key, value);
    }

    public void setString(String key, String value) {
        setString0(cppConfigurationSection, key, value);
    }

    public void setStringList(String key, List<String> values) {
        setStringList0(cppConfigurationSection, key, values);
    }
}
