/*
 * Provides the shell for appointment screens made of swipeable pages, leaving the pages themselves
 * to subclasses. onCreate calls setUpPages after the base setup, and onFirstLoad then installs the
 * adapter from createPagerAdapter and jumps to getInitialPage. No state is saved or reloaded here;
 * content and reload hooks do nothing.
 */
package epic.mychart.android.library.appointments;

import android.os.Bundle;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.springboard.BaseFeatureType;

/**
 * Base activity that shows appointment pages in a pager.
 *
 * The pager allows swiping between the pages of a FragmentStatePagerAdapter.
 */
public abstract class AppointmentPagerActivity extends TitledMyChartActivity {

    private ViewPager viewPager;

    @Override
    public int getLayoutResId() {
        return R.layout.wp_apt_pager;
    }

    @Override
    public void restoreCustomState(Bundle savedInstanceState) {
        //Nothing to do here.
    }

    @Override
    public void saveCustomState(Bundle savedInstanceState) {
        //Nothing to do here.
    }

    @Override
    public boolean shouldHandleResult(Object resultData) {
        return false;
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public void onFirstLoad() {
        setTitle(BaseFeatureType.APPOINTMENTS_LIST.getName(this));
        viewPager = findViewById(R.id.wp_appointment_view_pager);
        // The adapter must be set before setCurrentItem, which needs pages to select from.
        viewPager.setAdapter(createPagerAdapter());
        viewPager.setCurrentItem(getInitialPage());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses prepare their page data here before the adapter is created.
        setUpPages();
    }

    public abstract int getInitialPage();

    public abstract FragmentStatePagerAdapter createPagerAdapter();

    public abstract void setUpPages();

    @Override
    public void onContentAvailable() {
        //Nothing to do.
    }

    @Override
    public void onContentUnavailable() {
        //Nothing to do.
    }

    @Override
    public boolean isReloadNeeded() {
        // Pages manage their own content, so the activity never asks for a reload or reports data.
        return false;
    }

    @Override
    public boolean isDataPresent() {
        return false;
    }
}
