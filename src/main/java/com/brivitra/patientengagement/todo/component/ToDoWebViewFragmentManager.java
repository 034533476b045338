/*
 * Customizes web-view handling for to-do tasks. The constructors store a patient context and an
 * optional task position in the handler's args, and onCreateView copies the position into
 * taskPosition. shouldOverrideAllowedPageLoad asks the base handler first and then routes the
 * load. A medical-advice URL goes to the registered deep-link component. A non-embedded URL is
 * reopened in a new MyChartWebViewFragment through the nearest ComponentHost. An embedded URL with
 * a result parameter sends local broadcasts marking the task at taskPosition completed or skipped,
 * then requests a refresh.
 */
package com.brivitra.patientengagement.todo.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.mychartweb.DirectUrlArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebFragmentDefaultHandler;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.todo.models.MessageRecipient;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ToDoWebViewFragmentManager extends MyChartWebFragmentDefaultHandler {

    /**
     * Public so other code can use the same key. Only the two-argument constructor writes a value
     * under it.
     */
    public static final String KEY_TASK_POSITION = "ToDoWebViewFragmentManager.KEY_TASK_POSITION";
    /**
     * Stays 0 unless onCreateView finds a stored position. The result broadcasts send whatever
     * value it holds.
     */
    public int taskPosition;

    private static final String ARGS_KEY_PATIENT_CONTEXT = "ToDoWebViewFragmentManager.ARGS_KEY_PATIENT_CONTEXT";

    public ToDoWebViewFragmentManager() {
        super();
    }

    /**
     * A null context is put under the key as is.
     */
    public ToDoWebViewFragmentManager(@Nullable PatientContext patientContext) {
        super();
        getArgs().putParcelable(ARGS_KEY_PATIENT_CONTEXT, patientContext);
    }

    public ToDoWebViewFragmentManager(@Nullable PatientContext patientContext, int position) {
        super();
        getArgs().putParcelable(ARGS_KEY_PATIENT_CONTEXT, patientContext);
        getArgs().putInt(KEY_TASK_POSITION, position);
    }

    /**
     * Finds the ComponentHost by checking parent fragment/activity of the fragment that is passed in.
     *
     * @param fragment The fragment whose parent fragment/activity is being used to find ComponentHost.
     * @return The ComponentHost that is related to the fragment passed in.
     */
    public final ComponentHost findComponentHost(MyChartWebViewFragment fragment) {
        // The parent fragment is checked before the activity, so a hosting fragment wins. Null
        // means neither is a ComponentHost.
        if (fragment.getParentFragment() instanceof ComponentHost) {
            return (ComponentHost) fragment.getParentFragment();
        }
        if (fragment.getActivity() instanceof ComponentHost) {
            return (ComponentHost) fragment.getActivity();
        }
        return null;
    }

    /**
     * Returns false only when no deep-link component is registered. Otherwise it launches the flow
     * and returns true, and shouldOverrideAllowedPageLoad passes the result straight back.
     */
    public final boolean openMedicalAdvice(Context context, String provRecip, PEOrganizationInfo organization) {
        DeepLinkComponent deepLinkComponent = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);

        if (deepLinkComponent == null) {
            return false;
        }

        //build deeplink request to open the medical advice flow
        HashMap<String, String> deepLinkParams = new HashMap<>();
        if (!StringUtils2.isNullOrWhiteSpace(provRecip)) {
            MessageRecipient recipient = new MessageRecipient(provRecip, organization, true);
            // The recipient is serialized to JSON and URL-encoded as UTF-8 so it fits into a
            // single deep-link parameter value.
            String json = new Gson().toJson(recipient);
            try {
                deepLinkParams.put("provider", URLEncoder.encode(json, "UTF-8"));
            } catch (Exception ex) {
                //if the provider can't be encoded, open the medical advice flow without it
                deepLinkParams.clear();
            }
        }

        Map<DeepLinkParam, Object> params = new HashMap<>();
        // External organizations also pass their id as RemoteOrgId, separately from the URL
        // parameters.
        if (organization.isExternal()) {
            params.put(DeepLinkParam.RemoteOrgId, organization.getOrganizationID());
        }

        deepLinkComponent.execute(context, deepLinkComponent.constructEpicHttpDeepLink(DeepLinkFeatureIdentifier.MEDICAL_ADVICE, deepLinkParams).getUrl(), params);

        return true;
    }

    @Override
    public void onCreateView(@NonNull MyChartWebViewFragment myChartWebViewFragment) {
        super.onCreateView(myChartWebViewFragment);
        // Without the key, taskPosition keeps its current value, which is 0 for a new handler.
        if (getArgs().containsKey(KEY_TASK_POSITION)) {
            taskPosition = getArgs().getInt(KEY_TASK_POSITION);
        }
    }

    @Override
    public boolean shouldOverrideAllowedPageLoad(@NonNull MyChartWebViewFragment myChartWebViewFragment, Uri redirectUrl, boolean isContentEmbedded) {
        // A true from the base handler ends processing before any to-do routing.
        if (super.shouldOverrideAllowedPageLoad(myChartWebViewFragment, redirectUrl, isContentEmbedded)) {
            return true;
        }

        // The match is a substring test on the whole URL string, so it can match in the path or in
        // the query.
        if (redirectUrl.toString().contains("communication-center/medical-advice")) {
            String provRecip = redirectUrl.getQueryParameter("provRecip");
            return openMedicalAdvice(myChartWebViewFragment.getContext(), provRecip, myChartWebViewFragment.getOrganization());
        } else if (!isContentEmbedded) {
            //if the content isn't embedded, create and launch new instance of MyChartWebViewFragment and halt allowing the load of the intended URL
            ArrayList<String> allowedHosts = null;
            // If the fragment has no allowed hosts, directUrlArgs stays null and is passed to
            // newInstance as null.
            DirectUrlArgs directUrlArgs = null;
            if (myChartWebViewFragment.getAllowedHosts() != null) {
                allowedHosts = new ArrayList<>(myChartWebViewFragment.getAllowedHosts());
                UserContext userContext = (myChartWebViewFragment.getArgs() == null) ? null : myChartWebViewFragment.getArgs().getUserContext();
                directUrlArgs = new DirectUrlArgs(redirectUrl.toString(), allowedHosts, null, userContext);
            }

            String title = null;
            if (myChartWebViewFragment.getArguments() != null) {
                title = myChartWebViewFragment.getArguments().getString("MyChartWebViewFragment.KEY_TITLE");
            }

            ComponentHost componentHost = findComponentHost(myChartWebViewFragment);
            // Returns true even when no ComponentHost is found, so the original load is still
            // stopped with nothing opened.
            if (componentHost != null) {
                Fragment fragment = MyChartWebViewFragment.newInstance(directUrlArgs, null, title, MyChartWebViewFragment.ButtonStyle.CLOSE);
                componentHost.launchComponentFragment(fragment, NavigationType.NEW_WORKFLOW);
            }
            return true;
        } else {
            String status = redirectUrl.getQueryParameter("result");
            // A blank result or a missing context sends nothing. Any other non-blank value, such
            // as "later", sends only the refresh broadcast.
            if (!StringUtils2.isNullOrWhiteSpace(status) && myChartWebViewFragment.getContext() != null) {
                LocalBroadcastManager manager = LocalBroadcastManager.getInstance(myChartWebViewFragment.getContext());
                if (status.equalsIgnoreCase("done")) {
                    Intent intent = new Intent("LINK_TASK_COMPLETED");
                    intent.putExtra("position", taskPosition);
                    manager.sendBroadcast(intent);
                } else if (status.equalsIgnoreCase("skip")) {
                    Intent intent = new Intent("LINK_TASK_SKIPPED");
                    intent.putExtra("position", taskPosition);
                    manager.sendBroadcast(intent);
                }
                // request a refresh after reporting the result
                manager.sendBroadcast(new Intent("MyChartWebViewFragmentManager.ACTION_REFRESH"));
            }
        }
        // Reached by embedded loads whether or not a result was reported, and by nothing else, so
        // those pages are allowed to load.
        return false;
    }

    @Override
    public boolean supportsH2GLaunchContext() {
        return true;
    }
}
