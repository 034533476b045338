package epic.mychart.android.library.springboard;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.clinical.Goal;
import epic.mychart.android.library.fragments.MyChartBaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * @hide
 */
public class PatientGoalsFragment extends MyChartBaseFragment{
    /**
     * Newly instantiates a PatientGoalsFragment with a List<Goal> argument.
     * @param goals A List of Goals.
     * @return A new instance of PatientGoalsFragment.
     */
    public static PatientGoalsFragment newInstance(Collection<Goal> goals){
        PatientGoalsFragment fragment = new PatientGoalsFragment();
        // This key must match the one read in onCreate, or the goals are never found.
        String argName = ".springboard.WPPatientGoalsFragment#goals";
        Bundle args = new Bundle();
        // Copied into an ArrayList because a Bundle only stores parcelable lists of that type;
        // Goal must be Parcelable.
        args.putParcelableArrayList(argName, new ArrayList<>(goals));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The initial capacity of 5 is only a sizing hint; the list grows as needed.
     */
    private final ArrayList<Goal> goals = new ArrayList<Goal>(5);
    private boolean leftToRight;

    // Builds the accessibility label for the dot indicator field
    private CharSequence getAccessibilityLabel(int currentGoalNum){
        // Both numbers are 1-based and shown to the user, e.g. (2, 5) for the second of five
        // goals.
        return getContext().getString(R.string.wp_fragment_goals_accessibility, currentGoalNum, goals.size());
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Read once per creation; every later index choice depends on this flag.
        leftToRight = !getResources().getBoolean(R.bool.wp_is_right_to_left);

        // Only fills an empty list, so running onCreate again on the same instance neither
        // duplicates the goals nor reverses them back.
        if (goals.isEmpty()){
            Bundle argumentBundle = getArguments();
            if (argumentBundle != null){
                String argName = ".springboard.WPPatientGoalsFragment#goals";
                ArrayList<Goal> argGoals = argumentBundle.getParcelableArrayList(argName);
                goals.addAll(argGoals);
                if(!leftToRight){
                    //reverse list so we don't have to worry about that down the line. View pager will display them left to right
                    Collections.reverse(goals);
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Not attached to the container here; the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.wp_spr_patient_goals_fragment, container, false);
    }

    @Override
    public void onDetach(){
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        TextView titleTextView = (TextView) view.findViewById(R.id.wp_fragment_pt_goals_title);
        ViewPager vpGoals = (ViewPager) view.findViewById(R.id.wp_fragment_pt_goals_pager);

        //Theming
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null){
            titleTextView.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
            titleTextView.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        // Handed the child fragment manager so the goal pages are nested under this fragment
        // rather than the activity.
        GoalsPagerAdapter pagerAdapter = new GoalsPagerAdapter(getChildFragmentManager(), goals);
        vpGoals.setAdapter(pagerAdapter);

        //if we're in rtl, the goals list is reversed, so the 'current' page is the last one
        if (leftToRight){
            // Jumps without animation so the first page shows straight away.
            vpGoals.setCurrentItem(0, false);
        } else if (pagerAdapter.getCount() > 0){
            vpGoals.setCurrentItem(pagerAdapter.getCount() - 1, false);
        }

        //if we have more than one goal, we need to give the 'dot-indicator' treatment
        if (goals.size() > 1){
            // A single goal gets no indicator, so the layout keeps whatever visibility it
            // declares.
            final LinearLayout indicator = (LinearLayout) view.findViewById(R.id.wp_fragment_pt_goals_indicator);
            indicator.setVisibility(View.VISIBLE);
            Resources resources = getResources();

            //these are used for styling the dot indicators
            final int margin =
                    Math.round(resources.getDimension(R.dimen.wp_fragment_pt_goals_indicator_dot_margin));
            final int side =
                    Math.round(resources.getDimension(R.dimen.wp_fragment_pt_goals_indicator_dot_side));

            //add dot indicators to the layout as image views. If goal is at 'current' index, use
            //  wp_dot_indicator_full drawable. Otherwise, use wp_dot_indicator_empty
            int current = 0;
            for (int i = 0; i < goals.size(); i++){
                ImageView dot = new ImageView(getContext());

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(side, side);
                lp.setMargins(margin, margin, margin, margin);
                dot.setLayoutParams(lp);
                // Uses the same start page as the pager: with four goals in RTL, dot 3 is filled
                // and dots 0 to 2 are empty.
                current = leftToRight ? 0 : goals.size() - 1;
                int bk = (i == current) ? R.drawable.wp_dot_indicator_full_bk : R.drawable.wp_dot_indicator_empty_bk;
                dot.setImageResource(bk);
                if (theme != null){
                    // The color filter belongs to the ImageView, so it keeps tinting the drawables
                    // swapped in by onPageSelected.
                    dot.setColorFilter(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
                }

                indicator.addView(dot);
            }

            //add accessibility to the dot indicators
            CharSequence accessibility = getAccessibilityLabel(1);
            indicator.setContentDescription(accessibility);

            //add a page change listener to the ViewPager object to update the dot indicators
            vpGoals.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                @Override
                public void onPageSelected(int position) {
                    // The enter and exit calls bracket the handler, and the finally block makes
                    // sure exit runs even if updating the dots throws.
                    Callback.onPageSelected_enter(position);
                    try {
                        indicator.setVisibility(View.VISIBLE);

                        for (int i = 0; i < indicator.getChildCount(); i++){

                            // Dots were added in list order, and RTL lists are already reversed,
                            // so the page position is the dot index in both directions.
                            if (i == position){
                                ((ImageView)indicator.getChildAt(i)).setImageResource(R.drawable.wp_dot_indicator_full_bk);
                            } else {
                                ((ImageView)indicator.getChildAt(i)).setImageResource(R.drawable.wp_dot_indicator_empty_bk);
                            }
                        }

                        //whenever the page changes, update the accessibility label
                        CharSequence accessibility = getAccessibilityLabel(leftToRight ? position + 1 : goals.size() - position);
                        indicator.setContentDescription(accessibility);
                    } finally {
                        Callback.onPageSelected_exit();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {}
            });
        }
    }
}
