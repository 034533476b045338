package org.kp.m.messages.messagecentermailbox.repository.remote;

import io.reactivex.Single;
import org.kp.m.messages.messagecentermailbox.repository.remote.requestmodel.MailboxMessageListRequestData;

public interface MailboxRemoteDataSource {

    /**
     * Both methods return the raw type z, so the emitted value's type is unchecked.
     */
    Single downloadMessageForInbox(MailboxMessageListRequestData mailboxMessageListRequest);

    Single downloadMessageConfig();
}
