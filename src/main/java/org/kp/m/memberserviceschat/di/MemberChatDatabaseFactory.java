/*
 * Provides the MemberServicesChatDatabase by reading the Application from the wrapped Provider and
 * passing it to MemberServicesChatModule.provideMemberChatServicesDatabase. ChatDataDaoFactory
 * consumes this database type. Each get() call invokes the module method again, because nothing is
 * cached here.
 */
package org.kp.m.memberserviceschat.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.memberserviceschat.repository.local.MemberServicesChatDatabase;

public final class MemberChatDatabaseFactory implements Factory {
    public final Provider provider;

    public MemberChatDatabaseFactory(Provider provider) {
        this.provider = provider;
    }

    public static MemberChatDatabaseFactory create(Provider provider) {
        return new MemberChatDatabaseFactory(provider);
    }

    public static MemberServicesChatDatabase provideMemberChatServicesDatabase(Application application) {
        return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.provideMemberChatServicesDatabase(application));
    }

    @Override
    public MemberServicesChatDatabase get() {
        return provideMemberChatServicesDatabase((Application) provider.get());
    }
}
