package com.brivitra.patientengagement.core.session;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

/**
 * getIdentifier is the key SessionManager compares with StringUtils2.isEqual when resolving users
 * and patients.
 */
public interface Person {
    @NonNull
    String getFullname();

    /**
     * @return the identifier of this person
     */
    public String getIdentifier();

    /**
     * @return The nickname for this person
     */
    @Nullable
    public String getNickname();

    /**
     * Returns or generates a nickname
     */
    @Nullable
    public String getNickname(Context context, boolean forceGeneration);

    /**
     * Stores a nickname in this person
     */
    public void updateNickname(String nickname);

    /**
     * This is used to set the color index of the person
     */
    public void updateColorIndex(int colorIndex);

    /**
     * Updates this person with a photo
     */
    public void updatePhoto(Bitmap photo);

    /**
     * Gets this person's photo
     */
    public Bitmap getPhoto(Context context, @Nullable ImageLoadListener photoReadyListener);

    /**
     * Gets this person's photo, optionally using a placeholder photo while a photo is loading
     */
    public Bitmap getPhoto(Context context, boolean usePlaceholder, @Nullable ImageLoadListener photoReadyListener);

    @ColorInt
    public int getColor(@NonNull Context context);

    /**
     * Defaults to black for every context. Implementations whose getColor is dark need to override
     * this.
     */
    @ColorInt
    default int getTextColor(@NonNull Context context) {
        return Color.BLACK;
    }

    public String getWebServiceUrl(UrlType service);

}
