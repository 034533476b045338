/*
 * Supplies one page fragment per patient access entry, with the page count fixed at construction.
 * getItem fetches the entry for the position from SessionUtil and builds its page with
 * ItemFragmentFactory.
 */
package epic.mychart.android.library.springboard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import epic.mychart.android.library.utilities.SessionUtil;

/**
 * @hide
 */
public class SpringboardPagerAdapter extends FragmentPagerAdapter {

    /**
     * Never changes after construction.
     */
    private int count;

    public SpringboardPagerAdapter(int count, FragmentManager fm) {
        super(fm);
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        return ItemFragmentFactory.newInstance(SessionUtil.getPatientAccess(position));
    }
}
