/*
 * Draws a person header above that person's feed items: the name in the person's text colour, the
 * avatar, and a count badge tinted in the person's colour. bind relies on findViews having set the
 * three view fields. It also sets a plural content description so accessibility services announce
 * the name and the count together.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.ui.PersonImageView;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.homepage.HomePageLayout;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.PersonFeedItem;

/**
 * A class that represents the Person name, with a picture, at the top of a list of items.
 */
public class PersonFeedCell extends FeedCell2 {

    private PersonImageView avatar;
    private TextView nameText;
    private TextView feedTotalText;

    public PersonFeedCell(@NonNull Context context) {
        super(context);
    }

    public PersonFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(AbstractFeedItem item) {
        super.bind(item);

        if(item instanceof PersonFeedItem) {
            PersonFeedItem personItem = (PersonFeedItem) item;
            // The nickname, text colour and avatar all come from the same person on the item.
            nameText.setText(personItem.getPerson().getNickname(nameText.getContext(), true));
            nameText.setTextColor(((PersonFeedItem) item).getPerson().getTextColor(nameText.getContext()));
            nameText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            avatar.setPerson(((PersonFeedItem)item).getPerson(), HomePageLayout.getPatientImageSpacing(getContext()));

            // A count of zero hides the badge. Any other count shows it; for example, 4 becomes
            // the text "4" on a freshly loaded notification background tinted with the person's
            // colour.
            if (personItem.getFeedTotal() == 0) {
                feedTotalText.setVisibility(GONE);
            } else {
                feedTotalText.setVisibility(VISIBLE);
                feedTotalText.setText(personItem.getFeedTotal() + "");
                Drawable feedTotalBackground = getContext().getResources().getDrawable(R.drawable.wp_notification_background);
                UiHelpers.colorifyDrawable(feedTotalBackground, personItem.getPerson().getColor(getContext()));
                feedTotalText.setBackground(feedTotalBackground);
            }
            // The plural form is chosen by the count, and the string gets the count and the name
            // already displayed as arguments, so the spoken text matches the visible header.
            setContentDescription(getResources().getQuantityString(R.plurals.wp_homepage_accessibility_feed_header_text, personItem.getFeedTotal(), personItem.getFeedTotal(), nameText.getText()));
            setFocusable(true);
        }
    }

    @Override
    public void findViews() {
        // Looks up only this cell's three views; the base findViews is not called.
        nameText = findViewById(R.id.wp_person_name);
        avatar = findViewById(R.id.wp_person_icon);
        feedTotalText = findViewById(R.id.wp_feed_item_total);
    }

}
