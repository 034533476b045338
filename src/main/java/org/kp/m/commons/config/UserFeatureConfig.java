/*
 * Declares config module queries that classify a UserProfile2 by membership status, and flags for
 * paperless preferences and the share-my-record feature.
 */
package org.kp.m.commons.config;

import org.kp.m.domain.models.user.UserProfile2;

public interface UserFeatureConfig extends ConfigModule {
    boolean isFmOrPemOrCafhUser(UserProfile2 userProfile2);

    boolean isUserFormerMemberOrNonMember(UserProfile2 userProfile2);

    boolean isUserNonMember(UserProfile2 userProfile2);

    boolean isFmOrNMPOrPemUser(UserProfile2 userProfile2);

    boolean isPaperlessPreferencesEnabled();

    boolean isShareMyRecordFeatureFlagEnabled();
}
