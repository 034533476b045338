package org.kp.m.mmr.recordlist.usecase;

import io.reactivex.Single;

import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemsModel;
import org.kp.m.mmr.recordlist.usecase.model.MedicalRequestItemsModel;
import org.kp.mobile.core.aem.ThreeTierChoiceMessageModel;

/**
 * Record-list operations. Most checks take memberId, so results can differ per member.
 */
public interface RecordListUseCase {
    /**
     * Raw Single, so callers must cast emitted values themselves.
     */
    Single<MedicalRecordItemsModel> getMedicalRecordItems(String memberId);

    boolean isPAPEntitled(String memberId);

    boolean isKillSwitchEnabled(String killSwitchFeature, String memberId);

    Single<MedicalRequestItemsModel> getMedicalRequestItems(String memberId);

    ThreeTierChoiceMessageModel fetchAemContentForThreeTier();

    boolean isThreeTierMessageShown();

    boolean isThreeTierChoiceEnabled();

    boolean isImmunizationNewScreenFeatureEnable();

    boolean isMMRItemNewScreenFeatureEnable();

    void setThreeTierMessageShown();

    boolean isMyChartRomiAvailable(String memberId);

    String getDeepLinkForMyChart(String deepLinkType, String appointmentListOrSummaryPath);

    String getProxyName(String memberId);

    boolean isMMRFeatureDeprecated();
}
