package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the play-services-oss-licenses menu screen (not served): shows the title it is
 * started with; no licence list is bundled in this build.
 */
public class OssLicensesMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        TextView text = new TextView(this);
        text.setText(title != null ? title : "Open source licenses");
        setContentView(text);
    }
}
