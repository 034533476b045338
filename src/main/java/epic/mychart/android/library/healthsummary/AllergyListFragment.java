/*
 * Shows a patient's allergies in three sections, each made of a header followed by an allergy
 * list, and loads the data asynchronously through the health summary loader. A successful load
 * stores the allergies, sorts them, records the banner flag and data sources, and then refreshes
 * the view. A failed load only shows an error snackbar.
 */
package epic.mychart.android.library.healthsummary;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.ThemeUtils;

import java.util.List;

/**
 * An extension of HealthSummaryFragment which controls the loading and displaying of the
 * Allergy Summary item.
 */
public class AllergyListFragment extends HealthSummaryFragment<Allergy> {

    @Override
    public int getEmptyMessageResId() {
        return R.string.wp_allergies_empty;
    }

    @Override
    public RecyclerView.Adapter createAdapter(){
        Context context = getContext();
        // The sections appear in the order reconciled, added, removed. Each header is told whether
        // the list below it is empty, and the same list object backs the allergy adapter that
        // follows that header.
        return new ConcatAdapter(
                new HealthSummaryHeaderAdapter(context, R.string.wp_allergies_header_reconciled, reconciledItems.isEmpty()),
                new AllergyAdapter(context, reconciledItems),
                new HealthSummaryHeaderAdapter(context, R.string.wp_allergies_header_added, addedItems.isEmpty()),
                new AllergyAdapter(context, addedItems),
                new HealthSummaryHeaderAdapter(context, R.string.wp_allergies_header_removed, removedItems.isEmpty()),
                new AllergyAdapter(context, removedItems)
        );
    }

    /**
     * Loads the data that this fragment needs
     */
    @Override
    public void loadItems(){
        HealthSummaryLoader.fetchAllergies(new HealthSummaryLoader.AllergiesCallback() {
            @Override
            public void onSuccess(List<Allergy> allergies, List<OrganizationInfo> dataSources, boolean showBanner) {
                // Items are set before they are sorted. updateView comes last so the refresh sees
                // the sorted items, banner flag, data sources and item type together.
                setItems(allergies);
                sortItemsByStatus();
                setShowBanner(showBanner);
                setOrganizationInfos(dataSources);
                setItemType(Allergy.class);
                updateView();
            }

            @Override
            public void onError(ServiceError error) {
                View view = getView();
                // The view is null once the fragment's view is gone, so in that case the snackbar
                // is skipped.
                if (view != null) {
                    ThemeUtils.showServerErrorSnackbar(view);
                }
            }
        });
    }
}
