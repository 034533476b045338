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
     * Returns a raw z, so callers must cast what it emits. pageSize is boxed and can be null.
     */
    Single<DataResult<List<CareTeamMembersSlotsItem>>> getSlotsForCareTeamMembers(
            String visitTypeCode,
            boolean isEHSApiCall,
            boolean isFirstTime,
            List<CareTeamMembersItem> careTeamMembersList,
            Integer pageSize,
            PtPrimaryFacilityData ptPrimaryFacilityData);

    /**
     * Takes the same inputs as getSlotsForCareTeamMembers, plus otherClinicians and
     * pcpInfoDataList.
     */
    Single<DataResult<CareTeamMemberSlotsResponse>> getSlotsForOtherClinicianCareTeamMembers(
            String visitTypeCode,
            boolean isEHSApiCall,
            boolean isFirstTime,
            List<CareTeamMembersItem> careTeamMembersList,
            Integer pageSize,
            PtPrimaryFacilityData ptPrimaryFacilityData,
            List<String> otherClinicians,
            List<PcpInfoData> pcpInfoDataList);

    Single<DataResult<CareTeamMembersResponse>> getMyCareTeam(String memberName);

    boolean isHcoFeatureEnabled(String featureName);

    boolean isHealthAssessmentEntitlementEnabled(String featureName);

    /**
     * Takes a proxy RID string, unlike the two checks above, which take a feature name.
     */
    boolean isSelectedProxyFeatureEnabled(String proxyRID);

    CareTeamMembersItem provideDefaultData();
}
