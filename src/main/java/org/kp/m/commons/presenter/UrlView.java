package org.kp.m.commons.presenter;

/**
 * a view for displaying a url
 */

public interface UrlView {
    /**
     * displays a url to view
     */
    void displayUrl(String url);
}
