/*
 * Lists the patient's insurance coverages. onContentUnavailable requests them through
 * InsuranceService. With exactly one coverage, the activity fetches that coverage's ID card, opens
 * CoverageDetailsActivity with it and finishes. Otherwise onContentAvailable shows either a
 * no-coverages message or one tappable card row per coverage, and each row opens the details
 * screen without card HTML. The list and card survive recreation only through the InsuranceState
 * returned by getRetainedState, because the Bundle hooks are empty.
 */
package epic.mychart.android.library.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.ThemeUtils;

import java.util.List;

/**
 * Displays the list of insurance coverages available.
 *
 */
public class InsuranceActivity extends TitledMyChartActivity
{
    /**
     * dataLoaded marks a completed fetch and restored marks a retained list; either one makes
     * isDataPresent true. loaded marks that the list screen has been drawn.
     */
    private boolean dataLoaded;
    private boolean loaded;
    private boolean restored;

    private List<Coverage> coverages;
    private IdCard idCard;

    private View rootView;
    private View containerView;
    private TextView noCoveragesView;
    private LinearLayout coveragesList;

    private View loadingView;

    @Override
    public int getLayoutResId()
    {
        return R.layout.wp_ins_insurance;
    }

    @Override
    public boolean isDataPresent()
    {
        return (dataLoaded || restored);
    }

    @Override
    public boolean shouldHandleResult(Object retainedState)
    {
        if (retainedState != null)
        {
            // restored is set only for a non-null list, so a retained state that holds just a card
            // still counts as no data, and the list is fetched again.
            InsuranceState state = (InsuranceState) retainedState;
            coverages = state.coverages;
            idCard = state.card;

            if (coverages != null)
            {
                restored = true;
            }
        }

        return restored;
    }

    @Override
    public Object getRetainedState()
    {
        InsuranceState state = new InsuranceState();
        state.coverages = coverages;
        state.card = idCard;

        // The state object holds the same list and card references, not copies.
        return state;
    }

    @Override
    public void onFirstLoad()
    {
        BaseFeatureType featureType = BaseFeatureType.INSURANCE_LEGACY;
        setTitle(featureType.getName(this));

        rootView = findViewById(R.id.wp_insuranceRoot);
        containerView = findViewById(R.id.wp_insurance_container);
        noCoveragesView = (TextView) findViewById(R.id.wp_noCoveragesView);
        coveragesList = (LinearLayout) findViewById(R.id.wp_coveragesList);
        loadingView = findViewById(R.id.wp_loading_dialog);

        // Without a theme for the current organisation, the backgrounds from the layout are kept.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null)
        {
            int defaultBg = theme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR);
            rootView.setBackgroundColor(defaultBg);
            containerView.setBackgroundColor(defaultBg);
            loadingView.setBackgroundColor(defaultBg);
        }
    }

    @Override
    public void restoreCustomState(Bundle inState)
    {
    }

    @Override
    public void saveCustomState(Bundle outState)
    {
    }

    @Override
    public void onContentUnavailable()
    {
        fetchCoverages();
    }

    @Override
    public void onContentAvailable()
    {
        loadingView.setVisibility(View.GONE);
        // coverages must be non-null here; it comes either from a fetch or from retained state.
        if (coverages.isEmpty())
        {
            noCoveragesView.setVisibility(View.VISIBLE);
        }
        else
        {
            containerView.setVisibility(View.VISIBLE);
            addCoverageRows();
        }

        loaded = true;
    }

    @Override
    public boolean isReloadNeeded()
    {
        return loaded;
    }

    private void fetchCoverages()
    {
        InsuranceService.fetchCoverages(new InsuranceService.CoveragesCallback()
        {
            @Override
            public void onCoveragesLoaded(CoveragesResponse response)
            {
                coverages = response.getCoverages();
                dataLoaded = true;

                // If there is only one coverage, immediately go to it and get the ID card details.
                if (coverages.size() == 1)
                {
                    // For example, a response with one coverage skips the list, so
                    // onContentAvailable is not called on this path and loaded stays false; zero
                    // coverages, or two or more, go to onContentAvailable.
                    fetchFirstIdCard();
                }
                else
                {
                    onContentAvailable();
                }
            }

            @Override
            public void onError(ServiceError error)
            {
                onDeviceError(error, true);
            }
        });
    }

    private void fetchFirstIdCard()
    {
        // This is reached only when the list holds exactly one coverage, so index 0 is that
        // coverage.
        InsuranceService.fetchIdCard(coverages.get(0).getCoverageId(), new InsuranceService.IdCardCallback()
        {
            @Override
            public void onIdCardLoaded(IdCard _idCard)
            {
                idCard = _idCard;
                startCoverageDetails(coverages.get(0), idCard);
                finish(); // Don't keep this activity in the backstack.
            }

            @Override
            public void onError(ServiceError error)
            {
                // A failed card fetch is reported the same way as a failed list fetch, and the
                // details screen is not opened.
                onDeviceError(error, true);
            }
        });
    }

    private void addCoverageRows()
    {
        LayoutInflater inflater = getLayoutInflater();

        for (final Coverage coverage : coverages)
        {
            CardView cardView = (CardView) inflater.inflate(R.layout.wp_ins_coverage_row, coveragesList, false);

            TextView coverageNameText = (TextView) cardView.findViewById(R.id.wp_coverageName);
            coverageNameText.setText(coverage.getDisplayName());

            TextView memberNumberText = (TextView) cardView.findViewById(R.id.wp_memberNumber);
            // The member ID is substituted into the wp_insurance_memberId format string.
            memberNumberText.setText(String.format(getString(R.string.wp_insurance_memberId), coverage.getMemberId()));

            cardView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The finally block pairs each onClick_enter with onClick_exit even if the
                    // animation or the activity launch throws.
                    Callback.onClick_enter(v);
                    try
                    {
                        ThemeUtils.animatePulse(v);
                        // Passing null leaves out the card extra, so the details screen starts
                        // with no card HTML.
                        startCoverageDetails(coverage, null);
                    }
                    finally
                    {
                        Callback.onClick_exit();
                    }
                }
            });

            coveragesList.addView(cardView);
        }
    }

    private void startCoverageDetails(Coverage coverage, IdCard idCard)
    {
        Intent intent = new Intent(this, CoverageDetailsActivity.class);
        intent.putExtra(CoverageDetailsActivity.EXTRA_COVERAGE_ID, coverage.getCoverageId());

        // Only the card's HTML string is passed, not the IdCard object.
        if (idCard != null)
        {
            intent.putExtra(CoverageDetailsActivity.EXTRA_COVERAGE_ID_CARD, idCard.getHtmlString());
        }

        startActivity(intent);
    }

    /**
     * Carries the list and card across recreation. The private constructor means only
     * InsuranceActivity creates it, and the enclosing class reads and writes its private fields
     * directly.
     */
    public static class InsuranceState
    {
        private IdCard card;
        private List<Coverage> coverages;

        private InsuranceState()
        {
        }
    }
}
