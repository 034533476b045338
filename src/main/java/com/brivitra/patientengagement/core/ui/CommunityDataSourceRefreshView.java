package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

/**
 * Displays banners about the refresh status of community data sources
 */
@SuppressWarnings("WeakerAccess")
public class CommunityDataSourceRefreshView extends FrameLayout
{
    // PRIVATE MEMBER VARIABLES
    private LinearLayout bannerContainer;
    private LinearLayout loadingBanner;
    private ImageView refreshIcon;
    private ImageView loadingIcon;
    private TextView refreshTitle;
    private TextView refreshBody;
    private TextView loadingTitle;
    private ActionButton refreshButton;
    private ActionButton loadingButton;

    /**
     * Once the user closes the loading banner, it stays hidden through later updates until
     * setupBanner or resetBanner clears this flag.
     */
    private boolean loadingDismissed = false;

    private CommunityDataRefreshInfo refreshInfo;
    private RefreshListener listener;
    private boolean bannerSetup;

    @SuppressWarnings({ "unused", "RedundantSuppression" })
    public CommunityDataSourceRefreshView(Context context)
    {
        super(context);

        // Every constructor inflates, so the view fields are set before any public method can run.
        inflate();
    }

    @SuppressWarnings("unused")
    public CommunityDataSourceRefreshView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate();
    }

    @SuppressWarnings("unused")
    public CommunityDataSourceRefreshView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate();
    }

    public static class CommunityDataRefreshInfo implements Parcelable
    {
        private final int successCount;
        private final String successOrgName;
        private final int errorCount;
        private final String errorOrgName;
        private final int loadingCount;
        private final String loadingOrgName;
        private final boolean workflowUpdateSupported;

        public CommunityDataRefreshInfo(int successCount, String successOrgName, int errorCount,
                                        String errorOrgName, int loadingCount, String loadingOrgName,
                                        boolean workflowUpdateSupported)
        {
            this.successCount = successCount;
            this.successOrgName = successOrgName;
            this.errorCount = errorCount;
            this.errorOrgName = errorOrgName;
            this.loadingCount = loadingCount;
            this.loadingOrgName = loadingOrgName;
            this.workflowUpdateSupported = workflowUpdateSupported;
        }

        public int getSuccessOrgCount() {
            return successCount;
        }

        public String getSuccessOrgName() {
            return successOrgName;
        }

        public int getErrorOrgCount() {
            return errorCount;
        }

        public String getErrorOrgName() {
            return errorOrgName;
        }

        public int getLoadingOrgCount() {
            return loadingCount;
        }

        public String getLoadingOrgName() {
            return loadingOrgName;
        }

        public boolean canServerSupportWorkflowUpdate() {
            return workflowUpdateSupported;
        }

        /**
         * Status of the Banner depends on amount of successes, loading, and errors
         * @return a CommunityDataSourceRefreshView.CommunityDataRefreshStatus representing the status of data refresh with three possible values
         */
        public CommunityDataRefreshStatus getStatus() {
            // Errors outrank loading, e.g. 1 error and 3 loading gives ERROR. NORMAL also covers
            // all counts being zero.
            if (errorCount > 0) {
                return CommunityDataRefreshStatus.ERROR;
            }
            else if (loadingCount > 0) {
                return CommunityDataRefreshStatus.LOADING;
            }
            return CommunityDataRefreshStatus.NORMAL;
        }

        // Whether the Loading Banner should be shown
        // If the server does not support workflow updates, show the Loading Banner unless success or error orgs exist
        // If the server DOES support workflow updates, always show the Loading Banner
        public boolean shouldShowLoadingBanner() {
            // For example, without workflow support, 2 loading and 1 success gives false, so the
            // loading banner is hidden.
            return workflowUpdateSupported || (successCount <= 0 && errorCount <= 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // Field order here must match the Parcel constructor exactly, since the values are
            // read back by position.
            dest.writeInt(successCount);
            dest.writeString(successOrgName);
            dest.writeInt(errorCount);
            dest.writeString(errorOrgName);
            dest.writeInt(loadingCount);
            dest.writeString(loadingOrgName);
            // The boolean is written as a one-element array; the reader must supply an array of
            // the same length or readBooleanArray throws.
            dest.writeBooleanArray(new boolean[]{workflowUpdateSupported});
        }

        public CommunityDataRefreshInfo(Parcel in)
        {
            this.successCount = in.readInt();
            this.successOrgName = in.readString();
            this.errorCount = in.readInt();
            this.errorOrgName = in.readString();
            this.loadingCount = in.readInt();
            this.loadingOrgName = in.readString();
            boolean[] tempSupport = new boolean[1];
            in.readBooleanArray(tempSupport);
            this.workflowUpdateSupported = tempSupport[0];
        }

        @SuppressWarnings("hiding")
        public static final Creator<CommunityDataRefreshInfo> CREATOR = new Creator<CommunityDataRefreshInfo>()
        {
            @Override
            public CommunityDataRefreshInfo createFromParcel(Parcel source) {
                return new CommunityDataRefreshInfo(source);
            }

            @Override
            public CommunityDataRefreshInfo[] newArray(int size) {
                return new CommunityDataRefreshInfo[size];
            }

        };
    }

    /**
     * Indicates the status of the refresh banner
     */
    public enum CommunityDataRefreshStatus {
        NORMAL, // No special banners are needed
        LOADING, // A loading banner is displayed
        ERROR // A banner indicating some data sources encountered an error is displayed
    }

    /**
     * Updates the refresh banner for the default case
     */
    public void updateBannerText() {
        // Default case: only the main banner is shown, with text that names no organization.
        bannerContainer.setVisibility(View.VISIBLE);
        loadingBanner.setVisibility(View.GONE);

        Context context = getContext();
        refreshTitle.setText(context.getString(R.string.wp_community_update_banner_standard_title_no_org_names));
        refreshBody.setText(context.getString(R.string.wp_community_update_banner_standard_body));
        setBannerStyle(CommunityDataRefreshStatus.NORMAL);
    }

    /**
     * Updates the refresh banner based on status info received from local or remote data sources
     * Setup should be called before this method is called

     * @param info instance of CommunityDataSourceRefreshView.CommunityDataRefreshInfo presenting data refresh status
     */
    public void updateBannerText(@NonNull CommunityDataRefreshInfo info)
    {
        // The info is kept even when the default banner is chosen below.
        this.refreshInfo = info;

        // With no organization counts and no workflow update support,
        // show the standard banner without organization names
        if (info.getLoadingOrgCount() == 0
                && info.getErrorOrgCount() == 0
                && info.getSuccessOrgCount() == 0
                && !info.canServerSupportWorkflowUpdate()) {

            updateBannerText();
            return;
        }

        // Both calls restyle. The status banner runs last, so its status decides the main banner's
        // style. The loading banner is styled the same either way.
        updateLoadingBanner();
        updateStatusBanner();
    }

    /**
     * Asks the listener to launch the refresh view
     * @param view the view
     */
    private void onRefreshClick(View view)
    {
        if (listener == null) {
            return;
        }

        listener.launchRefreshView();
    }

    /**
     * Closes Loading Banner
     * @param view the view
     */
    private void hideLoadingBanner(View view)
    {
        loadingDismissed = true;
        loadingBanner.setVisibility(View.GONE);
    }

    /**
     * Sets the style of the banner views based on the theme
     * @param status the current status of the banner, which dictates styles
     */
    private void setBannerStyle(CommunityDataRefreshStatus status)
    {
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // Without a theme nothing is recolored, so the colors from the layout or an earlier call
        // stay.
        if (theme == null) {
            return;
        }

        Context context = getContext();
        int informationalBackgroundColor = theme.getBrandedColor(context, IPETheme.BrandedColor.INFORMATIONAL_BACKGROUND_COLOR);
        int warningBackgroundColor = theme.getBrandedColor(context, IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR);
        int textColor = theme.getBrandedColor(context, IPETheme.BrandedColor.TINT_COLOR);

        loadingBanner.setBackgroundColor(informationalBackgroundColor);
        loadingTitle.setTextColor(textColor);
        UiHelpers.colorifyDrawable(loadingIcon.getDrawable(), textColor);

        if (status == CommunityDataRefreshStatus.ERROR) {
            bannerContainer.setBackgroundColor(warningBackgroundColor);
            // Error text is fixed to black on the warning background, regardless of the theme's
            // tint.
            refreshTitle.setTextColor(getResources().getColor(R.color.wp_Black));
            refreshIcon.setImageDrawable(getResources().getDrawable(R.drawable.yield_yellow));
        }
        else {
            bannerContainer.setBackgroundColor(informationalBackgroundColor);
            refreshTitle.setTextColor(textColor);
            refreshIcon.setImageDrawable(getResources().getDrawable(R.drawable.wp_information_circle_outline));
            // Only the information icon is tinted; the yield icon keeps its own colors.
            UiHelpers.colorifyDrawable(refreshIcon.getDrawable(), textColor);
        }

        loadingButton.setStyle(ActionButton.ButtonStyle.TERTIARY);
        refreshButton.setStyle(ActionButton.ButtonStyle.TERTIARY);
    }

    /**
     * Gets all the views
     */
    protected void inflate()
    {
        // Inflated with no parent, so the XML root's layout_ attributes are not applied; addView
        // then gives it this FrameLayout's default params.
        LinearLayout banner = (LinearLayout)LinearLayout.inflate(this.getContext(), R.layout.wp_community_datasource_refresh, null);
        addView(banner);

        bannerContainer = banner.findViewById(R.id.wp_h2g_main_banner);
        loadingBanner = banner.findViewById(R.id.wp_h2g_loading_banner);
        refreshIcon = banner.findViewById(R.id.wp_h2g_refresh_icon);
        loadingIcon = banner.findViewById(R.id.wp_h2g_loading_icon);
        refreshTitle = banner.findViewById(R.id.wp_h2g_refresh_banner_title);
        refreshBody = banner.findViewById(R.id.wp_h2g_refresh_banner_text);
        loadingTitle = banner.findViewById(R.id.wp_h2g_loading_banner_title);
        refreshButton = banner.findViewById(R.id.wp_h2g_refresh_action_button);
        loadingButton = banner.findViewById(R.id.wp_h2g_loading_action_button);
    }

    /**
     * Populates the Loading Banner based on the information received in the CommunityDataRefreshInfo
     * Shows the Loading Banner or hides it if none of the data sources are loading
     */
    private void updateLoadingBanner()
    {
        // Hidden when dismissed, when no info or nothing is loading, or when success or error orgs
        // exist without workflow support.
        if (loadingDismissed || refreshInfo == null || refreshInfo.getLoadingOrgCount() <= 0 || !refreshInfo.shouldShowLoadingBanner()) {
            loadingBanner.setVisibility(GONE);
            return;
        }

        loadingBanner.setVisibility(VISIBLE);

        int loadingCount = refreshInfo.getLoadingOrgCount();

        // If the server does not support workflow updates,
        // the title does not mention a particular Org name
        if (!refreshInfo.canServerSupportWorkflowUpdate())
        {
            // Without workflow support the title names no organization, even when only one is
            // loading.
            loadingTitle.setText(getContext().getString(R.string.wp_community_update_banner_loading_title_no_org_names));
        }
        else if (loadingCount == 1)
        {
            loadingTitle.setText(getContext().getString(R.string.wp_community_update_banner_loading_title,
                    refreshInfo.getLoadingOrgName()));
        }
        else
        {
            loadingTitle.setText(getContext().getString(R.string.wp_community_update_banner_loading_title_plural,
                    String.valueOf(loadingCount)));
        }

        setBannerStyle(CommunityDataRefreshStatus.LOADING);
    }

    /**
     * Shows and populates the Status Banner based on the information received in the CommunityDataRefreshInfo
     * Hides the Status Banner if the status of error and success orgs are both zero
     */
    private void updateStatusBanner()
    {
        // With no errors and no successes the main banner hides, e.g. when only loading orgs are
        // reported.
        if (refreshInfo == null || (refreshInfo.getErrorOrgCount() <= 0 && refreshInfo.getSuccessOrgCount() <= 0)) {
            bannerContainer.setVisibility(GONE);
            return;
        }

        Context context = getContext();
        bannerContainer.setVisibility(VISIBLE);

        int errorCount = refreshInfo.getErrorOrgCount();
        int successCount = refreshInfo.getSuccessOrgCount();
        CommunityDataRefreshStatus status;

        // Handle both error and success cases
        if (errorCount > 0 && successCount > 0) {

            status = CommunityDataRefreshStatus.ERROR;

            if (errorCount == 1) {
                refreshTitle.setText(context.getString(R.string.wp_community_update_banner_error_title,
                        refreshInfo.getErrorOrgName()));
            }
            else {
                refreshTitle.setText(getContext().getString(R.string.wp_community_update_banner_error_title_plural,
                        String.valueOf(errorCount)));
            }

            if (successCount == 1) {
                refreshBody.setText(context.getString(R.string.wp_community_update_banner_error_body_other_orgs,
                        refreshInfo.getSuccessOrgName()));
            }
            else {
                refreshBody.setText(context.getString(R.string.wp_community_update_banner_error_body_other_orgs_plural,
                        String.valueOf(successCount)));
            }
        }

        // Handle error case only
        else if (errorCount > 0) {

            status = CommunityDataRefreshStatus.ERROR;

            if (errorCount == 1) {
                refreshTitle.setText(context.getString(R.string.wp_community_update_banner_error_title,
                        refreshInfo.getErrorOrgName()));
            }
            else {
                refreshTitle.setText(getContext().getString(R.string.wp_community_update_banner_error_title_plural,
                        String.valueOf(errorCount)));
            }

            // Errors only: the body uses the generic error text with no count of other orgs.
            refreshBody.setText(context.getString(R.string.wp_community_update_banner_error_body));
        }

        // Handle success case only
        else {

            // Success only: informational style.
            status = CommunityDataRefreshStatus.NORMAL;

            if (successCount == 1) {
                refreshTitle.setText(context.getString(R.string.wp_community_update_banner_standard_title,
                        refreshInfo.getSuccessOrgName()));
            }
            else {
                refreshTitle.setText(context.getString(R.string.wp_community_update_banner_standard_title_plural,
                        String.valueOf(successCount)));
            }

            refreshBody.setText(context.getString(R.string.wp_community_update_banner_standard_body));
        }

        setBannerStyle(status);
    }

    /**
     * Whether the banner has been set up with a listener
     * @return true if setupBanner has been called
     */
    public boolean isBannerSetup() {
        return bannerSetup;
    }

    /**
     * Clears out Banner state and makes banner GONE
     */
    public void resetBanner()
    {
        // The listener, the click handlers and bannerSetup are kept, so updates can resume without
        // calling setupBanner again.
        bannerContainer.setVisibility(GONE);
        loadingBanner.setVisibility(GONE);
        loadingDismissed = false;
    }

    /**
     * Sets up click handlers for the refresh and loading banners. Must be called before updateBannerText
     * @param listener the listener to attach to the refresh and loading banners
     */
    public void setupBanner(RefreshListener listener)
    {
        this.listener = listener;

        bannerContainer.setVisibility(GONE);
        loadingBanner.setVisibility(GONE);
        loadingDismissed = false;

        // Refresh clicks are ignored while the listener is null; loading clicks dismiss until the
        // next reset.
        refreshButton.setOnClickListener(this::onRefreshClick);
        loadingButton.setOnClickListener(this::hideLoadingBanner);

        setBannerStyle(CommunityDataRefreshStatus.NORMAL);
        // Set last and never cleared by resetBanner, so isBannerSetup stays true after the first
        // setup.
        bannerSetup = true;
    }

    /**
     * Interface to implement for launching the refresh view
     */
    public interface RefreshListener {
        void launchRefreshView();
    }
}
