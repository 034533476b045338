/*
 * Inflates the provider detail layout and fills it from a Provider, deciding which parts are
 * shown. The constructor sets the photo, external-data badge, name, role, specialty and, for
 * external providers, a list of organization names, all once. The message and schedule buttons are
 * either hidden or given this object as their click listener. Taps are forwarded to a
 * ProviderActionListener set through setListener, and taps made while no listener is set do
 * nothing. Callers take getView() and place it in their own container.
 */
package epic.mychart.android.library.springboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.customviews.ProviderImageView;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.images.ProviderPhotoLoader;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ViewUtils;

// View containing the Provider Details for the different views den be displayed in the calling classes
public class ProviderDetailView implements View.OnClickListener {
    /**
     * The same provider is passed back to the listener on each click.
     */
    private Provider provider;
    /**
     * Null until setListener is called; onClick drops clicks while it is null.
     */
    private ProviderActionListener listener;
    private View view;

    public View getView() {
        return view;
    }

    public void setListener(ProviderActionListener listener) {
        this.listener = listener;
    }

    public ProviderDetailView(Context context, Provider provider, boolean supportsMessaging, boolean supportsScheduling) {
        this.provider = provider;
        // Inflated with a null root, so the caller that adds the view supplies its layout
        // parameters.
        view = LayoutInflater.from(context).inflate(R.layout.wp_spr_patient_providers_detail_fragment, null);

        //Photo
        ProviderImageView photoImageView = (ProviderImageView) view.findViewById(R.id.wp_fragment_pt_providers_photo);
        // Without a displayable photo the image view is set to GONE so it takes no space.
        if (ProviderImageView.canDisplay(provider)) {
            photoImageView.loadImage(provider, provider.getName());
        } else {
            photoImageView.setVisibility(View.GONE);
        }

        // If available and provider is external, show the external provider indicator
        if(SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.H2G_ENABLED)) {
            // Looked up only when the H2G feature is on; otherwise the badge keeps its
            // layout-defined visibility.
            ImageView externalDataBadge = (ImageView)view.findViewById(R.id.wp_fragment_provider_external_data_badge);
            if (provider.isExternalOrganization()) {
                // Converts 8dp to pixels. At density 2.0 this gives 16.0, and adding 0.5 before
                // the int cast rounds it to 16 px.
                float badgeWidth = context.getResources().getDisplayMetrics().density * 8.0f;
                RelativeLayout photoGroup = (RelativeLayout)view.findViewById(R.id.wp_fragment_pt_providers_detail_photo_group);
                // Relative padding puts the space on the end side, so it flips to the left in
                // right-to-left layouts.
                photoGroup.setPaddingRelative(0, 0, (int) (badgeWidth + 0.5f) , 0);
                externalDataBadge.setVisibility(View.VISIBLE);
            }
        }

        //Title
        TextView provNameTextView = (TextView) view.findViewById(R.id.wp_fragment_pt_providers_title);
        provNameTextView.setText(provider.getName());

        //ProviderType
        TextView provTypeTextView = (TextView) view.findViewById(R.id.wp_fragment_pt_providers_type);
        ViewUtils.setText(provTypeTextView, provider.getRoleName(context));

        //Specialty
        TextView provCatTextView = (TextView) view.findViewById(R.id.wp_fragment_pt_providers_specialty);
        ViewUtils.setText(provCatTextView, provider.getDisplayCategoryName());

        // Buttons
        Button messageBtn = (Button)view.findViewById(R.id.wp_fragment_pt_providers_detail_message);
        // Messaging needs both the provider's own permission and caller support; external
        // providers also need the user to have H2G actions.
        if (provider.canMessage() && supportsMessaging) {
            // Hide messaging for external providers when the user has no H2G actions
            if(provider.isExternalOrganization() && !SessionUtil.hasH2GActions()) {
                messageBtn.setVisibility(View.GONE);
            }
            else {
                // The click goes to onClick, which tells the two buttons apart by view id.
                messageBtn.setOnClickListener(this);
            }
        } else {
            messageBtn.setVisibility(View.GONE);
        }

        // Display all the organizations for the external provider
        if (provider.isExternalOrganization()) {
            // Adds one TextView per organization, in the order getOrganizations returns them.
            LinearLayout orgListView = (LinearLayout)view.findViewById(R.id.wp_fragment_pt_providers_external_org_list);
            for (OrganizationInfo orgInfo : provider.getOrganizations()) {
                TextView orgTextView = (TextView)LayoutInflater.from(context).inflate(R.layout.wp_empty_text_view, null);
                orgTextView.setText(orgInfo.getOrganizationName());
                // The style is applied in code after inflation, so it overrides the text
                // appearance from the inflated template.
                orgTextView.setTextAppearance(context, R.style.WP_Text_Subhead_Secondary);
                orgTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                orgListView.addView(orgTextView);
            }
        }

        Button schedulingBtn = (Button)view.findViewById(R.id.wp_fragment_pt_providers_detail_schedule);
        // Scheduling requires all of these: caller support, the ability to direct-schedule in any
        // org or to request, web scheduling enabled, the care team scheduling feature, and new
        // scheduling on the provider.
        if (supportsScheduling &&
                (provider.canDirectScheduleAnyOrg() || provider.canRequestAppointment()) &&
                AppointmentService.isWebSchedulingEnabled() &&
                SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.CARETEAM_SCHEDULING) &&
                provider.isNewSchedulingEnabled()) {
            // Direct scheduling wins, so a provider that can both schedule and request gets the
            // schedule label.
            if (provider.canDirectScheduleAnyOrg()) {
                schedulingBtn.setText(R.string.wp_fragment_pt_providers_detail_schedule);
            } else if (provider.canRequestAppointment()) {
                schedulingBtn.setText(R.string.wp_fragment_pt_providers_detail_request);
            }
            // Same external-provider rule as the message button.
            if(provider.isExternalOrganization() && !SessionUtil.hasH2GActions()) {
                schedulingBtn.setVisibility(View.GONE);
            }
            else {
                schedulingBtn.setOnClickListener(this);
            }
        } else {
            schedulingBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The enter and exit calls bracket the handler; finally makes the exit call run even if
        // the listener throws.
        Callback.onClick_enter(view);
        try {
            // Both buttons share this handler, and the view id decides which callback fires.
            if (listener != null) {
                int id = view.getId();
                if (id == R.id.wp_fragment_pt_providers_detail_message) {
                    listener.onMessageRequested(provider);
                } else if (id == R.id.wp_fragment_pt_providers_detail_schedule) {
                    listener.onScheduleRequested(provider);
                }
            }
        } finally {
            Callback.onClick_exit();
        }
    }

    // The parent class needs to implement these methods to respond to the clicks
    public interface ProviderActionListener {
        /**
         * Called with the provider this view was built for.
         */
        void onScheduleRequested(Provider provider);
        void onMessageRequested(Provider provider);
    }
}
