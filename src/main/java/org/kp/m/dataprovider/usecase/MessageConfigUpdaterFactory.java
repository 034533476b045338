/*
 * Dagger factory for MessageConfigUpdater. create returns the one factory held in InstanceHolder,
 * while get and newInstance build a new field-less updater on each call; every updater writes to
 * the same static store.
 */
package org.kp.m.dataprovider.usecase;

public final class MessageConfigUpdaterFactory implements dagger.internal.Factory<MessageConfigUpdater> {
  @Override
  public MessageConfigUpdater get() {
    return newInstance();
  }

  public static MessageConfigUpdaterFactory create() {
    return InstanceHolder.getInstance();
  }

  public static MessageConfigUpdater newInstance() {
    return new MessageConfigUpdater();
  }

  public abstract static class InstanceHolder {
    public static final MessageConfigUpdaterFactory INSTANCE = new MessageConfigUpdaterFactory();

    public static MessageConfigUpdaterFactory getInstance() {
      return INSTANCE;
    }
  }
}
