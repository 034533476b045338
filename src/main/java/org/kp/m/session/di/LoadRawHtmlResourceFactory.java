/*
 * Supplies a CommonsUtil from a no-input SessionModule.SessionProviders method named for loading
 * raw HTML; the stateless factory is shared through InstanceHolder, so create() always returns the
 * same object.
 */
package org.kp.m.session.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.util.CommonsUtil;

public final class LoadRawHtmlResourceFactory implements Factory<CommonsUtil> {
  @Override
  public CommonsUtil get() {
    return provideLoadRawHTMLResource();
  }

  public static LoadRawHtmlResourceFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CommonsUtil provideLoadRawHTMLResource() {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SessionModule.SessionProviders.provideLoadRawHTMLResource());
  }

  public abstract static class InstanceHolder {
    public static final LoadRawHtmlResourceFactory INSTANCE = new LoadRawHtmlResourceFactory();

    public static LoadRawHtmlResourceFactory getInstance() {
      return INSTANCE;
    }
  }
}
