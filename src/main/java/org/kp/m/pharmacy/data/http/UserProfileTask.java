/*
 * Fetches the user's pharmacy profile with a UserProfileRequest and reports a ProfileDetailsItem,
 * or the error, to a RequestCallback once the base task finishes.
 */
package org.kp.m.pharmacy.data.http;

import android.content.Context;

import androidx.annotation.NonNull;

import org.kp.m.commons.http.tasks.BaseHttpTask;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.network.RequestCallback;
import org.kp.m.pharmacy.data.http.requests.UserProfileRequest;
import org.kp.m.pharmacy.data.model.ProfileDetailsItem;
import org.kp.mdk.log.KaiserDeviceLog;

public class UserProfileTask extends BaseHttpTask<ProfileDetailsItem> {
	// Listener
	public RequestCallback listener;

	@Override
	public void onPostExecute(ProfileDetailsItem result) {
		super.onPostExecute(result);
		if (listener != null) {
			// A null result without a recorded error goes to onKpErrorResponse(null), as happens
			// when ProfileResponseConverter swallowed a parse failure. Only the error branch
			// records analytics.
			if (getError() == null && result != null) {
				listener.onRequestSucceeded(result);
			} else if(getError() != null){
				listener.onRequestFailed(getError());
				setErrorAnalyticsParameters("Pharmacy:PharmacyCenter_GetUserProfileTask");
			} else {
				listener.onKpErrorResponse(null);
			}
		}
	}

	public UserProfileTask(@NonNull Context context, @NonNull RequestCallback listener,
						   EnvironmentUrls urls, KaiserDeviceLog kaiserDeviceLog) {
		super(context, new UserProfileRequest(context, urls, kaiserDeviceLog), kaiserDeviceLog);
		this.listener = listener;
	}

}
