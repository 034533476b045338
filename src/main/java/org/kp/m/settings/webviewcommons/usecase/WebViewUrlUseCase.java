/*
 * Interface with two methods taking a URL string: one returns a String, one a boolean.
 */
package org.kp.m.settings.webviewcommons.usecase;

public interface WebViewUrlUseCase {

    String getAbsoluteURL(String urlString);
    boolean checkKeepAliveUrl(String urlString);
}
