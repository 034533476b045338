/*
 * A remote data source that keeps the session manager and medical record business it is
 * constructed with.
 */
package org.kp.m.mmr.vaccinationrecord.repository.remote

import org.kp.m.commons.SessionManager
import org.kp.m.mmr.business.MedicalRecordBusiness

class VaccinationRecordRemoteRepositoryImpl(
    val sessionManager: SessionManager,
    val healthSummaryDelegate: MedicalRecordBusiness
) : RemoteDataSource
