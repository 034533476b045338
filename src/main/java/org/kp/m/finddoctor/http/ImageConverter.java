/*
 * Decodes a response body into an Android Bitmap and closes the body stream whether or not
 * decoding works; an undecodable body becomes an IOException instead of a null result.
 */
package org.kp.m.finddoctor.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ImageConverter implements ResponseConverter {

    public static String logTag = "FindDoctor:ImageConverter";
    public final KaiserDeviceLog logger;

    @Override
    public Bitmap convert(NetworkResponse networkResponse) throws Exception {
        Bitmap bitmap = null;
        InputStream body = null;
        try {
            body = networkResponse.getInputStream();
            bitmap = BitmapFactory.decodeStream(body);
            // BitmapFactory.decodeStream returns null for data it cannot decode, and that null is
            // turned into an exception here.
            if (bitmap == null) {
                throw new IOException("Unable to decode bitmap from input stream.");
            }
        } finally {
            if (body != null) {
                try {
                    body.close();
                } catch (IOException e) {
                    // A close failure is only logged, so it never replaces the decoded bitmap or
                    // an exception already in flight.
                    logger.e(logTag, e.toString());
                }
            }
        }
        return bitmap;
    }

    public ImageConverter(KaiserDeviceLog logger) {
        this.logger = logger;
    }
}
