package org.kp.m.dashboard.getcare.usecase;

import io.reactivex.s;
import io.reactivex.z;

import org.kp.m.dashboard.home.model.GetCareModel;
import org.kp.app.navigation.ChatWithKPEntryTypes;
import org.kp.app.navigation.NavigationDestination;

/**
 * Get-care dashboard contract. Async results come back as z or s, while navigation targets are
 * resolved synchronously from a ChatWithKPEntryTypes category.
 */
public interface GetCareUseCase {
    z getAllGetCareItems();
    z getLoadingStatus();
    s getChatWithDoctorSessionActiveObservable();
    s getChatWithDoctorUnReadMessageObservable();
    z getWaitTime();
    z fetchAlertDialogData();

    NavigationDestination getAlertToChatNavigation(ChatWithKPEntryTypes category);
    String getVirtualUrgentCareWebViewUrl();

    NavigationDestination getMemberServiceChatNavigation(ChatWithKPEntryTypes category);

    boolean isMyChartAvailableForCovidStatus(String status);

    boolean isMyChartEnabled();

    boolean isCovidResourceNativeEnable(GetCareModel data);
}
