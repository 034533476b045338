/*
 * Shows a prompt screen with a gradient action bar and three actions. The action button and the
 * store image both offer a store listing, and a not-a-member link closes the screen. onCreate sets
 * its base-class flags before super.onCreate, then inflates the layout, styles the bar and
 * attaches the three listeners. Both store paths share one handler, which builds the listing
 * intent from a string resource and starts it only when some app on the device can handle it.
 */
package org.kp.m.login.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.core.intents.IntentSupport;
import org.kp.m.login.R;
import org.kp.mdk.log.KaiserDeviceLog;

public class KPWAPromptActivity extends BaseActivity {

    private static final String TAG = "Login:KPWAPromptActivity";

    public KaiserDeviceLog logger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both flags are set before super.onCreate so the base class sees them during its own
        // setup.
        tintEnabled = false;
        checkLoginOnCreate = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kpwa_prompt);
        configureActionBar();
        setupClickListeners();
    }

    /**
     * Left empty so the base class's action bar setup does nothing here; configureActionBar styles
     * the bar itself after the layout is set.
     */
    @Override
    public void initActionBar() {

    }

    public final void configureActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.secondary_feature_header_gradient));
            String customTitle = getString(R.string.error_kp_washington_activity_title);
            actionBar.setTitle(customTitle);
        } else {
            logger.e(TAG, "Null activity action bar encountered");
        }
    }

    public final void setupClickListeners() {
        setupPromptActionListener();
        setupPlayStoreImageListener();
        setupNotAMemberListener();
    }

    public final void setupNotAMemberListener() {
        TextView notAMember = findViewById(R.id.not_a_member);
        // Tapping the link only finishes this activity; no other screen is started.
        notAMember.setOnClickListener(v -> finish());
    }

    public final void setupPromptActionListener() {
        Button promptAction = findViewById(R.id.prompt_action);
        promptAction.setOnClickListener(v -> onPlayStoreRequested());
    }

    public final void setupPlayStoreImageListener() {
        ImageView playStoreImage = findViewById(R.id.play_store_image);
        playStoreImage.setOnClickListener(v -> onPlayStoreRequested());
    }

    private void onPlayStoreRequested() {
        openPlayStoreListing();
    }

    public final void openPlayStoreListing() {
        Intent storeIntent = IntentFactory.buildIntentForPlayStoreListing(getString(R.string.play_store_listing_uri));
        // The support check keeps startActivity from being called with an intent no app can
        // resolve. Without a match nothing opens, and a line is logged only if a logger exists.
        if (IntentSupport.isIntentSupported(this, storeIntent)) {
            startActivity(storeIntent);
        } else if (logger != null) {
            logger.e(TAG, "No suitable application to display an app listing was found");
        }
    }
}
