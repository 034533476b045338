/*
 * Holds a provider photo parsed from JSON by Gson, either as a Base64 string or as raw bytes, plus
 * a reference string for fetching the photo separately. Callers can supply the bytes later through
 * setBlobData and then turn whatever data is present into a drawable.
 */
package com.brivitra.patientengagement.core.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

/**
 * JSON model helper class
 */
class ProviderPhotoData {
    @SerializedName("ProviderPhotoBase64")
    @Nullable
    private String photoBase64;

    @SerializedName("ProviderPhoto")
    @Nullable
    private byte[] photoBytes;

    @SerializedName("BlobResourceTicket")
    @Nullable
    private String blobResourceTicket;

    public ProviderPhotoData() {}

    public String getBlobResourceTicket() {
        return blobResourceTicket;
    }

    public void setBlobData(byte[] blobData) {
        this.photoBytes = blobData;
    }

    /**
     * True when the bytes are non-empty or the Base64 string has non-whitespace text.
     */
    public boolean hasData() {
        return (photoBytes != null && photoBytes.length > 0)
                || !StringUtils2.isNullOrWhiteSpace(photoBase64);
    }

    @Nullable
    public BitmapDrawable createDrawable(Context context){
        byte[] dataBuffer;
        // Base64 text takes precedence over raw bytes when both are present.
        if(!StringUtils2.isNullOrWhiteSpace(photoBase64)) {
            dataBuffer = Base64.decode(photoBase64,Base64.DEFAULT);
        } else {
            if(photoBytes==null){
                return null;
            }
            dataBuffer = photoBytes;
        }
        // Returns null when the bytes are not a decodable image, because BitmapFactory returns
        // null in that case.
        Bitmap bitmap = BitmapFactory.decodeByteArray(dataBuffer, 0, dataBuffer.length);
        if(bitmap==null){
            return null;
        }
        return new BitmapDrawable(context.getResources(),bitmap);
    }
}
