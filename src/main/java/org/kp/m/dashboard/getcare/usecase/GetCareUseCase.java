package org.kp.m.dashboard.getcare.usecase;

import io.reactivex.Observable;
import io.reactivex.Single;
import org.kp.m.dashboard.home.model.GetCareModel;
import org.kp.app.navigation.ChatWithKPEntryTypes;
import org.kp.app.navigation.NavigationDestination;

/**
 * Get-care dashboard contract. Async results come back as Single or s, while navigation targets are
 * resolved synchronously from a ChatWithKPEntryTypes category.
 */
public interface GetCareUseCase {
    Single getAllGetCareItems();
    Single getLoadingStatus();
    Observable getChatWithDoctorSessionActiveObservable();
    Observable getChatWithDoctorUnReadMessageObservable();
    Single getWaitTime();
    Single fetchAlertDialogData();

    NavigationDestination getAlertToChatNavigation(ChatWithKPEntryTypes category);
    String getVirtualUrgentCareWebViewUrl();

    NavigationDestination getMemberServiceChatNavigation(ChatWithKPEntryTypes category);

    boolean isMyChartAvailableForCovidStatus(String relId);

    boolean isMyChartEnabled();

    boolean isCovidResourceNativeEnable(GetCareModel data);
}
