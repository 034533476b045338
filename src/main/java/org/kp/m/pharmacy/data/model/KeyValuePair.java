/*
 * Mutable pair of strings; the fields are public, so the accessors and direct field access read
 * and write the same state.
 */
package org.kp.m.pharmacy.data.model;

public class KeyValuePair {

    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
