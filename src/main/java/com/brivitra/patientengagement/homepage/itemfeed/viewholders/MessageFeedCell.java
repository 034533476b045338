/*
 * Feed cell for a message item: the base cell's text and buttons, plus a semibold subject line and
 * a bubble with a preview of the message body. bind first runs the base bind, then for a
 * MessageFeedItem replaces the text with the subject. It then builds a patient context when the
 * selected person is a patient, and shows or hides the bubble based on the body preview. findViews
 * must have set the bubble control before bind runs.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.views.ProviderTextBubbleControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.MessageFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ProviderTextBubbleViewModel;

public class MessageFeedCell extends FeedCell {
    public MessageFeedCell(@NonNull Context context) {
        super(context);
    }

    public MessageFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set by findViews. Hidden for items whose body preview is blank.
     */
    public ProviderTextBubbleControl bubbleControl;

    @Override
    public void bind(final AbstractFeedItem abstractFeedItem) {
        super.bind(abstractFeedItem);
        if(abstractFeedItem instanceof MessageFeedItem) {
            // Make sure we're working with a MessageFeedItem.
            MessageFeedItem messageFeedItem = (MessageFeedItem) abstractFeedItem;
            // Overrides the display text the base bind set with the subject in semibold.
            displayText.setSemiBoldText(messageFeedItem.getSubjectDisplayText());

            // Stays null unless the selected person is a patient. The bubble view model then gets
            // null for it.
            PatientContext pContext = null;
            Person personContext = getContainerViewHolder().getStyle();
            if(personContext instanceof Patient2){
                // Built from the current organization, the first user and the selected patient, so
                // the users list must not be empty.
                pContext = SessionManager.get().getContext(
                        SessionManager.get().getContext().getOrganization(),
                        (User2) SessionManager.get().getContext().getUsers().get(0),
                        (Patient2)getContainerViewHolder().getStyle()
                );
            }

            // A null, empty or whitespace-only preview hides the bubble rather than showing an
            // empty one.
            if (StringUtils2.isNullOrWhiteSpace(messageFeedItem.getBodyPreviewDisplayText())) {
                bubbleControl.setVisibility(GONE);
            } else {
                bubbleControl.setVisibility(VISIBLE);
                // Passes the preview, the no-preview flag, the sender text, the item and the
                // patient context, with fixed values for the other arguments.
                ProviderTextBubbleViewModel viewModel = new ProviderTextBubbleViewModel(
                        messageFeedItem.getBodyPreviewDisplayText(),
                        messageFeedItem.hasNoPreview(),
                        messageFeedItem.getSenderDisplayText(),
                        messageFeedItem,
                        -1,
                        null,
                        false,
                        null,
                        pContext);
                bubbleControl.bind(viewModel);
            }
        }

    }

    @Override
    public void findViews() {
        super.findViews();
        bubbleControl = (ProviderTextBubbleControl) findViewById(R.id.wp_text_bubble_control);
    }
}
