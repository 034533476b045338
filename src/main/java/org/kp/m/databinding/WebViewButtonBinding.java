/*
 * Holds a button and a WebView from the same layout, both passed in by a subclass constructor. It
 * declares no variables and no inflate helper.
 */
package org.kp.m.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewButtonBinding extends ViewDataBinding {
  public final Button button;

  public final WebView webView;

  public WebViewButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.webView = webView;
  }
}
