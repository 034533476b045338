package org.kp.kpnetworking.request;

import okhttp3.MediaType;

/**
 * Holds an okhttp MediaType parsed from a string.
 */
public class MediaTypeHolder {

    public MediaType getMediaType() {
        return mediaType;
    }

    public MediaType mediaType;

    /**
     * MediaType.parse returns null for a malformed string, so mediaType may be null.
     */
    public MediaTypeHolder(String mediaType){
        this.mediaType = MediaType.parse(mediaType);
    }
}
