package org.kp.m.messages.composeepicmessage.repository.remote;

import io.reactivex.Single;
/**
 * Both methods return Single and take only plain strings as input.
 */
public interface ComposeEpicRemoteDataSource {

    Single saveAttachment(String messageId, String fileName, String filePath);

    Single downloadFile(String url, String fileName);

}
