/*
 * Declares a store for doctor detail responses, read back by provider id and cleared either wholly
 * or one provider at a time, plus one saved AEM content object for the doctor detail screen.
 */
package org.kp.m.finddoctor.repository.local;

import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsAEMContent;
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsResponse;

public interface DoctorDetailsCache {

    void setDoctorDetails(DoctorDetailsResponse doctorDetailsResponse);

    DoctorDetailsResponse getDoctorBFFInfo(String providerId);

    void clearDoctorBFFDetails();

    void removeProviderFromCache(String providerId);

    void saveAEMDataForDoctorDetails(DoctorDetailsAEMContent doctorDetailsAEMContent);

    DoctorDetailsAEMContent getAEMContentForDoctorDetails();
}
