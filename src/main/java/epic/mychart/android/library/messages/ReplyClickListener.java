package epic.mychart.android.library.messages;

import android.view.View;

import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * Opens a reply, first asking the service when the CheckMessageReply feature is present.
 */
class ReplyClickListener implements View.OnClickListener {
    final MessageDetailFragment fragment;
    final Message message;

    public ReplyClickListener(MessageDetailFragment messageDetailFragment, Message message) {
        this.fragment = messageDetailFragment;
        this.message = message;
    }

    @Override
    public void onClick(View view) {

        // See if we are using the "Check First" or "ReplyTo" method
        if (SessionUtil.hasFeature2015(AuthenticateResponse.Available2015Features.CheckMessageReply)) {

            // Check in-progress state
            // We must call getAndSet() here so that we can reliably check the return value.
            if (MessageDetailFragment.getReplyInProgress(fragment).getAndSet(true)) {
                // A check is already running for this fragment, so this tap is ignored.
                return;
            }

            // Show the load indicator
            fragment.loadingView.setVisibility(View.VISIBLE);

            // Ask the service whether a reply is allowed
            MessageService.checkReply(message.getId(), message.getOrganization(), new ReplyCallback(this));
        } else {
            // Start the compose
            MessageDetailFragment.startComposeFor(fragment, message);
        }
    }
}
