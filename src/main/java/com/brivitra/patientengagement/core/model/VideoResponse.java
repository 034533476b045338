package com.brivitra.patientengagement.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceLocator;
import com.google.gson.annotations.SerializedName;

/**
 * Handles building the web service for linking to the How To Videos and reading the response
 */

public class VideoResponse implements Parcelable {

    /**
     * Read order (name before URL) differs from the field order but must match writeToParcel.
     */
    public VideoResponse(Parcel in) {
        videoName = in.readString();
        videoUrl = in.readString();
        displayName = in.readString();
        description = in.readString();
        // The array length must be 1 to match what writeToParcel wrote, or the read fails.
        boolean[] collapsedArr = new boolean[1];
        in.readBooleanArray(collapsedArr);
        collapsed = collapsedArr[0];
    }

    public static final Creator<VideoResponse> CREATOR = new Creator<VideoResponse>() {
        @Override
        public VideoResponse createFromParcel(Parcel in) {
            return new VideoResponse(in);
        }

        @Override
        public VideoResponse[] newArray(int size) {
            return new VideoResponse[size];
        }
    };

    @SerializedName("URL")
    private String videoUrl;
    @SerializedName("Name")
    private String videoName;
    @SerializedName("DisplayName")
    private String displayName;
    @SerializedName("Description")
    private String description;
    @SerializedName("Collapsed")
    private boolean collapsed;

    /**
     * Call web service for video name
     *
     * @param userContext the application's current user context
     * @param videoName   the name of the video to link to
     * @return a Web Service  Request
     */
    public static HttpWebServiceRequest getWebService(UserContext userContext, String videoName) {
        // The platform is always sent as "Android"; the locator's result is cast to
        // HttpWebServiceRequest.
        return (HttpWebServiceRequest) WebServiceLocator.getApi().getVideoLink(userContext, "Android", videoName);
    }

    /**
     * Get the URL for the video
     */
    public String getVideoURL() {
        return this.videoUrl;
    }

    /**
     * Get description
     *
     * @return The description stored in this VideoResponse
     */
    public String getDescription() {
        return description;
    }

    /**
     * Get the name of the video.
     *
     * @return name of the video
     */
    public String getVideoName() {
        return videoName;
    }

    /**
     * Get the display name of the video to be shown to the end user.
     *
     * @return display name of the video for end user
     */
    public String getDisplayName() {
        return displayName;
    }


    /**
     * Determine if the video should be collapsed by default.
     *
     * @return whether the video should be collapsed by default
     */
    public boolean isVideoCollapsed() {
        return collapsed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoName);
        dest.writeString(videoUrl);
        dest.writeString(displayName);
        dest.writeString(description);
        // The flag is written as a one-element boolean array, and the Parcel constructor reads it
        // back the same way.
        boolean[] collapsedArr = new boolean[1];
        collapsedArr[0] = collapsed;
        dest.writeBooleanArray(collapsedArr);
    }
}
