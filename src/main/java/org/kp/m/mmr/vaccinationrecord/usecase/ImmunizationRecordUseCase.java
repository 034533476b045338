package org.kp.m.mmr.vaccinationrecord.usecase;

import android.content.Context;

import io.reactivex.Single;
import java.util.List;
import org.kp.m.mmr.vaccinationrecord.repository.local.model.ImmunizationModel;

public interface ImmunizationRecordUseCase {
    /**
     * Implementations decide how shouldRefresh and the type list affect what is loaded.
     */
    Single<List<ImmunizationModel>> fetchImmunizationRecord(boolean shouldRefresh, List<String> applicationTypeList, Context context);
}
