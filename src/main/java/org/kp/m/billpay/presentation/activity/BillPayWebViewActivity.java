/*
 * Base for bill-pay screens that host a JavaScript-enabled WebView inside a ViewFlipper. On create
 * it shows child 0 and asks the subclass for saved content. It then fetches only when there is no
 * saved content and the network is up, and shows the failure child with an error dialog when
 * offline. The inner client clears the cache after each page, sends tel: links to the dialer and
 * shows the failure message on load errors.
 */
package org.kp.m.billpay.presentation.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.kp.m.billpay.BillPayConstants;
import org.kp.m.billpay.R;
import org.kp.m.network.HttpError;

public abstract class BillPayWebViewActivity extends BillPayBaseActivity
		implements BillPayConstants {
	public TextView loadFailedView;
	public WebView webView;
	public ViewFlipper viewFlipper;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Cleared before super.onCreate so the base activity picks BillPaySubTheme and the
		// gradient action bar.
		tintEnabled = false;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_pay_webview);
		webView = findViewById(R.id.show_web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new BillPayWebViewClient());
		viewFlipper = findViewById(R.id.view_switcher);
		loadFailedView = findViewById(R.id.load_failed_view);

		viewFlipper.setDisplayedChild(0);
		// With the default loadSavedContent returning false, every launch either fetches or shows
		// the offline error.
		if (!loadSavedContent()) {
			if (!isNetworkAvailable()) {
				viewFlipper.setDisplayedChild(2);
				// The offline path blanks the failure text and relies on the dialog to explain the
				// error.
				loadFailedView.setText("");
				displayErrorDialog(HttpError.getHtpErrorWithNoConnection());
			} else {
				fetchContent();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		clearWebViewData(webView);
	}

	@Override
	public boolean onKeyDown(int keyValue, KeyEvent event) {
		// Back first walks the page history. Only when there is nothing to go back to does it
		// clear web data and finish. Returning true consumes the key so the default back handling
		// does not also run.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyValue == KeyEvent.KEYCODE_BACK) {
				if (webView != null && webView.canGoBack()) {
					webView.goBack();
				} else {
					clearWebViewData(webView);
					finish();
				}
				return true;
			}
		}
		return super.onKeyDown(keyValue, event);
	}

	public void showLoadFailedMessage() {
		// Switches to child 2, which holds the failure text view, and fills it with the shared
		// content-unavailable message parsed from HTML.
		viewFlipper.setDisplayedChild(2);
		Spanned spanned =
				Html.fromHtml(getResources().getString(org.kp.m.commons.R.string.content_unavailable_message));
		loadFailedView.setText(spanned);
	}

	/**
	 * Subclasses override this to return true when they restore content themselves, which skips
	 * fetchContent.
	 */
	public boolean loadSavedContent() {
		return false;
	}

	public abstract void fetchContent();

	public class BillPayWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Passing true also removes cached files on disk, so no page content is kept between
			// loads.
			view.clearCache(true);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Dial links open the phone dialer with the number filled in, and returning true stops
			// the WebView from trying to load them.
			if(url.startsWith("tel:")){
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				startActivity(intent);
				return true;
			}
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
									String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Any reported load error replaces the page with the failure message.
			showLoadFailedMessage();
		}
	}

}
