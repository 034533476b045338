package epic.mychart.android.library.messages;

/**
 * A file attached to a message.
 */
public class Attachment {

    /** The kind of file attached. */
    public enum AttachmentType {
        IMAGE,
        VIDEO
    }
}
