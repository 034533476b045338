package org.kp.m.dashboard.getcareoption.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.dashboard.home.model.GetCareModel;
import org.kp.m.getadvice.data.model.GetAdviceContentResponse;
import org.kp.app.navigation.ChatWithKPEntryTypes;
import org.kp.app.navigation.NavigationDestination;

public interface GetCareOptionUseCase {

    NavigationDestination getChatNavigationKey(ChatWithKPEntryTypes category);

    /**
     * immunizationAge is a boxed Integer, so the signature accepts null. The result
     * comes back wrapped in DataResult.
     */
    DataResult getGetActionItems(GetCareModel careModel, Integer immunizationAge, GetAdviceContentResponse adviceModel);

    Single getCareAdviceNurse();

    NavigationDestination getMemberServiceChatNavigation(ChatWithKPEntryTypes category);
}
