/*
 * Builds the shared screen for the appointment arrival flow. onAttach stores the hosting
 * ComponentHost and hides its toolbar. onCreateView then inflates one layout, binds its views to
 * fields, sets up the action bar, asks the subclass to fill in text, images and button handlers
 * through populateContent, and applies organization colors last. The setters here dereference the
 * view fields, so subclasses can use them only from populateContent onward. The UserContext
 * travels in the fragment arguments under "userContext": createArguments writes it and
 * getUserContext reads it.
 */
package epic.mychart.android.library.location.fragments;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;

/**
 * Base class for the appointment arrival feature info screens.
 *
 * {@link #onAttach(Context)} must be called at the beginning of implementing classes' onAttach methods.
 */
public abstract class AppointmentArrivalInfoFragment extends Fragment {
    /**
     * Set in onAttach only when the attaching context is a ComponentHost. Otherwise it stays null,
     * so subclass code that uses it depends on the hosting activity implementing that interface.
     */
    ComponentHost host;

    /**
     * This and the view fields below are assigned in onCreateView and are null before it runs.
     * Every setter in this class dereferences them.
     */
    private View imageContainerView;
    private View circleView;
    private View contentContainerView;
    private TextView titleTextView;
    private TextView descriptionTextView;
    private CoreButton positiveButton;
    private CoreButton negativeButton;
    private CoreButton neutralButton;
    private ImageView mainImageView;
    private ImageView overlayImageView;


    /**
     * Static accessor that lets the anonymous animation listener in setImageWithAnimation reach
     * the overlay view of the enclosing fragment.
     */
    public static ImageView getOverlayImageView(AppointmentArrivalInfoFragment appointmentArrivalInfoFragment) {
        return appointmentArrivalInfoFragment.overlayImageView;
    }

    //Subclasses should override this method to create the dialog content.
    public abstract void populateContent();

    //This method should be overriden to announce accessibility addendums
    @StringRes
    public int getAnnouncementResId() {
        // -1 means no announcement. setupActionBar compares against -1 to decide whether to post
        // an accessibility announcement once the logo loads.
        return -1;
    }

    /**
     * Starts the argument bundle for every subclass. The newInstance methods add their own keys to
     * the returned bundle before calling setArguments.
     */
    public static Bundle createArguments(UserContext userContext) {
        Bundle args = new Bundle();
        args.putParcelable("userContext", userContext);
        return args;
    }

    /**
     * Returns null when the fragment has no arguments or they lack the "userContext" key, so
     * applyBranding and setupActionBar test for null before use.
     */
    @Nullable
    public UserContext getUserContext() {
        if (getArguments() != null && getArguments().containsKey("userContext")) {
            return getArguments().getParcelable("userContext");
        }
        return null;
    }

    public void setMainImage(@DrawableRes int resId) {
        mainImageView.setImageResource(resId);
    }

    public void setOverlayImage(@DrawableRes int resId) {
        overlayImageView.setImageResource(resId);
    }

    /**
     * Swaps the overlay in two stages. First it shows imageResId and shrinks from full size to
     * nothing; then onAnimationEnd switches to successImageResId and grows it back with a bounce.
     * Both stages take 500 ms and pivot at 70% of the view's width and height, e.g. (70, 70) on a
     * 100 by 100 px image. setAnimation hands the animation to the view for its next draw rather
     * than starting it at once as startAnimation would.
     */
    public void setImageWithAnimation(@DrawableRes final int imageResId, @DrawableRes final int successImageResId) {
        overlayImageView.setImageResource(imageResId);

        ScaleAnimation animation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, .7f, Animation.RELATIVE_TO_SELF, .7f);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The growing stage is built only after the shrink ends, so the success image
                // never shows before the first image has disappeared.
                getOverlayImageView(AppointmentArrivalInfoFragment.this).setImageResource(successImageResId);
                Animation anim = new ScaleAnimation(0,1,0,1, Animation.RELATIVE_TO_SELF, .7f, Animation.RELATIVE_TO_SELF, .7f);
                anim.setDuration(500);
                anim.setInterpolator(new BounceInterpolator());
                getOverlayImageView(AppointmentArrivalInfoFragment.this).setAnimation(anim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        overlayImageView.setAnimation(animation);
    }

    /**
     * A label that is null, empty or only whitespace hides its button with GONE, which also
     * removes it from layout. A non-blank label makes the button visible again, so calling this a
     * second time with different labels updates all three buttons.
     */
    public void setPromptText(String title, String description, String positiveButton, String negativeButton, String neutralButton) {
        titleTextView.setText(title);
        descriptionTextView.setText(description);

        if (StringUtils2.isNullOrWhiteSpace(positiveButton)) {
            this.positiveButton.setVisibility(View.GONE);
        } else {
            this.positiveButton.setVisibility(View.VISIBLE);
            this.positiveButton.setText(positiveButton);
        }

        if (StringUtils2.isNullOrWhiteSpace(negativeButton)) {
            this.negativeButton.setVisibility(View.GONE);
        } else {
            this.negativeButton.setVisibility(View.VISIBLE);
            this.negativeButton.setText(negativeButton);
        }

        if (StringUtils2.isNullOrWhiteSpace(neutralButton)) {
            this.neutralButton.setVisibility(View.GONE);
        } else {
            this.neutralButton.setVisibility(View.VISIBLE);
            this.neutralButton.setText(neutralButton);
        }

        // Focus is placed on the title after every update of the prompt.
        titleTextView.requestFocus();
    }

    /**
     * Each listener is passed straight to setOnClickListener, so a null leaves that button without
     * a handler. The onboarding screen does this for its hidden negative button.
     */
    public void setButtonListeners(View.OnClickListener positiveListener, View.OnClickListener negativeListener, View.OnClickListener neutralListener) {
        positiveButton.setOnClickListener(positiveListener);
        negativeButton.setOnClickListener(negativeListener);
        neutralButton.setOnClickListener(neutralListener);
    }

    /**
     * Keeps the layout's default colors when there is no user context, organization or theme.
     * Otherwise the root and content area take the theme background color, the image header takes
     * the header background color and the title takes the header text color.
     */
    private void applyBranding(View view) {
        if (getUserContext() == null || getUserContext().getOrganization() == null) {
            return;
        }

        IPETheme theme = getUserContext().getOrganization().getTheme();
        if (theme == null) {
            return;
        }

        view.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        imageContainerView.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_BACKGROUND_COLOR));
        contentContainerView.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        titleTextView.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
    }

    /**
     * Acts only when hosted by an AppCompatActivity that has a support action bar. The title and
     * home icon are hidden and a custom view is enabled before the logo arrives, so the bar stays
     * blank until the asynchronous load succeeds, and stays blank if it fails.
     */
    private void setupActionBar() {
        if (!(getActivity() instanceof AppCompatActivity)) {
            return;
        }

        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);

        //Load the organization's logo to use as the action bar image.
        if (getUserContext() == null || getUserContext().getOrganization() == null) {
            return;
        }
        getUserContext().getOrganization().getBrandLogo(getContext(), new ImageLoadListener() {
            @Override
            public void onImageLoaded(@NonNull BitmapDrawable b, @Nullable ImageSource src) {
                // The logo arrives asynchronously, so the fragment may be detached by then, and
                // without a context no ImageView can be built.
                if (getContext() == null) {
                    return;
                }

                ImageView imageView = new ImageView(getContext());
                imageView.setImageDrawable(b);
                actionBar.setCustomView(imageView);

                if (getAnnouncementResId() != -1) {
                    // Posting runs the focus event and announcement on a later pass of the view's
                    // message queue, after setCustomView has placed the image in the action bar.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                            imageView.announceForAccessibility(getResources().getString(getAnnouncementResId()));
                        }
                    });
                }
            }

            @Override
            public void onImageLoadFailed(@NonNull ImageSource src) {
            }

        }, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The activity is the context here. When it is not a ComponentHost, host stays null and
        // the toolbar is left as it was.
        if (context instanceof ComponentHost) {
            //We use the component host in several subclasses.  Store a reference for ease of use.
            host = (ComponentHost)context;

            //Hide the toolbar.
            host.setToolBarVisibility(false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.wp_apt_arrival_info_fragment, container, false);

        // Every lookup must finish before populateContent runs, because the subclass setters write
        // straight into these fields.
        imageContainerView = view.findViewById(R.id.wp_image_container_view);
        circleView = view.findViewById(R.id.wp_circle_view);
        contentContainerView = view.findViewById(R.id.wp_content_container_view);
        titleTextView = view.findViewById(R.id.wp_title_text_view);
        descriptionTextView = view.findViewById(R.id.wp_description_text_view);
        positiveButton = view.findViewById(R.id.wp_positive_button);
        negativeButton = view.findViewById(R.id.wp_negative_button);
        neutralButton = view.findViewById(R.id.wp_neutral_button);
        mainImageView = view.findViewById(R.id.wp_image_view);
        overlayImageView = view.findViewById(R.id.wp_overlay_image);

        // Runs the action bar setup first, then the subclass content, and branding last, so the
        // theme colors are set after the subclass has filled in the screen. The view is returned
        // even if populateContent finished the activity.
        setupActionBar();
        populateContent();
        applyBranding(view);

        // Fixed 10% opacity for the circle, reapplied each time the view is created.
        circleView.setAlpha(.1f);

        return view;
    }
}
