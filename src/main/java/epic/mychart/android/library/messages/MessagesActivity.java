package epic.mychart.android.library.messages;

/**
 * The message screens' deep-link parameter keys (written from their caller, the new-messages
 * alert): the message id, as the message-details deep link names it ("mid"), and whether that id
 * is encrypted.
 */
public final class MessagesActivity {
    public static final String MESSAGE_ID_KEY = "mid";
    public static final String MESSAGE_FLAG_KEY = "midEncrypted";

    private MessagesActivity() {
    }
}
