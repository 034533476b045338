/*
 * Contract for care team data used in booking. It fetches slots for care team members, fetches the
 * care team itself, runs feature checks per relId and supplies a default member. The slot and team
 * calls return a Single of DataResult, while the feature checks answer at once as plain booleans.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.usecase;

import io.reactivex.Single;
import java.util.List;

import org.kp.mobile.core.DataResult;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMemberSlotsResponse;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersResponse;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersSlotsItem;

import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel.PcpInfoData;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersItem;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData;

public interface CareTeamUseCase {
    /**
     * patientAge is boxed and can be null.
     */
    Single<DataResult<List<CareTeamMembersSlotsItem>>> getSlotsForCareTeamMembers(
            String relId,
            boolean nextAvailable,
            boolean soonestAvailable,
            List<CareTeamMembersItem> careTeamMembersList,
            Integer patientAge,
            PtPrimaryFacilityData ptPrimaryFacilityData);

    /**
     * Takes the same inputs as getSlotsForCareTeamMembers, plus specialty and
     * pcpInfoDataList.
     */
    Single<DataResult<CareTeamMemberSlotsResponse>> getSlotsForOtherClinicianCareTeamMembers(
            String relId,
            boolean nextAvailable,
            boolean soonestAvailable,
            List<CareTeamMembersItem> careTeamMembersList,
            Integer patientAge,
            PtPrimaryFacilityData ptPrimaryFacilityData,
            List<String> specialty,
            List<PcpInfoData> pcpInfoDataList);

    /**
     * Returns the whole CareTeamMembersResponse for relId, not a list of items.
     */
    Single<DataResult<CareTeamMembersResponse>> getMyCareTeam(String relId);

    /**
     * The three feature checks each take only relId and return synchronously, so they can be
     * called without subscribing to anything.
     */
    boolean isHcoFeatureEnabled(String relId);

    boolean isHealthAssessmentEntitlementEnabled(String relId);

    boolean isSelectedProxyFeatureEnabled(String relId);

    /**
     * Takes no arguments and returns a single CareTeamMembersItem, the same element type that the
     * slot calls take in their lists.
     */
    CareTeamMembersItem provideDefaultData();
}
