/*
 * Supplies a ChatDataDao to the dependency graph: get() pulls a MemberServicesChatDatabase from
 * the single wrapped Provider and hands it to MemberServicesChatModule.providesChatDataDao. The
 * static method can also be called directly with a database already in hand.
 */
package org.kp.m.memberserviceschat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.memberserviceschat.repository.local.ChatDataDao;
import org.kp.m.memberserviceschat.repository.local.MemberServicesChatDatabase;

public final class ChatDataDaoFactory implements Factory {
    public final Provider provider;

    public ChatDataDaoFactory(Provider provider) {
        this.provider = provider;
    }

    public static ChatDataDaoFactory create(Provider provider) {
        return new ChatDataDaoFactory(provider);
    }

    public static ChatDataDao providesChatDataDao(MemberServicesChatDatabase memberServicesChatDatabase) {
        return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.providesChatDataDao(memberServicesChatDatabase));
    }

    @Override
    public ChatDataDao get() {
        // The raw Provider result is cast, so a provider bound to another type fails here with
        // ClassCastException.
        return providesChatDataDao((MemberServicesChatDatabase) provider.get());
    }
}
