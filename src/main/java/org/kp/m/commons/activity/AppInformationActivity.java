/*
 * Shows app information in two WebViews: one gets generated HTML with the app label, version and
 * the location database's last-updated date, and the other gets static HTML from a raw resource.
 * onCreate injects dependencies, sets the layout, and then calls init and loadWebViews in that
 * order.
 */
package org.kp.m.commons.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.kp.m.commons.R;
import org.kp.m.commons.di.AppComponent;
import org.kp.m.commons.di.DaggerCommonsComponent;
import org.kp.m.commons.provider.locations.LocationDatabaseHelper;
import org.kp.m.commons.util.CommonsUtil;
import org.kp.m.commons.util.DateFormatters;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * An Activity responsible for showing the app's information such as version name, the
 * location database update date and other static information
 */

public class AppInformationActivity extends BaseActivity {

	/**
	 * Filled with buildAppInfoHtml output; contentWebView gets the raw app_info resource.
	 */
	public WebView appInfoWebView;
	public WebView contentWebView;
	public AppComponent commonsComponent;
    public KaiserDeviceLog deviceLog;

	/**
	 * Creates the Dagger component on first call and reuses the cached instance afterwards.
	 */
	public final AppComponent getCommonsComponent() {
		if (commonsComponent == null) {
			commonsComponent = DaggerCommonsComponent
					.builder()
					.coreComponent(
							CoreComponentProviders
									.provideCoreComponent(getApplicationContext()))
					.navigationComponent(
							NavigationComponentLookup
									.provideNavigationComponent(getApplicationContext()))
					.build();
		}
		return commonsComponent;
	}

	/**
	 * Lines are joined with <br/>. The version code is shown in parentheses only for debug or cert
	 * builds, so versionName 5.1 with code 42 passes "(42)" instead of "". If the package lookup
	 * throws, nothing has been appended yet and an empty string is returned.
	 */
	public final String buildAppInfoHtml() {
		StringBuilder appInfo = new StringBuilder();
		try {

			// Get version name
			PackageInfo pi = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0);

			appInfo.append(getString(R.string.app_information_kp_app)).append(
					"<br/>");
			
			if (buildConfiguration.isAppInDebugMode() || buildConfiguration.isRunningCertVariant()) {
				
				appInfo.append(
						getString(R.string.app_version, pi.versionName,"(" + pi.versionCode + ")")).append(
								"<br/>");
				
			} else {
				appInfo.append(
						getString(R.string.app_version, pi.versionName,"")).append(
								"<br/>");
			}

			appInfo.append(getResources().getString(R.string.location_db_information_last_updated)).append(
					"<br/>");

			appInfo.append(getLastUpdatedDate());

		} catch (PackageManager.NameNotFoundException e) {
			deviceLog.e("Commons:AppInformationActivity", e.getMessage());
		}
		return appInfo.toString();
	}
	
	/**
	 * Reads the stored date string, then parses it with the EeeDdMmmYyyyHhMmSsZ formatter and
	 * reformats it as month/day/year. An empty value stays "". Any exception is logged, and the
	 * method returns "" if the database read failed or the unconverted string if parsing failed.
	 */
	public final String getLastUpdatedDate(){
		
		String dateLastUpdated = "";
		try{
			LocationDatabaseHelper locationDatabaseHelper = new LocationDatabaseHelper(this,deviceLog);
			dateLastUpdated = locationDatabaseHelper.getLastUpdatedDateForLocationDatabase();
			
			if (StringUtil2.isNotEmpty(dateLastUpdated)) {
				
				SimpleDateFormat formatter = DateFormatters
						.getEeeDdMmmYyyyHhMmSsZFormatter().get();
				Date date = formatter.parse(dateLastUpdated);
				SimpleDateFormat newFormat = DateFormatters
						.getMonthDayYearFormatter().get();
				dateLastUpdated = newFormat.format(date);
			}
		} catch (Exception e) {
			deviceLog.e("Commons:AppInformationActivity", "Exception when fetching the last updated date", e);
		}
		return dateLastUpdated;
	}

	public final void init() {
		
		appInfoWebView = (WebView) findViewById(R.id.appInfo_webview);
		contentWebView = (WebView) findViewById(R.id.content_webview);
		contentWebView.setVerticalScrollBarEnabled(true);
		contentWebView.setHorizontalScrollBarEnabled(true);
		// Screen tracking runs here, once per onCreate.
		trackScreenView();
	}

	@Override
	public void initActionBar() {
		super.initActionBar();
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(
					getResources().getString(R.string.settings_app_information));
		}
	}

	
     public final void trackScreenView() {
         HashMap<String, String> params = new HashMap<String, String>();
 		params.put("page_category_primaryCategory",
 				"Settings");
         setAnalyticsScreenName("App Information",params);
     }
	/**
	 * Load the data into WebViews
	 */
	public final void loadWebViews() {
		// The charset is given in the MIME type and the encoding argument is null.
		appInfoWebView.loadData(buildAppInfoHtml(), "text/html; charset=UTF-8", null);

		// Get the string from the raw resource
		String redesignContent = CommonsUtil.loadStaticContentFromFileID(this,
				R.raw.app_info);
		contentWebView.loadData(redesignContent, "text/html; charset=UTF-8",
				null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		getCommonsComponent().inject(this);
		super.onCreate(savedInstanceState);
		setTheme(org.kp.m.core.R.style.RefreshToolbarTheme);
		setContentView(R.layout.activity_app_information);

		// init must run first because loadWebViews uses the WebView fields it assigns.
		init();
		loadWebViews();
	}
}
