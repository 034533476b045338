package epic.mychart.android.library.api.classes;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.Person;

import epic.mychart.android.library.api.enums.WPAPIAccessResult;
import epic.mychart.android.library.api.enums.WPAPIErrorType;
import epic.mychart.android.library.api.interfaces.IWPPatient;
import epic.mychart.android.library.api.interfaces.IWPPerson;
import epic.mychart.android.library.api.interfaces.listeners.IWPPersonManagerListener;
import epic.mychart.android.library.personalize.PersonalPreferencesService;
import epic.mychart.android.library.personalize.PersonalPreferenceItem;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A class for interacting with the MyChart Library's local Person Manager.
 */
public class WPAPIPersonManager {


    /**
     * A null listener is allowed; the result is then dropped. The other two notify helpers behave
     * the same way.
     */
    private static void notifyColorSet(IWPPersonManagerListener listener, IWPPerson person, WPAPIError error) {
        if (listener != null) {
            listener.onColorSetForPerson(person, error);
        }
    }

    private static void notifyNicknameSet(IWPPersonManagerListener listener, IWPPerson person, WPAPIError error) {
        if (listener != null) {
            listener.onNicknameSetForPerson(person, error);
        }
    }

    private static void notifyPhotoSet(IWPPersonManagerListener listener, IWPPerson person, WPAPIError error) {
        if (listener != null) {
            listener.onPhotoSetForPerson(person, error);
        }
    }

    /**
     * @return True if the user can set theme colors; false otherwise.
     */
    public static boolean canSetColors() {
        // Homepage access must be allowed before the account's personalization rights are
        // consulted.
        if (WPAPIHomepage.accessResultForHomepage() != WPAPIAccessResult.ACCESS_ALLOWED) {
            return false;
        }

        // Colors and nicknames are gated by the same PERSONALIZE account value.
        return SessionUtil.hasAccountValue("PERSONALIZE", SessionUtil.getCurrentPatient());
    }

    /**
     * @return True if the user can set nicknames; false otherwise.
     */
    public static boolean canSetNicknames() {
        if (WPAPIHomepage.accessResultForHomepage() != WPAPIAccessResult.ACCESS_ALLOWED) {
            return false;
        }

        return SessionUtil.hasAccountValue("PERSONALIZE", SessionUtil.getCurrentPatient());
    }

    /**
     * @return True if the user can set photos; false otherwise.
     */
    public static boolean canSetPhotos() {
        if (WPAPIHomepage.accessResultForHomepage() != WPAPIAccessResult.ACCESS_ALLOWED) {
            return false;
        }

        // We have to do both validations, since personalize = true does not necessarily validate photo upload,
        // and photo upload = true does not necessarily validate personalize.
        boolean hasPersonalize = SessionUtil.hasAccountValue("PERSONALIZE", SessionUtil.getCurrentPatient());
        // Photos need both PERSONALIZE and PHOTOUPLOAD. If either is missing, the result is false.
        boolean hasPhotoUpload = SessionUtil.hasAccountValue("PHOTOUPLOAD", SessionUtil.getCurrentPatient());
        return hasPersonalize && hasPhotoUpload;
    }

    /**
     * Calls the callback with the result of setting the color for a person.
     *
     * @param callback -- The listener to notify, may be null
     * @param person -- The person for whom the color is set
     * @param error -- Any error that occurred
     */
    public static void reportColorSet(IWPPersonManagerListener callback, IWPPerson person, WPAPIError error) {
        // Public entry points to the notify helpers, with the same tolerance for a null callback.
        notifyColorSet(callback, person, error);
    }

    /**
     * Calls the callback with the result of setting the nickname for a person.
     *
     * @param callback -- The listener to notify, may be null
     * @param person -- The person for whom the nickname is set
     * @param error -- Any error that occurred
     */
    public static void reportNicknameSet(IWPPersonManagerListener callback, IWPPerson person, WPAPIError error) {
        notifyNicknameSet(callback, person, error);
    }

    /**
     * Calls the callback with the result of setting the photo for a person.
     *
     * @param callback -- The listener to notify, may be null
     * @param person -- The person for whom the photo is set
     * @param error -- Any error that occurred
     */
    public static void reportPhotoSet(IWPPersonManagerListener callback, IWPPerson person, WPAPIError error) {
        notifyPhotoSet(callback, person, error);
    }

    /**
     * An array of colors available on a particular instance of the app (for a context).
     *
     * @param context -- The current context
     * @return Colors that are available as custom accent colors for a <STRONG>current</STRONG> patient.
     */
    public static int[] getAvailableColors(Context context) {
        // Reads the accent colors from the current session server's branding, so a session server
        // must be available.
        return SessionUtil.getServer().getBrandingConfiguration().getPersonColors(context);
    }

    /**
     * @return The current patient; null otherwise.
     */
    @Nullable
    public static IWPPerson getCurrentPerson() {
        // Returns null when homepage access is not allowed.
        if (WPAPIHomepage.accessResultForHomepage() != WPAPIAccessResult.ACCESS_ALLOWED) {
            return null;
        }
        return SessionUtil.getCurrentPerson();
    }

    /**
     * @return A list of known patients; null otherwise.
     */
    public static List<IWPPerson> getPersonList() {
        // Returns null, not an empty list, when homepage access is not allowed, so callers must
        // check for null.
        if (WPAPIHomepage.accessResultForHomepage() != WPAPIAccessResult.ACCESS_ALLOWED) {
            return null;
        }
        List<IWPPerson> persons = new ArrayList<>();
        for (Person person : SessionUtil.getUserContext().getPersonList()){
            // Each Person from the user context must also implement IWPPerson; otherwise this cast
            // throws ClassCastException.
            persons.add((IWPPerson) person);
        }

        return persons;
    }

    /**
     * Set an override for the color of a patient.
     *
     * @param context -- The current context
     * @param color -- The color to set for an associated patient
     * @param person -- The person for whom the color is set
     */
    public static void setColor(@NonNull Context context, @ColorInt int color, @NonNull final IWPPerson person, final IWPPersonManagerListener listener) {
        // Missing rights are reported through the listener as MISSING_SECURITY rather than thrown.
        if (!canSetColors()) {
            reportColorSet(listener, person, new WPAPIError("Invalid access", WPAPIErrorType.MISSING_SECURITY));
            return;
        }

        // A color index of 0 is rejected as an invalid color, so every accepted color maps to a
        // non-zero index.
        int colorIndex = SessionUtil.getServer().getBrandingConfiguration().getPersonColorIndex(context, color);
        if(colorIndex == 0) {
            reportColorSet(listener, person, new WPAPIError("Invalid color", WPAPIErrorType.GENERIC_FAILURE));
            return;
        }

        final PersonalPreferenceItem item = new PersonalPreferenceItem(context, (Person) person);
        item.setColorIndex(colorIndex);

        // The item's changes are committed by saveChanges only in onSuccess, so a failed server
        // save never commits them.
        PersonalPreferencesService.PersonalPreferencesSaver.savePreferences(Collections.singletonList(item), new PersonalPreferencesService.SaveCallback() {
            @Override
            public void onSuccess() {
                item.saveChanges();
                WPAPIPersonManager.reportColorSet(listener, person, null);
            }

            /**
             * Saving preferences failed.
             */
            @Override
            public void onFailure() {
                WPAPIError error = new WPAPIError("Request server error", WPAPIErrorType.GENERIC_FAILURE);
                WPAPIPersonManager.reportColorSet(listener, person, error);
            }
        });
    }


    /**
     * Set a person as the current context.
     *
     * @param context -- The current context
     * @param person -- The person to set as current
     */
    public static void setCurrentPerson(Context context, IWPPerson person) {
        // Returns without switching when homepage access is not allowed; there is no callback to
        // report this.
        if (WPAPIHomepage.accessResultForHomepage() != WPAPIAccessResult.ACCESS_ALLOWED) {
            return;
        }

        // Persons that are not IWPPatient pass -1 to switchContext. The patient index is passed on
        // as returned.
        int contextIndex = -1;
        if (person instanceof IWPPatient) {
            contextIndex = SessionUtil.indexOfPatient((IWPPatient) person);
        }

        SessionUtil.switchContext(context, contextIndex);
    }

    /**
     * Set an override for a nickname.
     *
     * @param context -- The current context
     * @param nickname -- The nickname to set for an associated patient
     * @param person -- The person for whom the nickname is set
     */
    public static void setNickname(@NonNull Context context, String nickname, @NonNull final IWPPerson person, final IWPPersonManagerListener listener) {
        if (!canSetNicknames()) {
            reportNicknameSet(listener, person, new WPAPIError("Invalid access", WPAPIErrorType.MISSING_SECURITY));
            return;
        }
        // The limit is 20 characters: 20 is accepted, 21 is rejected. A null nickname skips the
        // check and is passed to setDisplayName.
        if (nickname != null && nickname.length() > 20) {
            reportNicknameSet(listener, person, new WPAPIError("Nickname too long", WPAPIErrorType.GENERIC_FAILURE));
            return;
        }

        final PersonalPreferenceItem item = new PersonalPreferenceItem(context, (Person) person);
        item.setDisplayName(nickname);

        PersonalPreferencesService.PersonalPreferencesSaver.savePreferences(Collections.singletonList(item), new PersonalPreferencesService.SaveCallback() {
            @Override
            public void onSuccess() {
                item.saveChanges();
                WPAPIPersonManager.reportNicknameSet(listener, person, null);
            }

            /**
             * Saving preferences failed.
             */
            @Override
            public void onFailure() {
                WPAPIError error = new WPAPIError("Request server error", WPAPIErrorType.GENERIC_FAILURE);
                WPAPIPersonManager.reportNicknameSet(listener, person, error);
            }
        });
    }

    /**
     * Set an override for a photo of a patient.
     *
     * @param context -- The current context
     * @param photo -- The bitmap to set for an associated patient (set to null to clear)
     * @param person -- The person for whom the photo is set
     */
    public static void setPhoto(@NonNull Context context, Bitmap photo, @NonNull final IWPPerson person, final IWPPersonManagerListener listener) {
        if (!canSetPhotos()) {
            reportPhotoSet(listener, person, new WPAPIError("Invalid access", WPAPIErrorType.MISSING_SECURITY));
            return;
        }

        final PersonalPreferenceItem item = new PersonalPreferenceItem(context, (Person) person);

        // A null photo clears the existing photo instead of being rejected.
        if (photo != null) {
            item.setPhoto(photo);
        } else {
            item.clearPhoto();
        }

        // As with colors and nicknames, the change is committed locally only after the server save
        // succeeds.
        PersonalPreferencesService.PersonalPreferencesSaver.savePreferences(Collections.singletonList(item), new PersonalPreferencesService.SaveCallback() {
            @Override
            public void onSuccess() {
                item.saveChanges();
                WPAPIPersonManager.reportPhotoSet(listener, person, null);
            }

            /**
             * Saving preferences failed.
             */
            @Override
            public void onFailure() {
                WPAPIError error = new WPAPIError("Request server error", WPAPIErrorType.GENERIC_FAILURE);
                WPAPIPersonManager.reportPhotoSet(listener, person, error);
            }
        });
    }

    private WPAPIPersonManager() { }
}
