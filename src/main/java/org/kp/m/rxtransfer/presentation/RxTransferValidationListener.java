package org.kp.m.rxtransfer.presentation;

/**
 * Interface to notify when the validation is completed for text watcher
 */
public interface RxTransferValidationListener {
    /**
     *  Called when the text watcher validation has completed
     */
    public void onTextWatcherValidationCompleted();
}
