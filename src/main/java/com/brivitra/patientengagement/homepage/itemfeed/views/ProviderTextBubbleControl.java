/*
 * Draws a message preview as a chat bubble tinted from one person color: the bubble fill, its
 * border and the two tail images all take shades blended from that color toward white. bind looks
 * up the child views on first use, fills in the name, the preview and the sent date, then chooses
 * which avatar to show. When the sender matches a person in the patient context's person list,
 * that person's image is shown; otherwise the provider image is filled from the view model. Each
 * path leaves exactly one of the two avatar views VISIBLE and the other INVISIBLE.
 */
package com.brivitra.patientengagement.homepage.itemfeed.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.ui.PersonImageView;
import com.brivitra.patientengagement.core.ui.ProviderImageView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.auxiliary.SessionHelper;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ProviderTextBubbleViewModel;

import java.util.List;

/**
 * A View for a chat-bubble shape for a messages-related feed item.
 */
public class ProviderTextBubbleControl extends LinearLayout {
    public PersonImageView personImage;
    public ProviderImageView providerImage;
    public TextView personName;
    public TextView messagePreview;
    public ImageView messageTail;
    public ImageView messageTailBorder;
    public View messageBackground;
    public TextView dateSent;

    public ProviderTextBubbleControl(Context context) {
        super(context);
    }

    public ProviderTextBubbleControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProviderTextBubbleControl(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Initialize this View's child views
     */
    public void initViews(){
        providerImage = (ProviderImageView) findViewById(R.id.wp_provider_photo);
        personImage = (PersonImageView) findViewById(R.id.wp_person_photo);
        personName = (TextView) findViewById(R.id.wp_person_name);
        messagePreview = (TextView) findViewById(R.id.wp_message_preview);
        messageTail = (ImageView) findViewById(R.id.wp_message_tail);
        messageTailBorder = (ImageView) findViewById(R.id.wp_message_tail_border);
        messageBackground = findViewById(R.id.wp_message_background);
        dateSent = (TextView) findViewById(R.id.wp_date_sent);
    }

    /**
     * Binds this view with its backing entities and display details.
     * @param bubbleViewModel The object containing display details for text bubble elements.
     */
    public void bind(ProviderTextBubbleViewModel bubbleViewModel) {
        // A null personName means initViews has not run yet for this view.
        if (personName == null) {
            initViews();
        }

        int tabColor = SessionHelper.INSTANCE.getPersonColor(bubbleViewModel.getTabColor(), this.getContext());

        // blendARGB moves the given ratio of the way toward white and truncates each channel. For
        // pure red 0xFFFF0000, the border at 0.5 gets green and blue of 127, giving 0xFFFF7F7F.
        // The fill at 0.85 gets 216, giving 0xFFFFD8D8, a paler shade than the border.
        int bubbleBorderColor = ColorUtils.blendARGB(tabColor, Color.WHITE, 0.5f);
        int bubbleBackgroundColor = ColorUtils.blendARGB(tabColor, Color.WHITE, 0.85f);

        personName.setText(bubbleViewModel.getPersonName());
        messagePreview.setText(bubbleViewModel.getMessagePreview());
        // Italics mark a view model with no preview; the NORMAL branch resets the style for binds
        // where a preview exists.
        messagePreview.setTypeface(null,
                bubbleViewModel.hasNoPreview() ? Typeface.ITALIC : Typeface.NORMAL);
        if (!StringUtils2.isNullOrWhiteSpace(bubbleViewModel.getDateSentDisplayText())) {
            dateSent.setText(bubbleViewModel.getDateSentDisplayText());
            dateSent.setVisibility(View.VISIBLE);
        } else {
            dateSent.setVisibility(View.GONE);
        }

        // mutate gives this view its own drawable state, so the tints below do not spread to other
        // users of the same drawable resource. The cast requires the resource to be a
        // LayerDrawable.
        LayerDrawable bubbleBackground = (LayerDrawable) ContextCompat.getDrawable(getContext(), R.drawable.wp_message_bubble_oval).mutate();

        // Layer 0 takes the fill color and layer 1 the border color, so the resource needs at
        // least two layers.
        bubbleBackground.getDrawable(0).setTint(bubbleBackgroundColor);
        bubbleBackground.getDrawable(1).setTint(bubbleBorderColor);

        Drawable bubbleTail = ContextCompat.getDrawable(getContext(), R.drawable.wp_hmp_new_tail);
        Drawable bubbleTailBorder = ContextCompat.getDrawable(getContext(), R.drawable.wp_hmp_new_tail_border);
        UiHelpers.colorifyDrawable(bubbleTail, bubbleBackgroundColor);
        UiHelpers.colorifyDrawable(bubbleTailBorder, bubbleBorderColor);

        messageTail.setImageDrawable(bubbleTail);
        messageTailBorder.setImageDrawable(bubbleTailBorder);
        messageBackground.setBackground(bubbleBackground);

        // Set correct person information
        if (bubbleViewModel.isSenderMyChartUser() && bubbleViewModel.getSenderWprId() != null) {
            // Reached only when the sender flag is set and a sender id exists. The first person
            // whose identifier equals the sender id, ignoring case, gets the avatar, and null
            // entries are skipped. The early return keeps the provider branch below from running.
            List<Person> personList = bubbleViewModel.getPatientContext().getPersonList();
            if (personList != null) {
                for (Person person : personList) {
                    if (person != null && bubbleViewModel.getSenderWprId().equalsIgnoreCase(person.getIdentifier())) {
                        personImage.setPerson(person, 48, bubbleBorderColor);
                        providerImage.setVisibility(View.INVISIBLE);
                        personImage.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        }

        // Fallback for senders not matched above. The last argument is 1 dp as converted by
        // UiHelpers.convertDPtoPX, cast to int, so any fraction is dropped.
        providerImage.setProviderImage(bubbleViewModel.getPersonImage(),
                bubbleViewModel.getPersonName(),
                bubbleViewModel.getPatientContext(),
                bubbleBackgroundColor,
                bubbleBorderColor,
                (int) UiHelpers.convertDPtoPX(getContext(), 1f));
        // INVISIBLE rather than GONE keeps the hidden avatar's space in the layout.
        personImage.setVisibility(View.INVISIBLE);
        providerImage.setVisibility(View.VISIBLE);
    }
}
