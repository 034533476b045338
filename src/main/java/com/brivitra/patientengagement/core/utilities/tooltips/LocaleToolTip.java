/*
 * Debug tooltip that shows the app's current, command, formatter and currency locales plus the
 * device's preferred locales, refreshed on a timer. The provider creates one LocaleToolTipView on
 * the first getToolView call and returns that same view afterwards, whatever context is passed
 * later. The view inflates its layout in the constructor. initialize, run once it is attached,
 * finds the text view, fills it and starts a Handler loop that calls updateLocaleText every
 * refreshDelay milliseconds until onDestroy removes the pending callback.
 */
package com.brivitra.patientengagement.core.utilities.tooltips;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.locales.PreferredLocaleReader;

/**
 * Debug tooltip for locales
 */
public class LocaleToolTip implements ToolTipManager.ToolTipProvider {

    /**
     * Cached view, built with the context of the first getToolView call.
     */
    public ToolTipManager.ToolTipView toolView = null;

    @Override
    public ToolTipManager.ToolTipView getToolView(Context context) {
        if(toolView == null)
            toolView = new LocaleToolTipView(context);
        return toolView;
    }

    public static class LocaleToolTipView extends ToolTipManager.ToolTipView {

        public TextView debugText;
        public Handler handler;
        /**
         * Delay in milliseconds between refreshes; static, so every instance shares it.
         */
        public static int refreshDelay = 15;

        public Runnable refreshTask = new Runnable() {
            @Override
            public void run() {
                updateLocaleText();
                // Reposting itself keeps the refresh going until removeCallbacks is called in
                // onDestroy.
                handler.postDelayed(refreshTask, refreshDelay);
            }
        };


        public LocaleToolTipView(Context context) {
            super(context);
            setLayout(R.layout.wp_tool_tip_locales);
        }

        @Override
        public void initialize() {
            // debugText must be found before the first updateLocaleText call, which writes to it.
            debugText = findViewById(R.id.wp_debug_string);
            updateLocaleText();
            // A Handler created without a looper binds to the calling thread's looper, so
            // refreshTask runs on that thread.
            handler = new Handler();
            handler.postDelayed(refreshTask, refreshDelay);
        }

        public final void updateLocaleText() {
            ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);

            //Just to be safe, don't show unless this is an internal build.
            if (applicationComponent == null || !applicationComponent.isInternalBuild()){
                debugText.setText("Not available");
                return;
            }

            String currentLocale = applicationComponent.getCurrentLocale().getCode();
            String commandLocale = applicationComponent.getCommandLocale().getCommandCode();
            String formatLocale = applicationComponent.getFormatterLocale().getCode();
            String currencyFormatLocale = applicationComponent.getCurrencyFormatterLocale().getCode();
            String preferredLocalesList = String.valueOf((new PreferredLocaleReader()).readLocales());
            String deviceLocaleCommands = applicationComponent.getLocaleSettingsDebugDescription(getContext(), false);

            debugText.setText(
                    "Current Locale: " + currentLocale + "\n" +
                    "Command Locale: "  + commandLocale + "\n" +
                    "Formatter Locale: " + formatLocale + "\n" +
                    "Currency Formatter Locale: " + currencyFormatLocale + "\n" + "\n" +
                    "Device Preferred Locales: " + "\n" +
                    preferredLocalesList + "\n" + "\n" +
                    deviceLocaleCommands);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // handler stays null when initialize never ran, so there is nothing to remove.
            if(handler != null) {
                handler.removeCallbacks(refreshTask);
            }
        }
    }
}
