/*
 * Shows doctor details in a ViewPager, either as a list of doctors taken from FindDoctorCache or
 * as a single-details view. onCreate reads the launch extras, and init picks the adapter, sets the
 * starting page and posts an initial onPageSelected call. Each selected page is routed either to
 * the navigation/bin handling at the end of the list or to showDoctorAt. showDoctorAt resolves the
 * provider id and starts loadRegionsInBackground, which in single-details mode reads regions from
 * the local database. On back or up, finishWithResult returns the chosen-doctor flag, the
 * list-fetched flag and the current provider id to the caller.
 */
package org.kp.m.finddoctor.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.CursorIndexOutOfBoundsException;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.fragment.MessageDialogFragment;
import org.kp.m.commons.provider.locations.LocationDatabaseHelper;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.RegionDao;
import org.kp.m.finddoctor.analytics.FindDoctorAnalytics;
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailProviderIdSource;
import org.kp.m.finddoctor.model.BinRange;
import org.kp.m.finddoctor.model.DoctorSearchParams;
import org.kp.m.finddoctor.presentation.adapter.DoctorPagerAdapter;
import org.kp.m.finddoctor.presentation.adapter.ReviewsPagerAdapter;
import org.kp.m.finddoctor.presentation.fragment.DoctorDetailsFragment;
import org.kp.m.finddoctor.util.FindDoctorUtils;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Exposes the provider id of the doctor currently shown through DoctorDetailProviderIdSource.
 */
public class OldDoctorDetailsActivity extends FindDoctorBaseActivity implements MessageDialogFragment.PositiveActionListener,
        DoctorDetailProviderIdSource {

    public static final FindDoctorAnalytics analytics = FindDoctorAnalytics.INSTANCE;
    public ViewPager viewPager;
    public int currentPosition;
    public DoctorDetailsFragment currentDetailsFragment;
    public FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Read from the POSITION extra and stays 0 when the extra is absent.
     */
    public int initialPosition;

    public String providerId;
    public CompositeDisposable disposables;

    /**
     * Set in init, so it is null before init runs, and onPageSelected returns early in that case.
     */
    public FindDoctorCache findDoctorManager;
    /**
     * One-shot flag consumed by onPositiveAction.
     */
    public boolean showPreviousPending;
    public boolean showOneDetails;
    /**
     * Set from onNewIntent and reported back in finishWithResult.
     */
    public boolean doctorChosen;
    public boolean nextDoctorListFetched;

    @Inject
    public KaiserDeviceLog detailsDeviceLog;

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        int currentItem;

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentItem = viewPager.getCurrentItem();
        }

        // In single-details mode every selection reloads page 0. Otherwise, with a list of 10
        // doctors, position 10 or position 9 (when navigation details exist) goes to
        // prepareNavigationDetails, and any other position goes to showDoctorAt.
        @Override
        public void onPageSelected(int position) {
            if (showOneDetails) {
                showInitialFragment();
                return;
            }
            if (findDoctorManager == null) return;

            FindDoctorCache.getInstance().setCurrentViewingPage(position);

            showLoadingBox();
            if (position == findDoctorManager.getConsolidatedDoctorsList().size()) {
                currentPosition = position;
                prepareNavigationDetails();
            } else if (position == findDoctorManager.getConsolidatedDoctorsList().size() - 1 && findDoctorManager.getNavigationDetails() != null) {
                currentPosition = position;
                prepareNavigationDetails();
            } else {
                showDoctorAt(position);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injecting as this subclass fills detailsDeviceLog, which the base class's own injection
        // in super.onCreate does not cover.
        getFindDoctorComponent().inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_doctor_details_old_activity);
        getSupportActionBar().setTitle(getString(R.string.find_doctor_details_title));
        disposables = new CompositeDisposable();

        if (getIntent() != null) {
            Intent dataIn = getIntent();
            if (dataIn.hasExtra("POSITION")) {
                initialPosition = dataIn.getIntExtra("POSITION", 0);
            }
            providerId = dataIn.getStringExtra("PROVIDER_ID");
            if (dataIn.hasExtra("SHOW_ONE_DETAILS")) {
                showOneDetails = dataIn.getBooleanExtra("SHOW_ONE_DETAILS", false);
            }
        }

        init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every new intent overwrites the flag, so it ends up false when the extra is missing.
        doctorChosen = intent.getBooleanExtra("intent_extra_choose_doctor_successful", false);
    }

    public final void init() {
        findDoctorManager = FindDoctorCache.getInstance();

        if (showOneDetails) {
            fragmentPagerAdapter = new ReviewsPagerAdapter(getSupportFragmentManager(), showOneDetails);
        } else {
            fragmentPagerAdapter = new DoctorPagerAdapter(getSupportFragmentManager(), showOneDetails);
        }

        viewPager = findViewById(R.id.find_doctor_viewpager);
        // Without the pager view no listener is attached and no page is loaded.
        if (viewPager == null) return;
        viewPager.setAdapter(fragmentPagerAdapter);

        // The item is set before the listener is added, so that change raises no callback. The
        // posted call below triggers the first load after the pager has been laid out.
        viewPager.setCurrentItem(initialPosition);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                pageChangeListener.onPageSelected(viewPager.getCurrentItem());
            }
        });

    }

    /**
     * Example: baseUrl "x?afile=abc&state=xyz" with value "5" yields file "abc", the text between
     * the last "afile=" and the last '&', and state "xyz5", the text after the last "state=" with
     * value appended. If the last '&' comes before "afile=", substring throws.
     */
    public final void prepareNavigationDetails() {

        DoctorSearchParams searchParams = new DoctorSearchParams();
        BinRange navigationDetails = FindDoctorCache.getInstance().getNavigationDetails();
        if (FindDoctorCache.getInstance().getNavigationDetails() != null) {
            String binUrl = navigationDetails.baseUrl;
            String afile = binUrl.substring(binUrl.lastIndexOf("afile=") + 6, binUrl.lastIndexOf('&'));
            String stateUrl =  binUrl.substring(binUrl.lastIndexOf("state=") + 6, binUrl.length()).concat(navigationDetails.value);
            searchParams.setFile(afile);
            searchParams.setState(stateUrl);
        }
    }

    public final void showDoctorAt(int position) {
        // FragmentPagerAdapter tags its fragments as "android:switcher:<viewId>:<position>"
        Fragment frag = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.find_doctor_viewpager + ":" + viewPager.getCurrentItem());
        if (frag instanceof DoctorDetailsFragment) {
            currentDetailsFragment = (DoctorDetailsFragment) frag;
        }
        // The provider id comes from position, while the fragment lookup above uses the pager's
        // current item. An empty id skips the background load.
        providerId = FindDoctorCache.getInstance().getProviderIdForIndex(position);

        if (StringUtil2.isNotEmpty(providerId)) {
            loadRegionsInBackground();
        }
    }

    public final void showInitialFragment() {
        // instantiateItem returns the fragment already attached for page 0 or creates it, so the
        // single-details view always binds to the first page.
        final Object frag = fragmentPagerAdapter.instantiateItem(viewPager, 0);
        if (frag instanceof DoctorDetailsFragment) {
            currentDetailsFragment = (DoctorDetailsFragment) frag;
        }
        loadRegionsInBackground();
    }

    /**
     * Requests the doctor's BFF info for every page shown, and loads regions only in
     * single-details mode.
     */
    public final void loadRegionsInBackground() {
        FindDoctorCache.getInstance().getDoctorBFFInfo(providerId);
        if (showOneDetails) {
            Disposable disposable = Single.fromCallable(this::loadRegionsFromDb)
                    .doOnSuccess(
                            regions -> {
                                // doOnSuccess sits before observeOn, so this runs on the io
                                // thread.
                                applySelectedRegion(regions);
                            }
                    )
                    .onErrorReturn(
                            (doctors) -> {
                                // Any failure, including the null that loadRegionsFromDb returns
                                // after a cursor error (RxJava treats that null as an error),
                                // becomes an empty list. The selected region is then left
                                // unchanged.
                                return emptyDoctorList(doctors);
                            }
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe();
            // The subscription is collected so that onStop can cancel a load that is still
            // running.
            disposables.add(disposable);
        }
    }

    private void applySelectedRegion(List regions) {
        org.kp.m.finddoctor.ServiceRegion selectedRegion = FindDoctorUtils.INSTANCE.getRegionFromId(getRegionCode(), regions);
        FindDoctorCache.getInstance().setSelectedRegion(selectedRegion);
    }

    public static List emptyDoctorList(Throwable e) {
        return new ArrayList<>();
    }

    /**
     * The helper is closed in finally, so the database is released on both success and failure.
     * Only CursorIndexOutOfBoundsException is caught, and then the method returns null.
     */
    public final List loadRegionsFromDb() {
        LocationDatabaseHelper locationDatabaseHelper = new LocationDatabaseHelper(this, detailsDeviceLog);
        RegionDao dao = new RegionDao(locationDatabaseHelper.getReadableDatabase());
        List regionList = null;
        try {
            regionList =dao.getRegions();
        } catch (CursorIndexOutOfBoundsException e) {
            detailsDeviceLog.e("FindDoctor:OldDoctorDetailsActivity", "Fetching DB failed" + e.getMessage(), e);
        } finally {
            locationDatabaseHelper.close();
        }
       return regionList;
    }

    /**
     * Examples: "MRN" becomes "NCA"; "COL" or "COS" becomes the user's services area, or
     * "default_region" when that area is empty; any other code is returned unchanged.
     */
    public final String getRegionCode() {
        String regionCode = KpSessionManager.getInstance().getUser().getRegion();
        switch (regionCode) {
            case "COL":
            case "COS":
                if (StringUtil2.isNotEmpty(KpSessionManager.getInstance().getUser().getServicesArea())) {
                    regionCode = KpSessionManager.getInstance().getUser().getServicesArea();
                } else {
                    regionCode = "default_region";
                }
                break;
            case "MRN":
                regionCode = "NCA";
                break;
            default:
                break;
        }
        return regionCode;
    }

    /**
     * Every menu item, including the home/up button, is handled as a back press.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The result intent is set before the superclass handles back, so the caller receives the
        // extras.
        finishWithResult();
        super.onBackPressed();
        analytics.recordEvent("FDL:Physician Detail - Back");
        closeActivity();
    }

    public final void closeActivity() {
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();

        // clear, unlike dispose, keeps the container usable for later subscriptions if the
        // activity restarts.
        if (disposables != null && (!disposables.isDisposed())) {
            disposables.clear();
        }
    }

    @Override
    public void onPositiveAction() {
        if (showPreviousPending) {
            // The flag is cleared before paging, so one confirmation moves back exactly one page.
            showPreviousPending = false;
            showPrevious();
        }
    }

    public void showPrevious() {
        int currentItem = viewPager.getCurrentItem();
        viewPager.setCurrentItem(currentItem - 1, true);
        analytics.recordEvent("FDL:Physician Detail: Swipe");
    }

    public final void finishWithResult() {
        Intent returnIntent = new Intent();
        // Both flags are added only when true. The provider id is always included, even when it is
        // null.
        if (doctorChosen) {
            returnIntent.putExtra("intent_extra_choose_doctor_successful", true);
        }

        if (nextDoctorListFetched) {
            returnIntent.putExtra("intent_extra_next_doctor_list_fetched", true);
        }
        returnIntent.putExtra("intent_extra_doctor_resource_id", providerId);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public String getProviderId() {
        return providerId;
    }
}
