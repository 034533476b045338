/*
 * Builds a GET for a photo by joining a photo path onto the environment's photo base URL, and
 * decodes the reply with ImageConverter.
 */
package org.kp.m.finddoctor.http.requests;

import android.net.Uri;

import org.kp.m.commons.http.config.TimeoutRequestConfig;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.finddoctor.http.ImageConverter;
import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.mdk.log.KaiserDeviceLog;

public class ImageRequest extends TimeoutRequestConfig {

    public ImageRequest(String url, EnvironmentUrls environmentUrls, KaiserDeviceLog logger) {
        super(BaseRequestConfig.REQUEST_TYPE.GET, buildUrl(url, environmentUrls), new ImageConverter(logger));
    }

    /**
     * constructs url using environment photo url and the given photo url
     */
    public static String buildUrl(String photoUrl, EnvironmentUrls environmentUrls) {
        String path = photoUrl;
        // Exactly one leading slash is removed, so "/a/b.jpg" becomes "a/b.jpg" while "//a"
        // becomes "/a". The path is then appended without re-encoding. A null photoUrl throws at
        // this call.
        if (photoUrl.startsWith("/")) {
            path = photoUrl.substring(1, photoUrl.length());
        }
        Uri.Builder builder = Uri.parse(environmentUrls.getFindDoctorPhotoUrl()).buildUpon();
        builder.appendEncodedPath(path);
        return builder.build().toString();
    }
}
