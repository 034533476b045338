/*
 * A retained fragment that fetches custom springboard features from the server once, keeps only
 * those for the current brand, hands them to a FeatureLoader, and delivers the list to the host
 * activity. The host must implement FeatureLoadingListener or onAttach throws. The feature list
 * and the loaded flag are saved to and restored from the instance-state bundle, so a recreated
 * fragment can deliver the kept list instead of fetching again. Delivery happens from
 * onFeaturesReady, or from deliverFeatures when the loader is already complete, or directly on a
 * fetch error.
 */
package epic.mychart.android.library.springboard;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.fragments.MyChartBaseFragment;
import epic.mychart.android.library.utilities.FeatureLoader;
import epic.mychart.android.library.utilities.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link Fragment} class for loading and retaining {@link ActivityDescriptor} objects.
 */
public class FeatureLoadingFragment extends MyChartBaseFragment
        implements ExtensibilityRequests.CustomFeatureListener, FeatureLoader.FeatureLoaderListener {
    /**
     * Set in onAttach and cleared in onDetach; callbacks that arrive while detached would find it
     * null.
     */
    private FeatureLoadingListener listener;
    /**
     * Created with this fragment as its listener, so the loader reports completion through
     * onFeaturesReady.
     */
    private FeatureLoader featureLoader = new FeatureLoader(this);

    /**
     * Interface that helps delegate custom feature
     * delivery to the hosting Activity
     */
    public interface FeatureLoadingListener {

        /**
         * Delivers the loaded features to the consumer.
         *
         * @param features The features
         */
        void onFeaturesLoaded(List<? extends ActivityDescriptor> features);
    }

    /**
     * Owned by this fragment and handed to the listener and to getFeatures as the same list
     * object, so later clears or additions are visible to holders of it.
     */
    private ArrayList<CustomFeature> features = new ArrayList<>(0);
    private boolean didLoadCustomFeatures = false;
    /**
     * Only in memory, not in the bundle; it stops a second fetch while this instance lives.
     */
    private boolean requestedFeatures = false;

    @Override
    public void onCustomFeaturesLoaded(ObjectListContainer<CustomFeature> customFeatures) {

        // A null container comes from onCreate when features were already loaded; the kept list is
        // then delivered as is.
        if (customFeatures != null) {
            // add custom features to existing features
            features.clear();
            // The list is replaced, not appended to, so a repeat delivery never duplicates
            // features.
            features.addAll(CustomFeature.filterForBrand(customFeatures.getObjectList()));

            populateFeatures(features);
        }
        deliverFeatures();
    }

    private void populateFeatures(ArrayList<CustomFeature> extensibilityLinks) {
        featureLoader.loadFeatures(getContext(),extensibilityLinks);
    }

    @Override
    public void onCustomFeaturesError(ServiceError error) {
        // On a fetch error the user sees a toast and the listener still receives whatever list is
        // held, possibly empty.
        Toast.makeText(getContext(), R.string.wp_main_customfeatureserror, Toast.LENGTH_LONG).show();
        listener.onFeaturesLoaded(features);
    }

    @Override
    public boolean isActivityFinishing(){
        // Uses the host activity; called only while attached.
        return getActivity().isFinishing();
    }

    public void setDidLoadCustomFeatures(boolean didLoadCustomFeatures) {
        this.didLoadCustomFeatures = didLoadCustomFeatures;
    }

    public static FeatureLoadingFragment newInstance() {
        FeatureLoadingFragment fragment = new FeatureLoadingFragment();
        // Retaining the instance keeps the fields across configuration changes.
        fragment.setRetainInstance(true);

        return fragment;
    }

    /**
     * Delivers custom features to the listener once the feature loader has finished.
     */
    private void deliverFeatures() {
        // If the loader has not finished, nothing is delivered here.
        if (featureLoader.isLoadComplete()) {
            didLoadCustomFeatures = true;
            listener.onFeaturesLoaded(features);
        }
    }

    /**
     * Restores fragment state from saved state bundle.
     *
     * @param savedInstanceState The saved state bundle
     */
    private void restoreState(Bundle savedInstanceState) {

        // Restore fragment state from bundle
        if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
            // Restore list of custom features
            features.clear();
            // The keys must match those written in onSaveInstanceState, or the restore reads
            // nothing.
            ArrayList<CustomFeature> parcelFeatures = savedInstanceState.getParcelableArrayList(".springboard.WPFeatureLoadingFragment#_features");
            features.addAll(parcelFeatures);

            // Restore flag for whether or not we have retrieved custom features yet
            didLoadCustomFeatures = savedInstanceState.getBoolean(".springboard.WPFeatureLoadingFragment#_didLoadCustomFeatures");
        }
    }

    /**
     * Loader callback: marks the features as loaded so later onCreate calls skip the network
     * fetch, then delivers the list.
     */
    @Override
    public void onFeaturesReady() {
        didLoadCustomFeatures = true;
        listener.onFeaturesLoaded(features);
    }

    public boolean isDidLoadCustomFeatures() {
        return didLoadCustomFeatures;
    }

    public ArrayList<? extends ActivityDescriptor> getFeatures() {
        return features;
    }

    /*
     *  Lifecycle
     */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails fast at attach time rather than on the first callback.
        if (context instanceof FeatureLoadingListener) {
            listener = (FeatureLoadingListener) context;

        } else {
            throw new ClassCastException(context.toString() + " must implement "
                    + FeatureLoadingListener.class.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When ViewUtils is not ready, neither state restoration nor fetching happens in onCreate.
        if (ViewUtils.isReady()) {
            restoreState(savedInstanceState);

            // First creation: fetch once. After a restore with the loaded flag set, just redeliver
            // through onCustomFeaturesLoaded(null).
            if (!requestedFeatures && !didLoadCustomFeatures) {
                ExtensibilityRequests.fetchCustomFeatures(this);
                requestedFeatures = true;
            } else if (didLoadCustomFeatures) {
                onCustomFeaturesLoaded(null);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so a retained fragment does not hold a destroyed host.
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the list as parcelables together with the loaded flag under the keys restoreState
        // reads.
        outState.putParcelableArrayList(".springboard.WPFeatureLoadingFragment#_features", features);
        outState.putBoolean(".springboard.WPFeatureLoadingFragment#_didLoadCustomFeatures", didLoadCustomFeatures);
    }
}
