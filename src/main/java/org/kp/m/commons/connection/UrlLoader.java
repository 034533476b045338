/*
 * Single-method contract for anything that can be asked to load a URL.
 */
package org.kp.m.commons.connection;

public interface UrlLoader {
   void loadUrl(String url);
}
