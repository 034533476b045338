package org.kp.m.commons.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Content Provider contract for Messages data
 *
 */
public interface MessagesContract {
    String authority = ProviderAuthorities.messagesAuthority;

    interface MessageColumns extends BaseColumns {
        /**
         * The content:// style URI for messages
         */
        public static final Uri contentUri = Uri.parse("content://" + MessagesContract.authority + "/" + "messages");

        /**
         * Twenty-one columns at positions 0 to 20; any reader that fetches by index depends on
         * this order.
         */
        public static final String[] defaultProjection = {"_id", // 0
                "department", // 1
                "medical_facility", // 2
                "created", // 3
                "first_read", // 4
                "is_message_read", // 5
                "folder", // 6
                "from_address", // 7
                "message_id", // 8
                "message_type", // 9
                "to_address", // 10
                "to_name", // 11
                "subject",// 12
                "system", // 13
                "number_of_attachments", // 14
                "transaction_type",// 15
                "rel_id",// 16
                "from_name",// 17
                "message_body",// 18
                "can_be_replied",// 19
                "mailbox_id",// 20
        };
    }

    interface MessageAttributeColumns extends BaseColumns {
        /**
         * The content:// style URI for message attributes
         */
        public static final Uri contentUri = Uri.parse("content://" + MessagesContract.authority + "/" + "message_attributes");

        /**
         * Each attribute row holds a key and a value tied to a message through message_id.
         */
        public static final String[] defaultProjection = { "_id", // 0
                "key", // 1
                "message_id", // 2
                "value", // 3
        };
    }

    /**
     * Declares only a URI, with no default projection.
     */
    interface MessagesUserInfoColumns extends BaseColumns {
        /**
         * The content:// style URI for messages user info
         */
        public static final Uri contentUri = Uri.parse("content://" + MessagesContract.authority + "/" + "messages_user_info");
    }
}
