/*
 * Describes this device as a record Gson serializes under the keys ID, Name, Model and App. All
 * four values are captured once in the constructor. The ID is derived from the given user, name
 * and model come from SystemUtils, and the app id is whatever user.getAppID returns.
 */
package com.brivitra.patientengagement.authentication.models;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.core.utilities.SystemUtils;
import com.google.gson.annotations.SerializedName;

public class TrustedDevice {
    @SerializedName("ID")
    private String _ID;

    @SerializedName("Name")
    private String _name;

    @SerializedName("Model")
    private String _model;

    @SerializedName("App")
    private String _appID;

    public TrustedDevice(@NonNull User2 user) {
        _ID = SystemUtils.getID(user);
        _name = SystemUtils.getName();
        _model = SystemUtils.getModel();
        _appID = user.getAppID();
    }
}
