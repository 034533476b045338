package com.brivitra.patientengagement.core.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents a web URL with its launch mode and allowed hosts
 */

public class WebUrl implements Parcelable {

    /**
     * allowedHosts is read back as a string list; the order must match writeToParcel.
     */
    public WebUrl(Parcel in) {
        url = in.readString();
        launchMode = in.readString();
        allowedHosts = in.createStringArrayList();
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public WebUrl createFromParcel(Parcel in) {
            return new WebUrl(in);
        }

        @Override
        public WebUrl[] newArray(int size) {
            return new WebUrl[size];
        }
    };

    @SerializedName("Url")
    @Nullable
    private String url;

    @SerializedName("LaunchMode")
    @Nullable
    private String launchMode;

    /**
     * Gson also accepts the alternate key when deserializing, so either name fills this list.
     */
    @SerializedName(value = "allowedHosts", alternate = {"whitelistedDomains"})
    @Nullable
    private List<String> allowedHosts;

    /**
     * Get the Url
     *
     * @return the Url
     */
    public String getUrl() {
        return this.url;
    }

    /**
     * Return the Url as a Uri
     * @return the Url as a Uri
     */
    public Uri getUri(){
        return Uri.parse(url);
    }


    /**
     * Checks if the Url is valid
     * @return Validity of Url
     */
    public boolean hasValidUrl() {
        // isValidUrl returns false for null and short-circuits, so isValidPercentEncoding never
        // gets a null here.
        return URLUtil.isValidUrl(url) && isValidPercentEncoding(url);
    }

    /**
     * Every % must be followed by two hex digits. "a%2Fb" passes; "a%G1" and a trailing "a%2"
     * fail; text with no % passes. Empty text fails.
     */
    public static boolean isValidPercentEncoding(String string) {
        int length = string.length();

        // An empty string is not valid
        if (length == 0) {
            return false;
        }

        int offset = string.indexOf('%');
        // If there is no % in the string move on
        if (offset < 0) {
            return true;
        }

        while (offset >= 0 && offset < length) {
            // Verify that the percent has two characters following it
            if (offset >= length - 2) {
                return false;
            }
            char firstDigit = string.charAt(offset + 1);
            if (!isHexDigit((byte)firstDigit)) {
                return false;
            }
            char secondDigit = string.charAt(offset + 2);
            if (!isHexDigit((byte)secondDigit)) {
                return false;
            }

            // Skipping over the two characters that we know are not a % is just an optimization
            // offset++ would be equivalent
            offset = string.indexOf('%', offset + 3);
        }

        return true;
    }

    /**
     * Accepts 0-9, A-F and a-f only.
     */
    public static boolean isHexDigit(byte c) {
        return (c >= '0' && c <= '9') || (c >= 'A' && c <= 'F') || (c >= 'a' && c <= 'f');
    }

    /**
     * Get the allowed hosts for this URL
     *
     * @return the allowed hosts for this URL, or null if none are set
     */
    public List<String> getAllowedHosts() {
        return allowedHosts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(launchMode);
        // Written as a list; the Parcel constructor reads it back with createStringArrayList.
        dest.writeStringList(allowedHosts);
    }
}
