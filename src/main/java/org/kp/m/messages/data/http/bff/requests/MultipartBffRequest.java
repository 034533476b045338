/*
 * Adds multipart form support to attachment requests. A MultipartFormBuilder collects OkHttp
 * form-data parts and a media type, and setMultiPartBFFBody turns that builder into the request
 * body. Callers create the builder, set its media type, add parts in the order they should appear,
 * and then pass it to setMultiPartBFFBody.
 */
package org.kp.m.messages.data.http.bff.requests;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.kpnetworking.request.AttachmentRequestConfig;
import org.kp.kpnetworking.request.MediaTypeHolder;

public class MultipartBffRequest extends AttachmentRequestConfig {

    public MultipartBffRequest(@NonNull BaseRequestConfig.REQUEST_TYPE requestType, @NonNull String url){
        super(requestType,url);
    }

    //for new message/reply message with attachment capability of BFF
    public void setMultiPartBFFBody(@NonNull MultipartFormBuilder multipartBuilder){
        setRequestBody(MultipartFormBuilder.toRequestBody(multipartBuilder));
    }


    // Build the multipart form
    public static class MultipartFormBuilder {
        public String boundary;
        public MediaTypeHolder mediaType;
        public List parts = new ArrayList();

        /**
         * A null boundary is replaced with a random UUID string, so each such builder gets its own
         * separator.
         */
        public MultipartFormBuilder(@Nullable String boundary) {
            if (boundary == null) {
                this.boundary = UUID.randomUUID().toString();
            } else {
                this.boundary = boundary;
            }
        }

        public static RequestBody toRequestBody(MultipartFormBuilder multipartBuilder) {
            return multipartBuilder.buildBody();
        }

        /**
         * setMediaType must be called before this method, because mediaType is dereferenced here.
         * Parts are added in list order, so the body keeps the order of the addFormDataPart calls.
         */
        public final RequestBody buildBody() {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder(boundary);
            for (Object part : parts) {
                multipartBuilder.addPart((MultipartBody.Part) part);
            }
            multipartBuilder.setType(mediaType.getMediaType());
            return multipartBuilder.build();
        }

        /**
         * Uses the file's contents as the part body under the given field name and file name. It
         * returns the builder so that calls can be chained.
         */
        public MultipartFormBuilder addFormDataPart(String name, String fileName, String contentType, File file) {
            MultipartBody.Part part = MultipartBody.Part.createFormData(name, fileName,
                    RequestBody.create(new MediaTypeHolder(contentType).getMediaType(), file));
            parts.add(part);
            return this;
        }

        /**
         * Works like the file variant, except that the part body is the given string, such as a
         * JSON payload.
         */
        public MultipartFormBuilder addFormDataPart(String name, String fileName, String contentType, String jsonMessageBody) {
            MultipartBody.Part part = MultipartBody.Part.createFormData(name, fileName,
                    RequestBody.create(new MediaTypeHolder(contentType).getMediaType(), jsonMessageBody));
            parts.add(part);
            return this;
        }

        public MultipartFormBuilder setMediaType(@NonNull String type) {
            mediaType = new MediaTypeHolder(type);
            return this;
        }

    }
}
