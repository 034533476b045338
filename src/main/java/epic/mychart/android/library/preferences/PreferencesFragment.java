/*
 * Builds the preferences screen from XML and connects each preference to the app's manager: the
 * screenshot and custom-server switches, the custom server URL, a custom phone book list and a
 * locale override. Changes become manager state updates or broadcasts, so other parts of the app
 * learn that the server or phone book changed. Returning true from a change listener lets the
 * preference store the new value, and returning false rejects it. The About and tool-tip
 * preferences open their own dialogs, and the testing section is hidden in self-submitted apps.
 */
package epic.mychart.android.library.preferences;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.brivitra.patientengagement.core.locales.AppLocale;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.tooltips.ToolTipPreferencesDialog;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.utilities.LocaleUtil;

public class PreferencesFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.wp_preferences);
        // Any exception here, such as a missing preference that comes back null, skips the rest of
        // this block and is only printed; the locale preference below is connected either way.
        try {
            final MyChartManager myChart = MyChartManager.getMyChartManager();
            SwitchPreference switchPref = findPreference(getString(R.string.wp_key_preferences_screenshots));
            // The switch is set from the manager's state rather than from the stored preference
            // value.
            switchPref.setChecked(myChart.isScreenshotEnabledInternal());
            switchPref.setOnPreferenceChangeListener((preference, newValue) -> onScreenshotPrefChanged(myChart, preference, newValue));

            switchPref = findPreference(MyChartManager.sPrefKeyCustomServerSwitch);
            switchPref.setChecked(myChart.isCustomServerEnabled());
            switchPref.setOnPreferenceChangeListener((preference, newValue) -> onCustomServerToggled(myChart, preference, newValue));

            EditTextPreference editTextPref = findPreference(MyChartManager.sPrefKeyCustomServerUrl);
            editTextPref.setOnPreferenceChangeListener((preference, newValue) -> onCustomServerUrlChanged(myChart, preference, newValue));

            ListPreference listPref = findPreference(getString(R.string.wp_key_preferences_custom_phone_book));
            // The phone book list may be absent from the XML, so unlike the preferences above it
            // is checked for null.
            if (listPref != null)
                listPref.setOnPreferenceChangeListener((preference, newValue) -> onCustomPhoneBookChanged(myChart, preference, newValue));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        EditTextPreference localePref = findPreference(getString(R.string.wp_key_preferences_custom_locale));
        if (localePref != null) {
            localePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    String newLocalePreference = null;
                    // A null value is handled like a blank locale and passed on as null.
                    if (newValue != null) {
                        newLocalePreference = newValue.toString();
                    }

                    // One special value is replaced with a fixed locale tag before it is applied;
                    // the match ignores case.
                    if (!StringUtils2.isNullOrWhiteSpace(newLocalePreference) && newLocalePreference.equalsIgnoreCase("zz-epic")) {
                        newLocalePreference = "mn-MN";
                    }
                    // The new locale is stored and then reloaded so the change takes effect at
                    // once.
                    LocaleUtil.setAppLocale(AppLocale.fromString(newLocalePreference));
                    LocaleUtil.reloadLocale(getContext());
                    return true;
                }
            });
        }

        //Hide the testing header if self-submitted app
        if (MyChartManager.isSelfSubmittedApp()) {
            PreferenceCategory header = findPreference(getString(R.string.wp_key_preferences_testing_header));
            if (header != null)
                header.setVisible(false);
        }

    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // The About and tool-tip keys open their own dialogs; every other dialog preference uses
        // the default one.
        if (preference.getKey().equals(getString(R.string.wp_key_preferences_about))) {
            DialogFragment dialogFragment = AboutDialogFragment.newInstance(PreferencesFragment.this);
            dialogFragment.show(getFragmentManager(), ".preferences.WPPreferenceFragment.AboutFragment");
        } else if (preference.getKey().equals(getString(R.string.wp_key_preferences_tool_tip))) {
            ToolTipPreferencesDialog dialogFragment = ToolTipPreferencesDialog.getInstance();
            dialogFragment.show(getFragmentManager(), "tool tips");
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    /**
     * Rejects the change with false for non-string values or non-text preferences. Otherwise the
     * change is accepted, and a broadcast goes out only when the custom server is enabled and the
     * URL changed, ignoring case.
     */
    private boolean onCustomServerUrlChanged(MyChartManager myChart, Preference preference, Object newValue) {
        //Only handle string values from a text preference
        if (newValue instanceof String && preference instanceof  EditTextPreference) {
            //Don't broadcast if custom server isn't enabled
            if (!myChart.isCustomServerEnabled()) {
                return true;
            }

            String newUrl = (String) newValue;
            String existingUrl = ((EditTextPreference) preference).getText();
            if (newUrl.equalsIgnoreCase(existingUrl)) { return true; } // No need to do anything if url has not changed.

            // Broadcast the preference change
            WebServer.CustomServerType existingServerType = WebServer.getServerTypeForUrl(existingUrl);
            WebServer.CustomServerType newServerType = WebServer.getServerTypeForUrl(newUrl);

            // With the same type on both sides, only a phonebook-to-phonebook change is broadcast.
            // When the types differ and neither is a phonebook, a status broadcast says whether
            // the new URL is a web server. When one side is a phonebook, a phonebook change is
            // broadcast; for example, a web server URL replaced by a phonebook URL.
            if (existingServerType == newServerType) {
                //If it's a phonebook URL change, broadcast that, otherwise don't broadcast anything
                if (existingServerType == WebServer.CustomServerType.CUSTOM_SERVER_PHONEBOOK) {
                    myChart.broadcastInternalPhonebookChanged(getContext());
                }
            } else if (existingServerType != WebServer.CustomServerType.CUSTOM_SERVER_PHONEBOOK &&
                    newServerType != WebServer.CustomServerType.CUSTOM_SERVER_PHONEBOOK) {
                myChart.broadcastCustomServerStatusChanged(getContext(), newServerType == WebServer.CustomServerType.CUSTOM_SERVER_WEBSERVER);
            } else {
                myChart.broadcastInternalPhonebookChanged(getContext());
            }

            return true;
        }
        return false;
    }

    private boolean onCustomPhoneBookChanged(MyChartManager myChart, Preference preference, Object newValue) {
        // Any phone book choice is accepted and announced; the chosen value itself is not read
        // here.
        myChart.broadcastInternalPhonebookChanged(getContext());
        return true;
    }

    private boolean onScreenshotPrefChanged(MyChartManager myChart, Preference preference, Object newValue) {
        // Without an activity the change is rejected and the switch keeps its current state.
        if (this.getActivity() == null) return false;
        // The new state comes from negating the manager's current state instead of reading
        // newValue; onCreatePreferences sets the switch from that same state.
        boolean shouldEnable = !myChart.isScreenshotEnabledInternal();
        myChart.setScreenshotEnabledInternal(this.getActivity(), shouldEnable);
        return true;
    }

    private boolean onCustomServerToggled(MyChartManager myChart, Preference preference, Object newValue) {
        // Uses the same toggle by negation as the screenshot switch, but has no activity check.
        boolean shouldEnable = !myChart.isCustomServerEnabled();
        myChart.setCustomServerEnabled(this.getContext(), shouldEnable);
        return true;
    }
}
