/*
 * Adds an upload payload to the base request settings. The base constructor rejects the attachment
 * request types unless the object is this class or a subclass, so attachment uploads must be built
 * from here.
 */
package org.kp.kpnetworking.request;

import androidx.annotation.NonNull;

import okhttp3.RequestBody;

public class AttachmentRequestConfig extends BaseRequestConfig{
    /**
     * Stays null until setRequestBody is called.
     */
    private RequestBody mRequestBody;

    public AttachmentRequestConfig(@NonNull REQUEST_TYPE requestType, @NonNull String url) {
        // The base constructor runs the attachment type check and passes, because this object is
        // an AttachmentRequestConfig.
        super(requestType, url);
    }

    public RequestBody getRequestBody() {
        return mRequestBody;
    }

    /**
     * Sets the RequestBody to upload. For multipart uploads see
     * {@link org.kp.kpnetworking.request.MultiPartRequestConfig}.
     */
    public void setRequestBody(RequestBody mRequestBody){
        this.mRequestBody = mRequestBody;
    }

}
