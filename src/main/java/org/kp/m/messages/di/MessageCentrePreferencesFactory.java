/*
 * Dagger factory that yields the message-centre SharedPreferences from the Application by calling
 * the module's providesMessageCentrePreferences. get() asks the application provider and the
 * module each time, and that module method decides which preferences are opened.
 */
package org.kp.m.messages.di;

import android.app.Application;
import android.content.SharedPreferences;

public final class MessageCentrePreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
    public final javax.inject.Provider<Application> applicationProvider;

    public MessageCentrePreferencesFactory(javax.inject.Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SharedPreferences get() {
        return providesMessageCentrePreferences(applicationProvider.get());
    }

    public static MessageCentrePreferencesFactory create(javax.inject.Provider<Application> applicationProvider) {
        return new MessageCentrePreferencesFactory(applicationProvider);
    }

    public static SharedPreferences providesMessageCentrePreferences(Application app) {
        // A null SharedPreferences from the module is rejected with NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(org.kp.m.messages.di.MessagesDiModule.MessagesProviders.providesMessageCentrePreferences(app));
    }
}
