/*
 * Single shared module instance; its one provider method returns the MemberChatStore.INSTANCE
 * singleton, typed as MemberChatProvider.
 */
package org.kp.m.memberchatprovider.di;

import org.kp.m.memberchatprovider.MemberChatProvider;
import org.kp.m.memberchatprovider.MemberChatStore;

public final class NotifierModule {
  public static final NotifierModule instance = new NotifierModule();

  public MemberChatProvider providesMemberServicesChatUnreadChangeNotifier() {
    return MemberChatStore.INSTANCE;
  }
}
