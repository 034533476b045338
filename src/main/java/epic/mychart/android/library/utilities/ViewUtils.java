package epic.mychart.android.library.utilities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.api.classes.WPAPIAuthentication;
import epic.mychart.android.library.api.interfaces.IWPPatient;
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLogoutListener;
import epic.mychart.android.library.customactivities.MyChartActivity;
import epic.mychart.android.library.general.AuditLogEntry;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.springboard.CustomFeature;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Helpers the library's screens share: session state and logout, feature launches, texts of views,
 * preference keys and small encoding tasks.
 */
public final class ViewUtils {
    private static final String TAG = "ViewUtils";

    private ViewUtils() {
    }

    //region session

    /**
     * Whether a user is signed in to the library (a server and a session ticket are set).
     */
    public static boolean isLoggedIn() {
        return SessionUtil.getServer() != null && SessionUtil.getSessionTicket() != null;
    }

    public static boolean isSessionActive() {
        return isLoggedIn();
    }

    /**
     * Web requests that need a session are only made while signed in.
     */
    public static boolean isRequestAllowed() {
        return isLoggedIn();
    }

    public static boolean isProxyPatient(@Nullable IWPPatient patient) {
        return patient != null && SessionUtil.isProxyIndex(SessionUtil.indexOfPatient(patient));
    }

    /**
     * An alert names its patient when the user sees the records of more than one person.
     */
    public static boolean shouldShowPatientName(@Nullable IWPPatient patient) {
        return patient != null && SessionUtil.getAccountsSize() > 1;
    }

    /**
     * A screen restores its saved state only within the session that saved it.
     */
    public static boolean shouldRestoreState(@Nullable Bundle savedInstanceState, Activity activity) {
        return savedInstanceState != null && isLoggedIn();
    }

    public static void logout(Context context, boolean skipExternalBrowser, boolean isTimeout) {
        logout(context, skipExternalBrowser, isTimeout, null, false);
    }

    /**
     * Ends the session: the logout listener hears of it, the session is cleared and, unless the host
     * shows its own logout screens, the login screen opens. A reason is shown there when given.
     */
    public static void logout(Context context, boolean skipExternalBrowser, boolean isTimeout, @Nullable String reason, boolean isUserInitiated) {
        Activity activity = context instanceof Activity ? (Activity) context : null;
        IWPOnLogoutListener listener = WPAPIAuthentication.getOnLogoutListener();
        boolean customUi = listener != null && listener.shouldUseCustomUI();
        if (listener != null) {
            listener.onLogoutStarted(activity);
        }
        if (SessionUtil.getAuditLog() != null) { // none before a session starts (the host ends any session before it signs in)
            SessionUtil.getAuditLog().sendLog();
        }
        SessionManager.get().clearContext();
        SessionUtil.clear();
        if (listener != null) {
            if (customUi) {
                listener.canDismissUI();
            }
            listener.onLogoutFinished(activity);
        }
        if (!customUi) {
            Intent login = WPAPIAuthentication.makeLoginIntent(context);
            login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            if (reason != null) {
                login.putExtra("logoutReason", reason);
            }
            login.putExtra("logoutTimeout", isTimeout);
            context.startActivity(login);
        }
    }

    /**
     * Leaves the signed-in screens: signs out, and with selectServer opens the organization choice.
     */
    public static void navigateAway(Activity activity, boolean isTimeout, boolean selectServer) {
        logout(activity, false, isTimeout, null, true);
        if (selectServer) {
            activity.finish();
        }
    }

    public static void submitAuditLog(AuditLogEntry entry) {
        SessionUtil.getAuditLog().addEntry(entry);
    }

    /**
     * Tells the server that the patient opened a document.
     */
    public static void markDocumentViewed(@Nullable String dcsId) {
        if (TextUtils.isEmpty(dcsId)) {
            return;
        }
        CustomAsyncTask<String> task = new CustomAsyncTask<>(null);
        task.setNamespace(CustomAsyncTask.Namespace.MyChart_2019_Service);
        task.setInteractive(false);
        task.execute("Documents/MarkDocumentViewed",
                XmlParser.namespacedOpenTag("MarkDocumentViewedRequest", CustomAsyncTask.Namespace.MyChart_2019_Service)
                        + XmlParser.element("DcsId", dcsId) + XmlParser.closeTag("MarkDocumentViewedRequest"),
                SessionUtil.getLocalUserIndex());
    }

    //endregion

    //region launching

    public static void startFeatureActivity(Activity activity, Intent intent, String title, boolean finishCurrent, int requestCode,
                                            CustomFeature.WPFeatureType featureType) {
        startFeatureActivity(activity, intent, title, finishCurrent, requestCode, featureType, false, null);
    }

    /**
     * Starts the activity of a feature for its result; when no app handles an external link, its store
     * page opens instead (if it has one).
     */
    public static void startFeatureActivity(Activity activity, Intent intent, String title, boolean finishCurrent, int requestCode,
                                            CustomFeature.WPFeatureType featureType, boolean isExtensibleLink, @Nullable String appStoreUrl) {
        if (activity == null || intent == null) {
            return;
        }
        if (title != null && !intent.hasExtra("title")) {
            intent.putExtra("title", title);
        }
        try {
            if (requestCode > 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
            if (finishCurrent) {
                activity.finish();
            }
        } catch (ActivityNotFoundException e) {
            if (isExtensibleLink && !TextUtils.isEmpty(appStoreUrl)) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appStoreUrl)));
            } else {
                Log.w(TAG, "no activity for " + intent, e);
            }
        }
    }

    /**
     * An intent that opens the given app (at className when given), or null when it is not installed.
     */
    @Nullable
    public static Intent getLaunchIntent(Context context, String packageName, @Nullable String className) {
        if (!TextUtils.isEmpty(className)) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(new ComponentName(packageName, className));
            return intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
        }
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    public static void callPhoneNumber(MyChartActivity activity, String phoneNumber) {
        if (activity == null || TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneNumber))));
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no dialer", e);
        }
    }

    public static void applyScreenshotSetting(Activity activity, boolean screenshotsEnabled) {
        if (screenshotsEnabled) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    //endregion

    //region views and texts

    /**
     * Shows the text, or hides the view when there is none.
     */
    public static void setText(@Nullable TextView view, @Nullable CharSequence text) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the formatted text, or hides the view when the value it formats is blank.
     */
    public static void setFormattedTextOrHide(@Nullable TextView view, @Nullable String value, @Nullable CharSequence formattedText) {
        setText(view, TextUtils.isEmpty(value) || value.trim().isEmpty() ? null : formattedText);
    }

    /**
     * Shows the text, or hides the whole container holding its view when there is none.
     */
    public static void setTextOrHideContainer(View container, TextView view, @Nullable CharSequence text) {
        setText(view, text);
        container.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * The service areas a patient may be seen in, as one list text ("" when there are none).
     */
    public static String getAllowedServiceAreasText(Context context, @Nullable PatientAccess access) {
        if (access == null || !access.hasAllowedServiceAreas()) {
            return "";
        }
        List<String> areas = access.getAllowedServiceAreas();
        return TextUtils.join(", ", areas);
    }

    public static String formatAccessLabel(Context context, PatientAccess access) {
        return getAllowedServiceAreasText(context, access);
    }

    //endregion

    //region preference keys

    public static String getPhotoKey(String accountId) {
        return "PATIENT_PHOTO_" + accountId;
    }

    public static String getArrivalFlagKey() {
        return "APPOINTMENT_ARRIVAL_FLAG_" + SessionUtil.getCurrentAccountId();
    }

    public static String getArrivalFlagKeyLegacy() {
        return "APPOINTMENT_ARRIVAL_FLAG";
    }

    public static String getArrivalMonitoringKey() {
        return "APPOINTMENT_ARRIVAL_MONITORING_" + SessionUtil.getCurrentAccountId();
    }

    public static String getArrivalMonitoringKeyLegacy() {
        return "APPOINTMENT_ARRIVAL_MONITORING";
    }

    public static String getFingerprintPreferenceKey() {
        return "FINGERPRINT_ENABLED_" + SessionUtil.getServer().getOrgId();
    }

    //endregion

    //region bytes and files

    public static byte[] toBytes(@Nullable String base64) {
        return base64 == null ? new byte[0] : Base64.decode(base64, Base64.DEFAULT);
    }

    public static byte[] decodeString(@Nullable String base64) {
        return toBytes(base64);
    }

    public static String encodeBytes(byte[] bytes, int length) {
        return Base64.encodeToString(bytes, 0, length, Base64.NO_WRAP);
    }

    @Nullable
    public static Bitmap loadBitmap(Context context, @Nullable Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "loadBitmap " + uri, e);
            return null;
        }
    }

    /**
     * Writes the bytes to a file in the app's cache and answers its address.
     */
    @Nullable
    public static Uri createTempFileUri(Context context, byte[] bytes) {
        try {
            File file = File.createTempFile("document", ".pdf", context.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return Uri.fromFile(file);
        } catch (IOException e) {
            Log.w(TAG, "createTempFileUri", e);
            return null;
        }
    }

    /**
     * The size of the image file at the path, read without decoding the image (inJustDecodeBounds).
     */
    public static BitmapFactory.Options getImageBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    /**
     * The largest power of two to scale the image down by that keeps it at least the requested size.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        while (options.outHeight / (inSampleSize * 2) >= reqHeight && options.outWidth / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }

    //endregion
}
