/*
 * Shows one provider's details in a dialog and turns the detail view's message and schedule taps
 * into navigation. newInstance stores the Provider in the argument bundle, and onCreate reads it
 * back. onCreateDialog then hands it to a ProviderDetailView and registers this fragment as that
 * view's listener. The launcher is set only through newInstanceWithLauncher and is not stored in
 * the bundle; it is used only for the in-app message compose path, which is skipped when it is
 * null. Each action dismisses the dialog after starting its screen.
 */
package epic.mychart.android.library.springboard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brivitra.patientengagement.careteam.R;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.MessagesComponent;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.PatientContext;

import epic.mychart.android.library.appointments.WebSchedulingActivity;
import epic.mychart.android.library.messages.ComposeActivity;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.utilities.SessionUtil;

public class ProviderDetailFragment extends DialogFragment implements ProviderDetailView.ProviderActionListener{
    /**
     * Read from the arguments in onCreate; stays null when no argument bundle was set.
     */
    private Provider provider;
    /**
     * Host that opens the web compose fragment; null when the fragment was built through plain
     * newInstance.
     */
    private ComponentHost launcher;

    /**
     * Newly instantiates a ProviderDetailFragment with a Provider argument.
     * @param provider The Provider object to display information about.
     * @param launcher ComponentHost which is launching this.
     * @return A new instance of ProviderDetailFragment.
     */
    public static ProviderDetailFragment newInstanceWithLauncher(Provider provider, ComponentHost launcher){
        // Goes through newInstance so the provider reaches the arguments the same way on both
        // creation paths.
        ProviderDetailFragment fragment = newInstance(provider);
        fragment.launcher = launcher;
        return fragment;
    }

    @Override
    public void onScheduleRequested(Provider provider) {
        // Scheduling gets a copy of the provider for the selected organization, not the instance
        // shown in the dialog.
        Provider updatedProvider = provider.copyForSelectedOrg();
        startActivity(WebSchedulingActivity.makeIntent(getContext(), updatedProvider));
        // Dismissed right after the activity starts, so returning from scheduling does not show
        // this dialog again.
        dismiss();
    }

    public static ProviderDetailFragment newInstance(Provider provider) {
        // Key must match the one read in onCreate exactly, or the provider comes back null.
        String argName = ".springboard.WPProviderDetailFragment#ARG_PROVIDER";
        ProviderDetailFragment fragment = new ProviderDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(argName, provider);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onMessageRequested(Provider provider) {
        // Providers without comm center access use the native ComposeActivity; the rest get a web
        // compose fragment from the registered Messages component.
        if (!provider.hasAccessToCommCenter()) {
            startActivity(ComposeActivity.makeIntent(getContext(), provider.copyForMessaging()));
        } else {
            PatientContext patientContext = SessionUtil.getPatientContext();
            // If no Messages component is registered, or there is no launcher, nothing opens, but
            // the dialog is still dismissed below.
            MessagesComponent messagesComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Messages, MessagesComponent.class);
            if (messagesComponent != null) {
                MyChartWebViewFragment composeFragment = messagesComponent.getProviderMessageFragment(patientContext, getContext(), provider.copyForMessaging());
                if (launcher != null) {
                    launcher.launchComponentFragment(composeFragment, NavigationType.NEW_WORKFLOW);
                }
            }
        }
        // Runs on every branch, including when no compose screen was launched.
        dismiss();
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        Bundle argumentBundle = getArguments();
        if (argumentBundle != null){
            // Same key that newInstance used when writing the argument.
            String argName = ".springboard.WPProviderDetailFragment#ARG_PROVIDER";
            provider = argumentBundle.getParcelable(argName);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both flags are true here, so button visibility depends only on the provider and session
        // checks inside ProviderDetailView.
        ProviderDetailView providerDetailView = new ProviderDetailView(getContext(), provider, true, true);
        providerDetailView.setListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The OK button only closes the dialog; the actions come through the listener callbacks
        // instead.
        builder.setPositiveButton(R.string.wp_generic_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               dialog.dismiss();
            }
        });
        // The detail view is inflated without a parent, so it is attached here as the dialog's
        // content.
        builder.setView(providerDetailView.getView());
        return builder.create();
    }

    @Override
    public void onDetach(){
        super.onDetach();
    }
}
