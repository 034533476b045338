/*
 * Declares deep link handling: building DeepLink objects from a feature identifier or a Uri, and
 * executing a link or an action string in a Context. It also covers an organization id cached
 * before login and a link pended until login, each with a get and clear pair.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public interface DeepLinkComponent extends Component {
    Intent makeIntentForActivity(@NonNull String activityClass, @NonNull Context context);
    /**
     * The execute overloads narrow from action, params and options down to just an action. Each
     * returns a boolean, and action may be null.
     */
    boolean execute(Context context, @Nullable String action, @NonNull Map<DeepLinkParam, Object> queryParams, @NonNull Set<DeepLinkOption> options);
    boolean execute(Context context, @Nullable String action, @NonNull Map<DeepLinkParam, Object> queryParams);
    boolean execute(Context context, @Nullable String action);
    boolean execute(Context context, DeepLink deepLink);
    boolean execute(Context context, DeepLink deepLink, int fragmentContainerId, Fragment currentFragment);
    DeepLink constructEpicHttpDeepLink(@NonNull DeepLinkFeatureIdentifier feature, HashMap<String, String> params);
    /**
     * preferUniversalLink is a boxed Boolean marked non-null, and the two-argument overload leaves
     * it out.
     */
    DeepLink constructEpicHttpDeepLink(@NonNull DeepLinkFeatureIdentifier feature, HashMap<String, String> params, @NonNull Boolean preferUniversalLink);
    DeepLink constructDeepLinkFromUri(@NonNull Uri uri);
    String getOrgIdCachePreLogin();
    void clearOrgIdCachePreLogin();
    DeepLink getDeepLinkPendedForLogin();
    void clearDeepLinkPendedForLogin();
}
