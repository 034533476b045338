/*
 * Contract bundling a provider-detail fetch, AEM content, region and login checks, pager settings
 * and position-based navigation over consolidated results.
 */
package org.kp.m.finddoctor.doctordetail.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsResponse;
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsAEMContent;

public interface DoctorDetailUseCase {

    /**
     * Takes only the provider id, while DoctorDetailRemoteDataSource.fetchDoctorDetail also needs
     * latitude and longitude. An implementation that calls it must obtain the coordinates
     * elsewhere.
     */
    Single<DataResult<DoctorDetailsResponse>> getDoctorDetails(String providerId);

    String getLearnMoreURL();

    boolean isUserLoggedIn();

    DoctorDetailsAEMContent getDoctorDetailAEMContent();

    boolean showKillSwitch();

    String getFindDoctorBasePhotoUrl();

    void setArrowBack();

    boolean isRegionSCAL();

    boolean isRegionGAorCOorHAW();

    boolean isRegionColorado();

    /**
     * These three members have the same signatures as those in DoctorDetailLocalPreferences.
     */
    int getViewPagerPageCount();

    void setSingleProfileToBeShown(boolean isSingleProfileToBeShown);

    boolean getSingleProfileToBeShown();

    boolean updateIsIntrimSignedIn(boolean hideToast);

    Single<DataResult<?>> getDoctorDetailsAEMContentResult();

    int getTotalConsolidatedCount();

    boolean isNavigationDetailsAvailable();

    String getProviderIdFromPosition(int position);

    String getPaginationText(int currentPosition);

    boolean showNavigationButton(int currentPosition, boolean isLeft);

}
