/*
 * Declares the local store for health summary data: one write that saves a
 * BFFHealthSummaryResponse and four reads, one per section, each returning a DataResult inside an
 * RxJava Single.
 */
package org.kp.m.mmr.healthsummary.repository.local;

import android.content.Context;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.Allergies;
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.BFFHealthSummaryResponse;
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.HealthAdvisories;
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.HealthConditions;
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.Immunizations;
import org.kp.mobile.core.DataResult;

/**
 * Every call takes a Context and a relationship id.
 */
public interface HealthSummaryLocalSource {
    Single<DataResult<List<HealthConditions>>> getSortedHealthConditionList(Context context, String relId);

    Single<DataResult<List<Allergies>>> getSortedAllergiesList(Context context, String relId);

    Single<DataResult<List<Immunizations>>> getImmunizedList(Context context, String relId);

    Single<DataResult<List<HealthAdvisories>>> getSortedHealthAdvisoriesiList(Context context, String relId);

    /**
     * Takes the response first and the Context and relId after it, the reverse of where the reads
     * place their arguments. Its result wraps an Integer rather than a list.
     */
    Single<DataResult<Integer>> insertHealthSummaryToDb(BFFHealthSummaryResponse bffHealthSummaryResponse, Context context, String relId);
}
