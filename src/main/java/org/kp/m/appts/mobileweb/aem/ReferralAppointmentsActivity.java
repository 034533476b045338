package org.kp.m.appts.mobileweb.aem;

import android.os.Bundle;

import org.kp.m.appts.R;
import org.kp.m.appts.presentation.presenter.ReferralHistoryWebViewPresenter;

/**
 * Referral history web screen; PastAppointmentsActivity opens it with the relationship id and
 * from-mmr extras.
 */
public class ReferralAppointmentsActivity extends MyChartAppointmentsBaseActivity {

	public ReferralHistoryWebViewPresenter referralPresenter;

	/**
	 * Returns the referral history url when the keep-alive call is deprecated, else the base url.
	 *
	 * @return the webview url
	 */
	@Override
	public String getWebViewUrl() {
		if (isKeepAliveCallDeprecated()) {
			return buildConfiguration.getEnvironmentConfiguration().getReferralHistoryWebViewUrl();
		} else {
			return super.getWebViewUrl();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The presenter is created after super.onCreate and then handed to the base class through
		// setPresenter.
		super.onCreate(savedInstanceState);
		setTitle(R.string.appts_referral_appointments_title);

		referralPresenter = new ReferralHistoryWebViewPresenter(this, buildConfiguration, logger);
		setPresenter(referralPresenter);
	}
}
