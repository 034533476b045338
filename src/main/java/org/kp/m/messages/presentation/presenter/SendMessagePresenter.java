/*
 * Sends a composed message by building a SendMessageBFFTask with the environment configuration and
 * the current session and user from KpSessionManager. The task runs on its thread pool, and the
 * outcome goes to the caller's RequestCallback.
 */
package org.kp.m.messages.presentation.presenter;

import android.content.Context;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.model.Message;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.messages.data.http.bff.SendMessageBFFTask;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class SendMessagePresenter {

    private BuildConfiguration configuration;
    private KaiserDeviceLog log;

    public SendMessagePresenter(BuildConfiguration configuration, KaiserDeviceLog log) {
        this.configuration = configuration;
        this.log = log;
    }

    /**
     * Each call starts a new task and returns immediately. The task gets the log argument, which
     * shadows the log field.
     */
    public void getSendMessageResponse(Context context, Message messageDetails, RequestCallback requestCallback, KaiserDeviceLog log) {
        new SendMessageBFFTask(context, messageDetails, requestCallback,
                configuration.getEnvironmentConfiguration(),
                KpSessionManager.getInstance().getUserSession(),
                KpSessionManager.getInstance().getUser(),
                log).executeOnThreadPool();

    }
}
