/*
 * Presents the account from a login response as a patient for restricted-access sessions. Names,
 * context id, admission flags and security points are read directly from the response. Colors come
 * from the theme in the shared RestrictedAccessState, chosen by the response's color index. The
 * photo is decoded from base64 on first use and cached in this object. The Interconnect URL
 * prefers the response's home URL over the phonebook entry's URL. Calls that would change the
 * patient are handed to InternalBuildGuard.
 */
package com.brivitra.patientengagement.authentication.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse;
import com.brivitra.patientengagement.authentication.utilities.RestrictedAccessState;
import com.brivitra.patientengagement.core.alerts.IPEAlert;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.PatientIndex;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.core.utilities.InternalBuildGuard;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

import java.util.List;

public class RestrictedAccessPatient implements Patient2, PatientIndex {

    /**
     * Copied from the response's account id at construction; getIdentifier and getWPRID both
     * return it.
     */
    private String _wprID;
    /**
     * Filled lazily by getPhotoBitmap() after a successful decode; stays null while the response
     * has no usable photo.
     */
    private Bitmap _photoBitmap;


    private AuthenticateResponse _authResponse;
    private IAuthenticationComponentAPI.PhonebookEntry _phonebookEntry;



    public RestrictedAccessPatient(AuthenticateResponse authResponse, IAuthenticationComponentAPI.PhonebookEntry orgEntry) {
        _authResponse = authResponse;
        _phonebookEntry = orgEntry;
        _wprID = authResponse.getAccountID();
    }



    @Override
    public List<? extends IPEAlert> getAlerts() {
        InternalBuildGuard.throwInternalAppNotImplementedError();
        return null;
    }

    @Override
    public int getColor(@NonNull Context context) {
        // When RestrictedAccessState has no theme yet, the fixed fallback color at the end is used
        // instead.
        IPETheme theme = RestrictedAccessState.getInstance().getTheme();
        if (theme != null) {

            IPETheme.BrandedColor brandedColor = IPETheme.BrandedColor.PERSON_COLOR_1;
            // Indexes 2 through 7 select the matching person color; every other value, including
            // 1, 0 and anything above 7, keeps PERSON_COLOR_1. For example, index 4 gives
            // PERSON_COLOR_4 and index 9 gives PERSON_COLOR_1.
            switch (_authResponse.getColorIndex()){
                case 2: brandedColor = IPETheme.BrandedColor.PERSON_COLOR_2; break;
                case 3: brandedColor = IPETheme.BrandedColor.PERSON_COLOR_3; break;
                case 4: brandedColor = IPETheme.BrandedColor.PERSON_COLOR_4; break;
                case 5: brandedColor = IPETheme.BrandedColor.PERSON_COLOR_5; break;
                case 6: brandedColor = IPETheme.BrandedColor.PERSON_COLOR_6; break;
                case 7: brandedColor = IPETheme.BrandedColor.PERSON_COLOR_7; break;
            }

            return theme.getBrandedColor(context, brandedColor);
        }
        return Color.parseColor("#258cdb");
    }

    @Override
    @NonNull
    public String getFullname() {
        // A null, empty or whitespace-only name falls back to the legal name, which is returned
        // without further checks.
        if (!StringUtils2.isNullOrWhiteSpace(_authResponse.getName())){
            return _authResponse.getName();
        }
        return _authResponse.getLegalName();
    }

    @Override
    public String getIdentifier() {
        return _wprID;
    }

    @Override
    @Nullable
    public String getNickname() {
        // A non-blank display name wins. Otherwise the full-name rule applies, so a blank display
        // name and a blank name together yield the legal name.
        if (!StringUtils2.isNullOrWhiteSpace(_authResponse.getDisplayName())){
            return _authResponse.getDisplayName();
        }
        return getFullname();
    }

    @Override
    @Nullable
    public String getNickname(Context context, boolean usePlaceholderImage) {
        InternalBuildGuard.throwInternalAppNotImplementedError();
        return null;
    }

    @Override
    @Nullable
    public String getNowContextId() {
        return _authResponse.getNowContextID();
    }

    @Override
    public int getPatientIndex() {
        // Gives 0 when the response marks the account as the patient, and -1 otherwise.
        return _authResponse.isPatient() ? 0 : -1;
    }

    @Override
    public Bitmap getPhoto(Context context, @Nullable ImageLoadListener listener) {
        // Defaults to the placeholder form, which always passes color and nickname to the initials
        // helper.
        return getPhoto(context, true, listener);
    }

    @Override
    public Bitmap getPhoto(Context context, boolean usePlaceholderIcon, @Nullable ImageLoadListener listener) {
        if (listener != null) {
            // The listener is called synchronously before returning. getPhotoBitmap is called
            // again for the return value; the decoded photo is cached, but in placeholder mode the
            // initials image is built a second time.
            listener.onImageLoaded(new BitmapDrawable(context.getResources(), getPhotoBitmap(context, usePlaceholderIcon)), null);
        }
        return getPhotoBitmap(context, usePlaceholderIcon);
    }

    private Bitmap getPhotoBitmap(Context context, boolean usePlaceholderIcon) {
        Bitmap photoBitmap;
        if (usePlaceholderIcon) {
            // The placeholder is sized at 150 dp converted to pixels for this device. It is built
            // from the cached photo (possibly null), the patient color and the nickname.
            int size = (int) UiHelpers.convertDPtoPX(context, 150);
            photoBitmap = UiHelpers.getImageWithInitials(context, getPhotoBitmap(), getColor(context), getNickname(), size);

        } else {
            photoBitmap = getPhotoBitmap();
        }
        return photoBitmap;
    }

    private Bitmap getPhotoBitmap() {
        // The cache check means the base64 text is decoded only until one decode succeeds. A null
        // decode result leaves the cache empty, so the next call decodes again.
        if (_photoBitmap != null) return _photoBitmap;
        if (!StringUtils2.isNullOrWhiteSpace(_authResponse.getPhotoBase64())){
            // Android's Base64.decode throws IllegalArgumentException on malformed input.
            // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image.
            byte[] imageBytes = Base64.decode(_authResponse.getPhotoBase64(), Base64.DEFAULT);
            _photoBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        }
        return _photoBitmap;
    }

    @Override
    public int getTextColor(@NonNull Context context) {
        IPETheme theme = RestrictedAccessState.getInstance().getTheme();
        if (theme != null) {

            IPETheme.BrandedColor brandedColor = IPETheme.BrandedColor.PERSON_TEXT_COLOR_1;
            // Uses the same index mapping as getColor but picks text colors, so a given index
            // selects a matching pair of background and text slots.
            switch (_authResponse.getColorIndex()){
                case 2: brandedColor = IPETheme.BrandedColor.PERSON_TEXT_COLOR_2; break;
                case 3: brandedColor = IPETheme.BrandedColor.PERSON_TEXT_COLOR_3; break;
                case 4: brandedColor = IPETheme.BrandedColor.PERSON_TEXT_COLOR_4; break;
                case 5: brandedColor = IPETheme.BrandedColor.PERSON_TEXT_COLOR_5; break;
                case 6: brandedColor = IPETheme.BrandedColor.PERSON_TEXT_COLOR_6; break;
                case 7: brandedColor = IPETheme.BrandedColor.PERSON_TEXT_COLOR_7; break;
            }

            return theme.getBrandedColor(context, brandedColor);
        }
        // Used only when RestrictedAccessState has no theme.
        return Color.parseColor("#3a9be5");
    }

    @Override
    @NonNull
    public String getWPRID() {
        return _wprID;
    }

    @Override
    public String getWebServiceUrl(UrlType urlType) {
        // Only UrlType.Interconnect yields a URL; any other type returns null. A non-blank home
        // URL from the response takes precedence over the phonebook entry's URL.
        if (urlType == UrlType.Interconnect) {
            if (!StringUtils2.isNullOrWhiteSpace(_authResponse.getHomeUrl())) {
                return _authResponse.getHomeUrl();
            }
            return _phonebookEntry.getUrl();
        } else {
            return null;
        }
    }

    @Override
    public boolean isAdmitted() {
        return _authResponse.isAdmitted();
    }

    @Override
    public boolean isInED() {
        return _authResponse.isInED();
    }

    @Override
    public boolean hasSecurityPoint(@NonNull String key) {
        // True only if the key is in the response's enabled-feature collection.
        return _authResponse.getFeatureInformation().getEnabledFeatures().contains(key);
    }

    @Override
    public void setNowContextId(@Nullable String nowId) {
        // All four mutators hand off to InternalBuildGuard, and none of them changes this object.
        InternalBuildGuard.throwInternalAppNotImplementedError();
    }

    @Override
    public void updateColorIndex(int colorIndex) {
        InternalBuildGuard.throwInternalAppNotImplementedError();
    }

    @Override
    public void updateNickname(String nickname) {
        InternalBuildGuard.throwInternalAppNotImplementedError();
    }

    @Override
    public void updatePhoto(Bitmap photo) {
        InternalBuildGuard.throwInternalAppNotImplementedError();
    }
}
