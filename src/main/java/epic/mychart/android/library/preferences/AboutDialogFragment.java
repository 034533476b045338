/*
 * Shows the About dialog for the preferences screen: a message with the app's version name and the
 * current year, an OK button that closes it, and a privacy policy button when the application
 * component supplies a URL. newInstance stores the preference key and target fragment, which the
 * preference dialog base class uses to find its preference. onCreateDialog then builds the dialog
 * itself.
 */
package epic.mychart.android.library.preferences;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.WebUtil;

import epic.mychart.android.library.R;
import epic.mychart.android.library.general.MyChartTheme;

import java.util.Calendar;

public class AboutDialogFragment extends PreferenceDialogFragmentCompat {
    /**
     * The parent should be the preference fragment that holds the about preference, because the
     * key stored under ARG_KEY is looked up there.
     */
    public static AboutDialogFragment newInstance(Fragment parent) {
        Bundle b = new Bundle();
        AboutDialogFragment f = new AboutDialogFragment();
        b.putString(ARG_KEY, parent.getString(R.string.wp_key_preferences_about));
        f.setArguments(b);
        f.setTargetFragment(parent, 0);
        return f;
    }

    @Override
    public void onDialogClosed(boolean positive) {
        //Do nothing. Just need to implement it because it's abstract.
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // If the app's own package info cannot be read, the message is left out and the dialog
        // still shows its title and buttons.
        try {
            builder.setMessage(getString(
                R.string.wp_menuabout_text,
                getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName,
                String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        } catch (PackageManager.NameNotFoundException ignored) {}

        builder.setTitle(R.string.wp_menu_about);
        builder.setPositiveButton(R.string.wp_generic_ok, this);
        ApplicationComponent componentAPI =  ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        // The privacy button is added only for a non-empty URL; the click handler reads the URL
        // again when it is tapped.
        if (componentAPI != null && !StringUtils2.isNullOrEmpty(componentAPI.getPrivacyPolicyURL())) {
            builder.setNeutralButton(R.string.wp_privacy_policy_button_title, (dialog, which) ->
                onPrivacyPolicyClicked(componentAPI, dialog, which));
        }
        return builder.create();
    }

    private void onPrivacyPolicyClicked(ApplicationComponent componentAPI, DialogInterface dialog, int which) {
        // Returns quietly once the fragment is no longer attached to a context.
        if (getContext() == null) {
            return;
        }
        String appPrivacyPolicyUrl = componentAPI.getPrivacyPolicyURL();
        // A locale query parameter is added to the URL before it opens in the in-app browser.
        String url = WebUtil.addLocaleQueryParamToUrl(getContext(), appPrivacyPolicyUrl);
        WebUtil.launchInternalBrowser(getContext(), url, MyChartTheme.getInstance());
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
