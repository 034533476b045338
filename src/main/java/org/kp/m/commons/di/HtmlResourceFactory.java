/*
 * Supplies the CommonsUtil from CommonsModule.provideHtmlResource and throws NullPointerException
 * on a null result. Its only dependency is the module, so get() asks the module again on every
 * call.
 */
package org.kp.m.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.util.CommonsUtil;

public final class HtmlResourceFactory implements Factory<CommonsUtil> {
    public final CommonsModule module;

    @Override
    public CommonsUtil get() {
        return provideHtmlResource(this.module);
    }

    public HtmlResourceFactory(CommonsModule commonsModule) {
        this.module = commonsModule;
    }

    public static HtmlResourceFactory create(CommonsModule commonsModule) {
        return new HtmlResourceFactory(commonsModule);
    }

    public static CommonsUtil provideHtmlResource(CommonsModule commonsModule) {
        return Preconditions.checkNotNullFromProvides(commonsModule.provideHtmlResource());
    }
}
