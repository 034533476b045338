package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.views.ProviderTextBubbleControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ProviderTextBubbleViewModel;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.TestResultFeedItem;

/**
 * A feed cell that contains test result text and a message notifying the user
 * that a care team member has commented on the test result.
 */
public class TestResultFeedCell extends FeedCell {

    /**
     * Found in findViews on the first bind. It is null until then.
     */
    public ProviderTextBubbleControl bubbleControl;

    /**
     * Creates a new instance of this {@link FeedCell}
     *
     * @param context The context with which to display this view.
     */
    public TestResultFeedCell(@NonNull Context context) {
        super(context);
    }

    /**
     * Create a new instance of this {@link FeedCell}
     *
     * @param context The context with which to display this view.
     * @param attrs   An attribute set used to configure this view.
     */
    public TestResultFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates a new instance of this {@link FeedCell}
     *
     * @param context      The context with which to display this view.
     * @param attrs        An attribute set used to configure this view.
     * @param defStyleAttr The default style.
     */
    public TestResultFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds data to views in the feed cell.
     *
     * @param item The feed item containing the data to be shown by this feed cell.
     */
    @Override
    public void bind(AbstractFeedItem item) {
        super.bind(item);
        if (item instanceof TestResultFeedItem) {
            TestResultFeedItem testResultItem = (TestResultFeedItem) item;

            // The result text is always shown. Only the comment bubble depends on whether a
            // comment exists.
            displayText.setDisplayText(testResultItem.getResultDetailsDisplayText());

            if (testResultItem.hasComment()) {
                // Stays null unless the holder's style is a Patient2. In that case the bubble gets
                // no patient context.
                PatientContext patientContext = null;
                if (getContainerViewHolder().getStyle() instanceof Patient2) {
                    // The context is built from the current session's organization and its first
                    // user, paired with the style's patient.
                    patientContext = SessionManager.get().getContext(SessionManager.get().getContext().getOrganization(),
                            (User2) SessionManager.get().getContext().getUsers().get(0),
                            (Patient2) getContainerViewHolder().getStyle());
                }
                // Visibility is set in both branches, so a recycled cell never keeps the bubble
                // state from a previous item.
                bubbleControl.setVisibility(VISIBLE);
                bubbleControl.bind(new ProviderTextBubbleViewModel(testResultItem.getCommentPreviewDisplayText(),
                        false, testResultItem.getProviderDisplayText(), testResultItem, -1, null, false,
                        null, patientContext));
            } else {
                bubbleControl.setVisibility(GONE);
            }
        }
    }

    @Override
    public void findViews() {
        super.findViews();
        bubbleControl = findViewById(R.id.wp_text_bubble_control);
    }
}
