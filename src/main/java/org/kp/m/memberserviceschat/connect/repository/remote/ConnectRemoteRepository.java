/*
 * Fetches operating hours and sends a chat request, each as a Single. The result of requestChat is
 * a DataResult of unknown type, and it takes the app version and app id alongside the user, proxy
 * and appointment ids.
 */
package org.kp.m.memberserviceschat.connect.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.memberserviceschat.clicktochat.repository.remote.responsemodel.ClickToChatOperatingHoursResponse;
import org.kp.app.navigation.ChatWithKPEntryTypes;
import org.kp.app.navigation.MemberChatRouting;

public interface ConnectRemoteRepository {
    Single<DataResult<ClickToChatOperatingHoursResponse>> getClickToChatHoursOfOperation();

    Single<DataResult<?>> requestChat(String uuid, MemberChatRouting memberChatRouting, ChatWithKPEntryTypes entry, String userId, String appVersion, String appId, String proxyId, String appointmentId);
}
