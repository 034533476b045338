/*
 * Filter screen for the locator: it shows a radius slider and an optional same-day pickup switch,
 * both seeded from the launching intent's extras, and sends the chosen values back as an activity
 * result. onCreate reads the current location before initViews, because both the slider's enabled
 * state and the returned radius depend on whether a location was found. Releasing the slider snaps
 * it to a preset step and refreshes the miles label. Leaving by Back or the Up button goes through
 * returnResult, which sets RESULT_OK and finishes.
 */
package org.kp.m.locator.presentation.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.dynatrace.android.callback.Callback;

import java.util.HashMap;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.util.LocationHelper;
import org.kp.m.locator.R;
import org.kp.mdk.log.KaiserDeviceLog;

public class DepartmentFilterActivity extends LocatorBaseActivity implements SeekBar.OnSeekBarChangeListener{

public AppCompatSeekBar seekBar;
public TextView radiusText;
public SwitchCompat sameDaySwitch;
public Location currentLocation;

public KaiserDeviceLog logger;

/**
 * Radius used when the intent carries no filter_radius of at least 10.
 */
public int defaultRadius = 25;

public final void initViews(){
	radiusText = (TextView) findViewById(R.id.radius_miles_text_view);
	seekBar = (AppCompatSeekBar) findViewById(R.id.location_filter_options_radius_slider);
	sameDaySwitch = (SwitchCompat) findViewById(R.id.opt_sameday_pickup_switch);
	seekBar.setOnSeekBarChangeListener(this);
	// The slider runs from 0 to 250, and 250 is also the value the snap logic uses for anything
	// above 100.
	seekBar.setMax(250);
	int filter_radius;
	Intent intent = getIntent();
	// The same-day row is shown only when the extra is present and true; a missing extra hides it.
	if(intent.hasExtra("same_day_pickup_status") && getIntent()
		.getBooleanExtra("same_day_pickup_status", false))
		findViewById(R.id.same_day_layout).setVisibility(View.VISIBLE);
	else
		findViewById(R.id.same_day_layout).setVisibility(View.GONE);

	// Without a location the radius cannot apply, so the slider is greyed out and returnResult
	// later reports 0.
	if(currentLocation == null) {
		seekBar.setEnabled(false);
		seekBar.setAlpha(0.5f);
	}else {
		seekBar.setEnabled(true);
		seekBar.setAlpha(1.0f);
	}

	boolean isPickupOpted = intent.getBooleanExtra("is_same_day_pickup_opted",false);
	sameDaySwitch.setChecked(isPickupOpted);
	filter_radius = intent.getIntExtra("filter_radius",0);
	// Radii below 10 fall back to defaultRadius, including the 0 default for a missing extra; for
	// example, an extra of 5 shows 25 miles.
	if(filter_radius >=10)
		seekBar.setProgress(intent.getIntExtra("filter_radius",0));
	else
		seekBar.setProgress(defaultRadius);

	String currentText = Integer.toString(seekBar.getProgress())+ " " +getString(R.string.miles_for_filter);
	radiusText.setText(currentText);
}

public final void initializeActionBar() {

	ActionBar actionBar = getSupportActionBar();
	actionBar.setTitle(R.string.title_activity_locator_filter);
}


public final void returnResult(){
	Intent intent = new Intent();
	intent.putExtra("is_same_day_pickup_opted",sameDaySwitch.isChecked());
	// A radius of 0 is sent whenever there is no location, whatever the slider shows.
	if(currentLocation == null)
		intent.putExtra("filter_radius",0);
	else
		intent.putExtra("filter_radius", seekBar.getProgress());
	setResult(RESULT_OK, intent);
	finish();
}

@Override
public void onBackPressed() {
	// Back always goes through returnResult, so the result is set before the screen closes.
	returnResult();
}



@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.locator_filter_activity);
	initializeActionBar();
	LocationHelper locationHelper = LocationHelper.getInstance(logger);
	currentLocation = locationHelper.getCurrentLocation();
	initViews();
	// The screen view is recorded on each onCreate, so a recreated activity records it again.
	HashMap<String, String> analyticParams = new HashMap<String, String>();
    analyticParams.put("page_category_primaryCategory","facility locator");
	AnalyticsManager.INSTANCE.recordScreenView("facility locator:filters",analyticParams);
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
	Callback.onOptionsItemSelected_enter(item);
	try{
		if(item.getItemId() == android.R.id.home) {
			returnResult();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}finally{
		Callback.onOptionsItemSelected_exit();
	}

}

@Override
public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

}

@Override
public void onStartTrackingTouch(SeekBar seekBar) {
	// While the user drags, the label shows an ellipsis instead of a number; onStopTrackingTouch
	// writes the final value.
	String latestText = "... "+getString(R.string.miles_for_filter);
	radiusText.setText(latestText);
}

@Override
public void onStopTrackingTouch(SeekBar bar) {
	int progress = bar.getProgress();

	// Snap the radius to the next preset step
	if(progress < 0 || progress > 10) {
		// The steps are 10, 25, 50, 75, 100 and the maximum. A release at 0 to 10 becomes 10, 11
		// to 25 becomes 25, 26 to 50 becomes 50, 51 to 75 becomes 75, 76 to 100 becomes 100, and
		// anything above 100 jumps to 250. For example, releasing at 40 sets 50.
		if(progress <= 10 || progress > 25) {
			if(progress <= 25 || progress > 50) {
				if(progress <= 50 || progress >75) {
					if(progress >75) {
						if (progress > 100)
							seekBar.setProgress(seekBar.getMax());
						else
							seekBar.setProgress(100);
					} else {
						seekBar.setProgress(seekBar.getMax());
					}
				} else
					seekBar.setProgress(75);
			} else
				seekBar.setProgress(50);
		} else
			seekBar.setProgress(25);
	} else
		seekBar.setProgress(10);

	// The progress is read after snapping, so the label shows the snapped value, such as 50
	// followed by the miles string.
	String latestText = Integer.toString(bar.getProgress())+ " " +getString(R.string.miles_for_filter);
	radiusText.setText(latestText);
}

@Override
public void onResume() {
	super.onResume();
	// The purple header is set in onResume rather than onCreate, so it is applied again each time
	// the screen returns to the foreground.
	getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, org.kp.m.commons.R.drawable.ic_header_purple));
}
}
