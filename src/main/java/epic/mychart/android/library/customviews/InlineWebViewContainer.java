/*
 * Wraps one WebView that the constructor creates and adds as the only child. The web view spans
 * the full width and wraps its content height, and loadHtml hands it text as UTF-8 HTML with no
 * base URL.
 */
package epic.mychart.android.library.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Shows a piece of HTML inline, in a web view as tall as its content.
 */
public class InlineWebViewContainer extends FrameLayout {
    private final WebView webView;

    public InlineWebViewContainer(Context context) {
        this(context, null);
    }

    public InlineWebViewContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        // WRAP_CONTENT height lets the container grow with the page instead of filling its parent.
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void loadHtml(@Nullable String html) {
        // A null html is loaded as an empty page, so the web view never receives null.
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }
}
