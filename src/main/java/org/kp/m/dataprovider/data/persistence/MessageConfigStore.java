/*
 * Holds one MessageConfig in a static field, so every instance and MessageConfigUpdater share it;
 * it reads null until set.
 */
package org.kp.m.dataprovider.data.persistence;

public final class MessageConfigStore implements MessageConfigProvider {
	public static final MessageConfigStore instance = new MessageConfigStore();
	public static MessageConfig messageConfig;
	@Override
	public MessageConfig getMessageConfig() {
		return messageConfig;
	}
	public void setMessageConfig(MessageConfig messageConfig) {
		MessageConfigStore.messageConfig = messageConfig;
	}
}
