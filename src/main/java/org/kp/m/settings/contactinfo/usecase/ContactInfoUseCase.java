/*
 * Contract for updating phone number information, with the result type left open as a DataResult
 * of an unknown type. It also chooses a navigation destination from a title id and notification
 * data.
 */
package org.kp.m.settings.contactinfo.usecase;

import org.kp.mobile.core.DataResult;

import io.reactivex.Single;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.session.usecase.NotificationsData;
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.PhoneNumberInformation;

public interface ContactInfoUseCase {

    Single<DataResult<?>> updatePhoneNumberInformation(PhoneNumberInformation phoneNumber);

    NavigationDestination determineNavigateToKey(String titleId, NotificationsData notificationSettingsFlow);
}
