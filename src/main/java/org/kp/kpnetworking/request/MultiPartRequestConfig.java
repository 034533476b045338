package org.kp.kpnetworking.request;

import androidx.annotation.NonNull;

/**
 * Attachment request config for multipart uploads through a {@link Builder}.
 */
public class MultiPartRequestConfig extends AttachmentRequestConfig {
    public MultiPartRequestConfig(@NonNull REQUEST_TYPE requestType, @NonNull String url) {
        super(requestType, url);
    }

    /**
     * Sets the multipart body builder.
     * @param bodyBuilder that is compatible with the multipart type request
     */
    public void setMultiPartBody(@NonNull Builder bodyBuilder) {
        // @NonNull is not enforced at runtime, so a Java caller can still pass null.
        if(bodyBuilder == null){
            throw new IllegalArgumentException("Builder can not be null");
        }
    }

    /**
     * Empty base type; callers pass their own subclasses to setMultiPartBody.
     */
    public abstract static class Builder {

    }


}
