/*
 * Gives the address a web view should load.
 */
package org.kp.m.appts.presentation.presenter;

public interface WebViewUrlProvider {
    String getUrl();
}
