package epic.mychart.android.library.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.SmartGridLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.CommunityUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ThisDevice;

// Onboarding screen for linking community accounts.  Shows an introduction image, a title,
//  an optional subtitle and a grid of the features that linking brings together.
public class CommunityOnboardingActivity extends TitledMyChartActivity
{
    // The main grid of resources
    private SmartGridLayout itemGrid = null;

    // Features shown in the onboarding grid, each with its icon and name
    private final BaseFeatureType[] featureTypes = {
            BaseFeatureType.TEST_RESULTS_LIST,
            BaseFeatureType.MESSAGES_LIST,
            BaseFeatureType.APPOINTMENTS_LIST,
            BaseFeatureType.MEDICATIONS_LIST,
            BaseFeatureType.HEALTH_SUMMARY,
            BaseFeatureType.CARE_TEAM
    };

    /**
     * Both values are string resource IDs. A subtitle of 0 means no subtitle, because onFirstLoad
     * only shows the subtitle for a non-zero ID.
     */
    public static Intent createIntent(Context context, int title, int subtitle)
    {
        // standard setup
        Intent intent = new Intent(context, CommunityOnboardingActivity.class);

        // Title and subtitle string resources for this screen
        intent.putExtra("epic.mychart.android.library.utilities.COMMUNITY_ONBOARDING_SUBTITLE", subtitle);
        intent.putExtra("epic.mychart.android.library.utilities.COMMUNITY_ONBOARDING_TITLE", title);

        return intent;
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.wp_community_onboarding;
    }

    /**
     * Inflates one grid cell showing the feature's icon and name. Passing itemGrid with
     * attachToRoot false gives the view the grid's layout params without adding it, so
     * setupFeatureGrid adds it explicitly.
     */
    private View createFeatureItemView(int layoutId, BaseFeatureType featureType)
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(layoutId, itemGrid, false);

        ImageView imageView = (ImageView)view.findViewById(R.id.wp_community_onboarding_activities_item_image);
        imageView.setImageDrawable(featureType.getIcon(this));

        TextView labelView = (TextView)view.findViewById(R.id.wp_community_onboarding_activities_item_label);
        labelView.setText(featureType.getName(this));


        return view;
    }

    // The intro drawable is scaled down by a factor of two before it is shown.
    private Drawable scaleDrawable(Drawable sourceDrawable)
    {
        // The source must be a BitmapDrawable or the cast below throws. Sizes are truncated, so a
        // 301 x 200 bitmap becomes 150 x 100.
        final double scaleFactor = 0.5;  // resize to exactly half the width and height

        // cast as BitmapDrawable to get the underlying bitmap
        Bitmap spikeBitmap = ((BitmapDrawable) sourceDrawable).getBitmap();

        // calculate new size here
        int scaledWidth = (int)((double)(spikeBitmap.getWidth()) * scaleFactor);
        int scaledHeight = (int)((double)(spikeBitmap.getHeight()) * scaleFactor);

        // create the new bitmap
        spikeBitmap = Bitmap.createScaledBitmap(spikeBitmap, scaledWidth, scaledHeight, false);

        // finally, return a drawable that can be used to populate the image view
        return new BitmapDrawable(getResources(), spikeBitmap);
    }


    private void setupFeatureGrid()
    {
        itemGrid = (SmartGridLayout) findViewById(R.id.wp_community_onboarding_activities_item_grid);
        // The width dimension is in pixels as a float and is rounded to the nearest whole pixel,
        // for example 120.6 becomes 121.
        itemGrid.setItemWidth(Math.round(getResources().getDimension(R.dimen.wp_community_onboarding_feature_list_item_width)));

        View itemView;
        // Cells are added in the order of featureTypes.
        for (BaseFeatureType featureType : featureTypes) {
            itemView = createFeatureItemView(R.layout.wp_community_onboarding_feature_list_item, featureType);
            itemGrid.addView(itemView);
        }

        itemGrid.setVisibility(View.VISIBLE);
    }

    private void setupIntroductionImage()
    {
        ImageView imageView = (ImageView)findViewById(R.id.wp_community_onboarding_introduction_image);

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.wp_happy_together_intro);
        imageView.setImageDrawable(scaleDrawable(drawable));
    }

    @Override
    public void onFirstLoad()
    {
        // Set title and intro text from intent:
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // Use contextual subtitle, if any
        int subtitleId = bundle.getInt("epic.mychart.android.library.utilities.COMMUNITY_ONBOARDING_SUBTITLE", 0);
        // If the title extra is missing, the generic onboarding title is used. If the subtitle
        // extra is missing, it defaults to 0 and the subtitle view keeps its layout visibility.
        int titleId = bundle.getInt("epic.mychart.android.library.utilities.COMMUNITY_ONBOARDING_TITLE", R.string.wp_community_onboarding_title_generic);

        // set text and set visible if used
        if (subtitleId != 0)
        {
            TextView introSubtitle = (TextView) findViewById(R.id.wp_community_onboarding_subtitle);
            introSubtitle.setText(subtitleId);
            introSubtitle.setVisibility(View.VISIBLE);
        }

        // this is always shown
        TextView introTitle = (TextView) findViewById(R.id.wp_community_onboarding_title);
        introTitle.setText(titleId);
        setTitle(getString(R.string.wp_community_link_my_accounts_title));

        // Re-style the view here (sets background color and text tint)
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // With no organization theme, the layout's own background and title colour are kept.
        if (theme != null)
        {
            ScrollView container = (ScrollView)findViewById(R.id.wp_community_onboarding_container);
            container.setBackgroundColor(theme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR));
            introTitle.setTextColor(theme.getBrandedColor(this, IPETheme.BrandedColor.TINT_COLOR));
        }

        setTitle("");


        // These run after the text setup and depend only on layout views, not on intent extras.
        setupIntroductionImage();
        setupFeatureGrid();
    }

    @Override
    public boolean isReloadNeeded()
    {
        return false;
    }

    @Override
    public boolean isDataPresent()
    {
        return true;
    }

    @Override
    public Object getRetainedState()
    {
        return null;
    }

    @Override
    public void restoreCustomState(Bundle savedInstanceState)
    {
    }

    @Override
    public void saveCustomState(Bundle outState)
    {
    }

    @Override
    public boolean shouldHandleResult(Object msg)
    {
        return false;
    }

    @Override
    public boolean usesSinglePatientAccess()
    {
        return true;
    }

    @Override
    public void onContentAvailable()
    {
        // Only runs when the 2018 manage-external-accounts feature is absent. In that case
        // community is activated on this screen, and the H2G_ENABLED new-feature alert is recorded
        // so it is not shown again.
        if (!SessionUtil.hasFeature2018(AuthenticateResponse.Available2018Features.COMMUNITY_MANAGE_EXTERNAL_ACCOUNTS))
        {
            CommunityUtil.activateCommunity(this);

            // mark the alert for the H2G_ENABLED feature as shown
            ThisDevice.setNewFeatureAlertShown(String.valueOf(AuthenticateResponse.Available2017Features.H2G_ENABLED));
        }
    }

    @Override
    public void onContentUnavailable(){/* Intentionally left blank */}
}
