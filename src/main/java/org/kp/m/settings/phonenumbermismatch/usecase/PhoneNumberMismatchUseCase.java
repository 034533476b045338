/*
 * Defines the operations behind the phone-number mismatch flow. It turns notification data into a
 * navigation target, decides whether to show a paperless prompt for a path, reads cached content,
 * and fetches or updates the contact profile's phone number asynchronously.
 */
package org.kp.m.settings.phonenumbermismatch.usecase;

import io.reactivex.Single;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.session.usecase.NotificationsData;
import org.kp.mobile.core.DataResult;
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.PhoneNumberInformation;
import org.kp.m.settings.contactinfo.repository.remote.responsemodel.ProfileResponse;
import org.kp.m.settings.contactinfo.repository.remote.responsemodel.UpdatePhoneNumberResponse;
import org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchContentModel;

/**
 * Only fetchAemContent returns content directly. getContactInformation and updateProfilePhone
 * return Single.
 */
public interface PhoneNumberMismatchUseCase {

    /**
     * Maps incoming notification data to the NavigationDestination that should be opened next.
     */
    NavigationDestination processNotificationData(NotificationsData bundleData);

    /**
     * Takes a prompt path string and answers with a yes or no decision only.
     */
    boolean shouldDisplayPaperlessPrompt(String promptPath);

    PhoneNumberMismatchContentModel fetchAemContent();

    Single<DataResult<ProfileResponse>> getContactInformation();

    /**
     * Takes the phone details as a request model and emits the update outcome wrapped in
     * DataResult.
     */
    Single<DataResult<UpdatePhoneNumberResponse>> updateProfilePhone(PhoneNumberInformation updatePhoneRequest);
}
