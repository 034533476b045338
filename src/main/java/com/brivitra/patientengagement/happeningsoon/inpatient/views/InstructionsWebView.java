/*
 * LinearLayout wrapper that lazily creates one WebView and renders instruction HTML inside it.
 * loadInstructions stores the encounter context and builds the WebView on its first call. It then
 * wraps the HTML through HtmlWrapper using the current layout direction and loads the result as
 * encoded text/html data.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.views;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.utilities.HtmlWrapper;
import com.brivitra.patientengagement.core.utilities.WebUtil;

public class InstructionsWebView extends LinearLayout {
    public EncounterContext encounterContext;
    public WebView webView;

    public InstructionsWebView(Context context) {
        super(context);
    }

    public final void initWebView() {
        WebView webView = new WebView(getContext());
        addView(webView);
        this.webView = webView;

        // Full width and content height; with scrollbars and zoom off, the content neither scrolls
        // nor zooms inside its row.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(layoutParams);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setSupportZoom(false);
        // Returning true from shouldOverrideUrlLoading cancels link navigation, so tapped links do
        // not load inside the web view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return true;
            }
        });
    }

    public void loadInstructions(String instructionsHTML, EncounterContext encounterContext) {
        this.encounterContext = encounterContext;
        if (webView == null) {
            initWebView();
        }

        // Null resources are treated as left-to-right.
        boolean isRtl = (getResources() != null && getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
        instructionsHTML = HtmlWrapper.prepareHtmlForInlineWebView(getContext(), instructionsHTML, isRtl);
        webView.loadData(WebUtil.safeEncode(instructionsHTML), "text/html", null);
    }
}
