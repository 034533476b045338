/*
 * Shows one coverage's details in a ViewPager fed by CoverageDetailsPagerAdapter, which is built
 * from a coverage ID and an optional ID card HTML string. On a fresh start both values come from
 * the launching Intent's extras. After that, the ID travels through the saved Bundle and the HTML
 * through the retained state object. isDataPresent treats the screen as ready whenever the ID is
 * known.
 */
package epic.mychart.android.library.insurance;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.springboard.BaseFeatureType;

/**
 * Displays details about an insurance coverage.
 *
 */
public class CoverageDetailsActivity extends TitledMyChartActivity
{
    /**
     * These extra keys are read in onContentUnavailable; the card extra may be absent, and
     * coverageIdCard is then null.
     */
    public static final String EXTRA_COVERAGE_ID = "epic.mychart.android.library.insurance.EXTRA_COVERAGE_ID";
    public static final String EXTRA_COVERAGE_ID_CARD = "epic.mychart.android.library.insurance.EXTRA_COVERAGE_ID_CARD";

    private String coverageId;
    private String coverageIdCard;
    private boolean loaded;

    @Override
    public int getLayoutResId()
    {
        return R.layout.wp_ins_coverage_details;
    }

    @Override
    public boolean isDataPresent()
    {
        return coverageId != null;
    }

    @Override
    public boolean shouldHandleResult(Object retainedState)
    {
        if (retainedState != null)
        {
            // Only the card HTML is retained here; the coverage ID is restored separately from the
            // Bundle under the key coverageId.
            coverageIdCard = (String) retainedState;
            return true;
        }

        return false;
    }

    @Override
    public Object getRetainedState()
    {
        return coverageIdCard;
    }

    @Override
    public void onFirstLoad()
    {
        BaseFeatureType featureType = BaseFeatureType.INSURANCE_LEGACY;
        setTitle(featureType.getName(this));
    }

    @Override
    public void restoreCustomState(Bundle inState)
    {
        coverageId = inState.getString("coverageId");
    }

    @Override
    public void saveCustomState(Bundle outState)
    {
        outState.putString("coverageId", coverageId);
    }

    @Override
    public void onContentUnavailable()
    {
        Intent intent = getIntent();

        coverageId = intent.getStringExtra(EXTRA_COVERAGE_ID);
        coverageIdCard = intent.getStringExtra(EXTRA_COVERAGE_ID_CARD);

        // The extras alone are enough to build the pager, so no request is made here.
        onContentAvailable();
    }

    @Override
    public void onContentAvailable()
    {
        CoverageDetailsPagerAdapter pagerAdapter = new CoverageDetailsPagerAdapter(getSupportFragmentManager(), coverageId, coverageIdCard);

        ViewPager viewPager = (ViewPager) findViewById(R.id.wp_coverageDetailsPager);
        viewPager.setAdapter(pagerAdapter);

        // loaded becomes true only after the adapter is set, and isReloadNeeded returns it.
        loaded = true;
    }

    @Override
    public boolean isReloadNeeded()
    {
        return loaded;
    }
}
