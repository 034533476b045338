/*
 * Provides the ContactUsConfiguration through one shared factory object. create() returns the
 * holder's static instance, and get() delegates to the module with a null check.
 */
package org.kp.m.contactus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.contactus.ContactUsConfiguration;

public final class ContactUsConfigFactory implements Factory<ContactUsConfiguration> {

    @Override
    public ContactUsConfiguration get() {
        return providesKPContactUsConfig();
    }

    public static ContactUsConfigFactory create() {
        return ContactUsConfigFactory.ContactUsConfigHolder.getInstance();
    }

    public static ContactUsConfiguration providesKPContactUsConfig() {
        return Preconditions.checkNotNullFromProvides(ContactUsModule.INSTANCE.providesKPContactUsConfig());
    }

    /**
     * The holder's static field is initialized when the holder class is first used, so the shared
     * factory is built lazily and only once.
     */
    public static abstract class ContactUsConfigHolder {
        public static final ContactUsConfigFactory INSTANCE = new ContactUsConfigFactory();

        public static ContactUsConfigFactory getInstance() {
            return INSTANCE;
        }
    }
}
