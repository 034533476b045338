/*
 * Binds an observer to an EventObserver: the binding's EventDispatcher calls the listener with the
 * observer as sender, and only while that observer is still reachable.
 */
package com.brivitra.patientengagement.core.mvvmObserver;

/**
 * Event binding class for view model observable
 */
public class EventBinding extends WeakOwnerBinding {

    public EventBinding(Object observer, final EventObserver listener) {
        super(observer);

        dispatcher = new EventDispatcher();
        dispatcher.setCallback(observer, new EventDispatcher.EventCallback() {
            @Override
            public void onCallback(Object sender) {
                listener.onEvent(sender);
            }
        });
    }

    public final EventDispatcher dispatcher;
}
