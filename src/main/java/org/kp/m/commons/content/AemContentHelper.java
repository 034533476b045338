/*
 * Fetches AEM content and reshapes its text for display. fetchAemContent looks up the region's
 * content path through MobileConfig, prefixes the environment's English web base URL, and wraps
 * the caller's callback in a ContentTask. That task then runs either blocking, through
 * runContentTask, or on a thread pool. The static helpers work on content strings: they turn <tel>
 * tags into tel: links, fill %@ placeholders, and swap blank content for a not-available message.
 */
package org.kp.m.commons.content;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.kp.m.commons.R;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.domain.models.user.Region;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.network.NoContentCallback;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.commons.util.SessionCleaner;
import org.kp.mdk.log.KaiserDeviceLog;

import static org.kp.m.domain.TextUtils2.isKpBlank;

public class AemContentHelper {

    public BuildConfiguration appConfig;
    public KaiserDeviceLog logger;

    public AemContentHelper(BuildConfiguration appConfig, KaiserDeviceLog logger) {
        this.appConfig = appConfig;
        this.logger = logger;
    }

    /**
     * Each match is replaced by replacementRegEx formatted with group 1 passed twice, so the
     * pattern needs a capture group and the format two slots; quoteReplacement keeps any $ or \
     * from the group literal. Example: with <tel>(.+?)</tel> and "<tel>411</tel>", the output is
     * <a href="tel:411">411</a>.
     */
    public static String replaceWithRegex(String regEx, String replacementRegEx, int flags, String contentData) {
        Pattern pattern = Pattern.compile(regEx, flags);
        Matcher matcher = pattern.matcher(contentData);
        StringBuffer updatedData = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(updatedData, Matcher.quoteReplacement(
                String.format(replacementRegEx, matcher.group(1), matcher.group(1))));
        }
        matcher.appendTail(updatedData);
        return updatedData.toString();
    }

    /**
     * Replaces each "%@" token in order with the given values. A null value empties the result.
     *
     * @param formatString
     * @param values
     * @return
     */
    public static String getAemFormatData(String formatString, List<String> values) {
        String formattedData = "";
        String aemFormatData = formatString;

        // A blank format or a null list gives an empty string rather than null.
        if (isKpBlank(formatString) || values == null) {
            return formattedData;
        }

        // Each value replaces only the first remaining %@, so values fill placeholders left to
        // right: "Call %@ at %@" with ["Ann", "9"] gives "Call Ann at 9". Extra values change
        // nothing, and unfilled %@ stay. Once a value counts as null the working string is empty,
        // later replacements find nothing, and the result stays empty.
        for (String value : values) {
            if (StringUtil2.isKpNull(value)) {
                aemFormatData = "";
            } else {
                // quoteReplacement makes $ or \ in the value literal, so they are not read as
                // group references.
                aemFormatData = aemFormatData.replaceFirst("%@", Matcher.quoteReplacement(value));
            }
        }

        if (aemFormatData != null) {
            formattedData = aemFormatData;
        }

        return formattedData;
    }

    public static String getFormattedContent(String inputContent) {

        String formattedDynamicContent = inputContent;
        if (!isKpBlank(inputContent)) {
            // DOTALL lets a <tel> body span lines; afterwards each <nl></nl> becomes <br/>.
            String updatedContent = replaceWithRegex("<tel>(.+?)</tel>", "<a href=\"tel:%1s\">%2s</a>", Pattern.DOTALL, inputContent);
            formattedDynamicContent = updatedContent.replace("<nl></nl>", "<br/>");
        }

        // A null input skips formatting and comes back as an empty string.
        if (formattedDynamicContent == null) {
            formattedDynamicContent = "";
        }

        return formattedDynamicContent;
    }

    /**
     * Returns the content, or a "content not available" message when it is blank
     *
     * @param originalContent
     * @return
     */
    public static String getValidAemContent(String originalContent) {

        if (!isKpBlank(originalContent)) {
            return originalContent;
        } else {
            // The fallback text comes from the application context held by SessionCleaner.
            return SessionCleaner.getInstance().getApplicationContext().getString(R.string.content_not_available);
        }
    }

    /**
     * Runs the task synchronously. The task's own callback delivers its results; only a failed run
     * is reported here, as no content found.
     *
     * @param task
     * @param onFetchTaskCompleted Interface implemented by your class, told when the run fails
     */
    public final void runContentTask(ContentTask task, final NoContentCallback onFetchTaskCompleted) {
        try {
            // get() blocks the calling thread until the task's work ends or fails.
            task.execute().get();
        } catch (InterruptedException | ExecutionException e) {
            // On interruption or failure the task is cancelled, and the callback is told no content
            // was found.
            task.cancel(true);
            logger.e("Commons:AEMContentHelper", "Unable to obtain content from AEM", e);
            onFetchTaskCompleted.onNoContentFound();
        }
    }

    public void fetchAemContent(@NonNull final NoContentCallback onFetchTaskCompleted,
        AEMContentType contentType, Region region, boolean forceSync, boolean isJson) {

        ContentTask task;

        // A missing region, or a content type with no URL configured for that region, ends the
        // request at once with onNoContentFound, before any task is made.
        if (region == null) {
            onFetchTaskCompleted.onNoContentFound();
            return;
        }

        String aemContentURL =
            MobileConfig.getInstance(logger).fetchAEMContentURLForType(contentType, region.getKpContentRegion());
        if (aemContentURL == null) {
            onFetchTaskCompleted.onNoContentFound();
            return;
        }
        // The configured value is a path; the English web base URL in front makes it a full URL.
        aemContentURL = appConfig.getEnvironmentConfiguration().getWebBaseEnglishUrl() + aemContentURL;
        // The anonymous callback passes each of the four outcomes straight to the caller's
        // callback.
        task = new ContentTask(SessionCleaner.getInstance().getApplicationContext(), aemContentURL,
            new NoContentCallback() {
                @Override
                public void onKpErrorResponse(KpError error) {
                    onFetchTaskCompleted.onKpErrorResponse(error);
                }

                @Override
                public void onNoContentFound() {
                    onFetchTaskCompleted.onNoContentFound();
                }

                @Override
                public void onRequestFailed(HttpError error) {
                    onFetchTaskCompleted.onRequestFailed(error);
                }

                @Override
                public void onRequestSucceeded(Object result) {
                    onFetchTaskCompleted.onRequestSucceeded(result);
                }
            }, isJson, logger);

        // With forceSync the call blocks and reports failures through runContentTask; otherwise it
        // returns at once and results arrive later through the task.
        if (forceSync) {
            runContentTask(task, onFetchTaskCompleted);
        } else {
            // Execute in a parallel thread pool instead
            task.executeOnThreadPool();
        }
    }
}
