/*
 * Declares the two inbox operations that callers depend on and leaves the data sources to the
 * implementation; each result comes back as a DataResult with an open type parameter.
 */
package org.kp.m.messages.newInboxMessageFlow.usecase;

import android.content.Context;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.messages.messagecentermailbox.repository.remote.requestmodel.MailboxMessageListRequestData;

/**
 * Loads and downloads inbox messages. Both calls return a reactive Single.
 */
public interface InboxMessageUseCase {
    Single<DataResult<?>> getAllInboxMessage(String userId, Context context, String folderType);

    /**
     * What forceRefresh changes is decided by the implementation.
     */
    Single<DataResult<?>> downloadMessageForInbox(MailboxMessageListRequestData mailboxMessageListRequestData, Context context, boolean forceRefresh);
}
