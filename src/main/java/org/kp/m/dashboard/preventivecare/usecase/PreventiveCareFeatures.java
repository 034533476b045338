/*
 * Declares yes/no checks keyed on a member id, relationship id, user id or flags, plus a
 * relationship id getter and two list filters, one over care gap details and one over health info
 * cards.
 */
package org.kp.m.dashboard.preventivecare.usecase;

import java.util.List;

import org.kp.mobile.core.aem.BundlingTypeForCareGap;
import org.kp.mobile.core.aem.HealthInfoCard;
import org.kp.m.dashboard.preventivecare.repository.remote.responsemodel.PreventiveCareGapDetail;

public interface PreventiveCareFeatures {
    boolean isYourHealthInfoFeatureEnable();

    boolean isCOCareGapEnable();

    /**
     * Takes the current user's id and the bundling types as arguments alongside the gap list, and
     * returns a list of the same element type.
     */
    List<PreventiveCareGapDetail> filterNativePreventiveCareGaps(List<PreventiveCareGapDetail> gapDetailList, String currentUsersUserId, List<BundlingTypeForCareGap> bundlingTypes);

    List<HealthInfoCard> filterYourHealthInfo(List<HealthInfoCard> healthInfoCards, String currentUserId);

    boolean isOPAPPromoVisible(boolean hasPap, String proxyUserId);

    boolean isPAPEnabled(String memberId);

    boolean isEnableForAppointment(String memberId);

    String getRelationShipId();

    boolean isProxyPickerVisible();

    boolean isTeenProxy(String relationshipId);

    boolean isHCOenable(String memberId);

    boolean isHCREnabled(String memberId);

    boolean isCervicalEnable(boolean hasPap, String guId);
}
