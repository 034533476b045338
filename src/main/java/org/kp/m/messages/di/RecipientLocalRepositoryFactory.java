/*
 * Supplies the CreateMessageLocalDataSource from MessagesDiModule.MessagesProviders through
 * Dagger's Factory interface. It needs no inputs and keeps no state, so create() returns the one
 * InstanceHolder.INSTANCE. get() forwards to the static method, which throws a
 * NullPointerException if the module returns null.
 */
package org.kp.m.messages.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.messages.createmessage.repository.local.CreateMessageLocalDataSource;

public final class RecipientLocalRepositoryFactory implements Factory<CreateMessageLocalDataSource> {
  @Override
  public CreateMessageLocalDataSource get() {
    // Each call goes back to the module method. Whether the same data source comes back each time
    // is decided there, not here.
    return provideRecipientLocalRepository$messages_release();
  }

  public static RecipientLocalRepositoryFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CreateMessageLocalDataSource provideRecipientLocalRepository$messages_release() {
    return Preconditions.checkNotNullFromProvides(MessagesDiModule.MessagesProviders.provideRecipientLocalRepository$messages_release());
  }

  public abstract static class InstanceHolder {
    public static final RecipientLocalRepositoryFactory INSTANCE = new RecipientLocalRepositoryFactory();

    public static RecipientLocalRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
