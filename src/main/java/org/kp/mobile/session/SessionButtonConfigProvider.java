/*
 * Maps a SignInLaunchActions handler to the ButtonConfig list for sign-in.
 */
package org.kp.mobile.session;

import java.util.List;

import org.kp.mdk.kpconsumerauth.model.ButtonConfig;

public interface SessionButtonConfigProvider {

    List<ButtonConfig> getButtonConfig(SignInLaunchActions signInLaunchActions);

}
