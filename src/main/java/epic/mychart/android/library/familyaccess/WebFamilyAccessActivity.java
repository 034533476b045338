package epic.mychart.android.library.familyaccess;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.springboard.BaseFeatureType;

/**
 * Web view of the portal's family access page ("familyaccess", the page of the family access
 * feature and deep link), written from its caller, the account settings screen.
 */
public class WebFamilyAccessActivity extends JavaScriptWebViewActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, WebFamilyAccessActivity.class);
    }

    @Override
    public void readIntentExtras(Intent extras) {
        super.readIntentExtras(extras);
        buttonType = 1;
        pageTitle = BaseFeatureType.FAMILY_ACCESS.getName(this);
        loadingContainer = findViewById(R.id.Loading_Container);
        launchForOrganization("familyaccess", (List) null, true, getOrganizationIndex());
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        setTitle(pageTitle);
    }
}
