/*
 * Holds one patient's access record, filled either from JSON by Gson using the annotated names or
 * from an AuthenticateResponse by the second constructor. After construction the data is only read
 * through getters; the one derived value is the Base64 form of the photo, built on first request
 * and then cached.
 */
package com.brivitra.patientengagement.authentication.login.models;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

public class PatientAccess {

    @SerializedName("IsInED")
    private boolean _isInED;

    @SerializedName("IsAdmitted")
    private boolean _isAdmitted;

    @SerializedName("HomeURL")
    private String _homeURL;

    @SerializedName("FeatureInformation")
    private AccessInformation _featureInformation;

    @SerializedName("AccountID")
    private String _accountID;

    @SerializedName("Name")
    private String _name;

    @SerializedName("InternalPatientID")
    private String _internalPatientID;

    @SerializedName("LegalName")
    private String _legalName;

    @SerializedName("NeedsDataFromHomeDeployment")
    private boolean _needsDataFromHomeDeployment;

    @SerializedName("Status")
    private String _status;

    @SerializedName("TillDate")
    private String _tillDate;

    @SerializedName("TillDateISO")
    private String _tillDateISO;

    @SerializedName("Photo")
    private byte[] _photo;

    /**
     * Has no JSON name; it is a cache for getPhotoBase64 and stays null until that method is first
     * called.
     */
    private String _base64Photo;

    @SerializedName("PhotoBlobResourceTicket")
    private String _photoBlobResourceTicket;

    @SerializedName("IsSelfProxy")
    private boolean _isSelfProxy;

    @SerializedName("DisplayName")
    private String _displayName;

    @SerializedName("AllowedServiceAreas")
    private String[] _allowedServiceAreas;

    @SerializedName("NowContextID")
    private String _nowContextID;

    /**
     * Defaults to 1 when JSON omits the field; the AuthenticateResponse constructor always
     * overwrites it.
     */
    @SerializedName("ColorIndex")
    private int _colorIndex = 1;

    @SerializedName("IsCareCompanionEnrolled")
    private boolean _isCareCompanionEnrolled;

    // Whether the patient was launched for this specific patient context
    @SerializedName("LaunchedForThisContext")
    private boolean _launchedForThisContext;

    public PatientAccess() {
    }

    //CREATE PATIENT ACCESS FROM AUTHENTICATE RESPONSE
    public PatientAccess(AuthenticateResponse authResponse) {
        _accountID = authResponse.getAccountID();
        _featureInformation = authResponse.getFeatureInformation();
        _homeURL = authResponse.getHomeUrl();
        _isAdmitted = authResponse.isAdmitted();
        _isInED = authResponse.isInED();
        _name = authResponse.getName();
        _legalName = authResponse.getLegalName();
        _needsDataFromHomeDeployment = false;
        _status = "active";
        _tillDate = null;
        _tillDateISO = null;
        _photo = authResponse.getPhoto();
        _photoBlobResourceTicket = authResponse.getPhotoBlobResourceTicket();
        _displayName = authResponse.getDisplayName();
        _allowedServiceAreas = authResponse.getAllowedServiceAreas();
        _nowContextID = authResponse.getNowContextID();
        _isCareCompanionEnrolled = authResponse.isCareCompanionEnrolled();
        _colorIndex = authResponse.getColorIndex();
    }

    public String getAccountID() {
        return _accountID;
    }

    public String[] getAllowedServiceAreas() {
        return _allowedServiceAreas;
    }

    public int getColorIndex() {
        return _colorIndex;
    }

    public String getDisplayName() {
        return _displayName;
    }

    public AccessInformation getFeatureInformation() {
        return _featureInformation;
    }

    public String getHomeURL() {
        return _homeURL;
    }

    public String getInternalPatientID() {
        return _internalPatientID;
    }

    public String getLegalName() {
        return _legalName;
    }

    public String getName() {
        return _name;
    }

    public String getNowContextID() {
        return _nowContextID;
    }

    /**
     * Returns the stored array itself, so changes made by a caller also change what getPhotoBase64
     * encodes if it has not yet been cached.
     */
    public byte[] getPhoto() {
        return _photo;
    }

    /**
     * The first call encodes the photo and caches the result; a null photo caches an empty string,
     * so later calls return "" without checking again. DEFAULT flags wrap long output with line
     * breaks.
     */
    public String getPhotoBase64() {
        if (_base64Photo != null) {
            return _base64Photo;
        } else {
            _base64Photo = (getPhoto() != null)?Base64.encodeToString(getPhoto(), Base64.DEFAULT):"";
            return _base64Photo;
        }
    }

    public String getPhotoBlobResourceTicket() {
        return _photoBlobResourceTicket;
    }

    public String getStatus() {
        return _status;
    }

    public String getTillDate() {
        return _tillDate;
    }

    public String getTillDateISO() {
        return _tillDateISO;
    }

    public boolean isAdmitted() {
        return _isAdmitted;
    }

    public boolean isCareCompanionEnrolled() {
        return _isCareCompanionEnrolled;
    }

    public boolean isInED() {
        return _isInED;
    }

    public boolean isLaunchedForThisContext() {
        return _launchedForThisContext;
    }

    public boolean isNeedsDataFromHomeDeployment() {
        return _needsDataFromHomeDeployment;
    }

    public boolean isSelfProxy() {
        return _isSelfProxy;
    }
}
