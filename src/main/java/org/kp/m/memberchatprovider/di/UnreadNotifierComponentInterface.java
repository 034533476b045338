/*
 * Component contract with one MemberChatProvider accessor and a nested Factory whose create takes
 * no arguments.
 */
package org.kp.m.memberchatprovider.di;

import org.kp.m.memberchatprovider.MemberChatProvider;

public interface UnreadNotifierComponentInterface {

  public interface Factory {

    UnreadNotifierComponentInterface create();
  }

  MemberChatProvider providesMemberServicesChatUnreadChangeNotifier();
}
