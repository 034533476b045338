/*
 * Abstract base tying connect-screen item states to ChatIntentSectionProvider, adding no members.
 */
package org.kp.m.memberserviceschat.connect.viewmodel.itemstate;

import org.kp.m.memberserviceschat.connect.view.ChatIntentSectionProvider;

public abstract class ConnectItemState implements ChatIntentSectionProvider {
}
