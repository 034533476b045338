/*
 * Shows the persons of a user context as tappable circles, wrapped into evenly spaced rows beneath
 * a title and sublabel, and reports the first tap to a listener. Layout waits for two things:
 * setUp must supply the user context, and a layout pass must give a non-zero width. Either event
 * calls layoutPersons, which rebuilds every row from scratch. The global layout listener is
 * registered only while the view is attached to a window. After a selection, the person views and
 * both labels fade out over 250 ms, scrolling stops and later taps are ignored.
 */
package com.brivitra.patientengagement.homepage.splashscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.PersonImageView;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.homepage.HomePageLayout;
import com.brivitra.patientengagement.homepage.R;

import java.util.ArrayList;
import java.util.List;

public class ProxySplashScreenSelectionView extends FrameLayout {

    public UserContext userContext;
    public SelectionListener listener;

    public FrameLayout contentLayout;
    public TextView titleLabel;
    public TextView sublabel;
    public LinearLayout personListLayout;
    public ScrollView scrollView;

    /**
     * Last measured width of this view; it stays 0 until a layout pass reports a positive width,
     * and layoutPersons does nothing while it is 0.
     */
    public int screenWidth;

    /**
     * Set by the first selectPerson call and never cleared here, so every later tap returns early.
     */
    public Person selectedPerson;
    /**
     * Holders for the person views now shown; rebuilt on each layoutPersons call and faded out on
     * selection.
     */
    public List<PersonViewHolder> personViews = new ArrayList<>();

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public ProxySplashScreenSelectionView(Context context) {
        super(context);
        initView();
    }

    public ProxySplashScreenSelectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProxySplashScreenSelectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Wraps one inflated person item, finding its image and name label by id.
     */
    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        public PersonImageView personImage;
        public TextView nameLabel;

        public PersonViewHolder(@NonNull View itemView) {
            super(itemView);
            personImage = itemView.findViewById(R.id.wp_person_image);
            nameLabel = itemView.findViewById(R.id.wp_person_label);
        }

        public View getImageView() { return personImage; }

        public void hideLabel() {
            nameLabel.setVisibility(GONE);
        }

        public void bindPerson(Person person) {
            personImage.setPerson(person, HomePageLayout.getPatientImageSpacing(personImage.getContext()));
            nameLabel.setText(person.getNickname(nameLabel.getContext(), true));
            nameLabel.setTextColor(person.getTextColor(nameLabel.getContext()));
        }

        /**
         * Fades the item from opaque to transparent over 250 ms. An AlphaAnimation without
         * fill-after snaps back when it ends, so the end callback sets INVISIBLE to keep the item
         * hidden while it keeps its space in the row.
         */
        public void fadeOut() {
            Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
            fadeOutAnimation.setDuration(250);
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    PersonViewHolder.this.itemView.setVisibility(INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            itemView.startAnimation(fadeOutAnimation);
        }
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent, then added with MATCH_PARENT params so it fills this
        // FrameLayout.
        contentLayout = (FrameLayout) inflater.inflate(R.layout.wp_hmp_proxy_splash_screen_selection_view, null);
        addView(contentLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Runs on every layout pass but lays the rows out again only when the width is positive
        // and has changed, for example from 1080 to 1920. Rebuilding the rows starts another
        // layout pass, and this check stops that from looping.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int w = getMeasuredWidth();
                if (w > 0 && w != screenWidth) {
                    screenWidth = w;
                    layoutPersons();
                }
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so the listener only ever runs while
        // the view is attached.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public interface SelectionListener {
        void onPersonSelected(Person person, View personView);
    }

    /**
     * May be called before any width is known; layoutPersons then returns early, and the layout
     * listener does the layout once a width arrives.
     */
    public void setUp(UserContext userContext, SelectionListener listener) {
        this.userContext = userContext;
        this.listener = listener;
        layoutPersons();
    }

    public View getLastTitleLabel() {
        return sublabel;
    }

    /**
     * layoutPersons calls this lazily, the first time it finds titleLabel still null.
     */
    public void bindViews() {
        titleLabel = findViewById(R.id.wp_select_patient_label);
        sublabel = findViewById(R.id.wp_select_patient_sublabel);
        personListLayout = findViewById(R.id.wp_person_list);
        scrollView = findViewById(R.id.wp_scroll_view);
    }

    /**
     * titleLabel's layout params are cast to LinearLayout.LayoutParams, and titleLabel must
     * already be bound.
     */
    public void setTitleTopMargin(int margin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleLabel.getLayoutParams();
        params.topMargin = margin;
        titleLabel.setLayoutParams(params);
    }

    public void layoutPersons() {
        // The order matters: views are bound even while the width is unknown, but rows are only
        // built once both a context and a width exist.
        if (userContext == null) {
            return;
        }

        if (titleLabel == null) {
            bindViews();
        }

        if (screenWidth == 0) {
            return;
        }

        updateLabels();

        int imageSize = HomePageLayout.getPatientImageMediumSize(getContext()); // expected width of each image
        int minimumSpaceBetweenItems = HomePageLayout.getDefaultMargin(getContext()) * 3; // Minimum space between circles
        // Example with width 1080, image 200, gap 48 and seven persons: floor(1080/200)=5 and
        // min(5,7)=5, leaving 80. The loop then drops to 4 per row with 280 left, since
        // 280-3*48=136 is at least 96. With no persons, itemsPerRow is 0 and only one empty row is
        // added.
        int itemsPerRow = (int) Math.min(Math.floor((double) screenWidth / imageSize), userContext.getPersonList().size());
        int spaceRemaining = screenWidth - (itemsPerRow * imageSize);

        // If there isn't enough room to display all the circles and the space between them, show fewer in the row
        while (itemsPerRow > 1 && spaceRemaining - ((itemsPerRow -1) * minimumSpaceBetweenItems) < (2 * minimumSpaceBetweenItems)) {
            itemsPerRow--;
            spaceRemaining = screenWidth - (itemsPerRow * imageSize);
        }

        // Measure out the spacing between items
        int spaceAboveAndBelow = (spaceRemaining - ((itemsPerRow -1) * minimumSpaceBetweenItems)) / 2;

        // Clear the existing views
        personViews.clear();
        // Clearing here makes a second call rebuild the rows instead of adding to them.
        personListLayout.removeAllViews();

        // Start the first row
        ViewGroup row = new RelativeLayout(getContext());
        // clipChildren false lets a person view draw past the row's bounds instead of being cut
        // off.
        row.setClipChildren(false);
        int rowItems = 0;

        personListLayout.addView(row, new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        for (int i = 0; i < userContext.getPersonList().size(); i++) {
            final Person person = userContext.getPersonList().get(i);

            // Add the new view
            View personView = LayoutInflater.from(getContext()).inflate(R.layout.wp_hmp_proxy_splash_screen_selection_item_view, null, false);
            addPersonView(personView, person);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each listener captures its own final person, so a tap reports that row entry and not
            // the last one.
            personView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPerson(person, v);
                }
            });
            AccessibilityUtil.setAccessibilityRole(personView, AccessibilityUtil.Role.BUTTON);

            // Measure where it goes, and increase the number of items added to this row
            layoutParams.setMarginStart(spaceAboveAndBelow + (rowItems * imageSize) + (rowItems * minimumSpaceBetweenItems));
            rowItems++;
            row.addView(personView, layoutParams);

            // If the row is full, set up a new row for future items
            if (rowItems == itemsPerRow) {
                rowItems = 0;
                if (i < userContext.getPersonList().size() - 1) {
                    row = new RelativeLayout(getContext());
                    row.setClipChildren(false);
                    LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rowLayoutParams.topMargin = HomePageLayout.getDefaultMargin(getContext());
                    personListLayout.addView(row, rowLayoutParams);
                }
            }
        }
    }

    public void addPersonView(View itemView, Person person) {
        PersonViewHolder viewHolder = new PersonViewHolder(itemView);
        personViews.add(viewHolder);
        viewHolder.bindPerson(person);
        // The nickname label's text becomes the content description so screen readers announce the
        // person; bindPerson has already filled the label at this point.
        itemView.setContentDescription(viewHolder.nameLabel.getText());
    }

    public void selectPerson(final Person person, View personView) {
        if (selectedPerson != null) {
            return; // We've already made a selection!
        }
        selectedPerson = person;
        // The scroll view now consumes its own touch events, so the list no longer scrolls while
        // the fade runs.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true; // ignore all touch events
            }
        });
        for (PersonViewHolder viewHolder : personViews) {
            viewHolder.fadeOut();
        }

        // titleLabel and sublabel each get their own animation object with their own end listener
        // that hides that label, using the same 250 ms as the person fades.
        Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(250);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                titleLabel.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        titleLabel.startAnimation(fadeOutAnimation);

        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(250);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                sublabel.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        sublabel.startAnimation(fadeOutAnimation);

        // The listener is called at once, not after the fades end, and is given the tapped view.
        if (listener != null) {
            listener.onPersonSelected(person, personView);
        }
    }

    public void updateLabels() {
        titleLabel.setText(R.string.wp_home_choose_someone_to_begin);
        titleLabel.setTextColor(userContext.getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        String switchAccountsString = SessionManager.get().getContext().getOrganization().getCustomString(getContext(), IPEOrganization.OrganizationCustomString.SWITCH_PATIENTS);
        String switchAccountsUpdatedString = getContext().getString(R.string.wp_home_header_switch_accounts);
        // If the user has a patient, the organization's custom string is used, taken from
        // SessionManager's current context rather than the userContext field; otherwise the app's
        // resource string is used. Either is then formatted into the subheader.
        String thingToLog = userContext.getUser().getPatient() != null ? switchAccountsString : switchAccountsUpdatedString;
        String subheader = getContext().getString(R.string.wp_home_select_patient_subheader, thingToLog);
        sublabel.setText(subheader);
    }
}
