/*
 * Debug tooltip with buttons that change WebSessionManager or cookie state, plus a status text
 * refreshed on a timer. The provider creates one WebSessionManagerToolTipView on the first
 * getToolView call and returns it afterwards. The view inflates its layout in the constructor.
 * initialize, run once it is attached, looks up the buttons and wires them to handlers that clear
 * cookies, clear the session manager, or change its keep-alive, URL caching and logout-request
 * state, each confirming with a Toast. It then fills the status text and starts a Handler loop
 * that refreshes it every refreshDelay milliseconds until onDestroy removes the pending callback.
 */
package com.brivitra.patientengagement.core.utilities.tooltips;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dynatrace.android.agent.Dynatrace;
import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.mychartweb.WebSessionManager;

/**
 * Debug tooltip for the Web Session Manager
 */
public class WebSessionManagerToolTip implements ToolTipManager.ToolTipProvider{

    /**
     * Cached view, built with the context of the first getToolView call.
     */
    public ToolTipManager.ToolTipView toolView = null;

    @Override
    public ToolTipManager.ToolTipView getToolView(Context context) {
        if(toolView == null)
            toolView = new WebSessionManagerToolTipView(context);
        return toolView;
    }

    public static class WebSessionManagerToolTipView extends ToolTipManager.ToolTipView {

        public TextView cookiesButton;
        public TextView managerButton;
        public TextView fastKeepAliveButton;
        public TextView noCacheButton;
        public TextView logoutButton;
        public TextView debugText;
        public Handler handler;
        /**
         * Delay in milliseconds between status refreshes; static, so every instance shares it.
         */
        public static int refreshDelay = 15;

        public Runnable refreshTask = new Runnable() {
            @Override
            public void run() {
                updateStatusText();
                // Reposting itself keeps the refresh going until onDestroy removes the callback.
                handler.postDelayed(refreshTask, refreshDelay);
            }
        };


        public WebSessionManagerToolTipView(Context context) {
            super(context);
            setLayout(R.layout.wp_tool_tip_web_session);
        }

        @Override
        public void initialize() {
            // Views are found here rather than in the constructor, because initialize runs after
            // the tooltip is attached.
            cookiesButton = findViewById(R.id.wp_debug_cookies);
            cookiesButton.setOnClickListener(v -> {
               clearCookies(v);
            });
            managerButton = findViewById(R.id.wp_debug_manager);
            managerButton.setOnClickListener(v -> {
               clearSession(v);
            });
            fastKeepAliveButton = findViewById(R.id.wp_debug_fastkeepalive);
            fastKeepAliveButton.setOnClickListener(v -> {
               setKeepAlive(v);
            });
            noCacheButton = findViewById(R.id.wp_debug_nocacheurls);
            noCacheButton.setOnClickListener(v -> {
               disableUrlCache(v);
            });
            logoutButton = findViewById(R.id.wp_debug_logout_request);
            logoutButton.setOnClickListener(v -> {
                clearLogoutRequest(v);
            });
            debugText = findViewById(R.id.wp_debug_string);
            // debugText must be assigned before this first update, which writes to it.
            updateStatusText();
            // Binds to the calling thread's looper, so each status refresh runs on that thread.
            handler = new Handler();
            handler.postDelayed(refreshTask, refreshDelay);
        }

        private void showCookiesCleared(Boolean cleared) {
            Toast.makeText(getContext(), "Cleared Cookies! (" + cleared + ")",Toast.LENGTH_SHORT).show();
        }

        private void clearCookies(View v) {
            // removeAllCookies runs asynchronously, and its callback gets whether any cookies were
            // removed, which the Toast shows; Dynatrace.restoreCookies is called right away,
            // without waiting for that callback.
            CookieManager.getInstance().removeAllCookies(this::showCookiesCleared);
            Dynatrace.restoreCookies();
        }

        private void clearSession(View v) {
            // Any exception while clearing the session is printed and swallowed, and no Toast is
            // shown in that case.
            try {
                WebSessionManager.debugToolTipClearSession();
                Toast.makeText(getContext(), "Set Manager set up for to null",Toast.LENGTH_SHORT).show();
            }
            catch (Exception anyException) {
                anyException.printStackTrace();
            }
        }

        private void setKeepAlive(View v) {
            // The Toast reports this value of 1 as one second.
            WebSessionManager.DONOTUSEdebugSetKeepAlive(1);
            Toast.makeText(getContext(), "Set Keep Alive to 1 second",Toast.LENGTH_SHORT).show();
        }

        private void disableUrlCache(View v) {
            WebSessionManager.DONOTUSEdebugSetNoCache();
            Toast.makeText(getContext(), "Caching of direct URLs has been turned off",Toast.LENGTH_SHORT).show();
        }

        private void clearLogoutRequest(View v) {
            WebSessionManager.DONOTUSEdebugClearLogoutRequest();
            Toast.makeText(getContext(), "The logout request has been cleared",Toast.LENGTH_SHORT).show();
        }

        public final void updateStatusText() {
            // The whole status string from WebSessionManager replaces the text on every refresh.
            debugText.setText(WebSessionManager.getDebugStatusForManager());
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // handler is null when initialize never ran, so there is no callback to remove.
            if(handler != null) {
                handler.removeCallbacks(refreshTask);
            }
        }
    }
}
