/*
 * Supplies RxTransferContentProvider to Dagger. create returns one shared factory, and get builds
 * a new provider on every call, so providers are never reused.
 */
package org.kp.m.rxtransfer;

public final class RxTransferContentProviderFactory implements dagger.internal.Factory<RxTransferContentProvider> {
  @Override
  public RxTransferContentProvider get() {
    return newInstance();
  }

  public static RxTransferContentProviderFactory create() {
    return InstanceHolder.getInstance();
  }

  public static RxTransferContentProvider newInstance() {
    return new RxTransferContentProvider();
  }

  /**
   * Keeping INSTANCE in a nested class delays building the factory until create first touches it,
   * which relies on the JVM's class initialization.
   */
  public abstract static class InstanceHolder {
    public static final RxTransferContentProviderFactory INSTANCE = new RxTransferContentProviderFactory();

    public static RxTransferContentProviderFactory getInstance() {
      return INSTANCE;
    }
  }
}
