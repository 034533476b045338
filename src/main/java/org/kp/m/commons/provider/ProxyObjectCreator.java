/*
 * Declares one callback taking a Context and a UserProfile2, for creating the self proxy object.
 */
package org.kp.m.commons.provider;

import android.content.Context;

import org.kp.m.domain.models.user.UserProfile2;

public interface ProxyObjectCreator {
    void createProxyObjectForSelf(Context context, UserProfile2 userProfile);
}
