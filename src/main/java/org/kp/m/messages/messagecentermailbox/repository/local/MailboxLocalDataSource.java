/*
 * Contract for keeping mailbox data on the device as reactive operations. Downloaded message items
 * are written per inbox and user along with search details, an inbox's stored messages are read
 * back per user, and mailbox user info is stored per mrn.
 */
package org.kp.m.messages.messagecentermailbox.repository.local;

import android.content.Context;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.commons.model.Message;
import org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel.MailBoxUserInfo;
import org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel.MessageItemResponse;

public interface MailboxLocalDataSource {

    /**
     * The Completable signals completion with no value on success and delivers any failure as an
     * error.
     */
    io.reactivex.Completable insertMessages(List<MessageItemResponse> messageLst, String inboxType, String mrn, String userId, String searchString, boolean isSearchPossible, Message.SearchTargetType searchType, Context context);

    /**
     * Emits the stored list once, or an error.
     */
    Single<List<Message>> getAllInboxMessage(String inbox, Context context, String userId);

    io.reactivex.Completable insertUserInfo(MailBoxUserInfo mailBoxUserInfo, String mrn, Context context);
}
