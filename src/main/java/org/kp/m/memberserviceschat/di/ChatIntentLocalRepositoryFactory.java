/*
 * Dagger factory for ChatLocalStorage that takes no inputs. Each get() call asks
 * MemberServicesChatModule.Companion for the storage and throws NullPointerException if that
 * returns null. Whether calls share one storage is decided by that module method, not here.
 * create() returns the shared InstanceHolder factory.
 */
package org.kp.m.memberserviceschat.di;

import org.kp.m.memberserviceschat.repository.local.ChatLocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatIntentLocalRepositoryFactory implements Factory<ChatLocalStorage> {
  @Override
  public ChatLocalStorage get() {
    return chatIntentLocalRepository();
  }

  public static ChatLocalStorage chatIntentLocalRepository() {
    return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.chatIntentLocalRepository());
  }

  public static ChatIntentLocalRepositoryFactory create() {
    return InstanceHolder.getInstance();
  }

  public static abstract class InstanceHolder {
    public static final ChatIntentLocalRepositoryFactory INSTANCE = new ChatIntentLocalRepositoryFactory();

    public static ChatIntentLocalRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
