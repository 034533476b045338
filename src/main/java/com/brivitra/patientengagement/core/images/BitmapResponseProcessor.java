/*
 * Decodes an HTTP response body into a down-sampled bitmap for image requests, and turns any
 * decode failure or empty result into a response-parsing WebServiceException. The target size and
 * the optional decode options are fixed when the processor is built and are passed to BitmapUtils
 * on each call.
 */
package com.brivitra.patientengagement.core.images;

import android.util.Size;

import com.brivitra.patientengagement.core.utilities.BitmapUtils;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.WebServiceExceptionType;
import com.brivitra.patientengagement.core.webservice.processor.ResponseProcessor;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * ResponseProcessor implementation for decoding the response stream as a SampledBitmap.
 */
public class BitmapResponseProcessor implements ResponseProcessor{

    public BitmapUtils.SampledBitmap decodeOptions = null;
    public final Size imageSize;

    /**
     * A null size is replaced by 0 by 0, so getResponse never dereferences null; what zero
     * dimensions mean is left to BitmapUtils.
     */
    public BitmapResponseProcessor(Size imageSize){
        if(imageSize!=null) {
            this.imageSize=imageSize;
        } else {
            this.imageSize=new Size(0,0);
        }
    }

    public BitmapResponseProcessor(BitmapUtils.SampledBitmap decodeOptions, Size imageSize){
        this(imageSize);
        this.decodeOptions=decodeOptions;
    }

    @Override
    public BitmapUtils.SampledBitmap getResponse(InputStream inputStream, Map<String,List<String>> headerFields) throws WebServiceException{
        BitmapUtils.SampledBitmap bitmap;
        try {
            // The stream is wrapped in a 16 KB buffer before decoding. Any exception from decoding
            // is rethrown as a parsing error that carries this class name.
            bitmap = BitmapUtils.decodeBitmapStream(new BufferedInputStream(inputStream, 16 * 1024), imageSize.getWidth(), imageSize.getHeight(), decodeOptions);
        }
        catch(Exception ex){
            throw new WebServiceException(WebServiceExceptionType.ResponseParsingError, ex, getClass().getName());
        }
        if(bitmap!=null){
            return bitmap;
        } else {
            throw new WebServiceException(WebServiceExceptionType.ResponseParsingError,"Image could not be decoded");
        }
    }

    @Override
    public String getMimeType() {
        return "image/*";
    }
}
