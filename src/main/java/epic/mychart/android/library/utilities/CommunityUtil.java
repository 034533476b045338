/*
 * Static helpers for community (external organization) connections: they send in-process
 * broadcasts, read session feature flags, validate community URLs, load organization logos, build
 * deep links, keep string entries in a per-session preferences file, show update-result toasts and
 * pick the manage-accounts screen. The preference helpers all share the file named by
 * getUpdatingPrefsKey, so they skip their work or return empty when the session has no server.
 * Broadcast action names are private except the banner action and extra, which receivers elsewhere
 * can match. Both enums map integer codes to states and fall back to a default for unknown codes.
 */
package epic.mychart.android.library.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.component.IH2GManageMyAccountComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.ui.CommunityDataSourceRefreshView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.community.CommunityResponse;
import epic.mychart.android.library.community.WebCommunityManageMyAccountsActivity;
import epic.mychart.android.library.community.WebCommunityUpdateMyAccountsActivity;
import epic.mychart.android.library.customobjects.InitialsAvatarDrawable;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.images.ImageLoadCallback;
import epic.mychart.android.library.images.LoadedImage;
import epic.mychart.android.library.images.ProviderPhotoLoader;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.webapp.WebLoginHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CommunityUtil {

    /**
     * COMMUNITY_UPDATING_BROADCAST_KEY_RESPONSE names an extra that holds a Bundle, and
     * COMMUNITY_UPDATING_STATUS and the async response key are keys inside that Bundle, not on the
     * Intent.
     */
    private static final String COMMUNITY_UPDATING_BROADCAST_KEY = "epic.mychart.android.library.utilities.COMMUNITY_DATA_UPDATING";
    private static final String COMMUNITY_UPDATING_BROADCAST_KEY_RESPONSE = "epic.mychart.android.library.utilities.COMMUNITY_UPDATING_RESPONSE";
    private static final String COMMUNITY_UPDATING_STATUS = "epic.mychart.android.library.utilities.COMMUNITY_UPDATING_STATUS";
    private static final String COMMUNITY_UPDATING_BROADCAST_KEY_ASYNC_RESPONSE = "epic.mychart.android.library.utilities.ARG_KEY_COMMUNITY_ASYNC_UPDATING_RESPONSE";
    private static final String COMMUNITY_CONNECTION_UPDATE_BROADCAST_KEY = "epic.mychart.android.library.utilities.COMMUNITY_CONNECTION_UPDATE";
    private static final String SHOULD_REFRESH_H2G_DATA = "epic.mychart.android.library.utilities.SHOULD_REFRESH_H2G_DATA";
    private static final String SHOULD_REFRESH_R2D2_PAGE = "epic.mychart.android.library.utilities.SHOULD_REFRESH_R2D2_PAGE";
    /**
     * Prefixed to the server org id and account id to name a SharedPreferences file for the
     * current session.
     */
    private static final String COMMUNITY_DATA_ISUPDATING_PREFS_PREFIX = "epic.mychart.android.library.utilities.COMMUNITY_DATA_ISUPDATING_PREFS_PREFIX";
    /**
     * Public so that receivers elsewhere can register for this action and read the extra named by
     * the next constant.
     */
    public static final String COMMUNITY_REFRESH_BANNER_NEED_UPDATE_BROADCAST_KEY = "epic.mychart.android.library.utilities.COMMUNITY_REFRESH_BANNER_NEED_UPDATE";
    public static final String COMMUNITY_NOTIFICATION_REFRESH_BANNER_UPDATE_KEY = "epic.mychart.android.library.utilities.COMMUNITY_NOTIFICATION_REFRESH_BANNER_UPDATE_KEY";

    /**
     * Sends an action with no extras; LocalBroadcastManager delivers it only to receivers
     * registered with it in this app process.
     */
    public static void broadcastConnectionUpdate(Context context) {
        Intent connectBroadCastIntent = new Intent(COMMUNITY_CONNECTION_UPDATE_BROADCAST_KEY);
        LocalBroadcastManager.getInstance(context).sendBroadcast(connectBroadCastIntent);
    }

    public static void broadcastRefreshH2GData(Context context) {
        Intent connectBroadCastIntent = new Intent(SHOULD_REFRESH_H2G_DATA);
        LocalBroadcastManager.getInstance(context).sendBroadcast(connectBroadCastIntent);
    }

    public static void broadcastRefreshR2D2Page(Context context) {
        Intent connectBroadCastIntent = new Intent(SHOULD_REFRESH_R2D2_PAGE);
        LocalBroadcastManager.getInstance(context).sendBroadcast(connectBroadCastIntent);
    }

    /**
     * Wraps the payload in a nested Bundle. The status flag is always present, but the response
     * key is left out when the response is null, so receivers must handle a missing response.
     */
    public static void broadcastCommunityUpdating(Context context, CommunityResponse communityUpdatingResponse, boolean communityUpdatingStatus) {
        Intent communityUpdatingBroadcastIntent = new Intent(COMMUNITY_UPDATING_BROADCAST_KEY);

        Bundle bundle = new Bundle();
        if (communityUpdatingResponse != null) {
            bundle.putSerializable(COMMUNITY_UPDATING_BROADCAST_KEY_ASYNC_RESPONSE, communityUpdatingResponse);
        }
        bundle.putBoolean(COMMUNITY_UPDATING_STATUS, communityUpdatingStatus);
        communityUpdatingBroadcastIntent.putExtra(COMMUNITY_UPDATING_BROADCAST_KEY_RESPONSE, bundle);

        LocalBroadcastManager.getInstance(context).sendBroadcast(communityUpdatingBroadcastIntent);
    }

    /**
     * Broadcast that the community data refresh banner needs an update, given the current refresh time info.
     *
     * @param context               The context.
     * @param refreshDataTimeInfo   The current community data refresh time info.
     */
    public static void broadcastRefreshBannerUpdate(Context context, CommunityDataSourceRefreshView.CommunityDataRefreshInfo refreshDataTimeInfo) {
        // The refresh info goes directly on the Intent under the public key, not inside a nested
        // Bundle as in broadcastCommunityUpdating.
        Intent communityRefreshBannerUpdatedBroadcastIntent = new Intent(COMMUNITY_REFRESH_BANNER_NEED_UPDATE_BROADCAST_KEY);
        communityRefreshBannerUpdatedBroadcastIntent.putExtra(COMMUNITY_NOTIFICATION_REFRESH_BANNER_UPDATE_KEY, refreshDataTimeInfo);
        LocalBroadcastManager.getInstance(context).sendBroadcast(communityRefreshBannerUpdatedBroadcastIntent);
    }

    /**
     * Checks the 2022 feature set, while async loading below checks the 2019 set.
     */
    public static boolean isWorkflowUpdateAvailable() {
        return SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.H2GPP_WORKFLOW_UPDATE);
    }

    public static boolean isAsyncLoadingAvailable() {
        return SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.H2GPP_ASYN_LOADING);
    }

    /**
     * Validates a community URL used to fetch external access service data.
     *
     * @param url	URL to validate
     * @return		true if url is valid; false otherwise
     */
    public static boolean isValidCommunityUrl(String url) {
        // Only the last path segment and the mode query parameter decide the result.
        Uri uri = Uri.parse(url);
        String path = uri.getLastPathSegment();

        //if the path is err.asp then returns false
        if (!TextHelper.isEmpty(path) && path.equalsIgnoreCase("err.asp")) {
            return false;
        }

        // For inside.asp only the first comma-separated mode token counts: mode=error,7 yields
        // false, while mode=view,error yields true. Any other path, or a missing or empty path,
        // yields true.
        if (!TextHelper.isEmpty(path) && path.equalsIgnoreCase("inside.asp")) {
            String mode = uri.getQueryParameter("mode");
            if (mode != null) {
                String[] modeArray = mode.split(",");
                if (modeArray.length > 0 && modeArray[0].equalsIgnoreCase("error")) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Load the organization icon.
     *
     * @param context               the context.
     * @param organizationInfo      the organization info, which contain logo information.
     * @param organizationLogoView  the ImageView to display the organization logo.
     */
    public static void loadOrganizationIcon(final Context context, final OrganizationInfo organizationInfo, final ImageView organizationLogoView) {
        // The same grey is passed as both colour arguments of the avatar drawable built on
        // success.
        final int color = ColorUtil.getColor(context, R.color.wp_LightGrey);
        ProviderPhotoLoader.loadImage(context, organizationInfo, new ImageLoadCallback() {
            @Override
            public void onImageLoaded(BitmapDrawable drawable, LoadedImage image) {
                // The loaded bitmap is wrapped in an InitialsAvatarDrawable rather than set
                // directly on the view.
                InitialsAvatarDrawable providerAvatar = new InitialsAvatarDrawable(context, color, color);
                providerAvatar.setBitmap(drawable.getBitmap());
                organizationLogoView.setImageDrawable(providerAvatar);
            }

            @Override
            public void onImageLoadFailed(LoadedImage image) {
                // On failure only external organizations get the fallback image; for others the
                // view keeps whatever it showed before.
                if (organizationInfo.isExternal()) {
                    organizationLogoView.setImageResource(R.drawable.wp_external_h2g_organization);
                }
            }
        });
    }

    /**
     * Forms a deep link available on the device given the provider id and organization id.
     * @param feature   The feature the deep link maps to.
     * @param providerId the id of the provider
     * @param organizationId the id of the organization
     * @return a deep link url.
     */
    public static String buildDeepLink(DeepLinkFeatureIdentifier feature, String providerId, String organizationId) {
        HashMap<String, String> data = new HashMap<>();
        data.put("wprid", providerId);
        data.put("orgid", organizationId);
        return DeepLinkHandler.buildUrl("epichttp://", feature, data);
    }

    /**
     * Save or remove information to the preferences.
     *
     * @param context               The context.
     * @param isSaving              True if save data to the preference; false if remove the data from the preference.
     * @param serializableObjectKey The key to the serializable object in the shared preference.
     * @param serializableObject    The serialized object.
     */
    public static void saveOrRemovePreference(Context context, Boolean isSaving, String serializableObjectKey, String serializableObject) {
        // A null key means no server is in the session, so nothing is saved or removed.
        String key = getUpdatingPrefsKey();
        if (key == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);

        // With no value passed, the stored value is used instead. Removing with a null value
        // therefore works only if the key already exists, and saving with a null value just
        // rewrites the stored string. If nothing is stored, the method returns without change.
        if (serializableObject == null) {
            serializableObject = preferences.getString(serializableObjectKey, null);
            if (serializableObject == null) {
                return;
            }
        }

        // isSaving is unboxed here, so callers must pass a non-null Boolean. Both branches use
        // apply(), which commits asynchronously.
        if (isSaving) {
            preferences.edit().putString(serializableObjectKey, serializableObject).apply();
        } else {
            preferences.edit().remove(serializableObjectKey).apply();
        }
    }

    /**
     * Lists every key in the current session's preferences file, in no set order, and returns an
     * empty list when there is no server in the session.
     */
    public static List<String> getStoredPrefsKeys(Context context) {
        List<String> result = new ArrayList<>();
        String key = getUpdatingPrefsKey();
        if (key == null) {
            return result;
        }
        SharedPreferences preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);

        Map<String, ?> allEntries = preferences.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            result.add(entry.getKey());
        }
        return result;
    }

    @Nullable
    public static String getUpdatingPrefsKey() {
        // The server is looked up again when building the name. The name is the prefix directly
        // followed by org id and account id, with no separator.
        if (SessionUtil.getServer() == null) {
            return null;
        }
        return COMMUNITY_DATA_ISUPDATING_PREFS_PREFIX + SessionUtil.getServer().getOrgId() + SessionUtil.getAccountId();
    }

    /**
     * Showing a notification Toast with the result of the community users update.
     *
     * @param context                           Context to create the Toast
     * @param organizationWithConnectionSuccess The list of organization names that have a successful community connection.
     * @param organizationWithConnectionFailure The list of organization names that have a failure community connection.
     */
    public static void showUpdateCompleteNotification(Context context, String organizationWithConnectionSuccess, String organizationWithConnectionFailure) {

        // The message needs the user's nickname, so without a logged-in user no toast is shown.
        if (SessionUtil.getUser() == null) {
            return;
        }
        boolean hasConnectionSuccess = !StringUtils2.isNullOrWhiteSpace(organizationWithConnectionSuccess);
        boolean hasConnectionFailure = !StringUtils2.isNullOrWhiteSpace(organizationWithConnectionFailure);

        // If both lists are null or whitespace there is nothing to report, so no toast is shown.
        if (!hasConnectionSuccess && !hasConnectionFailure) {
            return;
        }

        String brandName = SessionUtil.getBrandName();
        String userNickname = SessionUtil.getUser().getNickname();
        Toast toast;
        // Success only gives a plain toast, mixed results give a combined message, and failure
        // only gives an error-styled toast from ToastUtils. Each format call passes an empty
        // string as its last argument.
        if (hasConnectionSuccess && !hasConnectionFailure) {
            toast = Toast.makeText(context, context.getString(R.string.wp_community_update_complete_notification_title,
                    brandName,
                    organizationWithConnectionSuccess,
                    userNickname,
                    ""), Toast.LENGTH_LONG);
        } else if (hasConnectionSuccess) {
            toast = Toast.makeText(context, context.getString(R.string.wp_community_update_complete_with_success_and_error_notification_title,
                    brandName,
                    organizationWithConnectionSuccess,
                    organizationWithConnectionFailure,
                    userNickname,
                    ""), Toast.LENGTH_LONG);
        } else {
            toast = ToastUtils.makeErrorText(context, context.getString(R.string.wp_community_update_complete_with_error_notification_title,
                    brandName,
                    organizationWithConnectionFailure,
                    userNickname,
                    ""), Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * Activate the community connection: sets the consent status to active and invalidates the alerts.
     * @param context   The context
     */
    public static void activateCommunity(Context context) {
        // The consent status is set before the alerts for patient access at index 0 are
        // invalidated.
        SessionUtil.setCommunityConsentStatus(CommunityConsentStatus.CommunityActive);
        AlertManager.getInstance().invalidate(context, SessionUtil.getPatientAccess(0));
    }

    public static Intent getManageMyAccountsIntent(Context context, IH2GManageMyAccountComponentAPI.CommunityUpdateContext communityUpdateContext) {
        // Returns null when the feature is unavailable, so callers must check before starting the
        // Intent.
        if (!isManageExternalAccountsAvailable()) {
            return null;
        }

        // The 2019 H2GPPR2D2 flag selects the update-accounts activity; without it the
        // link-organization activity is used. Both receive the same update context.
        boolean hasUpdatedManageExternalAccounts = SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.H2GPPR2D2);
        return hasUpdatedManageExternalAccounts ?
                WebCommunityUpdateMyAccountsActivity.createUpdateIntent(context, communityUpdateContext) :
                WebCommunityManageMyAccountsActivity.createLinkOrgIntent(context, communityUpdateContext);
    }

    public static boolean isManageExternalAccountsAvailable() {
        // All three conditions must hold, and they are checked in order with short-circuiting: the
        // 2018 feature, the MANAGEEXTERNALACCOUNTS account value for the current patient, then the
        // mobile-optimized jump setting for proxy or non-proxy login.
        return SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.COMMUNITY_MANAGE_EXTERNAL_ACCOUNTS) &&
                SessionUtil.hasAccountValue("MANAGEEXTERNALACCOUNTS",  SessionUtil.getCurrentPatient()) &&
                WebLoginHelper.isMobileOptimizedJumpEnabled(SessionUtil.isProxyLogin());
    }

    /**
     * Codes 0 to 7 run in sequence and MissingDataDueToInactiveAccount jumps to 1000, so a status
     * is found by its code, not by its ordinal.
     */
    public enum CommunityLinkStatus {
        Blank(0),
        Success(1),
        SessionTokenRequested(2),
        SessionTokenObtained(3),
        SessionTokenFailed(4),
        TicketObtained(5),
        TicketFailed(6),
        DataRequestFailed(7),
        MissingDataDueToInactiveAccount(1000);

        private int m_Value;

        CommunityLinkStatus(int i) {
            this.m_Value = i;
        }

        /**
         * Linear search over values(). An unknown code such as 8 returns Blank rather than null or
         * an exception.
         */
        public static CommunityLinkStatus getEnum(int i) {
            for (CommunityLinkStatus s : values()) {
                if (s.getValue() == i) {
                    return s;
                }
            }
            return Blank;
        }

        public int getValue() {
            return m_Value;
        }
    }

    public enum CommunityConsentStatus {
        NoStatus(0),
        CommunityInactive(1),
        Prompt(2),
        CommunityActive(3);

        private int m_Value;

        CommunityConsentStatus(int i) {
            this.m_Value = i;
        }

        /**
         * As in CommunityLinkStatus, an unmatched code such as 4 maps to NoStatus instead of
         * failing.
         */
        public static CommunityConsentStatus getEnum(int i) {
            for (CommunityConsentStatus s : values()) {
                if (s.getValue() == i) {
                    return s;
                }
            }
            return NoStatus;
        }

        public int getValue() {
            return m_Value;
        }
    }

}
