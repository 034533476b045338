/*
 * Supplies fixed menu entries built in code. Each factory call returns a new anonymous MenuItem2
 * with a constant id and launch URI, an empty synonym array, and its own label and icon. Factories
 * that take a Context keep it and read the label from resources each time getDisplayText is
 * called.
 */
package com.brivitra.patientengagement.homepage;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.images.LocalDrawableImage;
import com.brivitra.patientengagement.homepage.menu.MenuItem2;

public abstract class MenuItems {

    /**
     * Has no icon: getIcon returns null, so callers must allow a null icon. The label is a fixed
     * English string, not a resource.
     */
    public static MenuItem2 getButtonSandboxItem() {
        return new MenuItem2() {
            @Override
            public String getId() {
                return "button_sandbox";
            }

            @Override
            public String getLaunchUri() {
                return "epichttp://button_sandbox";
            }

            @Override
            public String[] getSynonyms() {
                // Empty, never null, so callers can iterate synonyms without a null check.
                return new String[]{};
            }

            @Override
            public CharSequence getDisplayText() {
                return "Button Sandbox";
            }

            @Override
            public ImageSource getIcon(@NonNull Context context) {
                return null;
            }
        };
    }

    /**
     * Display text is an empty string; the item carries only an icon from local drawables.
     */
    public static MenuItem2 getCovidStatusItem() {
        return new MenuItem2() {
            @Override
            public String getId() {
                return "covid_status";
            }

            @Override
            public String getLaunchUri() {
                return "epichttp://covidstatus";
            }

            @Override
            public String[] getSynonyms() {
                return new String[0];
            }

            @Override
            public CharSequence getDisplayText() {
                return "";
            }

            @Override
            public ImageSource getIcon(@NonNull Context context) {
                // A new LocalDrawableImage is built on every getIcon call.
                return new LocalDrawableImage(context, R.drawable.menu_covidstatus);
            }
        };
    }

    /**
     * Like the sandbox item, it has no icon and a fixed English label.
     */
    public static MenuItem2 getTestAppointmentItem() {
        return new MenuItem2() {
            @Override
            public String getId() {
                return "internal_appointment_monitoring";
            }

            @Override
            public String getLaunchUri() {
                return "epichttp://internal_appointment_monitoring";
            }

            @Override
            public String[] getSynonyms() {
                return new String[]{};
            }

            @Override
            public CharSequence getDisplayText() {
                // todo: convert to constant string
                return "Test Appointment Monitoring";
            }

            @Override
            public ImageSource getIcon(@NonNull Context context) {
                return null;
            }
        };
    }

    /**
     * The captured context is used only for the label; getIcon uses the context passed to it,
     * whose parameter shadows the captured one.
     */
    public static MenuItem2 getLogoutItem(Context context) {
        return new MenuItem2() {
            @Override
            public String getId() {
                return "logout";
            }

            @Override
            public String getLaunchUri() {
                return "epichttp://logout";
            }

            @Override
            public String[] getSynonyms() {
                return new String[0];
            }

            @Override
            public CharSequence getDisplayText() {
                // Resolved on each call, so the label follows the captured context's current
                // resources.
                return context.getResources().getString(R.string.wp_home_header_logout);
            }

            @Override
            public ImageSource getIcon(@NonNull Context context) {
                return new LocalDrawableImage(context, R.drawable.action_signout);
            }
        };
    }

    /**
     * Same pattern as the logout item, with the menu launch URI, menu label and menu icon.
     */
    public static MenuItem2 getMoreMenuItem(Context context) {
        return new MenuItem2() {
            @Override
            public String getId() {
                return "more_menu_id";
            }

            @Override
            public String getLaunchUri() {
                return "epichttp://menu";
            }

            @Override
            public String[] getSynonyms() {
                return new String[0];
            }

            @Override
            public CharSequence getDisplayText() {
                return context.getResources().getString(R.string.wp_home_menu);
            }

            @Override
            public ImageSource getIcon(@NonNull Context context) {
                return new LocalDrawableImage(context, R.drawable.action_menu);
            }
        };
    }

    /**
     * Same pattern again for switching organizations; its icon comes from local drawables.
     */
    public static MenuItem2 getSwitchOrgItem(Context context) {
        return new MenuItem2() {
            @Override
            public String getId() {
                return "switchorg";
            }

            @Override
            public String getLaunchUri() {
                return "epichttp://switchorg";
            }

            @Override
            public String[] getSynonyms() {
                return new String[0];
            }

            @Override
            public CharSequence getDisplayText() {
                return context.getResources().getString(R.string.wp_switch_organizations_feature);
            }

            @Override
            public ImageSource getIcon(@NonNull Context context) {
                return new LocalDrawableImage(context, R.drawable.menu_switchorganizations);
            }
        };
    }
}
