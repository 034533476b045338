/*
 * Provides a DefaultDispatcher for Dagger through the static
 * RequestHandlerModule.provideRequestHandler, with no module instance or other inputs.
 */
package org.kp.mdk.kpmario.library.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.kpnetworking.dispatcher.DefaultDispatcher;

public final class RequestHandlerFactory implements Factory {
  @Override
  public DefaultDispatcher get() {
    return provideRequestHandler();
  }

  public static RequestHandlerFactory create() {
    // The factory holds no state, so create hands out the one shared INSTANCE. Each get still
    // calls the module again, and the component wraps this factory in DoubleCheck to keep a single
    // dispatcher.
    return InstanceHolder.getInstance();
  }

  public static DefaultDispatcher provideRequestHandler() {
    return Preconditions.checkNotNullFromProvides(RequestHandlerModule.provideRequestHandler());
  }

  public abstract static class InstanceHolder {
    public static final RequestHandlerFactory INSTANCE = new RequestHandlerFactory();

    public static RequestHandlerFactory getInstance() {
      return INSTANCE;
    }
  }
}
