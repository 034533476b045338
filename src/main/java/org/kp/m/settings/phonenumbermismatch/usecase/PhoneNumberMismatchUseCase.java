package org.kp.m.settings.phonenumbermismatch.usecase;

import io.reactivex.Single;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.session.usecase.NotificationsData;
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.UpdatePhoneRequest;
import org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchAemContent;

/**
 * Only fetchAemContent returns content directly. getContactInformation and updateProfilePhone
 * return z.
 */
public interface PhoneNumberMismatchUseCase {

    NavigationDestination processNotificationData(NotificationsData bundleData);

    boolean shouldDisplayPaperlessPrompt(String str);

    PhoneNumberMismatchAemContent fetchAemContent();

    Single getContactInformation();

    Single updateProfilePhone(UpdatePhoneRequest updatePhoneRequest);
}
