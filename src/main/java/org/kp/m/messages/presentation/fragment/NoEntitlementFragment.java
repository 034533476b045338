/*
 * Shows a screen with one call button, which opens a phone-call confirmation dialog for a number
 * read from string resources. Dependencies are injected in onAttach through a messages component
 * that is built lazily and cached. Because of that, injection is complete before onCreateView
 * runs.
 */
package org.kp.m.messages.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import org.kp.m.commons.util.DialogUtils;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.m.core.view.BaseFragment;
import org.kp.m.messages.di.MessagesComponent;
import org.kp.m.messages.di.MessagesComponent2;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;

public class NoEntitlementFragment extends BaseFragment {
    public MessagesComponent2 messagesComponent;

    /**
     * super.onAttach runs first so that requireContext inside getMessagesComponent has a context
     * to return.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectDependencies();
    }

    public final void injectDependencies() {
        getMessagesComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Colors the host container, which changes the parent's background rather than only this
        // fragment's layout.
        container.setBackgroundColor(getActivity().getResources().getColor(org.kp.app.messages.R.color.colorWhite));
        View view = inflater.inflate(org.kp.app.messages.R.layout.msgs_no_entitlement_view, container, false);
        Button call = view.findViewById(org.kp.app.messages.R.id.no_entitlement_call_button);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCallPhoneDialog();
            }
        });
        return view;
    }

    /**
     * Reads the number from the activity's resources and reuses the locator call strings for the
     * dialog title and confirm label. The two trailing arguments are passed as null.
     */
    public final void showCallPhoneDialog() {
        String dialPhoneNumber = getActivity().getString(org.kp.app.messages.R.string.no_entitlement_call_phone_number);
        DialogUtils.buildPhoneCallDialog(getActivity(),
                getString(org.kp.app.messages.R.string.locator_favorite_place_call), dialPhoneNumber,
                getString(org.kp.app.messages.R.string.locator_favorite_place_call_confirm), getString(org.kp.app.messages.R.string.cancel), null, null);
    }

    /**
     * Same assembly as in MessageSendFragment: built once from the application context and cached
     * in messagesComponent. It requires an attached fragment.
     */
    public final MessagesComponent2 getMessagesComponent() {
        if (messagesComponent == null) {
            CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(requireContext().getApplicationContext());
            messagesComponent = MessagesComponent.builder().coreComponent(coreComponent)
                    .myChartComponent(DaggerMyChartComponent.factory().create())
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().getApplicationContext()))
                    .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                    .build();

        }
        return messagesComponent;
    }
}
