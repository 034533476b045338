package org.kp.m.messages.composeepicmessage.repository.remote;

import io.reactivex.z;

/**
 * Both methods return z and take only plain strings as input.
 */
public interface ComposeEpicRemoteDataSource {

    z saveAttachment(String messageId, String fileName, String filePath);

    z downloadFile(String url, String fileName);

}
