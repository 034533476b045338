package com.brivitra.patientengagement.core.model;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.NetworkUtils2;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.UserAgentInfo;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.WebServiceExceptionType;
import com.brivitra.patientengagement.core.webservice.processor.JsonRequestBody;
import com.brivitra.patientengagement.core.webservice.processor.MyChartJsonResponseProcessor;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;

/**
 * Collects details of a failed request and posts them as a report; fields start from the defaults
 * below and each constructor overwrites what it knows.
 */
public class ReportableIssue implements Parcelable {

    /**
     * Does not call the default constructor. Fields not carried in the Parcel (internalBuild,
     * errorType, customDescription, method, sourceException) keep their initializer values. The
     * order must match writeToParcel.
     */
    public ReportableIssue(Parcel in) {
        timestamp = new Date(in.readLong());
        orgId = in.readString();
        orgName = in.readString();
        url = in.readString();
        statusCode = in.readInt();
        httpStatus = in.readString();
        connectionType = in.readString();
        deviceModel = in.readString();
        osVersion = in.readString();
        appVersion = in.readString();
        appId = in.readString();

    }

    public static final Creator<ReportableIssue> CREATOR = new Creator<ReportableIssue>() {
        @Override
        public ReportableIssue createFromParcel(Parcel in) {
            return new ReportableIssue(in);
        }

        @Override
        public ReportableIssue[] newArray(int size) {
            return new ReportableIssue[size];
        }
    };

    private static final String REPORT_URL = "https://reporting.example/web/Report";

    public Date timestamp = new Date();
    public String orgId = "";
    public String orgName = "";
    public String deviceModel = android.os.Build.MODEL;
    public String osVersion = "";
    public String appVersion = "";
    public String appId = "";
    public boolean internalBuild = false;
    public String url = "";
    public int statusCode = -1;
    public String httpStatus = "";
    public WebServiceExceptionType errorType = WebServiceExceptionType.WebUnknownError;
    public String customDescription = "";
    public String method = "";
    public String connectionType = "";

    /**
     * Underlying exception that caused the error. Can be null in case developer doesn't know what exactly caused the error
     */
    public Throwable sourceException = null;

    /**
     * Default constructor
     * Assign values present all the time
     */
    public ReportableIssue() {
        appVersion = "10.7.2";

        if (Build.VERSION.RELEASE != null) {
            // Whitespace becomes underscores, e.g. "14 Beta" is sent as "14_Beta".
            osVersion = Build.VERSION.RELEASE.replaceAll("\\s", "_");
        }
        // Information from appComponent
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        // Without an application component, appId stays empty and internalBuild false.
        if (appComponent != null) {
            appId = appComponent.getApplicationId();
            internalBuild = appComponent.isInternalBuild();
        }
    }

    /**
     * Set up ReportableIssue with the known basic info in the Phone Book
     *
     * @param context - Application Context needed for connection type.
     *                If null, then ConnectionType will not be set.
     * @param org     - selected entry; if null, only the default values are set
     */
    public ReportableIssue(@Nullable Context context, @Nullable IAuthenticationComponentAPI.PhonebookEntry org) {
        this();
        // With no phonebook entry, the connection type is not set even when a context is given.
        if (org == null)
            return;

        url = org.getUrl();
        orgId = org.getOrgId();
        orgName = org.getMyChartBrandName();

        setConnectionType(context);
    }

    /**
     * Set the information the phonebook knows for this user
     * Update the information received from the web service exception if present
     *
     * @param entrySelection - entry selected by the user
     * @param ex             - from web service
     * @param context        - needed for the connection type
     */
    public ReportableIssue(@NonNull IAuthenticationComponentAPI.PhonebookEntry entrySelection, @NonNull WebServiceException ex, @Nullable Context context) {
        // Values already read from the exception or session win; the phonebook entry only fills
        // fields left blank.
        this(ex);
        url = !StringUtils2.isNullOrWhiteSpace(this.url) ? this.url : entrySelection.getUrl();
        orgId = !StringUtils2.isNullOrWhiteSpace(this.orgId) ? this.orgId : entrySelection.getOrgId();
        orgName = !StringUtils2.isNullOrWhiteSpace(this.orgName) ? this.orgName : entrySelection.getMyChartBrandName();
        setConnectionType(context);
    }

    /**
     * Create new Reportable issue based on the information from a web service exception
     *
     * @param ex - exception raised when the web service request failed (required, can't be null)
     */
    public ReportableIssue(@NonNull WebServiceException ex) {
        this();
        // Must come before the sourceException assignment: a failure while reading the connection
        // is stored there first, then replaced by the exception's own source.
        readConnection(ex.getConnection());
        this.sourceException = ex.getSourceException();
        setErrorType(ex.getType());
        this.customDescription = ex.getCustomDescription();

        // The current session's organization overrides anything taken from the connection.
        OrganizationContext organizationContext = SessionManager.get().getContext();
        if (organizationContext != null && organizationContext.getOrganization() != null) {
            IPEOrganization organization = organizationContext.getOrganization();
            this.orgId = organization.getIdentifier();
            this.orgName = organization.getMyChartBrandName();
        }

    }

    public ReportableIssue(@NonNull String url,
                           @NonNull String method,
                           int statusCode,
                           @NonNull String httpStatus,
                           @NonNull String orgId,
                           @NonNull Throwable cause,
                           @NonNull String connectionType) {
        this();
        this.url = url;
        this.method = method;
        this.statusCode = statusCode;
        this.httpStatus = httpStatus;
        this.orgId = orgId;
        this.sourceException = cause;
        this.connectionType = connectionType;
        this.errorType = WebServiceExceptionType.CallInformationError;
    }

    /**
     * Builds a new, unsent request on each call; prepareAndSend adds the parameters and runs it.
     */
    public final HttpWebServiceRequest buildRequest() {
        HttpWebServiceRequest request = new HttpWebServiceRequest(true);
        request.setUrl(REPORT_URL);
        request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
        request.setRequestProcessor(new JsonRequestBody());
        request.setResponseProcessor(new MyChartJsonResponseProcessor(Object.class, null));
        return request;
    }

    /**
     * Returns provided throwable's stack trace as ArrayList of String objects (one per line)
     *
     * @param throwable - throwable that will be used for generating the stack trace list
     * @return ArrayList of String objects, one item per line
     */
    public final ArrayList getStackTraceLines(Throwable throwable) {
        ArrayList stackTraceList = new ArrayList();
        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        if (stackTraceElements.length > 0) {
            for (StackTraceElement stackTraceElement : stackTraceElements) {
                stackTraceList.add(stackTraceElement.toString());
            }
        }
        return stackTraceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Read the information stored in the HttpUrlConnection
     *
     * @param connection the connection to read; ignored if null
     */
    public final void readConnection(HttpURLConnection connection) {
        if (connection == null)
            return;

        try {
            this.url = String.valueOf(connection.getURL());
            // Reading the response code can throw if the connection fails, so it is inside the
            // try.
            this.statusCode = Callback.getResponseCode(connection);
            this.httpStatus = connection.getResponseMessage();
        } catch (Exception e) {
            this.sourceException = e;
        }
    }

    /**
     * A null context leaves connectionType unchanged. Network types 1, 2 and 3 map to MOBILE, WIFI
     * and VPN; any other value maps to "NULL".
     */
    public final void setConnectionType(@Nullable Context context) {
        if (context == null)
            return;

        int netType = NetworkUtils2.getNetworkInfo(context);
        // Update connectionType
        switch (netType) {
            default:
                connectionType = "NULL";
                break;
            case 1:
                connectionType = "MOBILE";
                break;
            case 2:
                connectionType = "WIFI";
                break;
            case 3:
                connectionType = "VPN";
                break;
        }
    }

    /**
     * A null type is ignored, so the previous value (WebUnknownError by default) stays.
     */
    public final void setErrorType(WebServiceExceptionType errorType) {
        if (errorType != null)
            this.errorType = errorType;
    }

    public String getAppID() {
        return this.appId;
    }

    /**
     * Get the application version
     *
     * @return String identifying the application version
     */
    public String getAppVersion() {
        return this.appVersion;
    }

    /**
     * Get the device Model
     *
     * @return String containing the device model
     */
    public String getDeviceModel() {
        return this.deviceModel;
    }

    /**
     * Get the operational System Version
     *
     * @return String identifying the operation system version
     */
    public String getOSVersion() {
        return this.osVersion;
    }

    public String getOrgID() {
        return this.orgId;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Nothing is sent when orgId is null or blank, nor when the issue is the failure of a report itself, whose
     * report would fail and be reported again without end.
     */
    public void prepareAndSend() {
        if (StringUtils2.isNullOrWhiteSpace(getOrgID()) || String.valueOf(getUrl()).startsWith(REPORT_URL)) {
            return;
        }

        HttpWebServiceRequest request = buildRequest();
        request.addParameter("TimeStamp", this.timestamp);
        request.addParameter("IsInternalBuild", this.internalBuild);
        request.addParameter("OrgID", this.orgId);
        request.addParameter("OSVersion", this.osVersion);
        request.addParameter("DeviceModel", deviceModel);
        request.addParameter("DevicePlatform", "Android");
        request.addParameter("AppVersion", this.appVersion);
        request.addParameter("AppID", this.appId);
        request.addParameter("HttpStatusCode", this.statusCode);
        request.addParameter("HttpStatus", this.httpStatus);
        request.addParameter("URL", this.url);
        request.addParameter("ErrorType", this.errorType);
        request.addParameter("CustomDescription", this.customDescription);
        request.addParameter("Method", this.method);
        request.addParameter("ConnectionType", this.connectionType);

        if (null != this.sourceException) {
            request.addParameter("StackTrace", this.getStackTraceLines(this.sourceException));
            // A blank message is sent as null instead of an empty string.
            request.addParameter("Message", !StringUtils2.isNullOrWhiteSpace(sourceException.getMessage()) ? sourceException.getMessage() : null);
        } else {
            // With no source exception, the stack trace of a fresh Exception records where the
            // report was sent from.
            request.addParameter("StackTrace", this.getStackTraceLines(new Exception()));
        }
        request.run();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor; timestamp must be non-null here.
        dest.writeLong(timestamp.getTime());
        dest.writeString(orgId);
        dest.writeString(orgName);
        dest.writeString(url);
        dest.writeInt(statusCode);
        dest.writeString(httpStatus);
        dest.writeString(connectionType);
        dest.writeString(deviceModel);
        dest.writeString(osVersion);
        dest.writeString(appVersion);
        dest.writeString(appId);
    }

}
