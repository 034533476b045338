/*
 * Supplies the medical-record configuration as a Single whose value is wrapped in DataResult.
 */
package org.kp.m.mmr.recordlist.repository.remote;

import io.reactivex.Single;

import org.kp.mobile.core.DataResult;

import org.kp.m.mmr.recordlist.repository.remote.responsemodel.MedicalRecordConfig;

public interface RecordListRemoteConfigService {
    Single<DataResult<MedicalRecordConfig>> getMedicalRecordConfig();
}
