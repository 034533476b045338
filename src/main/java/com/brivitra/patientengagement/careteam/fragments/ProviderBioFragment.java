/*
 * Shows one provider's bio in a RecyclerView fed by ProviderBioAdapter, using either a CareTeamBio
 * handed in or one fetched by provider id. A factory method packs the encounter context, provider,
 * id, fallback name and featured flag into arguments. onCreate unpacks them, prefers a provider
 * restored from saved state, and binds the ComponentHost, throwing when none is found.
 * onCreateView inflates the layout and builds the adapter. onViewCreated then shows the known
 * provider, reports a failure, or runs a request chosen by an organization feature flag. Success
 * always goes through setProvider and failure through onWebServiceFailure.
 */
package com.brivitra.patientengagement.careteam.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.careteam.CareTeamRequestApi;
import com.brivitra.patientengagement.careteam.CareTeamRequestFactory;
import com.brivitra.patientengagement.careteam.R;
import com.brivitra.patientengagement.careteam.models.CareTeamBio;
import com.brivitra.patientengagement.careteam.viewadapters.ProviderBioAdapter;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.WebServiceExceptionType;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

/**
 * This fragment defines the UI and implements the behavior for a provider bio.
 *
 */

public class ProviderBioFragment extends Fragment {

    /**
     * Argument and saved-state keys; KEY_PROVIDER serves both, so a provider saved before
     * re-creation is read back with the same key the factories write.
     */
    private static final String KEY_PROVIDER = "com.brivitra.patientengagement.careteam.fragments.ProviderBioFragment.KEY_PROVIDER";
    private static final String KEY_PROVIDER_ID = "com.brivitra.patientengagement.careteam.fragments.ProviderBioFragment.KEY_PROVIDER_ID";
    private static final String KEY_PROVIDER_NAME = "com.brivitra.patientengagement.careteam.fragments.ProviderBioFragment.KEY_PROVIDER_NAME";
    private static final String KEY_IS_FEATURED = "com.brivitra.patientengagement.careteam.fragments.ProviderBioFragment.KEY_IS_FEATURED";
    private static final String KEY_ENCOUNTER_CONTEXT = "com.brivitra.patientengagement.careteam.fragments.ProviderBioFragment.KEY_ENCOUNTER_CONTEXT";
    /**
     * Set in onCreate from the arguments; while null, no adapter is built and onViewCreated
     * reports a failure unless a provider is already known.
     */
    public EncounterContext encounterContext;
    public String providerId;
    /**
     * Fallback title used until a provider object is available; updateTitle ignores it when it is
     * null or whitespace.
     */
    public String providerName;
    /**
     * Null until it is passed in, restored from saved state or returned by the request; once set,
     * onViewCreated skips the fetch.
     */
    public CareTeamBio provider;
    /**
     * Bound in onCreate; when present, titles go to it, and failures are offered to it before any
     * toast is shown.
     */
    public ComponentHost componentHost;

    // Views && view adapters
    public View loadingView;
    /**
     * Exists only if encounterContext was non-null when onCreateView ran, hence the null checks
     * before each use.
     */
    public ProviderBioAdapter adapter;
    /**
     * Passed to the adapter with each provider; reads as false when the argument is missing.
     */
    public boolean featured;

    public ProviderBioFragment() {
        // Required empty public constructor
    }

    /**
     * Used when the full bio is already at hand; the id and name are copied out of it so onCreate
     * finds the same keys as with the id-only factory.
     */
    public static ProviderBioFragment newInstance(@NonNull EncounterContext encounterContext, @NonNull CareTeamBio provider, boolean isFeatured) {
        ProviderBioFragment fragment = new ProviderBioFragment();

        Bundle args = new Bundle();
        args.putParcelable(KEY_ENCOUNTER_CONTEXT, encounterContext);
        args.putParcelable(KEY_PROVIDER, provider);
        args.putString(KEY_PROVIDER_ID, provider.getProviderID());
        args.putString(KEY_PROVIDER_NAME, provider.getName());
        args.putBoolean(KEY_IS_FEATURED, isFeatured);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param encounterContext encounter context
     * @param providerId       The provider's id
     * @param providerName     the provider's name. This is throwaway, it's just used until the provider object is retrieved.
     * @param isFeatured       Whether provider is Featured or not
     * @return the new fragment
     */
    public static ProviderBioFragment newInstance(@NonNull EncounterContext encounterContext, @NonNull String providerId, @NonNull String providerName, boolean isFeatured) {
        ProviderBioFragment fragment = new ProviderBioFragment();

        Bundle args = new Bundle();
        args.putParcelable(KEY_ENCOUNTER_CONTEXT, encounterContext);
        // A null entry still makes containsKey true, which onCreate requires before it reads any
        // argument; the provider is then fetched in onViewCreated.
        args.putParcelable(KEY_PROVIDER, null);
        args.putString(KEY_PROVIDER_ID, providerId);
        args.putString(KEY_PROVIDER_NAME, providerName);
        args.putBoolean(KEY_IS_FEATURED, isFeatured);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared failure path for bad input, empty responses and request errors. The loading view is
     * hidden first. The generic toast appears only if there is no host, or the host reports it did
     * not handle the error, and only while an activity is attached.
     */
    public final void onWebServiceFailure(WebServiceException e) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if ((componentHost == null || !componentHost.handleWebServiceTaskFailed(e)) && getActivity() != null) {
            Toast.makeText(getActivity(), R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A host parent fragment wins over a host context; for example, a host fragment inside a host
     * activity yields the fragment.
     */
    public final ComponentHost getComponentHost() {
        if (getParentFragment() instanceof ComponentHost) {
            return (ComponentHost) getParentFragment();
        } else if (getContext() instanceof ComponentHost) {
            return (ComponentHost) getContext();
        } else {
            // No component host available
            return null;
        }
    }

    /**
     * Receives the ready provider from saved state, the arguments or a response. The adapter is
     * updated only while the fragment has a context, so a response arriving after detachment just
     * stores the provider and hides the loading view.
     */
    public final void setProvider(CareTeamBio provider) {
        this.provider = provider;
        if(adapter != null && getContext() != null) {
            adapter.setProviderBio(getContext(), provider, featured);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        updateTitle();
    }

    /**
     * Name order is the provider's name first, then the fallback name if it is not blank. The
     * title goes to the host when one exists and a context is attached, otherwise to the activity.
     * If neither name applies, the title is left unchanged.
     */
    public final void updateTitle() {
        if (componentHost != null && getContext() != null) {
            if (provider != null) {
                componentHost.setComponentTitle(provider.getName());
            } else if (!StringUtils2.isNullOrWhiteSpace(providerName)) {
                componentHost.setComponentTitle(providerName);
            }
        } else if (getActivity() != null) {
            if (provider != null) {
                getActivity().setTitle(provider.getName());
            } else if (!StringUtils2.isNullOrWhiteSpace(providerName)){
                getActivity().setTitle(providerName);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only position 0 is rebound on a configuration change, not the whole list.
        if(adapter != null)
            adapter.notifyItemChanged(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored provider takes precedence over the argument one, so a bio fetched before
        // re-creation is not fetched again.
        if (savedInstanceState != null) {
            provider = savedInstanceState.getParcelable(KEY_PROVIDER);
        }

        // All arguments are skipped unless these three keys exist; the name and featured flag are
        // not checked and read as null and false if absent.
        if (getArguments() != null
                && getArguments().containsKey(KEY_ENCOUNTER_CONTEXT)
                && getArguments().containsKey(KEY_PROVIDER)
                && getArguments().containsKey(KEY_PROVIDER_ID)) {

            encounterContext = getArguments().getParcelable(KEY_ENCOUNTER_CONTEXT);
            providerId = getArguments().getString(KEY_PROVIDER_ID);
            providerName = getArguments().getString(KEY_PROVIDER_NAME);
            featured = getArguments().getBoolean(KEY_IS_FEATURED);

            if (provider == null) {
                provider = getArguments().getParcelable(KEY_PROVIDER);
            }

        }

        // A host is mandatory; with neither a host parent fragment nor a host context, creation
        // fails here.
        if(getComponentHost() != null) {
            componentHost = getComponentHost();
        } else {
            throw new IllegalStateException("MyChartNowActivityFragment requires a component host");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View theView = inflater.inflate(R.layout.wp_careteam_providerbio_fragment, container, false);
        loadingView = theView.findViewById(R.id.wp_careteam_providerbio_loadingview);

        // Without an encounter context, the RecyclerView is left without an adapter.
        if (encounterContext != null){
            adapter = new ProviderBioAdapter(encounterContext);
            RecyclerView recyclerView = theView.findViewById(R.id.wp_careteam_providerbio_recyclerview);
            recyclerView.setAdapter(adapter);
        }

        // Show the provider's name as the title until the provider is loaded
        if (!StringUtils2.isNullOrWhiteSpace(providerName)){
            updateTitle();
        }
        return theView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The provider, possibly null, is saved so onCreate can restore it and skip the request.
        outState.putParcelable(KEY_PROVIDER, provider);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (provider != null) {
            //the provider may be already set if saved instance state was recreated
            setProvider(provider);
        } else if(encounterContext == null || encounterContext.getEncounter() == null || StringUtils2.isNullOrWhiteSpace(providerId)){
            onWebServiceFailure(new WebServiceException(WebServiceExceptionType.WebUnknownError, getClass().getName()));
        } else {
            if (loadingView != null) {
                // Stays visible until setProvider or onWebServiceFailure hides it.
                loadingView.setVisibility(View.VISIBLE);
            }
            WebServiceRequest task;

            // Organizations with the TREATMENT_TEAM_2019 feature use
            // getEncounterProviderBioDetails. All others, including a context with no
            // organization, use the legacy call with the same arguments and identical listener
            // logic.
            if(encounterContext.getOrganization() != null && encounterContext.getOrganization().isFeatureAvailable(SupportedFeature.TREATMENT_TEAM_2019)) {
                task = CareTeamRequestFactory.getInstance().getEncounterProviderBioDetails(encounterContext, encounterContext.getEncounter().getIdentifier(), encounterContext.getEncounter().getUniversalIdentifier(), providerId)
                                .setCompleteListener(new CompleteListener<CareTeamRequestApi.ProviderResponse>() {
                            @Override
                            public void onWebServiceComplete(CareTeamRequestApi.ProviderResponse response) {
                                // A completed call with no response or no provider counts as a
                                // failure; getClass() here is the anonymous listener's class,
                                // whose name is passed as the exception's second argument.
                                if (response != null && response.getProvider() != null) {
                                    setProvider(response.getProvider());
                                } else {
                                    onWebServiceFailure(new WebServiceException(WebServiceExceptionType.WebUnknownError, getClass().getName()));
                                }
                            }
                        })
                        .setErrorListener(new ErrorListener() {
                            @Override
                            public void onWebServiceError(WebServiceException e) {
                                onWebServiceFailure(e);
                            }
                        });
            } else {
                task = CareTeamRequestFactory.getInstance().getLegacyEncounterProviderBioDetails(encounterContext, encounterContext.getEncounter().getIdentifier(), encounterContext.getEncounter().getUniversalIdentifier(), providerId)
                        .setCompleteListener(new CompleteListener<CareTeamRequestApi.ProviderResponse>() {
                            @Override
                            public void onWebServiceComplete(CareTeamRequestApi.ProviderResponse response) {
                                if (response != null && response.getProvider() != null) {
                                    setProvider(response.getProvider());
                                } else {
                                    onWebServiceFailure(new WebServiceException(WebServiceExceptionType.WebUnknownError, getClass().getName()));
                                }
                            }
                        })
                        .setErrorListener(new ErrorListener() {
                            @Override
                            public void onWebServiceError(WebServiceException e) {
                                onWebServiceFailure(e);
                            }
                        });
            }
            // Both listeners are attached before run is called, so every outcome reaches
            // setProvider or onWebServiceFailure.
            task.run();
        }
    }
}
