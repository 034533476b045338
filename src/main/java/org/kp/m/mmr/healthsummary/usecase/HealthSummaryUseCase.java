/*
 * Declares the health summary operations that callers use: four per-section fetches that return
 * RxJava Singles of DataResult lists, plus two synchronous lookups that return plain values.
 */
package org.kp.m.mmr.healthsummary.usecase;

import android.content.Context;

import io.reactivex.Single;
import java.util.List;
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.Allergies;
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.HealthAdvisories;
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.HealthConditions;
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.Immunizations;
import org.kp.mobile.core.DataResult;

/**
 * Every fetch takes a relId, a health summary type and a Context, and returns the section's result.
 */
public interface HealthSummaryUseCase {
    /**
     * Synchronous, unlike the fetches. It takes only the relId and returns a String directly.
     */
    String getProxyName(String relId);

    /**
     * Takes no arguments and returns a plain boolean, with no Single involved.
     */
    boolean isMMRHealthEncyclopediaEnabled();

    Single<DataResult<List<HealthAdvisories>>> fetchHealthReminders(String relId, String healthSummaryType, Context context);

    Single<DataResult<List<Allergies>>> fetchAllergy(String relId, String healthSummaryType, Context context);

    Single<DataResult<List<HealthConditions>>> fetchHealthConditions(String relId, String healthSummaryType, Context context);

    Single<DataResult<List<Immunizations>>> fetchImmunization(String relId, String healthSummaryType, Context context);
}
