/*
 * Downloads a server's branding configuration off the main thread and returns it through a
 * callback or as a theme. loadBranding wraps loadBrandingAsync, which runs fetchBranding on an
 * AsyncTask worker and reports back on the main thread. Only a non-null configuration whose
 * isValid() is true reaches onSuccess. fetchBranding uses modernEnabled to choose one of two
 * request paths, and it reuses a single WebRequest for every request it makes; fetchBrandingJson
 * therefore resets that request's error before each send.
 */
package epic.mychart.android.library.general;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.utilities.GsonUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.utilities.WebRequest;

import java.net.MalformedURLException;
import java.net.URL;

public class BrandingLoader {

    /**
     * Runs on the shared executor because addToPool is true. On success, the configuration is
     * stored on the entry when the entry is a WebServer, and the listener receives it through an
     * IPETheme adapter. Any failure calls onThemeFailed.
     */
    public static void loadBranding(final IAuthenticationComponentAPI.PhonebookEntry phonebookEntry, boolean modernEnabled, String locale, final IAuthenticationComponentHostingApplication.IThemeListener themeListener) {
        loadBrandingAsync(phonebookEntry.getWebsiteBrandingUrl(), modernEnabled, locale, true, new BrandingCallback() {
            @Override
            public void onSuccess(final MyChartBrandingConfiguration brandingConfiguration) {
                // A null configuration is also treated as a failure, although loadBrandingAsync
                // only calls onSuccess with non-null values.
                if (brandingConfiguration == null) {
                    themeListener.onThemeFailed();
                } else {
                    if (phonebookEntry instanceof WebServer) {
                        ((WebServer) phonebookEntry).setBrandingConfiguration(brandingConfiguration);
                    }
                    themeListener.onThemeLoaded(new IPETheme() {
                        @Override
                        public String getBackgroundImageUrl() {
                            return brandingConfiguration.getBackgroundImageUrl();
                        }

                        @Override
                        public int getBrandedColor(Context context, BrandedColor brandedColor) {
                            // Colors are delegated to the configuration's getColor2, and this
                            // adapter never turns off the to-do theme.
                            return brandingConfiguration.getColor2(context, brandedColor);
                        }

                        @Override
                        public boolean shouldTurnOffToDoTheme(Context context) {
                            return false;
                        }
                    });
                }
            }

            @Override
            public void onFailure() {
                themeListener.onThemeFailed();
            }
        });
    }

    /**
     * When addToPool is true, the task runs on HttpWebServiceRequest's custom thread pool. When it
     * is false, plain execute() is used, which AsyncTask runs one task at a time on its serial
     * executor.
     */
    public static void loadBrandingAsync(final String websiteBrandingUrl, final boolean modernEnabled, final String locale, boolean addToPool, final BrandingCallback callback) {
        AsyncTask<String, String, MyChartBrandingConfiguration> brandingTask = new AsyncTask<String, String, MyChartBrandingConfiguration>() {

            @Override
            public MyChartBrandingConfiguration doInBackground(String... strings) {
                MyChartBrandingConfiguration loadedConfiguration = fetchBranding(websiteBrandingUrl, modernEnabled, locale);
                // An invalid configuration becomes null here, so onPostExecute reports it as a
                // failure rather than a success.
                return loadedConfiguration != null && loadedConfiguration.isValid() ? loadedConfiguration : null;
            }

            @Override
            public void onPostExecute(MyChartBrandingConfiguration brandingConfiguration) {
                super.onPostExecute(brandingConfiguration);
                if (brandingConfiguration == null) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(brandingConfiguration);
                }
            }
        };

        if (addToPool) {
            brandingTask.executeOnExecutor(HttpWebServiceRequest.getCustomThreadPoolExecutor());
        } else {
            brandingTask.execute();
        }
    }

    /**
     * Called from the AsyncTask worker in loadBrandingAsync. It always returns a non-null
     * configuration. When downloads fail, the configuration carries null JSON, and on the modern
     * path null settings as well. Deciding whether that is usable is left to isValid().
     */
    public static MyChartBrandingConfiguration fetchBranding(final String websiteBrandingUrl, final boolean modernEnabled, String locale) {
        final WebRequest brandingSettingsRequest = new WebRequest("POST");
        // Try to get branding settings JSON
        MyChartBrandingConfiguration finalBrandingConfiguration;
        if (modernEnabled) {
            String url = MyChartBrandingConfiguration.BrandingSettings.getMobileAssetsUrl(websiteBrandingUrl, locale);
            // First step of the modern path: POST an empty body to the mobile-assets URL. The
            // reply is a settings JSON whose getBrandingSettingsUrl() gives the path of the full
            // branding JSON.
            brandingSettingsRequest.sendRequest(url, "", null);
            final ServiceError settingsError = brandingSettingsRequest.getError();
            String settingsJsonString = settingsError.getResponseText();

            // Check for bad status code
            if (settingsError.isSuccess() && !StringUtils2.isNullOrWhiteSpace(settingsJsonString)) {
                // Successful settings download; now process the json
                Gson brandingGson = GsonUtil.getGson();
                try {
                    MyChartBrandingConfiguration.BrandingSettings settings = brandingGson.fromJson(settingsJsonString, MyChartBrandingConfiguration.BrandingSettings.class);
                    // The second step reuses the same request object; fetchBrandingJson appends
                    // the settings path to the website branding URL.
                    String brandingJsonString = fetchBrandingJson(websiteBrandingUrl, settings.getBrandingSettingsUrl(), brandingSettingsRequest);
                    finalBrandingConfiguration = new MyChartBrandingConfiguration(websiteBrandingUrl, locale, settings, brandingJsonString);
                } catch (JsonSyntaxException | JsonIOException exception) {
                    // Unparseable settings JSON falls back to a configuration with no settings and
                    // no JSON, the same result as a failed download below.
                    finalBrandingConfiguration = new MyChartBrandingConfiguration(websiteBrandingUrl, locale, null, null);
                }
            } else {
                finalBrandingConfiguration = new MyChartBrandingConfiguration(websiteBrandingUrl, locale, null, null);
            }
        } else {
            // Try to get full branding JSON of specified locale
            MyChartBrandingConfiguration.BrandingSettings brandingSettingsSnapshot = new MyChartBrandingConfiguration.BrandingSettings(locale);
            String brandingJsonString = fetchBrandingJson(websiteBrandingUrl, brandingSettingsSnapshot.getBrandingSettingsUrl(), brandingSettingsRequest);

            // Locale fallback: when the requested locale yields no JSON, retry once with en-US.
            // For example, with locale fr-FR and a failed download, locale becomes en-US, the
            // settings are rebuilt and the fetch repeats, so the configuration records en-US. If
            // the locale is already en-US, there is no retry.
            if (StringUtils2.isNullOrWhiteSpace(brandingJsonString)
                    && !StringUtils2.isEqual("en-US", locale)) {
                locale = "en-US";
                brandingSettingsSnapshot = new MyChartBrandingConfiguration.BrandingSettings(locale);
                brandingJsonString = fetchBrandingJson(websiteBrandingUrl, brandingSettingsSnapshot.getBrandingSettingsUrl(), brandingSettingsRequest);
            }
            finalBrandingConfiguration = new MyChartBrandingConfiguration(websiteBrandingUrl, locale, brandingSettingsSnapshot, brandingJsonString);
        }
        return finalBrandingConfiguration;
    }

    @Nullable
    private static String fetchBrandingJson(String brandingUrl, String brandingSettingsUrl, WebRequest request) {
        // The WebRequest is shared with earlier calls, so its error is reset first; otherwise a
        // previous status or response text could be read as this one's.
        request.getError().reset();
        URL finalURL = null;

        try {
            // The path is concatenated directly onto the base URL, so any separator must already
            // be in one of them. A malformed URL is only logged: no request is sent, and the
            // just-reset error is read below.
            finalURL = new URL(brandingUrl + brandingSettingsUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        if (finalURL != null) {
            request.sendUrlRequest(finalURL, true);
        }

        final ServiceError error = request.getError();
        String brandingJson = error.getResponseText();

        // A non-success status and a blank body both give null, which the locale fallback in
        // fetchBranding checks for.
        if (error.isSuccess() && !StringUtils2.isNullOrWhiteSpace(brandingJson)) {
            return brandingJson;
        } else {
            return null;
        }
    }

    /**
     * Exactly one method is called per load, on the main thread, and onSuccess only receives a
     * non-null configuration that passed isValid().
     */
    public interface BrandingCallback {
        void onFailure();
        void onSuccess(MyChartBrandingConfiguration brandingConfiguration);
    }
}
