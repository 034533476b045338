package epic.mychart.android.library.billing;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.webapp.Parameter;

/**
 * A billing statement of an account (written from its caller, the billing web view, which opens it
 * for a statement's detail or image link): the portal's billing page in the statement-detail mode,
 * with the statement id and its account type as the link gave them.
 */
public class RecentStatementActivity extends JavaScriptWebViewActivity {
    private static final String EXTRA_STATEMENT_ID = "RecentStatementActivity.statementId";
    private static final String EXTRA_ACCOUNT_TYPE = "RecentStatementActivity.accountType";

    public static Intent makeIntent(Context context, String statementId, String accountType) {
        Intent intent = new Intent(context, RecentStatementActivity.class);
        intent.putExtra(EXTRA_STATEMENT_ID, statementId);
        intent.putExtra(EXTRA_ACCOUNT_TYPE, accountType);
        return intent;
    }

    @Override
    public void readIntentExtras(Intent extras) {
        super.readIntentExtras(extras);
        buttonType = 1;
        loadingContainer = findViewById(R.id.Loading_Container);
        List<Parameter> params = new ArrayList<>();
        params.add(new Parameter("mode", "hbstatementdetail"));
        params.add(new Parameter("id", extras.getStringExtra(EXTRA_STATEMENT_ID)));
        params.add(new Parameter("context", extras.getStringExtra(EXTRA_ACCOUNT_TYPE)));
        launchForOrganization("billing", params, true, getOrganizationIndex());
    }
}
