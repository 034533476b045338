/*
 * Runs the "communityrefresh" workflow on top of the manage activity's URL handling.
 * readIntentExtras is replaced without calling super, so the parent's query parameters, toast flag
 * and linkOrg handling are skipped. Only canShowLinkMyAccountsJump=1 is sent. logout2 adds a
 * connection-update broadcast and, when a workflow update is available, an H2G data refresh
 * broadcast. onCreate and onDestroy call super, so the parent's banner receiver and this class's
 * SHOULD_REFRESH_R2D2_PAGE receiver are both registered and later both unregistered.
 */
package epic.mychart.android.library.community;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.component.IH2GManageMyAccountComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;

import epic.mychart.android.library.R;
import epic.mychart.android.library.utilities.CommunityUtil;
import epic.mychart.android.library.webapp.Parameter;

import java.util.ArrayList;
import java.util.List;

public class WebCommunityUpdateMyAccountsActivity extends WebCommunityManageMyAccountsActivity
{
    @Override
    public void readIntentExtras(Intent intent)
    {
        // The parent's null check is not repeated, so the intent must be non-null.
        buttonType = 1;

        loadingContainer = findViewById(R.id.Loading_Container);
        pageTitle = getString(R.string.wp_community_update_my_account_title);

        communityUpdateContext = (DeepLinkFeatureIdentifier) intent.getSerializableExtra("communityUpdateContextURL");

        if (communityUpdateContext == null)
        {
            communityUpdateContext = IH2GManageMyAccountComponentAPI.CommunityUpdateContext.MANAGEMYACCOUNT.getValue();
        }

        List<Parameter> parameters = new ArrayList<>();
        parameters.add(new Parameter("canShowLinkMyAccountsJump", "1"));

        launchForOrganization("communityrefresh", parameters, true, getOrganizationIndex());
    }
    /**
     * communityUpdateContext must be non-null, as getValue is called on it.
     */
    public static Intent createUpdateIntent(@NonNull Context context, IH2GManageMyAccountComponentAPI.CommunityUpdateContext communityUpdateContext)
    {
        Intent intent = new Intent(context, WebCommunityUpdateMyAccountsActivity.class);
        intent.putExtra("communityUpdateContextURL", communityUpdateContext.getValue());
        return intent;
    }

    @Override
    public void logout2()
    {
        super.logout2();

        // On the inherited completion path, which broadcasts a connection update itself just
        // before calling logout2, this sends a second one.
        CommunityUtil.broadcastConnectionUpdate(this);

        if (CommunityUtil.isWorkflowUpdateAvailable())
        {
            CommunityUtil.broadcastRefreshH2GData(this);
        }
    }

    @Override
    public void onFirstLoad()
    {
        setTitle(pageTitle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("epic.mychart.android.library.utilities.SHOULD_REFRESH_R2D2_PAGE");
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshR2D2Receiver, filter);
    }

    @Override
    public void onDestroy()
    {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshR2D2Receiver);
        super.onDestroy();
    }


    private final BroadcastReceiver refreshR2D2Receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent != null && intent.getAction() != null ? intent.getAction() : "";
            switch (action)
            {
                case "epic.mychart.android.library.utilities.SHOULD_REFRESH_R2D2_PAGE":
                    // Reloads the current page, whatever its URL, unlike the parent's banner
                    // receiver.
                    webView.reload();
                    break;
                default:
                    break;
            }
        }
    };
}
