/*
 * Callback that receives the path of a clicked link.
 */
package org.kp.m.core.extensions;

public interface UrlClickListener {
    void onURLClicked(String path);
}
