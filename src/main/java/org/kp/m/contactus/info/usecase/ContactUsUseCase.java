/*
 * Declares what a contact-us caller needs from the domain layer: member-service content as a
 * Single of DataResult, the navigation destination for member-service chat, an Observable of
 * Boolean about unread messages, and two separate chat flags, enabled and killed.
 */
package org.kp.m.contactus.info.usecase;

import io.reactivex.Observable;
import io.reactivex.Single;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.contactus.info.repository.remote.responsemodel.MemberServiceDataModel;
import org.kp.mobile.core.DataResult;

public interface ContactUsUseCase {
    Single<DataResult<MemberServiceDataModel>> getAemContentForMemberServiceContactUs();

    NavigationDestination getMemberServiceChatNavigation();

    Observable<Boolean> getMemberServiceUnReadMessageCount();

    boolean isChatWithMemberServicesEnabled();

    boolean isChatWithMemberServicesKilled();
}
