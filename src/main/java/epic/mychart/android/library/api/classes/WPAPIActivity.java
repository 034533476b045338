package epic.mychart.android.library.api.classes;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;

import epic.mychart.android.library.api.enums.WPAPIAccessResult;
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier;
import epic.mychart.android.library.api.interfaces.IWPDeepLink;
import epic.mychart.android.library.api.interfaces.IWPPerson;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.utilities.TextHelper;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Provides access checks and intents for activities.
 *
 * NOTE: This class is intended to work with deep links.
 *       It provides a pass-through wrapper around methods in DeepLinkHandler.
 */
public class WPAPIActivity
{
    /**
     * Returns an enum representing whether the given activity can be launched
     *
     * @param activityId An activity identifier relevant to mychart
     * @param patient The patient to check access for.
     *
     * @return the access result for the activity
     */
    public static WPAPIAccessResult accessResultForActivity(@NonNull WPAPIActivityIdentifier activityId, @NonNull IWPPerson patient)
    {
        //Just route the activities.
        return accessResultForActivity(TextHelper.isEmpty(activityId.deepLinkUrl()) ? "" : activityId.deepLinkUrl(), patient);
    }

    /**
     * Returns an Android Intent object for the given activity
     *
     * @param activityId  An activity identifier relevant to mychart
     *
     * @return the intent representing the activity
     */
    public static Intent makeIntentForActivity(@NonNull WPAPIActivityIdentifier activityId, @NonNull Context context)
    {
        //Just route the activities.
        String url = activityId.deepLinkUrl();
        // A null URL becomes the empty string so the String overload's @NonNull contract holds.
        // The access-check overload above does the same, through TextHelper.isEmpty.
        return makeIntentForActivity(url == null ? "" : url, context);
    }

    /**
     * Returns an enum representing whether the given activity can be launched
     *
     * @param deepLinkUrl The deepLinkUrl for the activity
     * @param patient The patient to check access for.
     *
     * @return the access result for the activity
     */
    public static WPAPIAccessResult accessResultForActivity(@NonNull String deepLinkUrl, @NonNull IWPPerson patient)
    {
        // Converts the handler's internal result to the public enum. All three
        // accessResultForActivity overloads end up here, so they share one access rule.
        return DeepLinkHandler.checkAccess(deepLinkUrl, patient).apiValue();
    }

    /**
     * Returns an Android Intent object for the given activity
     *
     * @param deepLinkUrl The deepLinkUrl for the activity
     *
     * @return the intent representing the activity
     */
    public static Intent makeIntentForActivity(@NonNull String deepLinkUrl, @NonNull Context context)
    {
        // Allow activities from feature and code modules
        return DeepLinkHandler.createIntentWithParams(
                deepLinkUrl,
                context,
                null,
                new HashSet<>(Arrays.asList(DeepLinkOption.FromFeatureAndCodeModule)));
    }

    /**
     * An override for checking access for a deep link.
     *
     * @param deepLink The IWPDeepLink to check.
     * @param patient The patient to check access for.
     *
     * @return the access result for the activity
     */
    public static WPAPIAccessResult accessResultForActivity(@NonNull IWPDeepLink deepLink, @NonNull IWPPerson patient)
    {
        // Same check as the URL overload, using the deep link's URL as is.
        return accessResultForActivity(deepLink.getUrl(), patient);
    }

    /**
     * An override for creating an intent from a IWPDeepLink object.
     *
     * @param deepLink The deepLink object for the activity you're trying to create and Intent for.
     *
     * @return An intent for the deep link.
     */
    public static Intent makeIntentForActivity(@NonNull IWPDeepLink deepLink, @NonNull Context context)
    {
        // Allow activities from feature and code modules
        return DeepLinkHandler.createIntentWithParams(
                deepLink.getUrl(),
                context,
                null,
                new HashSet<>(Arrays.asList(DeepLinkOption.FromFeatureAndCodeModule)));
    }
}
