/*
 * Renders one MessageSentChange as a change item with a fixed message-sent icon. The title names
 * the recipient when there is one, and the details line appears only in that case.
 */
package com.brivitra.patientengagement.todo.changes;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.MessageSentChange;

public class MessageSentChangeItem extends ChangeItem {
    public MessageSentChangeItem(Context context) {
        super(context);
    }

    public String getMessageSentTitle(Context context, MessageSentChange messageSent) {
        String title;
        if (messageSent.hasRecipient()) {
            String userName = messageSent.getRecipient().getDisplayName(context).toString();
            // A blank display name is replaced by a default title before being formatted into the
            // recipient title string, so the title never carries an empty name.
            title = StringUtils2.isNullOrWhiteSpace(userName)?
                    context.getResources().getString(R.string.wp_todo_change_message_sent_recipient_default_title) : userName;
            title = context.getResources().getString(R.string.wp_todo_change_message_sent_recipient_title, title);
        } else {
            title = context.getResources().getString(R.string.wp_todo_change_message_sent_title);
        }
        return title;
    }

    public String getMessageSentDetail(Context context, MessageSentChange messageSent) {
        // The detail uses the recipient's name, not the display name used in the title. Without a
        // recipient, the null detail makes bind hide the details view.
        if (messageSent.hasRecipient()) {
            return context.getResources().getString(R.string.wp_todo_change_message_sent_detail, messageSent.getRecipient().getName());
        }
        return null;
    }

    public Drawable getMessageSentIcon(Context context, MessageSentChange messageSent) {
        return context.getDrawable(R.drawable.wp_icon_message_sent);
    }

    @Override
    public String getTitle(Context context, Object item) {
        return getMessageSentTitle(context, (MessageSentChange) item);
    }

    @Override
    public String getDetailText(Context context, Object item) {
        return getMessageSentDetail(context, (MessageSentChange) item);
    }

    @Override
    public Drawable getIcon(Context context, Object item) {
        return getMessageSentIcon(context, (MessageSentChange) item);
    }
}
