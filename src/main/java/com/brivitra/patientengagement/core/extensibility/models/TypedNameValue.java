/*
 * Immutable Gson model of one typed name/value entry, with a flag saying whether the value is
 * encrypted. It is set only through the constructor and serialized under capitalized keys.
 */
package com.brivitra.patientengagement.core.extensibility.models;

import com.google.gson.annotations.SerializedName;

public class TypedNameValue {
    @SerializedName("Type") private final String type;
    @SerializedName("Name") private final String name;
    @SerializedName("Value") private final String value;
    @SerializedName("IsEncrypted") private final boolean isEncrypted;

    public TypedNameValue (String type, String name, String value, boolean isEncrypted) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.isEncrypted = isEncrypted;
    }

}
