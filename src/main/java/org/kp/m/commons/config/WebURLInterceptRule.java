/*
 * Represents one web view URL intercept rule: a check type, a list of patterns, an action, a
 * destination string and a list of excludes. create builds a rule from JSON and lowercases the
 * check and action strings so the constructor's switches can map them to enum values. When parsing
 * fails, it falls back to a rule with UNKNOWN check and action. doesURLMatchRule first tests the
 * caller's source string against the excludes, then dispatches on the check to a matcher that
 * succeeds on the first fitting pattern. MobileConfig uses isNotABlockNavigationRule to split
 * rules into blocking and non-blocking ones.
 */
package org.kp.m.commons.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * An Intercept rule looks like the following:
 *     {
 *       "check": "contains",
 *       "value": [
 *         "/phx/content/",
 *         "/mykp/changepassword"
 *       ],
 *       "action": "closeWebView",
 *       "destination": "shop"
 *     }
 */
public class WebURLInterceptRule
{
    /**
     * These defaults hold until the constructor sets each field; with an UNKNOWN check,
     * doesURLMatchRule always returns false.
     */
    public WebURLInterceptRuleCheck check = WebURLInterceptRuleCheck.UNKNOWN;
    /**
     * Raw lists of strings: the matchers test patterns against the URL, and isExcluded tests
     * excludes against the source.
     */
    public ArrayList patterns = new ArrayList<>();
    public WebURLInterceptRuleAction action = WebURLInterceptRuleAction.UNKNOWN;
    public String destination = "";
    public ArrayList excludes = new ArrayList<>();

    public WebURLInterceptRule(
            final String typeString,
            final List<String> value,
            final String actionString,
            @Nullable final String destString,
            @NonNull final List<String> exclude)
    {
        // Expects lowercase input, which create supplies; any other spelling, including mixed case
        // from a direct call, maps to UNKNOWN.
        switch (typeString)
        {
            case "schemeequalto":
                check = WebURLInterceptRuleCheck.SCHEME_EQUAL_TO;
                break;
            case "hostequalto":
                check = WebURLInterceptRuleCheck.HOST_EQUAL_TO;
                break;
            case "hostcontains":
                check = WebURLInterceptRuleCheck.HOST_CONTAINS;
                break;
            case "pathequalto":
                check = WebURLInterceptRuleCheck.PATH_EQUAL_TO;
                break;
            case "pathcontains":
                check = WebURLInterceptRuleCheck.PATH_CONTAINS;
                break;
            case "pathstartswith":
                check = WebURLInterceptRuleCheck.PATH_STARTS_WITH;
                break;
            case "pathendswith":
                check = WebURLInterceptRuleCheck.PATH_ENDS_WITH;
                break;
            case "equalto":
                check = WebURLInterceptRuleCheck.EQUAL_TO;
                break;
            case "contains":
                check = WebURLInterceptRuleCheck.CONTAINS;
                break;
            case "hostdoesnotcontain":
                check = WebURLInterceptRuleCheck.HOST_DOES_NOT_CONTAIN;
                break;
            default:
                check = WebURLInterceptRuleCheck.UNKNOWN;
        }
        patterns.addAll(value);

        // Uses the same lowercase matching as above; for example, JSON "closeWebView" arrives as
        // "closewebview" and becomes CLOSE_WEBVIEW.
        switch (actionString)
        {
            case "closewebview":
                action = WebURLInterceptRuleAction.CLOSE_WEBVIEW;
                break;
            case "routetonative":
                action = WebURLInterceptRuleAction.ROUTE_TO_NATIVE;
                break;
            case "routetonativewithwarning":
                action = WebURLInterceptRuleAction.ROUTE_TO_NATIVE_WITH_WARNING;
                break;
            case "openinappbrowser":
                action = WebURLInterceptRuleAction.OPEN_IN_APP_BROWSER;
                break;
            case "openinappbrowserwithwarning":
                action = WebURLInterceptRuleAction.OPEN_IN_APP_BROWSER_WITH_WARNING;
                break;
            case "custom":
                action = WebURLInterceptRuleAction.CUSTOM;
                break;
            case "blocknavigation":
                action = WebURLInterceptRuleAction.BLOCK_NAVIGATION;
                break;
            default:
                action = WebURLInterceptRuleAction.UNKNOWN;
                break;
        }
        // Stored as given; create passes optString, which yields an empty string when
        // "destination" is absent.
        destination = destString;
        excludes.addAll(exclude);
    }

    /**
     * Factory method. Creates rule based on json. If something within the json is not parsable then the rule is defaulted to some
     * sane values.
     *
     * @param object     Json to be parsed
     * @param deviceLog  Log used to report parse failures
     * @return A Rule
     */
    public static WebURLInterceptRule create(@NonNull final JSONObject object, @NonNull final KaiserDeviceLog deviceLog)
    {
        WebURLInterceptRule newRule = null;
        try
        {
            // getJSONArray and getString throw when "value" is missing or not an array, or when
            // "check" or "action" is missing, and that sends control to the fallback below.
            JSONArray values = object.getJSONArray("value");
            List<String> patterns = new ArrayList<>();
            for (int i = 0; i < values.length(); i++)
            {
                String toAdd = values.getString(i);
                patterns.add(toAdd);
            }

            //This will legitimately be null at times
            JSONArray excludeJson = object.optJSONArray("exclude");
            // A missing or non-array "exclude" yields an empty list, so this rule never excludes
            // any source.
            List<String> excludes = new ArrayList<>();

            if (excludeJson != null)
            {
                for (int i = 0; i < excludeJson.length(); i++)
                {
                    String toExclude = excludeJson.getString(i);
                    excludes.add(toExclude);
                }
            }

            newRule = new WebURLInterceptRule(object.getString("check").toLowerCase(),
                    patterns,
                    object.getString("action").toLowerCase(),
                    object.optString("destination"),
                    excludes);
        }
        catch (JSONException e)
        {
            /*
            If the json can not be parsed we default the rule's check and action to unknown which will
            result in it doing nothing.
             */
            deviceLog.w("WebURLInterceptRule.create", "Exception parsing rule json: ", e);
            // The fallback has no patterns and an UNKNOWN check, so doesURLMatchRule returns false
            // for it. Its action is UNKNOWN, so MobileConfig counts it among the non-blocking
            // rules.
            newRule = new WebURLInterceptRule("", new ArrayList<String>(), "", "", new ArrayList<>());
        }

        return newRule;
    }

    public final Boolean matchesContains(final URL url)
    {
        // Tests the whole URL string, including the query, case-insensitively; a pattern found as
        // a substring is a match, and an empty pattern list gives false.
        String toTest = url.toString().toLowerCase();

        Boolean foundMatch = false;

        for (Iterator iterator = patterns.iterator(); iterator.hasNext(); )
        {
            String toMatch = (String) iterator.next();

            if (toTest.contains(toMatch.toLowerCase()))
            {
                foundMatch = true;
                break;
            }
        }

        return foundMatch;
    }

    public final Boolean matchesEqualTo(final URL url)
    {
        String toTest = url.toString();
        Boolean foundMatch = false;

        for (Iterator iterator = patterns.iterator(); iterator.hasNext(); )
        {
            String toMatch = (String) iterator.next();

            if (toTest.equalsIgnoreCase(toMatch))
            {
                foundMatch = true;
                break;
            }
        }

        return foundMatch;
    }

    public final Boolean matchesHostContains(final URL url)
    {
        // Only the host is tested, so text that appears in the path or query never matches here.
        String toTest = url.getHost().toLowerCase();
        Boolean foundMatch = false;

        for (Iterator iterator = patterns.iterator(); iterator.hasNext(); )
        {
            String toMatch = (String) iterator.next();
            if (toTest.contains(toMatch.toLowerCase()))
            {
                foundMatch = true;
                break;
            }
        }

        return foundMatch;
    }

    public final Boolean matchesHostDoesNotContain(final URL url)
    {
        String toTest = url.getHost().toLowerCase();
        // Inverse of matchesHostContains: starts true and turns false on the first pattern found
        // in the host, so an empty pattern list returns true.
        Boolean doesNotContains = true;

        for (Iterator iterator = patterns.iterator(); iterator.hasNext(); )
        {
            String toMatch = (String) iterator.next();

            if (toTest.contains(toMatch.toLowerCase()))
            {
                doesNotContains = false;
                break;
            }
        }

        return doesNotContains;
    }

    /**
     * Determines if this rule applies to the given url
     *
     * @param url    The URL to test
     * @param source String checked against the excludes
     * @return boolean
     */
    public Boolean doesURLMatchRule(@NonNull final URL url, String source)
    {

        // Excludes are checked before the rule's own check.
        if (isExcluded(source))
        {
            return false;
        }
        // The source argument, which MobileConfig passes as its path, only feeds the exclude test,
        // and every check below reads from url alone. An excluded source gives false for every
        // check, including HOST_DOES_NOT_CONTAIN.
        switch (check)
        {
            case SCHEME_EQUAL_TO:
                return matchesScheme(url);
            case HOST_EQUAL_TO:
                return matchesHostEqualTo(url);
            case PATH_CONTAINS:
                return matchesPathContains(url);
            case PATH_EQUAL_TO:
                return matchesPathEqualTo(url);
            case PATH_ENDS_WITH:
                return matchesPathEndsWith(url);
            case PATH_STARTS_WITH:
                return matchesPathStartsWith(url);
            case EQUAL_TO:
                return matchesEqualTo(url);
            case CONTAINS:
                return matchesContains(url);
            case HOST_DOES_NOT_CONTAIN:
                return matchesHostDoesNotContain(url);
            case HOST_CONTAINS:
                return matchesHostContains(url);
            // UNKNOWN, from an unrecognised check string or a failed parse, never matches.
            default:
                return false;
        }
    }

    public final Boolean matchesHostEqualTo(final URL url)
    {
        String toTest = url.getHost();
        Boolean foundMatch = false;

        for (Iterator iterator = patterns.iterator(); iterator.hasNext(); )
        {
            String toMatch = (String) iterator.next();

            if (toTest.equalsIgnoreCase(toMatch))
            {

                foundMatch = true;
                break;
            }
        }

        return foundMatch;
    }

    public final Boolean matchesPathContains(final URL url)
    {
        String toTest = url.getPath().toLowerCase();
        Boolean foundMatch = false;
        // Both path and pattern lose leading and trailing slashes before comparing. Example: path
        // "/phx/content/page" becomes "phx/content/page" and pattern "/phx/content/" becomes
        // "phx/content", so contains gives true. A pattern made only of slashes trims to an empty
        // string and matches any path.
        toTest = trimSlashes(toTest);

        for (Iterator iterator = patterns.iterator(); iterator.hasNext(); )
        {
            String toMatch = (String) iterator.next();
            toMatch = trimSlashes(toMatch.toLowerCase());

            if (toTest.contains(toMatch))
            {
                foundMatch = true;
                break;
            }
        }

        return foundMatch;
    }

    public final Boolean matchesPathEndsWith(final URL url)
    {

        String toTest = url.getPath().toLowerCase();
        Boolean foundMatch = false;
        // Trimming works as in matchesPathContains, so "/a/b/" and "a/b" are equivalent patterns;
        // for example, path "/x/a/b" ends with "a/b".
        toTest = trimSlashes(toTest);

        for (Iterator iterator = patterns.iterator(); iterator.hasNext(); )
        {
            String toMatch = (String) iterator.next();
            toMatch = trimSlashes(toMatch.toLowerCase());

            if (toTest.endsWith(toMatch))
            {
                foundMatch = true;
                break;
            }
        }

        return foundMatch;
    }

    public final Boolean matchesPathEqualTo(final URL url)
    {
        String toTest = url.getPath();
        Boolean foundMatch = false;
        toTest = trimSlashes(toTest);

        for (Iterator iterator = patterns.iterator(); iterator.hasNext(); )
        {
            String toMatch = (String) iterator.next();
            toMatch = trimSlashes(toMatch);

            if (toTest.equalsIgnoreCase(toMatch))
            {
                foundMatch = true;
                break;
            }
        }

        return foundMatch;
    }

    public final Boolean matchesPathStartsWith(final URL url)
    {

        String toTest = url.getPath().toLowerCase();
        Boolean foundMatch = false;
        // Example: path "/mykp/changepassword/step" trims to "mykp/changepassword/step", which
        // starts with the trimmed pattern "mykp" from "/mykp/".
        toTest = trimSlashes(toTest);

        for (Iterator iterator = patterns.iterator(); iterator.hasNext(); )
        {
            String toMatch = (String) iterator.next();
            toMatch = trimSlashes(toMatch.toLowerCase());

            if (toTest.startsWith(toMatch))
            {
                foundMatch = true;
                break;
            }
        }

        return foundMatch;
    }

    public final Boolean matchesScheme(final URL url)
    {
        // getProtocol returns the scheme without its colon, so patterns are written like "https"
        // and compared ignoring case.
        String toTest = url.getProtocol();
        Boolean foundMatch = false;

        for (Iterator iterator = patterns.iterator(); iterator.hasNext(); )
        {
            String toMatch = (String) iterator.next();

            if (toTest.equalsIgnoreCase(toMatch))
            {
                foundMatch = true;
                break;
            }
        }

        return foundMatch;
    }

    /**
     * Tests to see if the passed in url is in the excludes array. Both strings are lowercased and a condition
     * of contains returns true
     *
     * @param urlToBeTested String to look for in the excludes
     * @return true if an exclude contains the string
     */
    public final boolean isExcluded(final String urlToBeTested)
    {
        // A null source is never excluded.
        if (urlToBeTested == null)
        {
            return false;
        }

        for (Iterator<String> iterator = excludes.iterator(); iterator.hasNext(); )
        {
            String toBeExcluded = iterator.next();

            // Tests whether an exclude entry contains the source, not the reverse. Example:
            // excludes ["/mykp/changepassword"] with source "/mykp" gives true, while source
            // "/mykp/changepassword/step" gives false. An empty source is contained in every
            // entry, so it is excluded whenever the list is not empty.
            if (toBeExcluded.toLowerCase().contains(urlToBeTested.toLowerCase()))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Removes leading and trailing slashes from the path
     *
     * @param pathString Path to trim, may be null
     * @return The trimmed string, or an empty string for null
     */
    public final String trimSlashes(String pathString)
    {
        if (pathString != null)
        {
            // The regex strips only runs of slashes at either end: "//a//b/" becomes "a//b" and
            // "/" becomes "".
            pathString = pathString.replaceAll("^/+|/+$", "");
        }
        else
        {
            pathString = "";
        }
        return pathString;
    }

    public WebURLInterceptRuleAction getAction()
    {
        return action;
    }

    public String getDestination()
    {
        return destination;
    }

    public boolean isNotABlockNavigationRule()
    {
        // Only BLOCK_NAVIGATION counts as blocking, so UNKNOWN and every other action place a rule
        // among those that MobileConfig.fetchRuleForURL searches.
        return action != WebURLInterceptRuleAction.BLOCK_NAVIGATION;
    }
}
