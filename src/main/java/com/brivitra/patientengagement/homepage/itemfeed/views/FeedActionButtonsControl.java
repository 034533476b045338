/*
 * Shows up to three action buttons for anything that supplies primary, secondary and tertiary
 * actions, and routes taps to a HomePageActionListener. bind looks up the child views on first use
 * and shows each button only when its action has a non-blank URI. It hides the whole control when
 * no button is shown. A tap goes through handleAction, which first reports the button action to
 * the listener. Then, depending on the action's type, it either passes a launch item to
 * onMenuItemSelected or launches the URI directly.
 */
package com.brivitra.patientengagement.homepage.itemfeed.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.homepage.HomePageActionListener;
import com.brivitra.patientengagement.homepage.HomePageImages;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.Action;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FeedItem;
import com.brivitra.patientengagement.homepage.menu.MenuItem2;

public class FeedActionButtonsControl extends LinearLayout {

    public CoreButton primaryButton;
    public CoreButton secondaryButton;
    public CoreButton tertiaryButton;
    public View divider;
    /**
     * Replaced on each bind, so taps on every button go to the handler from the latest bind.
     */
    public HomePageActionListener actionHandler;

    public FeedActionButtonsControl(Context context) {
        super(context);
    }

    public FeedActionButtonsControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedActionButtonsControl(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs the child views to exist already, since it looks up the buttons and divider by id; the
     * tertiary button gets no priority here.
     */
    public final void initViews() {
        primaryButton = findViewById(R.id.wp_feed_primary_button);
        primaryButton.setPriority(ButtonPriority.PRIMARY);

        secondaryButton = findViewById(R.id.wp_feed_secondary_button);
        secondaryButton.setPriority(ButtonPriority.SECONDARY);

        tertiaryButton = findViewById(R.id.wp_feed_tertiary_button);
        divider = findViewById(R.id.wp_divider);
    }

    /**
     * Can be called again on a reused view. Priorities are reset, and each hidden button also
     * loses its click listener, so it keeps no action from an earlier item. The referral reaches
     * handleAction as its analytics context.
     */
    public void bind(final ActionSource actionSource, @Nullable final String referral, final Person person, final HomePageActionListener mActionHandler, final ActionSource launchSource, boolean isEpicUser) {
        if (primaryButton == null) {
            initViews();
        }

        // Reapplied on every bind, because initViews runs only the first time.
        primaryButton.setPriority(ButtonPriority.PRIMARY);
        secondaryButton.setPriority(ButtonPriority.SECONDARY);

        actionHandler = mActionHandler;

        boolean anyActionAvailable = false;

        // Show, set text and click listener on primary button
        if (actionSource.getPrimaryAction() != null && !StringUtils2.isNullOrWhiteSpace(actionSource.getPrimaryAction().getUri())) {
            anyActionAvailable = true;
            setVisibility(View.VISIBLE);
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText(actionSource.getPrimaryAction().getDisplayText());
            primaryButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The action is read from actionSource when the button is tapped, not when it
                    // is bound.
                    handleAction(launchSource, actionSource.getPrimaryAction(), person, referral);
                }
            });
        } else {
            primaryButton.setVisibility(View.GONE);
            primaryButton.setOnClickListener(null);
        }

        // Show, set text and click listener on secondary button
        if (actionSource.getSecondaryAction() != null && !StringUtils2.isNullOrWhiteSpace(actionSource.getSecondaryAction().getUri())) {
            anyActionAvailable = true;
            secondaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setText(actionSource.getSecondaryAction().getDisplayText());
            secondaryButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleAction(launchSource, actionSource.getSecondaryAction(), person, referral);
                }
            });
        } else {
            secondaryButton.setVisibility(View.GONE);
            secondaryButton.setOnClickListener(null);
        }

        // Show, set text, icon and click listener on tertiary button
        if (actionSource.getTertiaryAction() != null && !StringUtils2.isNullOrWhiteSpace(actionSource.getTertiaryAction().getUri())) {
            anyActionAvailable = true;
            divider.setVisibility(View.VISIBLE);
            tertiaryButton.setVisibility(View.VISIBLE);
            // The brand tint for the tertiary button's text and icon, taken from the theme of the
            // current session's organization.
            final int brandedTintColor = SessionManager.get().getContext().getOrganization()
                    .getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
            tertiaryButton.setText(actionSource.getTertiaryAction().getDisplayText());
            tertiaryButton.setTextColorOverride(brandedTintColor);
            ImageSource imageSource = HomePageImages.getMenuImageSource(getContext(), actionSource.getTertiaryAction().getIconKey());
            // When the icon key has no image source, the icon is cleared.
            if (imageSource != null) {
                tertiaryButton.setIcon(imageSource, false, new ImageLoaderImageView.ImageProcessor() {
                    @Override
                    public Drawable processImage(BitmapDrawable drawable) {
                        // Recolors the loaded bitmap in place with the tint and returns the same
                        // drawable.
                        UiHelpers.colorifyDrawable(drawable, brandedTintColor);
                        return drawable;
                    }
                });
            } else {
                tertiaryButton.setIcon(null, false, null);
            }
            tertiaryButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleAction(launchSource, actionSource.getTertiaryAction(), person, referral);
                }
            });
        } else {
            divider.setVisibility(View.GONE);
            tertiaryButton.setVisibility(View.GONE);
            tertiaryButton.setOnClickListener(null);
        }

        // Hide entire container if none of the buttons are visible
        setVisibility(anyActionAvailable ? VISIBLE : GONE);
    }

    /**
     * Null until the first bind or initViews has looked up the view.
     */
    @Nullable
    public CoreButton getSecondaryButton() {
        return secondaryButton;
    }

    /**
     * handleButtonAction runs for each action before the type dispatch. The three post types wrap
     * the source, URI and type in an ActionLaunchItem. RELOAD sends a ReloadLaunchItem that
     * carries no data. REDIRECT and FDI launch the URI directly with analyticsContext. Any type
     * not listed in the switch gets only the first notification.
     */
    public final void handleAction(ActionSource item, Action action, Person person, String analyticsContext) {
        actionHandler.handleButtonAction(item, action);
        switch (action.getType()) {
            case HARD_POST:
            case INVISIBLE_POST:
            case SOFT_POST:
                ActionLaunchItem actionMenuItem = new ActionLaunchItem(item, action.getUri(), action.getType());
                actionHandler.onMenuItemSelected(getContext(), person, actionMenuItem);
                break;
            case RELOAD:
                ReloadLaunchItem reloadItem = new ReloadLaunchItem();
                actionHandler.onMenuItemSelected(getContext(), person, reloadItem);
                break;
            case REDIRECT:
            case FDI:
                actionHandler.onLaunchUriSelected(getContext(), person, action.getUri(), analyticsContext);
        }
    }

    /**
     * Supplies the three actions that bind shows; any of them may be null, which hides that
     * button.
     */
    public interface ActionSource {
        @Nullable
        Action getPrimaryAction();

        @Nullable
        Action getSecondaryAction();

        @Nullable
        Action getTertiaryAction();
    }

    /**
     * A menu item that carries a post action's source, URI and type to onMenuItemSelected; its id,
     * display text and icon are null, and its synonyms are an empty array.
     */
    public static class ActionLaunchItem implements MenuItem2 {
        public ActionSource item;
        public String uri;
        public Action.ActionUriType uriType;

        public ActionLaunchItem(ActionSource item, String uri, Action.ActionUriType uriType) {
            this.item = item;
            this.uri = uri;
            this.uriType = uriType;
        }

        @Nullable
        public FeedItem getFeedItem() {
            // Returns the source only when it is a FeedItem, otherwise null.
            if (item instanceof FeedItem) {
                return (FeedItem)item;
            }
            else {
                return null;
            }
        }

        public Action.ActionUriType getUriType() {
            return uriType;
        }

        @Override
        public String getId() {
            return null;
        }

        @Override
        public CharSequence getDisplayText() {
            return null;
        }

        @Nullable
        @Override
        public ImageSource getIcon(@NonNull Context context) {
            return null;
        }

        @Override
        public String getLaunchUri() {
            return uri;
        }

        @Override
        public String[] getSynonyms() {
            return new String[0];
        }
    }

    /**
     * Carries no data: every getter returns null or an empty array, so only its class marks a
     * reload request.
     */
    public static class ReloadLaunchItem implements MenuItem2 {

        @Override
        public String getId() {
            return null;
        }

        @Override
        public CharSequence getDisplayText() {
            return null;
        }

        @Nullable
        @Override
        public ImageSource getIcon(@NonNull Context context) {
            return null;
        }

        @Override
        public String getLaunchUri() {
            return null;
        }

        @Override
        public String[] getSynonyms() {
            return new String[0];
        }
    }
}
