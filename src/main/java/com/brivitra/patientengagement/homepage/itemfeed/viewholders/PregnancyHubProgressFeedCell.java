/*
 * Shows pregnancy progress: gestational age, the formatted due date, a size comparison line and an
 * icon picked by week from a table. bind also records whether the patient self-enrolled in a care
 * plan, which later chooses the wording of the confirmation shown before an unenroll action. Menu
 * actions whose URI holds the unenroll marker wait for that dialog's confirm button; all others go
 * straight to the base handling.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;
import com.brivitra.patientengagement.homepage.HomePageImages;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.PregnancyHubProgressFeedItem;
import com.brivitra.patientengagement.homepage.menu.MenuItem2;

/**
 * A class that represents the Pregnancy Progress Feed Cell.
 */
public class PregnancyHubProgressFeedCell extends FeedCell {

    private ImageLoaderImageView sizeIcon;
    private TextView gestationAgeText;
    private TextView dueDateText;
    /**
     * Set on each bind with a progress item and read when the unenroll dialog is built.
     */
    private boolean selfEnrolledInCarePlan;

    public PregnancyHubProgressFeedCell(@NonNull Context context) {
        super(context);
    }

    public PregnancyHubProgressFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PregnancyHubProgressFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(AbstractFeedItem item) {
        super.bind(item);
        if (item instanceof PregnancyHubProgressFeedItem) {
            PregnancyHubProgressFeedItem progressItem = (PregnancyHubProgressFeedItem) item;
            gestationAgeText.setText(progressItem.getGestationAgeDisplayText());
            OrganizationContext organizationContext = SessionManager.get().getContext();
            // The header colour comes from the organization's branded theme only when both the
            // organization and its theme exist; otherwise the text keeps its current colour.
            if (organizationContext.getOrganization() != null && organizationContext.getOrganization().getTheme() != null) {
                gestationAgeText.setTextColor(organizationContext.getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
            }
            dueDateText.setText(progressItem.getDueDateFormattedDisplayText());
            // displayText is inherited from the base cell and gets the size comparison sentence.
            displayText.setDisplayText(progressItem.getSizeComparisonDisplayText());
            // The icon name is resolved first and then loaded through HomePageImages with the
            // cell's context.
            ImageSource imageSource = HomePageImages.getMenuImageSource(getContext(), getSizeIconName(progressItem));
            sizeIcon.setImage(imageSource, null, null, null, null);
            selfEnrolledInCarePlan = progressItem.getHasSelfEnrolledInCarePlan();
        }
    }

    @Override
    public void findViews() {
        super.findViews();
        sizeIcon = findViewById(R.id.wp_pregnancy_hub_progress_size_icon);
        gestationAgeText = findViewById(R.id.wp_pregnancy_hub_progress_gestation_age);
        dueDateText = findViewById(R.id.wp_pregnancy_hub_progress_due_date_formatted);
    }

    @Override
    public void onMenuItemSelected(Context context, @Nullable final Person hintPerson, final MenuItem2 item) {
        final String launchUri = item.getLaunchUri();
        // Matching is by substring, so any launch URI containing this text is intercepted.
        if (launchUri.contains("UnenrollFromPregnancyHub")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.wp_home_feed_pregnancyhub_stopalert_title);
            // The message reflects care-plan self-enrollment as of the last bind.
            builder.setMessage(selfEnrolledInCarePlan ? R.string.wp_home_feed_pregnancyhub_stopalert_msg : R.string.wp_home_feed_pregnancyhub_stopalert_msg_nocareplan);
            // Confirm runs the action through performMenuItem; cancel only dismisses the dialog,
            // and nothing runs.
            builder.setPositiveButton(R.string.wp_home_feed_pregnancyhub_stopalert_confirm, (dialog, which) ->
                    performMenuItem(context, hintPerson, item));
            builder.setNegativeButton(R.string.wp_home_feed_pregnancyhub_stopalert_cancel, null);
            AlertDialog dialog = builder.create();
            dialog.show();
            // Returning here keeps the action from running before the user confirms.
            return;
        }
        super.onMenuItemSelected(context, hintPerson, item);
    }

    /**
     * Keys holding the weekly marker become an icon name chosen by week; any other key is returned
     * unchanged.
     */
    private String getSizeIconName(PregnancyHubProgressFeedItem item) {
        String sizeIconKey = item.getSizeComparisonIconKey();
        if (sizeIconKey.contains("pregnancyhub_progresssizew")) {
            // Entry i is used for week i + 1, covering weeks 1 to 42; weeks 1 to 3 share the same
            // entry.
            final String[] sizeIcons = new String[]{
                    "smallerthanpoppyseed",
                    "smallerthanpoppyseed",
                    "smallerthanpoppyseed",
                    "poppyseed",
                    "sunflowerseed",
                    "pea",
                    "blueberry",
                    "raspberry",
                    "cherry",
                    "strawberry",
                    "lime",
                    "plum",
                    "peach",
                    "lemon",
                    "apple",
                    "pear",
                    "avocado",
                    "bellpepper",
                    "mango",
                    "artichoke",
                    "pomegranate",
                    "grapefruit",
                    "papaya",
                    "rutabaga",
                    "cauliflower",
                    "lettuce",
                    "acornsquash",
                    "cabbage",
                    "durian",
                    "coconut",
                    "jicama",
                    "pineapple",
                    "cantaloupe",
                    "butternutsquash",
                    "honeydewmelon",
                    "celery",
                    "wintermelon",
                    "leek",
                    "rhubarb",
                    "pumpkin",
                    "watermelon",
                    "jackfruit"};
            int week;
            try {
                // split treats "w" as a pattern, and index 1 is the text after the first w. For
                // pregnancyhub_progresssizew12 this gives "12", so week is 12. Nothing after the
                // w, or non-numeric text, throws and falls to the empty name.
                String Week = sizeIconKey.split("w")[1];
                week = Integer.parseInt(Week);
            } catch (Exception ex) {
                return "";
            }
            // Weeks outside 1 to 42 give an empty name instead of reading outside the table.
            if (week < 1 || week > sizeIcons.length) {
                return "";
            }
            // Week 12 reads sizeIcons[11], "plum", and returns "pregnancyhub_plum".
            String nameSubstitutesFromFruitsAndVeg = sizeIcons[week - 1];
            return "pregnancyhub_" + nameSubstitutesFromFruitsAndVeg;
        }

        return sizeIconKey;
    }

    /**
     * Calls the base handling directly, skipping this class's unenroll check, so a confirmed
     * action does not open the dialog again.
     */
    private void performMenuItem(Context context, Person hintPerson, MenuItem2 item) {
        super.onMenuItemSelected(context, hintPerson, item);
    }

}
