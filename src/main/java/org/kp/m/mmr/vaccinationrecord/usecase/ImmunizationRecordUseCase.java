package org.kp.m.mmr.vaccinationrecord.usecase;

import android.content.Context;

import io.reactivex.Single;
import java.util.List;
import org.kp.m.mmr.vaccinationrecord.repository.local.model.ImmunizationModel;

public interface ImmunizationRecordUseCase {
    /**
     * Implementations decide how fetchFromHealthSummary and the keys affect what is loaded.
     */
    Single<List<ImmunizationModel>> fetchImmunizationRecord(boolean fetchFromHealthSummary, List<String> immunizationKeys, Context context);
}
