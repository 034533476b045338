/*
 * Starts the message configuration download, relays its outcome to a MessageConfigListener, and
 * reports whether cached paging state says more inbox messages can be loaded.
 * downloadMessageConfig stores the listener, then hands a lazily created Observer to a new
 * MessageConfigRequester. That Observer calls the listener on success or failure and drops itself
 * on completion, so the next download builds a new one. hasMoreMessages reads only the shared
 * LoadMoreStateCache from MessageStore.
 */
package org.kp.m.messages.business.bff;

import android.content.Context;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.model.Message;
import org.kp.m.commons.util.ServiceErrorException;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.app.messages.MessageStore;
import org.kp.app.messages.SystemType;
import org.kp.m.messages.business.BaseMessageDelegates;
import org.kp.m.messages.data.MessageConfigListener;
import org.kp.m.messages.data.model.MessageRecipient;
import org.kp.m.messages.data.model.bff.LoadMoreStateCache;
import org.kp.m.messages.data.model.bff.LoadMoreStateCache.LoadMoreState;
import org.kp.m.messages.data.model.bff.MessageConfig;
import org.kp.mdk.log.KaiserDeviceLog;

import rx.Observer;

public class MessageConfigLoader extends BaseMessageDelegates {

	/**
	 * Null until downloadMessageConfig runs; the Observer dereferences it on every event.
	 */
	public MessageConfigListener listener = null;

	public Context context;
	public BuildConfiguration buildConfig;
	public KaiserDeviceLog log;
	public Observer subscriber;

	/**
	 * Creates an message config loader.
	 *
	 * @param context The application context.
	 * @param buildConfig The build configuration for getting the message config url
	 * @param log The logger to use
	 */
	public MessageConfigLoader(Context context, BuildConfiguration buildConfig, KaiserDeviceLog log) {
		this.context = context;
		this.buildConfig = buildConfig;
		this.log = log;
	}

	/**
	 * One Observer is reused until onCompleted clears it. A second download started before the
	 * first completes therefore shares the same Observer and listener field.
	 */
	public final Observer getOrCreateSubscriber() {
		if (subscriber == null) {
			subscriber = new Observer<MessageConfig>() {

				@Override
				public void onNext(MessageConfig messageConfig) {
					// Only a notification is sent; the received config is not passed on.
					listener.onConfigReceived();
				}

				@Override
				public void onCompleted() {
					subscriber = null;
				}

				@Override
				public void onError(Throwable e) {
					// Assumes every error is a ServiceErrorException, which is what
					// MessageConfigRequester sends.
					ServiceErrorException serviceErrorException = (ServiceErrorException) e;
					if (serviceErrorException.getHttpError() != null) {
						listener.onFailure(serviceErrorException.getHttpError());
					} else {
						// Errors without an HTTP error, such as an invalid response or a KP error,
						// become the generic "loadFailed".
						listener.onError("loadFailed");
					}
				}
			};
		}
		return subscriber;
	}

	/**
	 * Download the message config object.
	 *
	 * @param messageConfigListener Listener to notify when the config object is populated.
	 */
	@Override
	public void downloadMessageConfig(MessageConfigListener messageConfigListener) {
		this.listener = messageConfigListener;
		final MessageConfigRequester messageConfigRequester = new MessageConfigRequester(context, getOrCreateSubscriber(), buildConfig, log);
		messageConfigRequester.downloadMessageConfig();
	}

	public boolean hasMoreMessages(Message.SearchTargetType searchTargetType, MessageRecipient messageRecipient) {
		LoadMoreStateCache loadMoreBFFStateCache = MessageStore.getInstance().getLoadMoreBFFManager();
		// With no recipient or no relationship id, every proxy in the session is checked. Kana
		// state is consulted only for the self proxy and Epic state for each proxy; the first
		// state with more messages returns true. Example: self has Kana false and no Epic state,
		// and a second proxy has Epic true, so the result is true.
		if (messageRecipient == null || messageRecipient.getRelId() == null) {
			for (Proxy proxy : KpSessionManager.getInstance().getUserSession().getKpProxyList().getSortedProxyList()) {
				if (proxy.isSelf()) {
					LoadMoreState loadMoreState = loadMoreBFFStateCache.getInboxLoadMoreStateForProxy(proxy.getRelationshipId(), SystemType.KANA, searchTargetType);
					if (loadMoreState != null && loadMoreState.hasMoreMessages()) {
						return true;
					}
				}
				LoadMoreState loadMoreState = loadMoreBFFStateCache.getInboxLoadMoreStateForProxy(proxy.getRelationshipId(), SystemType.EPIC, searchTargetType);
				if (loadMoreState != null && loadMoreState.hasMoreMessages()) {
					return true;
				}
			}
		} else {
			// The same rule applies to one recipient: Kana is checked only when it is the self
			// entry, Epic always.
			if (messageRecipient.isSelf()) {
				LoadMoreState loadMoreState = loadMoreBFFStateCache.getInboxLoadMoreStateForProxy(messageRecipient.getRelId(), SystemType.KANA, searchTargetType);
				if (loadMoreState != null && loadMoreState.hasMoreMessages()) {
					return true;
				}
			}
			LoadMoreState loadMoreState = loadMoreBFFStateCache.getInboxLoadMoreStateForProxy(messageRecipient.getRelId(), SystemType.EPIC, searchTargetType);
			if (loadMoreState != null && loadMoreState.hasMoreMessages()) {
				return true;
			}
		}
		// Reached when no cached state reports more, including an empty proxy list or all states
		// missing.
		return false;
	}
}
