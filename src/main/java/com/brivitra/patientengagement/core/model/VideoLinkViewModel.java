package com.brivitra.patientengagement.core.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.WebServiceLocator;

/**
 * Holds the How To Video link for one video name at a time.
 */
public class VideoLinkViewModel extends ViewModel {

    public MutableLiveData<VideoResponse> videoLiveData;

    private String requestedVideoName;

    /**
     * LiveData.setValue must be called on the main thread.
     */
    private void postVideo(MutableLiveData<VideoResponse> liveData, VideoResponse response) {
        liveData.setValue(response);
    }

    /**
     * Any failure clears the held video to null; the exception itself is ignored.
     */
    private void clearVideo(MutableLiveData<VideoResponse> liveData, WebServiceException e) {
        if (liveData == videoLiveData) requestedVideoName = null;
        liveData.setValue(null);
    }

    /**
     * For the given video name, signal to the server that the user has viewed the video
     * @param videoName The name of the video
     */
    public static void logVideoView(@NonNull String videoName) {
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appComponent != null && appComponent.getCurrentUserContext() != null) {
            UserContext userContext = appComponent.getCurrentUserContext();
            if (userContext.getOrganization() != null && userContext.getOrganization().isFeatureAvailable(SupportedFeature.HOW_TO_VIDEOS)) {
                // fire and forget -- no call back
                ((HttpWebServiceRequest) WebServiceLocator.getApi().logVideoView(userContext, "Android", videoName)).run();
            }
        }
    }

    /**
     * For the given video name, signal to the server that the user does not want to view it anymore
     * @param videoName the name of the video
     */
    public static void setVideoHandled(@NonNull String videoName) {
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if(appComponent != null && appComponent.getCurrentUserContext() != null) {
            UserContext userContext = appComponent.getCurrentUserContext();
            if (userContext.getOrganization() != null && userContext.getOrganization().isFeatureAvailable(SupportedFeature.HOW_TO_VIDEOS)) {
                // fire and forget -- no call back
                ((HttpWebServiceRequest) WebServiceLocator.getApi().setVideoHandled(userContext, "Android", videoName)).run();
            }
        }
    }

    /**
     * Call web service for video
     *
     * @param userContext User context
     * @param videoName   Video link name
     */
    public final void requestVideoLink(UserContext userContext, String videoName) {
        // userContext must be non-null. If the feature is unavailable, no request is made and the
        // LiveData stays empty.
        requestedVideoName = videoName;
        if (userContext.getOrganization() != null && userContext.getOrganization().isFeatureAvailable(SupportedFeature.HOW_TO_VIDEOS)) {
            HttpWebServiceRequest webServiceRequest = VideoResponse.getWebService(userContext, videoName);
            // Each request answers into the LiveData it was made for, so a page still observing an
            // earlier video gets that video and not a later one.
            MutableLiveData<VideoResponse> liveData = videoLiveData;
            webServiceRequest.setCompleteListener(response -> postVideo(liveData, (VideoResponse) response));
            webServiceRequest.setErrorListener(e -> clearVideo(liveData, e));
            webServiceRequest.run();
        }
    }

    /**
     * Retrieves the link for the video from the server
     * If this model is already holding data for a different video, that video will first be withdrawn before the desired video is fetched
     * @param userContext the application's current user context
     * @param videoName the name of the video to link to
     * @return LiveData holding the video response, or null after a failed request
     */
    public LiveData<VideoResponse> loadVideoLink(@NonNull UserContext userContext, @NonNull String videoName) {
        // A new LiveData and request happen when none exists yet, the last request failed, or a
        // different video name was requested. A pending request for the same name returns the
        // same LiveData without sending a new request.
        if (this.videoLiveData == null || !videoName.equals(this.requestedVideoName)) {
            this.videoLiveData = new MutableLiveData<>();
            requestVideoLink(userContext, videoName);
        }
        return this.videoLiveData;
    }
}
