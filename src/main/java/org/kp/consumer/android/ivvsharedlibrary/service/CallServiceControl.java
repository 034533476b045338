package org.kp.consumer.android.ivvsharedlibrary.service;

/**
 * Commands sent to the running call service: mute state, bandwidth, private chat and pause
 * messages, and stopping itself.
 */
public interface CallServiceControl {

    /**
     * @return Int
     */
    int getState();

    void sendMuteMessage();

    void sendUnMuteMessage();

    void stopSelfWithId();

    /**
     * @param bandWidthMessage: String
     */
    void sendBandwidthMessage(String bandWidthMessage);

    /**
     * @param recipient: String
     * @param metaData: String
     */
    void sendPrivateChatMessage(String recipient, String metaData);

    /**
     * @param pauseMessage: String
     */
    void sendPauseMessage(String pauseMessage);
}
