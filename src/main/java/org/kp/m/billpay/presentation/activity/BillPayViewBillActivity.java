/*
 * Web-view screen that shows one bill. It reads a BillInfo from the launch extras, maps its source
 * system to a title, a short bill type and an analytics name, and reads two URLs from the build
 * configuration. When the keep-alive call is in use, it loads the keep-alive page first. Once that
 * page finishes, it sets the guarantor, date and type cookies, then loads the bill page. Otherwise
 * it opens the bill page directly.
 */
package org.kp.m.billpay.presentation.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

import org.kp.m.billpay.BillPayConstants;
import org.kp.m.billpay.R;
import org.kp.m.billpay.data.model.BillInfo;
import org.kp.m.billpay.di.BillPayComponentBuilder;
import org.kp.m.commons.activity.KpWebViewActivity;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.mdk.log.KaiserDeviceLog;

public class BillPayViewBillActivity extends KpWebViewActivity implements BillPayConstants {
	public KaiserDeviceLog kaiserDeviceLog;
	/**
	 * Both URLs stay null until loadUrlsFromConfiguration runs, which getWebViewUrl triggers.
	 */
	public String billPayBaseUrl;
	public String sessionKeepAliveUrl;
	/**
	 * Set only by setActionBarTitleForBillSource and read by setCookies, so the title must be
	 * chosen before the cookies are written.
	 */
	public String billType;
	public BillInfo bill;

	public final void loadUrlsFromConfiguration() {
		sessionKeepAliveUrl = buildConfiguration.getEnvironmentConfiguration().getSessionKeepAliveUrl();
		billPayBaseUrl = buildConfiguration.getEnvironmentConfiguration().getBillPayBaseUrlViewBill();
	}

	/**
	 * Expects a non-null source system. Only the three listed codes, compared without case, set a
	 * screen name, and any other value leaves it unset.
	 */
	public final void configureAnalyticsScreenName(BillInfo billInfo) {
		HashMap<String, String> dataMap = new HashMap<>();
		dataMap.put("page_category_primaryCategory", "Bill Pay");
		if (billInfo.getBillSourceSystem().equalsIgnoreCase("KPHC-PB")) {
			setAnalyticsScreenName("Professional Bill", dataMap);
		} else if (billInfo.getBillSourceSystem().equalsIgnoreCase("KPHC-HB")) {
			setAnalyticsScreenName("Hospital Bill", dataMap);
		} else if (billInfo.getBillSourceSystem().equalsIgnoreCase("KPHC-ENT")) {
			setAnalyticsScreenName("Hospital-Physician", dataMap);
		}
	}

	/**
	 * Sets three name=value cookies on the bill-pay base URL from the bill and billType. For
	 * example, source KPHC-HB gives billType=HB. The bill field must be non-null here, which is
	 * why the page-finished handler checks it.
	 */
	public final void setCookies() {
		kaiserDeviceLog.d("BillPay:BillPayViewBillActivity",
				"guarantorId = " + bill.getGuarantorAccountId() +
						"\n billDate = " + bill.getBillDate() +
						"\n billType = " + billType + "\n");
		cookieManager.setAcceptCookie(true);
		cookieManager.setCookie(billPayBaseUrl, "guarantorAccountNumber=" + bill.getGuarantorAccountId());
		cookieManager.setCookie(billPayBaseUrl, "billDate=" + bill.getBillDate());
		cookieManager.setCookie(billPayBaseUrl, "billType=" + billType);
	}

	/**
	 * Maps a source such as kphc-pb, matched without case, to the professional title and billType
	 * PB. An unmatched source leaves both the title and billType unchanged.
	 */
	public final void setActionBarTitleForBillSource(String billSource) {
		if (billSource.equalsIgnoreCase("KPHC-PB")) {
			setActionBarTitle(getResources().getString(R.string.professional_bill_label));
			billType = "PB";
		} else if (billSource.equalsIgnoreCase("KPHC-HB")) {
			setActionBarTitle(getResources().getString(R.string.hospital_bill_label));
			billType = "HB";
		} else if (billSource.equalsIgnoreCase("KPHC-ENT")) {
			setActionBarTitle(getResources().getString(R.string.enterprise_bill_label));
			billType = "ENT";
		}
	}

	@Override
	public Drawable getActionBarBackground() {
		return ContextCompat.getDrawable(this, R.drawable.bill_pay_header_gradient);
	}

	@Override
	public int getDisplayTheme() {
		return R.style.BillPaySubTheme;
	}

	@Override
	public String getWebViewUrl() {
		// URLs are reloaded on every call, so they always reflect the current configuration.
		loadUrlsFromConfiguration();
		// The keep-alive page is loaded first only while that call is in use.
		// handlePageFinishedLoading then moves on to the bill page.
		return isKeepAliveCallDeprecated()?billPayBaseUrl:sessionKeepAliveUrl;
	}

	@Override
	public void handlePageFinishedLoading(WebView view, String url) {
		// Cookies are set only after the keep-alive page finishes, and only when there is a bill.
		// They are synced before loadUrl so the bill page request carries them.
		if (!isKeepAliveCallDeprecated() && view != null && view.getOriginalUrl() != null) {
			if (view.getOriginalUrl().equalsIgnoreCase(sessionKeepAliveUrl)) {
				if (bill != null) {
					setCookies();
				}
				syncCookies();
				loadUrl(billPayBaseUrl);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection runs before super.onCreate so that injected fields such as the log exist
		// before the base class starts the web view.
		BillPayComponentBuilder.builder()
				.coreComponent(CoreComponentProviders.provideCoreComponent(getApplicationContext()))
				.navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
				.build()
				.inject(this);
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// The bill stays null when there are no extras or no parcel under this key. The title
			// and analytics steps are then skipped, and no cookies are set later.
			this.bill = extras.getParcelable("org.kp.m.billpay.BillPayViewBillActivity.billInfo");
		}
		if (bill != null) {
			setActionBarTitleForBillSource(bill.getBillSourceSystem());
			configureAnalyticsScreenName(bill);
		}
	}
}
