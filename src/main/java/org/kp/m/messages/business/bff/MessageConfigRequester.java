/*
 * Runs the message configuration request and reports its result to an RxJava Observer.
 * downloadMessageConfig builds a lazy Observable whose subscribe starts a GetMessageConfigBFFTask
 * on a thread pool. MessageConfigCallback then sends onNext or onError straight to the Observer
 * given at construction, not to the Subscriber passed into call. It finishes with onCompleted and
 * unsubscribe.
 */
package org.kp.m.messages.business.bff;

import android.content.Context;

import org.kp.m.commons.util.ServiceErrorException;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.messages.data.http.bff.GetMessageConfigBFFTask;
import org.kp.m.messages.data.model.bff.MessageConfig;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

public class MessageConfigRequester {

	public Context context;
	public Observer subscriber;
	public Subscription subscription;
	public BuildConfiguration configuration;
	public KaiserDeviceLog log;

	public MessageConfigRequester(Context context, Observer subscriber, BuildConfiguration configuration, KaiserDeviceLog log) {
		this.context = context;
		this.subscriber = subscriber;
		this.configuration = configuration;
		this.log = log;
	}

	public void downloadMessageConfig() {

		// Nothing runs until subscribe below invokes call.
		Observable<MessageConfig> observeConfig = Observable.create(new Observable.OnSubscribe<MessageConfig>() {

			@Override
			public void call(Subscriber<? super MessageConfig> subscriber) {
				final RequestCallback callback = new MessageConfigCallback();
				final GetMessageConfigBFFTask messageTask = new GetMessageConfigBFFTask(context, callback, configuration.getEnvironmentConfiguration(), log);
				messageTask.executeOnThreadPool();
			}

		});
		// Kept so finish can unsubscribe once the request ends.
		subscription = observeConfig.subscribe(subscriber);
	}

	/**
	 * Implementation of the {@link org.kp.m.network.RequestCallback} interface which will return
	 * its results to the subscriber.
	 */
	public class MessageConfigCallback implements RequestCallback {

		@Override
		public void onRequestSucceeded(Object responseObject) {

			// A null or non-MessageConfig response fails instanceof and is reported as an "INVALID
			// RESPONSE" error.
			if (responseObject instanceof MessageConfig) {
				final MessageConfig messageConfig = (MessageConfig) responseObject;
				subscriber.onNext(messageConfig);
			} else {
				subscriber.onError(new ServiceErrorException("INVALID RESPONSE"));
			}
			finish();
		}

		@Override
		public void onRequestFailed(HttpError errorMessage) {
			subscriber.onError(new ServiceErrorException(errorMessage));
			finish();
		}

		@Override
		public void onKpErrorResponse(KpError kpError) {
			subscriber.onError(new ServiceErrorException(kpError));
			finish();
		}

		/**
		 * Runs after every outcome, so onCompleted follows onError too; MessageConfigLoader's
		 * Observer relies on this to reset itself.
		 */
		public final void finish() {
			subscriber.onCompleted();
			subscription.unsubscribe();
		}
	}

}
