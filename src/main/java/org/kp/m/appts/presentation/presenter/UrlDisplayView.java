package org.kp.m.appts.presentation.presenter;

/**
 *  View that displays url in webview
 */
public interface UrlDisplayView {
    /**
     * The base presenter passes it the getUrl() value after a keep-alive load.
     */
    void displayUrl(String url);
}
