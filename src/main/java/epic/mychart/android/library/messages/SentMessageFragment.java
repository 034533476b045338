/*
 * Shows one message from the sent folder; it is built from a parcelable message and hosted by an
 * activity that implements MessageActionListener. It sets the folder to SENT, never offers a
 * reply, and deletes through the service with the SENT folder. After a successful delete it tells
 * the host and pops the back stack.
 */
package epic.mychart.android.library.messages;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.ServiceError;

/** A fragment representing a sent message. */
public class SentMessageFragment extends MessageFragment {

    /**
     * Set in onAttach and cleared in onDetach; the delete success callback does nothing while this
     * is null.
     */
    private MessageActionListener callback;

    /**
     * Returns a new instance of this fragment for the given message.
     * @param msg The message.
     * @return The new fragment.
     */
    public static SentMessageFragment newInstanceForMessage(Message msg) {
        SentMessageFragment fragment = new SentMessageFragment();
        Bundle b = new Bundle();
        b.putParcelable(".messages.MessageService#KEY_MESSAGE", msg);
        fragment.setArguments(b);
        return fragment;
    }

    public static MessageActionListener getCallback(SentMessageFragment fragment) {
        return fragment.callback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof MessageActionListener)) {
            throw new IllegalArgumentException(context.toString() + " must implement "
                    + MessageActionListener.class.getName());
        }
        callback = (MessageActionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks this fragment as viewing the sent folder; MessageDetailFragment sets INBOX at the
        // same point.
        folder = MessageService.MessageFolder.SENT;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void displayBody() {
        super.displayBody();

        // Sent messages offer no reply, so the button is removed after each body display;
        // replyButton is dereferenced without a null check.
        replyButton.setVisibility(View.GONE);
    }

    @Override
    public void deleteMessage(final Message msg) {
        MessageService.deleteMessage(getContext(), msg, MessageService.MessageFolder.SENT, new MessageService.MessageSendCallback() {
            @Override
            public void onFailure(ServiceError error) {
                View rootView = getView();
                if (rootView != null) {
                    Snackbar.make(rootView, R.string.wp_generic_servererror, Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(String errorMessage) {
                if (callback == null) {
                    return;
                }
                callback.onMessageMoved(message, MessageService.MessageFolder.SENT);
                // Unlike the inbox variant, this always pops the back stack and never finishes the
                // activity, even when the back stack is empty.
                getFragmentManager().popBackStack();
            }
        });
    }
}
