/*
 * Shows a card on the login screen that lets the user add an organization, and passes the result
 * back to the hosting login activity. onCreateView inflates the layout, then getViews caches the
 * views and initViews wires the clicks and tints the icon, so getViews must run first. Tapping the
 * card or the add button starts the host's org selection screen for a result. onActivityResult
 * stores the chosen id on LoginActivity and notifies the activity-scoped LoginLiveModel, while the
 * help button sends a local broadcast instead.
 */
package com.brivitra.patientengagement.authentication.login.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.activities.LoginActivity;
import com.brivitra.patientengagement.authentication.login.models.LoginLiveModel;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;

public class AddOrgFragment extends Fragment {

    private ImageView _addIcon;
    private View _cardView;
    private CoreButton _addOrgButton, _emailEpicButton;
    /**
     * Request code that ties the org selection result in onActivityResult to the launch in
     * launchOrgSelection.
     */
    private final int ORG_SELECTION_REQUEST = 1001;

    private void getViews(View root) {
        _addIcon = (ImageView) root.findViewById(R.id.wp_add_icon);
        _cardView = root.findViewById(R.id.wp_add_org);
        _emailEpicButton = (CoreButton) root.findViewById(R.id.wp_need_help_email_view);
        _addOrgButton = (CoreButton) root.findViewById(R.id.wp_add_org_button);
    }

    private void initViews() {
        // The whole card and its button share one action, so either tap opens org selection.
        _cardView.setOnClickListener((view -> launchOrgSelection()));
        _addOrgButton.setOnClickListener((view -> launchOrgSelection()));
        _emailEpicButton.setOnClickListener((view -> launchEmailEpic()));

        Drawable dr = getResources().getDrawable(R.drawable.wp_feature_circle);
        // mutate gives this drawable its own state, so the tint does not carry over to other
        // places that load the same resource.
        dr.mutate();
        dr.setTint(getResources().getColor(R.color.wp_DefaultLoginStatusBarTint));
        _addIcon.setBackground(dr);
        Drawable dr2 = getResources().getDrawable(R.drawable.wp_external_h2g_organization);
        dr2.mutate();
        dr2.setTint(getResources().getColor(R.color.wp_White));
        _addIcon.setImageDrawable(dr2);
    }

    private void launchEmailEpic() {
        // Without an attached context there is no LocalBroadcastManager to use, so the tap is
        // dropped.
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent("LoginFragment.EmailEpicEvent");
        // A local broadcast stays inside the app process, and any receiver registered for this
        // action handles the email request.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private void launchOrgSelection() {
        IAuthenticationComponentHostingApplication hostingApplication = IAuthenticationComponentHostingApplication.getInstance();
        // With no hosting application, or with the EULA not yet accepted, the tap silently does
        // nothing.
        if (hostingApplication != null && hostingApplication.isEULAAccepted(getContext())) {
            startActivityForResult(hostingApplication.getOrgSelectionIntent(getContext(), true), ORG_SELECTION_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are only handled when the fragment sits in LoginActivity, since the selected org
        // is stored there.
        if (!(getActivity() instanceof LoginActivity)) {
            return;
        }
        LoginActivity activity = (LoginActivity) getActivity();
        if (requestCode == ORG_SELECTION_REQUEST) {
            if(data!=null && data.hasExtra("LoginFragment.Extras_Selected_Org_Id"))
            {
                activity.setPreselectedOrgId(data.getStringExtra("LoginFragment.Extras_Selected_Org_Id"));
            }
            // The model comes from the activity's ViewModelProvider, so other fragments of the
            // same activity see the change. It is notified for every result with this request
            // code, including a cancel or a result with no org id extra.
            LoginLiveModel orgModel = new ViewModelProvider(activity).get(LoginLiveModel.class);
            orgModel.notifyOrgChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.wp_login_add_org, container, false);
        getViews(root);
        initViews();
        return root;
    }
}
