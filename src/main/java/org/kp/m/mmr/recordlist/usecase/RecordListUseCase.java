/*
 * Contract the record-list screens use to load record and request items reactively and to make
 * synchronous checks of entitlement, kill switch, feature flags, the three-tier message and the
 * proxy's display name.
 */
package org.kp.m.mmr.recordlist.usecase;

import io.reactivex.Single;

import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemsModel;
import org.kp.m.mmr.recordlist.usecase.model.MedicalRequestItemsModel;
import org.kp.mobile.core.aem.ThreeTierChoiceMessageModel;

/**
 * Record-list operations. Most checks take a relationshipId, so results can differ per member.
 */
public interface RecordListUseCase {
    Single<MedicalRecordItemsModel> getMedicalRecordItems(String relationshipId);

    boolean isPAPEntitled(String relationshipId);

    /**
     * Unlike RomiListUseCase.isKillSwitchEnabled, this check also takes the relationship ID.
     */
    boolean isKillSwitchEnabled(String medicalRecordItemID, String relationShipId);

    Single<MedicalRequestItemsModel> getMedicalRequestItems(String relationshipId);

    /**
     * Returns its content directly rather than as a Single, so the value is produced on the
     * calling thread.
     */
    ThreeTierChoiceMessageModel fetchAemContentForThreeTier();

    boolean isThreeTierMessageShown();

    boolean isThreeTierChoiceEnabled();

    boolean isImmunizationNewScreenFeatureEnable();

    boolean isMMRItemNewScreenFeatureEnable();

    void setThreeTierMessageShown();

    boolean isMyChartRomiAvailable(String relationshipId);

    String getDeepLinkForMyChart(String featureId, String relationshipId);

    String getProxyName(String relationshipId);

    boolean isMMRFeatureDeprecated();
}
