/*
 * Shows a four-tab day/week/month/year selector above a line describing the date range that ends
 * today, and reports each tab choice to the hosting activity. newInstance stores the starting
 * period and onCreate reads it back, along with the locale direction and today's date.
 * onCreateView then builds the view, sets the range text and calls setupTabs, which adds the tabs,
 * attaches the selection listener and selects the starting tab. On each selection the listener
 * turns the tab position into a period, rewrites the range text and notifies the host, with tab
 * order reversed in right-to-left locales.
 */
package epic.mychart.android.library.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.LocaleUtil;
import com.google.android.material.tabs.TabLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.DayWeekMonthYear;
import epic.mychart.android.library.utilities.ColorUtil;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.ThemeUtils;

import java.util.Date;

public class DayWeekMonthYearFragment extends MyChartBaseFragment
{
    /**
     * Must be implemented by the hosting activity to receive the selected period.
     */
    public interface DayWeekMonthYearListener
    {
        /**
         * Called after the range text has been updated for the new tab; reselecting the current
         * tab does not call it.
         */
        void onPeriodSelected(DayWeekMonthYear dayWeekMonthYear);
    }

    /**
     * Holds the default tab position in left-to-right order, not the period itself.
     */
    private static final String ARG_DEFAULT_WHICH = "epic.mychart.android.library.fragments.DayWeekMonthYearFragment#ARG_DEFAULT_WHICH";

    /**
     * Set in onCreate only when arguments exist; setupTabs dereferences it, so the fragment must
     * be built through newInstance.
     */
    private DayWeekMonthYear defaultPeriod;

    /**
     * Captured once in onCreate and used as the end of every range; because the instance is
     * retained, it keeps that value across configuration changes.
     */
    private Date today;
    private TextView rangeText;
    private TabLayout tabLayout;
    private TabLayout.OnTabSelectedListener tabListener;
    /**
     * Decides both the order of the tab arrays and how tab positions convert to periods.
     */
    private boolean rightToLeft;
    private DayWeekMonthYearListener listener;

    /**
     * day must not be null, since its position is read here.
     */
    public static DayWeekMonthYearFragment newInstance(DayWeekMonthYear day)
    {
        DayWeekMonthYearFragment newFragment = new DayWeekMonthYearFragment();
        Bundle args = new Bundle();
        // onCreate turns this position back into a period with the same left-to-right order, so
        // the round trip returns the same period.
        args.putInt(ARG_DEFAULT_WHICH, day.getPosition(false));
        newFragment.setArguments(args);
        return newFragment;
    }

    /**
     * position must be a tab index, 0 to 3 once setupTabs has added the four tabs; before
     * onCreateView has run, tabLayout is null and the call does nothing.
     */
    public void selectTab(int position)
    {
        if(tabLayout != null)
        {
            tabLayout.getTabAt(position).select();
        }
    }

    /**
     * Day shows only today, while week, month and year show a from-to pair ending today. Each case
     * sets the content description from the separate start and end strings before text is replaced
     * by the combined string, so reordering those lines would change what is read aloud.
     */
    private void setRangeText(DayWeekMonthYear period)
    {
        String boldText;
        String text;
        switch(period)
        {
            case DAY:
                boldText = DateUtil.formatDate(getContext(), today, DateUtil.DateFormatType.LONG_WITHOUT_YEAR);
                text = boldText;
                rangeText.setContentDescription(getString(R.string.wp_trackmyhealth_acc_display_range_today, text));
                break;
            case WEEK:
                DateUtil.DateFormatType fromDateFormat = DateUtil.DateFormatType.LONG_WITHOUT_YEAR;
                Date fromDate = DateUtil.getWeekRangeStart();
                // Show the year when the range starts in another year
                if(!DateUtil.isInCurrentYear(fromDate))
                {
                    fromDateFormat = DateUtil.DateFormatType.LONG;
                }
                // Both ends share the start's format, so when the range begins in the previous
                // calendar year both dates carry a year, otherwise neither does.
                boldText = DateUtil.formatDate(getContext(), fromDate, fromDateFormat);
                text = DateUtil.formatDate(getContext(), today, fromDateFormat);
                rangeText.setContentDescription(getString(R.string.wp_trackmyhealth_acc_display_range, boldText, text));
                text = getString(R.string.wp_day_week_month_year_from_to, boldText, text);
                break;
            case MONTH:
                fromDateFormat = DateUtil.DateFormatType.LONG_WITHOUT_YEAR;
                fromDate = DateUtil.getMonthRangeStart();
                if(!DateUtil.isInCurrentYear(fromDate))
                {
                    fromDateFormat = DateUtil.DateFormatType.LONG;
                }
                boldText = DateUtil.formatDate(getContext(), fromDate, fromDateFormat);
                text = DateUtil.formatDate(getContext(), today, fromDateFormat);
                rangeText.setContentDescription(getString(R.string.wp_trackmyhealth_acc_display_range, boldText, text));
                text = getString(R.string.wp_day_week_month_year_from_to, boldText, text);
                break;
            case YEAR:
            default:
                // Year ranges always show the year on both ends; the default branch also sends any
                // other period here.
                boldText = DateUtil.formatDate(getContext(), DateUtil.getYearRangeStart(), DateUtil.DateFormatType.LONG);
                text = DateUtil.formatDate(getContext(), today, DateUtil.DateFormatType.LONG);
                rangeText.setContentDescription(getString(R.string.wp_trackmyhealth_acc_display_range, boldText, text));
                text = getString(R.string.wp_day_week_month_year_from_to, boldText, text);
        }

        rangeText.setText(text);
        rangeText.setVisibility(View.VISIBLE);
    }

    private void dispatchPeriodSelected(DayWeekMonthYear selectedTab)
    {
        listener.onPeriodSelected(selectedTab);
    }

    /**
     * Titles are reversed for right-to-left so that index 0 is year; for example, index 1 is week
     * left-to-right and month right-to-left. getTabDescriptions keeps the same order because
     * setupTabs pairs the two arrays by index.
     */
    private int[] getTabTitles()
    {
        if (rightToLeft)
        {
            return new int[] {
                    R.string.wp_day_week_month_year_tab_year,
                    R.string.wp_day_week_month_year_tab_month,
                    R.string.wp_day_week_month_year_tab_week,
                    R.string.wp_day_week_month_year_tab_day
            };
        }

        return new int[] {
                R.string.wp_day_week_month_year_tab_day,
                R.string.wp_day_week_month_year_tab_week,
                R.string.wp_day_week_month_year_tab_month,
                R.string.wp_day_week_month_year_tab_year
        };
    }

    private int[] getTabDescriptions()
    {
        if (rightToLeft)
        {
            return new int[] {
                    R.string.wp_trackmyhealth_acc_display_year,
                    R.string.wp_trackmyhealth_acc_display_month,
                    R.string.wp_trackmyhealth_acc_display_week,
                    R.string.wp_trackmyhealth_acc_display_today
            };
        }

        return new int[] {
                R.string.wp_trackmyhealth_acc_display_today,
                R.string.wp_trackmyhealth_acc_display_week,
                R.string.wp_trackmyhealth_acc_display_month,
                R.string.wp_trackmyhealth_acc_display_year
        };
    }

    private void setupTabs()
    {
        // Unselected tabs use the library tab color; the selected tab and indicator use black
        // unless the organization theme supplies a branded color.
        int tabColor = ColorUtil.getColor(getContext(), R.color.wp_TabBarItemColor);
        int tabSelectedColor = ColorUtil.getColor(getContext(), R.color.wp_Black);

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if(theme != null)
        {
            tabSelectedColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TAB_BAR_SELECTED_ITEM_COLOR);
        }

        tabLayout.setBackground(ThemeUtils.getTabBackground(getContext()));
        tabLayout.setSelectedTabIndicatorColor(tabSelectedColor);
        tabLayout.setTabTextColors(tabColor, tabSelectedColor);

        int[] tabTitles = getTabTitles();
        int[] tabDescriptions = getTabDescriptions();

        for(int i = 0; i < tabTitles.length; i++)
        {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitles[i]);
            tab.setContentDescription(tabDescriptions[i]);
            tabLayout.addTab(tab);
        }

        tabListener = new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Converted with the same rightToLeft flag that ordered the titles, so the period
                // agrees with the tab's title.
                DayWeekMonthYear selectedTab = DayWeekMonthYear.get(tabLayout.getSelectedTabPosition(), rightToLeft);
                setRangeText(selectedTab);
                dispatchPeriodSelected(selectedTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        };

        // Attached after the tabs are added and before the default tab is selected below.
        tabLayout.addOnTabSelectedListener(tabListener);

        // defaultPeriod is held in left-to-right terms; getPosition with rightToLeft converts it
        // to an index in this locale's tab order.
        selectTab(defaultPeriod.getPosition(rightToLeft));
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // super.onAttach runs first so the base class can record the host for dialogs; a host
        // without the listener fails here rather than at the first selection.
        if(context instanceof DayWeekMonthYearListener)
        {
            listener = (DayWeekMonthYearListener)context;
        }
        else
        {
            throw new ClassCastException(context.toString() + " must implement " + DayWeekMonthYearListener.class.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The retained instance survives configuration changes, so onCreate does not run again and
        // rightToLeft, defaultPeriod and today keep their values while onCreateView rebuilds the
        // view.
        setRetainInstance(true);
        rightToLeft = LocaleUtil.isRightToLeft(getContext());

        Bundle args = getArguments();
        if(args != null)
        {
            defaultPeriod = DayWeekMonthYear.get(args.getInt(ARG_DEFAULT_WHICH), false);
        }
        today = new Date();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.wp_day_week_month_year, container, false);
        rangeText = (TextView) view.findViewById(R.id.wp_day_week_month_year_text);
        // Sets the text for the tab at position 0 before any tab exists: day in left-to-right
        // order, year in right-to-left.
        setRangeText(rightToLeft ? DayWeekMonthYear.YEAR : DayWeekMonthYear.DAY);

        tabLayout = (TabLayout)view.findViewById(R.id.wp_day_week_month_year_tablayout);
        setupTabs();

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if(theme != null)
        {
            rangeText.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TAB_BAR_SELECTED_ITEM_COLOR));
        }
        return view;
    }

    @Override
    public void onDestroyView()
    {
        // setupTabs adds a new listener to each new TabLayout, so the one on the view being
        // destroyed is removed here.
        tabLayout.removeOnTabSelectedListener(tabListener);
        super.onDestroyView();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared so the detached fragment no longer holds the activity; the base class clears its
        // own host reference in its onDetach.
        listener = null;
    }
}
