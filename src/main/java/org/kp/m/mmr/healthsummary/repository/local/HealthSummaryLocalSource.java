package org.kp.m.mmr.healthsummary.repository.local;

import android.content.Context;

import io.reactivex.Single;

import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.BFFHealthSummaryResponse;

/**
 * Every call takes a Context and a user id; results are raw Single values with no declared element
 * type.
 */
public interface HealthSummaryLocalSource {
    Single getSortedHealthConditionList(Context context, String userId);

    Single getSortedAllergiesList(Context context, String userId);

    Single getImmunizedList(Context context, String userId);

    Single getSortedHealthAdvisoriesiList(Context context, String userId);

    Single insertHealthSummaryToDb(BFFHealthSummaryResponse bffHealthSummaryResponse, Context context, String userId);
}
