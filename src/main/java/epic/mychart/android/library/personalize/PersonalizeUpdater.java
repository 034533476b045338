package epic.mychart.android.library.personalize;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.api.classes.WPAPIPersonManager;
import epic.mychart.android.library.api.interfaces.IWPPatient;
import epic.mychart.android.library.custominterfaces.ComposeHost;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.CustomAsyncTask.Namespace;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ThemeUtils;
import epic.mychart.android.library.utilities.XmlParser;
import epic.mychart.android.library.utilities.XmlRequestBuilder;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * Updates patient display name, photo, and theme color.
 */
public final class PersonalizeUpdater {

    /**
     * Returns whether updating the theme color is available.
     *
     * @return Always true
     */
    public static boolean isAvailable() {
        return true;
    }

    /**
     * Writes a request to upload a photo to the specified stream.
     *
     * @param context    The context to use.
     * @param os         The output stream.
     * @param index      The index of the patient.
     * @param photoUri   The photo uri to upload.
     */
    public static void writePhoto(Context context, OutputStream os, int index,
                                  Uri photoUri) throws IOException {
        // Delegates to writePhotoRequest, which writes the XML straight into os rather than
        // building a string.
        writePhotoRequest(context, os, index, photoUri);
    }

    /**
     * Updates the theme color associated with a patient.
     *
     * @param patient The patient to update.
     * @param colorIndex    The new color.
     * @param callback      A callback to handle status update. Can be null.
     */
    public static void setColorIndex(@NonNull IWPPatient patient, @ColorInt int colorIndex, ColorCallback callback) {
        if (!isAvailable()) {
            if (callback != null) {
                callback.onFailed();
            }

            return;
        }

        // Color is stored only locally, per account id; no server request is made. The result of
        // the local store decides which callback runs.
        boolean updated = ThemeUtils.storeColor(colorIndex, patient.getAccountId());
        if (callback != null) {
            if (updated) {
                callback.onSucceeded();
            } else {
                callback.onFailed();
            }
        }
    }

    /**
     * Returns whether personalization is enabled.
     *
     * @return Boolean representing availability of MyChart personalization
     */
    public static boolean canEditPersonalization() {
        // Needs both the 2016 Preferences/Edit feature and the PERSONALIZE account value on the
        // current account.
        return isPreferencesEditAvailable() &&
                SessionUtil.hasAccountValue("PERSONALIZE", SessionUtil.getCurrentPatient());
    }

    /**
     * Updates the display name associated with a patient. The display name is trimmed and
     * shortened to 20 characters; a blank display name fails.
     *
     * @param patient The patient to update.
     * @param displayName   The new display name.
     * @param callback      A callback to handle status update. Can be null.
     * @return An AsyncTask performing the request, or null if no request was sent
     */
    public static AsyncTask setDisplayName(@NonNull final IWPPatient patient,
                                           @NonNull String displayName,
                                           final DisplayNameCallback callback) {
        // Fails before any request when personalization can't be edited; null is returned instead
        // of a task.
        if (!canEditPersonalization()) {
            if (callback != null) {
                callback.onFailed();
            }

            return null;
        }


        // A blank or whitespace-only name fails here rather than clearing the display name.
        if (StringUtils2.isNullOrWhiteSpace(displayName)) {
            if (callback != null) {
                callback.onFailed();
            }

            return null;
        }

        // Display names are limited to 20 characters
        String trimmedDisplayName = displayName.trim();
        // Cut to 20, then trimmed again so no trailing space is kept. For example, "The youngest
        // kiddos at home" (27 chars) becomes "The youngest kiddos " and then "The youngest kiddos"
        // (19).
        if (trimmedDisplayName.length() > 20) {
            trimmedDisplayName = trimmedDisplayName.substring(0, 20).trim();
        }

        // A patient not found in the session fails without sending a request.
        final int patientIndex = SessionUtil.indexOfPatient(patient);
        if (patientIndex < 0) {
            if (callback != null) {
                callback.onFailed();
            }

            return null;
        }

        final String finalDisplayName = trimmedDisplayName;
        return sendDisplayNameRequest(patientIndex, finalDisplayName, new DisplayNameCallback() {
            @Override
            public void onFailed() {
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onSucceeded() {
                // After the server accepts the name, the in-memory nickname is updated
                // (PatientAccess only) and then stored locally. If the local store fails, onFailed
                // is reported even though the server accepted the name.
                if (patient instanceof PatientAccess) {
                    ((PatientAccess) patient).setNickname(finalDisplayName);
                }
                boolean updated = ThemeUtils.storeValue(finalDisplayName, patient.getAccountId());
                if (callback != null) {
                    if (updated) {
                        callback.onSucceeded();
                    } else {
                        callback.onFailed();
                    }
                }
            }
        });
    }

    /**
     * Sends a request to update the display name on the server.
     *
     * @param patientIndex The index of the patient.
     * @param displayName    The display name to set.
     * @param callback       A callback to handle the response, or null to ignore it.
     * @return The AsyncTask performing the request
     */
    private static AsyncTask sendDisplayNameRequest(final int patientIndex,
                                                    @NonNull final String displayName,
                                                    final DisplayNameCallback callback) {

        // The AsyncTask below will parse the XML, determine the result, and pass success/failure to the callback.
        CustomAsyncTask<String> task = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (callback == null) {

                    // Nothing to do.
                    return;
                }

                // A Status of "0" means failure; any other value counts as success.
                String statusText = XmlParser.getTagValue(response, "Status");
                if ("0".equals(statusText)) {
                    callback.onFailed();
                } else {
                    callback.onSucceeded();
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });
        task.setNamespace(Namespace.MyChart_2016_Service);

        // If building the XML throws, the task is never executed but is still returned, and
        // onFailed is called.
        try {
            String methodName = "preferences/setPatientDisplayName";

            String xmlRequest = buildDisplayNameRequest(patientIndex, displayName);

            task.execute(methodName, xmlRequest);

        } catch (IOException e) {
            if (callback != null) {
                callback.onFailed();
            }
        }

        return task;
    }

    /**
     * Updates the photo for the patient.
     *
     * @param context    The context to use.
     * @param patient The patient to update.
     * @param photoUri   The photo Uri to set. Can be null to reset the photo to default.
     * @param callback   A callback to handle status update. Can be null.
     * @return An AsyncTask if a web request was sent
     */
    public static AsyncTask setPhoto(@NonNull final Context context, @NonNull final IWPPatient patient,
                                     final Uri photoUri, final PhotoCallback callback) {
        // canUploadPhoto is true whenever Preferences/Edit is missing, so the local-only branch
        // below always passes this check.
        if (!canUploadPhoto()) {
            if (callback != null) {
                callback.onFailed();
            }

            return null;
        }

        // With no person list, null is returned and the callback is not called.
        if (WPAPIPersonManager.getPersonList() == null) {
            return null;
        }

        // Uses the WPAPIPersonManager list order, unlike setDisplayName, which uses
        // SessionUtil.indexOfPatient.
        final int patientIndex = WPAPIPersonManager.getPersonList().indexOf(patient);

        if (patientIndex < 0) {
            if (callback != null) {
                callback.onFailed();
            }

            return null;
        }

        if (!isPreferencesEditAvailable()) {
            // Server version doesn't support setting personalization photo options - just store the uri locally
            boolean updated;
            // Null and Uri.EMPTY both mean reset to default. The == check matches only the
            // Uri.EMPTY constant itself, not an equal Uri.
            if (photoUri == null || photoUri == Uri.EMPTY) {
                updated = ThemeUtils.clearStoredValue(patient.getAccountId(), patientIndex);
                if (updated) {
                    // The session's photo URI is cleared only if the stored value was actually
                    // removed.
                    SessionUtil.clearPhotoUri(patientIndex);
                }
            } else {
                updated = ThemeUtils.storeUri(photoUri, patient.getAccountId(), patientIndex);
            }
            if (callback != null) {
                if (updated) {
                    callback.onSucceeded();
                } else {
                    callback.onFailed();
                }
            }
            return null;
        } else if (photoUri != null && photoUri != Uri.EMPTY) {
            // Upload the new photo.
            return uploadPhoto(context, patientIndex, photoUri, new PhotoCallback() {
                @Override
                public void onFailed() {
                    if (callback != null) {
                        callback.onFailed();
                    }
                }

                @Override
                public void onSucceeded() {
                    // The URI is stored locally only after the server accepts the upload.
                    boolean updated = ThemeUtils.storeUri(photoUri, patient.getAccountId(), patientIndex);
                    if (callback != null) {
                        if (updated) {
                            callback.onSucceeded();
                        } else {
                            callback.onFailed();
                        }
                    }
                }
            });
        } else {
            // Revert the photo to the default by removing the photo.
            return removePhoto(patientIndex, new PhotoCallback() {
                @Override
                public void onFailed() {
                    if (callback != null) {
                        callback.onFailed();
                    }
                }

                @Override
                public void onSucceeded() {
                    // Local data is cleared only after the server confirms the removal.
                    boolean updated = ThemeUtils.clearStoredValue(patient.getAccountId(), patientIndex);
                    if (updated) {
                        SessionUtil.clearPhotoUri(patientIndex);
                    }
                    if (callback != null) {
                        if (updated) {
                            callback.onSucceeded();
                        } else {
                            callback.onFailed();
                        }
                    }
                }
            });
        }
    }

    /**
     * Uploads a photo to the server.
     *
     * @param context    The context to use.
     * @param patientIndex The index of the patient.
     * @param photoUri     The photo Uri to upload.
     * @param callback     A callback to handle the response, or null to ignore it.
     * @return The AsyncTask performing the request
     */
    private static AsyncTask uploadPhoto(@NonNull final Context context, final int patientIndex, final Uri photoUri,
                                         final PhotoCallback callback) {
        // The AsyncTask below will parse the XML, determine the result, and pass success/failure to the callback.
        final CustomAsyncTask<String> task = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (callback == null) {

                    // Nothing to do.
                    return;
                }

                String statusText = XmlParser.getTagValue(response, "Status");
                // "0".equals tolerates a missing Status tag, which then counts as success.
                if ("0".equals(statusText)) {
                    callback.onFailed();
                } else {
                    callback.onSucceeded();
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });

        task.setNamespace(Namespace.MyChart_2016_Service);

        // The body is streamed through ComposeHost.writeTo so the photo bytes go straight to the
        // request stream. A write IOException calls onFailed from inside writeTo.
        task.execute("preferences/setMyChartPatientPhoto", new ComposeHost() {
            @Override
            public void writeTo(OutputStream os) {
                try {
                    writePhoto(context, os, patientIndex, photoUri);
                } catch (IOException e) {
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            }
        }, -1);


        return task;
    }

    /**
     * Removes the photo for the patient.
     *
     * @param patientIndex The index of the patient.
     * @param callback     A callback to handle the response, or null to ignore it.
     * @return The AsyncTask performing the request
     */
    private static AsyncTask removePhoto(final int patientIndex, final PhotoCallback callback) {
        // The AsyncTask below will parse the XML, determine the result, and pass success/failure to the callback.
        CustomAsyncTask<String> task = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (callback == null) {

                    // Nothing to do.
                    return;
                }

                String statusText = XmlParser.getTagValue(response, "Status");
                if ("0".equals(statusText)) {
                    callback.onFailed();
                } else {
                    callback.onSucceeded();
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });

        task.setNamespace(Namespace.MyChart_2016_Service);
        try {
            String methodName = "preferences/removeMyChartPatientPhoto";

            String xmlRequest = buildRemovePhotoRequest(patientIndex);

            task.execute(methodName, xmlRequest, -1);

        } catch (IOException e) {
            if (callback != null) {
                callback.onFailed();
            }
        }

        return task;
    }

    /**
     * Builds the XML request for updating the display name.
     *
     * @param patientIndex The index of the patient.
     * @param displayName    The display name to set.
     * @return The built XML request.
     */
    private static String buildDisplayNameRequest(int patientIndex, @NonNull String displayName) throws IOException {
        XmlRequestBuilder builder = new XmlRequestBuilder(Namespace.MyChart_2016_Service);
        builder.startDocument();

        builder.startElement("SetPatientDisplayNameRequest");
        // The patient index is sent as decimal text.
        builder.addElement("PatientIndex", Integer.toString(patientIndex));
        builder.addElement("DisplayName", displayName);
        builder.endElement("SetPatientDisplayNameRequest");

        builder.endDocument();

        return builder.toString();
    }

    /**
     * Writes the whole request to os as UTF-8. The file contents at photoUri are written inside
     * the Data element.
     */
    private static void writePhotoRequest(@NonNull Context context, OutputStream os,
                                          int patientIndex,
                                          Uri photoUri) throws IOException {
        XmlRequestBuilder builder = new XmlRequestBuilder(Namespace.MyChart_2016_Service);
        builder.setWriter(new OutputStreamWriter(os, "UTF-8"));
        builder.startDocument();

        builder.startElement("SetPatientPhotoRequest");
        builder.addElement("PatientIndex", Integer.toString(patientIndex));
        builder.startElement("Photo");
        builder.startElement("Data");
        builder.writeFileContents(context, photoUri, true);
        builder.endElement("Data");
        // FileType is always "JPG", whatever format the URI points to.
        builder.addElement("FileType", "JPG");
        builder.endElement("Photo");
        builder.endElement("SetPatientPhotoRequest");

        builder.endDocument();
    }

    /**
     * Builds the XML request for removing a photo.
     *
     * @param patientIndex The index of the patient.
     * @return The built XML request.
     */
    private static String buildRemovePhotoRequest(int patientIndex) throws IOException {
        XmlRequestBuilder builder = new XmlRequestBuilder(Namespace.MyChart_2016_Service);
        builder.startDocument();

        builder.startElement("RemovePatientPhotoRequest");
        builder.addElement("PatientIndex", Integer.toString(patientIndex));
        builder.endElement("RemovePatientPhotoRequest");

        builder.endDocument();

        return builder.toString();
    }

    /**
     * Returns whether we allow displaying options to upload a photo.
     *
     * @return Boolean value, whether we allow displaying options to upload a photo to the MyChart personalization service
     */
    public static boolean canUploadPhoto() {
        // && binds tighter than ||. This is true when Preferences/Edit is missing; otherwise it
        // needs both PHOTOUPLOAD and PERSONALIZE.
        return !isPreferencesEditAvailable() ||
                SessionUtil.hasAccountValue("PHOTOUPLOAD", SessionUtil.getCurrentPatient()) &&
                        SessionUtil.hasAccountValue("PERSONALIZE", SessionUtil.getCurrentPatient());
    }

    /**
     * Returns whether personalization is allowed.
     *
     * @return Boolean value, true if personalization is enabled or there are no provider photos
     */
    public static boolean isPersonalizeAllowed() {
        // True when PERSONALIZE is set, or when there are no provider photos at all.
        return SessionUtil.hasAccountValue("PERSONALIZE", SessionUtil.getCurrentPatient()) ||
                !SessionUtil.hasProviderPhotos();
    }

    /**
     * Returns whether the user has access to the Preferences/Edit feature.
     *
     * @return Boolean value, whether the user has the Preferences/Edit feature
     */
    public static boolean isPreferencesEditAvailable() {
        return SessionUtil.hasFeature2016(AuthenticateResponse.Available2016Features.PREFERENCES_EDIT);
    }

    /**
     * Callback for photo update status.
     */
    public interface PhotoCallback {
        /**
         * Called when photo update fails.
         */
        void onFailed();

        /**
         * Called when photo update succeeds.
         */
        void onSucceeded();
    }

    /**
     * Callback for display name update status.
     */
    public interface DisplayNameCallback {
        /**
         * Called when display name update fails.
         */
        void onFailed();

        /**
         * Called when display name update succeeds.
         */
        void onSucceeded();
    }

    /**
     * Used by setColorIndex, where it may be null.
     */
    public interface ColorCallback {
        /**
         * Called when color update fails.
         */
        void onFailed();

        /**
         * Called when color update succeeds.
         */
        void onSucceeded();
    }
}
