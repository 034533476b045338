/*
 * Handles the outcome of a reply check that ReplyClickListener started. Each outcome hides the
 * loading view and clears the fragment's replyInProgress flag, so a later tap can start a new
 * check.
 */
package epic.mychart.android.library.messages;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import epic.mychart.android.library.customobjects.ServiceError;

/*
    Handles the result of checking whether a message can be replied to.
 */
class ReplyCallback implements MessageService.MessageLoadCallback {
    final ReplyClickListener listener;

    public ReplyCallback(ReplyClickListener replyClickListener) {
        this.listener = replyClickListener;
    }

    /**
     * An error from the check does not block replying, so compose opens anyway.
     */
    @Override
    public void onReplyError(String error) {
        listener.fragment.loadingView.setVisibility(View.GONE);
        MessageDetailFragment.getReplyInProgress(listener.fragment).set(false);

        // Start the compose
        MessageDetailFragment.startComposeFor(listener.fragment, listener.message);
    }

    @Override
    public void onReplyFailed(String error) {
        // The reason then appears both in this long snackbar and in the delayed indefinite one
        // from showReplyDisabled.
        listener.message.setCanReply(false);
        listener.fragment.loadingView.setVisibility(View.GONE);
        MessageDetailFragment.getReplyInProgress(listener.fragment).set(false);

        // Update the view
        listener.fragment.showReplyDisabled(listener.message);
        View viewToSnackbar = listener.fragment.getView();
        if (viewToSnackbar != null) {
            Snackbar.make(viewToSnackbar, MessageDetailFragment.getReplyDisabledReasonFor(listener.fragment, listener.message), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onReplySent(ServiceError error) {
        listener.fragment.loadingView.setVisibility(View.GONE);
        MessageDetailFragment.getReplyInProgress(listener.fragment).set(false);
    }
}
