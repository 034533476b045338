/*
 * Binds a conversation feed item: the subject becomes the semibold heading, and a non-blank body
 * preview is shown in a provider text bubble. For the bubble, bind builds a patient context from
 * the session's organization, the session's first user, and the person the holder is styled for,
 * when that person is a Patient2.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.views.ProviderTextBubbleControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ConversationFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ProviderTextBubbleViewModel;

public class ConversationFeedCell extends FeedCell {

    public ProviderTextBubbleControl bubbleControl;

    public ConversationFeedCell(@NonNull Context context) {
        super(context);
    }

    public ConversationFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConversationFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void findViews() {
        super.findViews();
        bubbleControl = findViewById(R.id.wp_text_bubble_control);
    }

    /**
     * The adapter calls setStyle with the section's person before bind, so getStyle here returns
     * the person the cell belongs to.
     */
    @Override
    public void bind(AbstractFeedItem item) {
        super.bind(item);

        if (item instanceof ConversationFeedItem) {
            ConversationFeedItem conversationItem = (ConversationFeedItem) item;
            displayText.setSemiBoldText(conversationItem.getSubjectDisplayText());
            PatientContext patientContext;
            // A patient context is built only when the style is a Patient2. It uses the session
            // organization and the first entry of the session's user list; for any other person
            // the bubble gets a null context.
            if (getContainerViewHolder().getStyle() instanceof Patient2)
                patientContext = SessionManager.get().getContext(SessionManager.get().getContext().getOrganization(), (User2) SessionManager.get().getContext().getUsers().get(0), (Patient2) getContainerViewHolder().getStyle());
            else
                patientContext = null;
            // A blank preview hides the whole bubble. Visibility is set in both branches so that a
            // recycled cell resets correctly.
            if (StringUtils2.isNullOrWhiteSpace(conversationItem.getBodyPreviewDisplayText())) {
                bubbleControl.setVisibility(View.GONE);
            } else {
                bubbleControl.setVisibility(View.VISIBLE);
                // The view model carries the preview text, the no-preview flag, the sender, the
                // item itself, the tab color, the sent date and the sender details, along with the
                // patient context built above.
                bubbleControl.bind(
                        new ProviderTextBubbleViewModel(conversationItem.getBodyPreviewDisplayText(),
                                conversationItem.hasNoPreview(),
                                conversationItem.getSenderDisplayText(),
                                conversationItem,
                                conversationItem.getTabColor(),
                                conversationItem.getDateSentDisplayText(),
                                conversationItem.getIsSenderMyChartUser(),
                                conversationItem.getSenderWprId(),
                                patientContext));
            }
        }

    }
}
