/*
 * Collects device and app capabilities into one object that Gson serializes, using each
 * SerializedName value as the JSON key. The constructor copies the caller's flags and strings,
 * fixes every other field to a constant, and builds a ClientTimeZone from the Context. The
 * mixed-feed request in ItemFeedRequestProvider sends this object as its "Request" parameter.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class ClientCapabilities {
    /**
     * Only the passcode, fingerprint, contexts, website, appointment, review-card, message-item
     * and display-name values come from the caller. The class has no setters, so every field keeps
     * the value set here.
     */
    public ClientCapabilities(Context context, boolean isPasscodeAvailable, boolean isFingerprintAvailable, String availableContexts,
                               String websiteName, String currentlyMonitoredAppointmentCSN, boolean shouldDisplayAppReviewCard,
                               boolean shouldGetMessageFeedItem, String displayName) {
        passcodeAvailable = isPasscodeAvailable;
        fingerprintAvailable = isFingerprintAvailable;
        // Always false, as are the web-only video visit, watch card and header-shortening flags
        // below. No device state is read for any of them.
        touchIdAvailable = false;
        faceIdAvailable = false;
        availableMyChartNowContexts = availableContexts;
        careCompanionCompatible = true;
        // Taken once at construction, so an instance kept and sent later still reports the old
        // offset, for example after a daylight-saving change.
        clientTimeZoneInfo = new ClientTimeZone(context);
        supportWebOnlyVideoVisit = false;
        supportMobileOnlyVideoVisit = true;
        webSiteName = websiteName;
        canArriveWithoutLocation = true;
        this.currentlyMonitoredAppointmentCsn = currentlyMonitoredAppointmentCSN;
        shouldDisplayAppleWatchCard = false;
        shortenHeaderStringsForMyChartNowContexts = false;
        this.shouldDisplayAppReviewCard = shouldDisplayAppReviewCard;
        // The parameter name differs from the field, but the value goes out under the
        // ShouldReturnMessageFeedItem key.
        this.shouldReturnMessageFeedItem = shouldGetMessageFeedItem;
        appDisplayName = displayName;
        supportsEnhancedNotificationCard = true;
    }

    /**
     * Renaming a field does not change the payload, but changing a SerializedName value changes
     * the key the server receives.
     */
    @SerializedName("PasscodeAvailable")
    private boolean passcodeAvailable;
    @SerializedName("FingerprintAvailable")
    private boolean fingerprintAvailable;
    @SerializedName("TouchIdAvailable")
    private boolean touchIdAvailable;
    @SerializedName("FaceIdAvailable")
    private boolean faceIdAvailable;
    @SerializedName("AvailableMyChartNowContexts")
    private String availableMyChartNowContexts;
    @SerializedName("CareCompanionCompatible")
    private boolean careCompanionCompatible;
    @SerializedName("ClientTimeZoneInfo")
    private ClientTimeZone clientTimeZoneInfo;
    @SerializedName("SupportWebOnlyVideoVisit")
    private boolean supportWebOnlyVideoVisit;
    @SerializedName("SupportMobileOnlyVideoVisit")
    private boolean supportMobileOnlyVideoVisit;
    @SerializedName("WebSiteName")
    private String webSiteName;
    @SerializedName("CanArriveWithoutLocation")
    private boolean canArriveWithoutLocation;
    @SerializedName("CurrentlyMonitoredAppointmentCsn")
    private String currentlyMonitoredAppointmentCsn;
    @SerializedName("ShouldDisplayAppleWatchCard")
    private boolean shouldDisplayAppleWatchCard;
    @SerializedName("ShortenHeaderStringsForMyChartNowContexts")
    private boolean shortenHeaderStringsForMyChartNowContexts;
    @SerializedName("ShouldDisplayAppReviewCard")
    private boolean shouldDisplayAppReviewCard;
    @SerializedName("ShouldReturnMessageFeedItem")
    private boolean shouldReturnMessageFeedItem;
    @SerializedName("AppDisplayName")
    private String appDisplayName;
    @SerializedName("SupportsEnhancedNotificationCard")
    private boolean supportsEnhancedNotificationCard;
}
