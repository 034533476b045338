package org.kp.m.mmr.healthsummary.usecase;

import android.content.Context;

import io.reactivex.Single;

/**
 * Every fetch takes a relId, a userId and a Context, and returns a raw Single.
 */
public interface HealthSummaryUseCase {
    String getProxyName(String relId);

    boolean isMMRHealthEncyclopediaEnabled();

    Single fetchHealthReminders(String relId, String userId, Context context);

    Single fetchAllergy(String relId, String userId, Context context);

    Single fetchHealthConditions(String relId, String userId, Context context);

    Single fetchImmunization(String relId, String userId, Context context);
}
