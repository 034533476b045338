/*
 * Declares the community manage-my-accounts feature: an availability check, loading of external
 * data and its status, and an intent that refreshes community data for one area.
 * CommunityUpdateContext names those areas and maps each one to the DeepLinkFeatureIdentifier that
 * getValue returns.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;

import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.session.PatientContext;

public interface IH2GManageMyAccountComponentAPI extends Component {

    boolean isCommunityManageMyAccountsFeatureAvailable();

    Intent getCommunityRefreshActivityIntent(PatientContext patientContext, Context context, IH2GManageMyAccountComponentAPI.CommunityUpdateContext communityUpdateContext);

    boolean canAsynLoadingExternalData();

    void launchCommunityLoadingStatusRequest(Context context);

    void setFeatureIsCurrentlyCheckingStatus(String code);

    /**
     * Each constant maps to exactly one DeepLinkFeatureIdentifier. For example, MANAGEMYACCOUNT
     * gives COMMUNITY_MANAGE_LINKED and TESTRESULT gives TEST_RESULTS.
     */
    enum CommunityUpdateContext {
        ALLERGIES(DeepLinkFeatureIdentifier.ALLERGIES),
        HEALTHISSUES(DeepLinkFeatureIdentifier.HEALTH_ISSUES),
        APPOINTMENTS(DeepLinkFeatureIdentifier.APPOINTMENTS),
        TESTRESULT(DeepLinkFeatureIdentifier.TEST_RESULTS),
        MEDICATION(DeepLinkFeatureIdentifier.MEDICATIONS),
        MANAGEMYACCOUNT(DeepLinkFeatureIdentifier.COMMUNITY_MANAGE_LINKED);

        /**
         * Holds a DeepLinkFeatureIdentifier and is set only by the constructor.
         */
        private DeepLinkFeatureIdentifier communityUpdateContextURL;

        CommunityUpdateContext(DeepLinkFeatureIdentifier communityUpdateContextURL) {
            this.communityUpdateContextURL = communityUpdateContextURL;
        }

        public DeepLinkFeatureIdentifier getValue() {
            return communityUpdateContextURL;
        }
    }

}
