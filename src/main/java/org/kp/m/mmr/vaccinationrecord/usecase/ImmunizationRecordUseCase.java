package org.kp.m.mmr.vaccinationrecord.usecase;

import android.content.Context;

import io.reactivex.Single;
import java.util.List;

public interface ImmunizationRecordUseCase {
    /**
     * Implementations decide how shouldRefresh and the type list affect what is loaded.
     */
    Single fetchImmunizationRecord(boolean shouldRefresh, List<String> applicationTypeList, Context context);
}
