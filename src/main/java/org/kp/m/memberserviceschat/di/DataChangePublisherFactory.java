/*
 * Dagger factory for the ChatDataChangeSource that ChatViewModelFactory consumes. It has no
 * inputs: each get() asks MemberServicesChatModule for the source and throws NullPointerException
 * on null. Whether every call returns the same source depends on that module method. create()
 * returns the shared InstanceHolder factory.
 */
package org.kp.m.memberserviceschat.di;

import org.kp.m.memberserviceschat.chat.ChatDataChangeSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataChangePublisherFactory implements Factory<ChatDataChangeSource> {
  @Override
  public ChatDataChangeSource get() {
    return providesMemberServiceDataChangePublisherObject();
  }

  public static DataChangePublisherFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ChatDataChangeSource providesMemberServiceDataChangePublisherObject() {
    return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.providesMemberServiceDataChangePublisherObject());
  }

  public static abstract class InstanceHolder {
    public static final DataChangePublisherFactory INSTANCE = new DataChangePublisherFactory();

    public static DataChangePublisherFactory getInstance() {
      return INSTANCE;
    }
  }
}
