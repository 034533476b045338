/*
 * Builds HTTP requests that each fetch a single image and return it decoded through
 * BitmapResponseProcessor, using a shared factory created lazily.
 */
package com.brivitra.patientengagement.core.images;

import android.util.Size;

import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.UserAgentInfo;
import com.brivitra.patientengagement.core.webservice.processor.FormUrlEncodedRequestBody;

public class ImageRequestFactory{
    public static ImageRequestFactory instance;

    public static ImageRequestFactory getInstance(){
        // Creates the instance on the first call and reuses it afterwards; the public field can
        // also be assigned directly.
        return ImageRequestFactory.instance==null?(ImageRequestFactory.instance=new ImageRequestFactory()):ImageRequestFactory.instance;
    }

    /**
     * imageSize may be null, in which case BitmapResponseProcessor treats it as 0 by 0.
     */
    public HttpWebServiceRequest createImageRequest(String url, Size imageSize){
        HttpWebServiceRequest request=new HttpWebServiceRequest(true);
        request.setUrl(url);
        request.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
        request.setRequestProcessor(new FormUrlEncodedRequestBody());
        request.setResponseProcessor(new BitmapResponseProcessor(imageSize));
        return request;
    }
}
