/*
 * Builds the pager's fragment list once, in the constructor. It takes the health summary types in
 * the order given for the showReconciliation flag and skips disabled ones, and pages then index
 * straight into that list. Because disabled types are dropped, a page position does not map to a
 * fixed type.
 */
package epic.mychart.android.library.healthsummary;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A class that provides fragments to a ViewPager.
 */
public class HealthSummaryPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>(3);

    public HealthSummaryPagerAdapter(Context context, FragmentManager fragManager, boolean showReconciliation) {
        super(fragManager);
        for (HealthSummaryType type : HealthSummaryType.getOrderedValues(showReconciliation)) {
            if (type.isEnabled()) {
                fragments.add(type.makeFragment(context));
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
