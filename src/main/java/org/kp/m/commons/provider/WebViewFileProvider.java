package org.kp.m.commons.provider;

import androidx.core.content.FileProvider;

/**
 * FileProvider for WebView files.
 */
public class WebViewFileProvider extends FileProvider {

}
