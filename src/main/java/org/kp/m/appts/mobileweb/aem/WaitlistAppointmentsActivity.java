package org.kp.m.appts.mobileweb.aem;

import android.os.Bundle;

import org.kp.m.appts.R;
import org.kp.m.appts.presentation.presenter.WaitListsWebViewPresenter;

/**
 * Wait list web screen; the url it loads depends on whether the keep-alive call is deprecated.
 */
public class WaitlistAppointmentsActivity extends MyChartAppointmentsBaseActivity {

	public WaitListsWebViewPresenter waitListPresenter;

	/**
	 * Returns the wait lists url when the keep-alive call is deprecated, else the base url.
	 *
	 * @return the webview url
	 */
	@Override
	public String getWebViewUrl() {
		if (isKeepAliveCallDeprecated()) {
			return buildConfiguration.getEnvironmentConfiguration().getWaitListsWebViewUrl();
		} else {
			return super.getWebViewUrl();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The presenter is created after super.onCreate and then handed to the base class through
		// setPresenter.
		super.onCreate(savedInstanceState);
		setTitle(R.string.appts_waitlist_appointments_title);

		waitListPresenter = new WaitListsWebViewPresenter(this, buildConfiguration, logger);
		setPresenter(waitListPresenter);
	}

}
