/*
 * Builds springboard entries in two passes over a shared list: populateCustomFeatures places
 * server-defined features first and records which built-in feature types it added or deliberately
 * skipped, then populateStandardFeatures adds every remaining built-in type in its defined order
 * unless filtered. The passes must run in that order on the same builder, because the standard
 * pass reads the two sets the custom pass fills. setPatient should be called first, since the
 * patient decides the enabled feature set and each custom entry's visibility.
 */
package epic.mychart.android.library.springboard;

import android.content.Context;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.api.interfaces.IWPPatient;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.utilities.TextHelper;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SpringboardBuilder {
    private IWPPatient patient;
    /**
     * Both sets live across the two passes and are cleared only at the start of
     * populateCustomFeatures.
     */
    private final Set<BaseFeatureType> addedTypes = EnumSet.noneOf(BaseFeatureType.class);
    private final Set<BaseFeatureType> skippedTypes = EnumSet.noneOf(BaseFeatureType.class);

    public void populateDefaults(Context context, List<ActivityItem> springboard, Map<String, Integer> springboardIconLookupTable){

    }

    public void populateCustomFeatures(Context context, List<ActivityItem> springboard,
                                       Map<String, Integer> springboardIconLookupTable,
                                       List<? extends ActivityDescriptor> customFeatures,
                                       List<String> featuresToFilter){
        // Clearing here makes each build start fresh, so a type added or skipped in an earlier
        // build does not suppress it now.
        addedTypes.clear();
        skippedTypes.clear();

        // Enabled types are computed once per pass for the current patient and passed to each
        // addToSpringboard call.
        final Set<BaseFeatureType> enabledFeatures =
          BaseFeatureType.filterEnabledFeatures(patient, BaseFeatureType.getFeatureSet());

        for (final ActivityDescriptor activityDescriptor : customFeatures) {
            boolean isCustomFeature = activityDescriptor instanceof CustomFeature;

            // If we're not branded, skip internal features
            if (isCustomFeature && ((CustomFeature) activityDescriptor).getFeatureType() == CustomFeature.WPFeatureType.INTERNAL &&
              !MyChartManager.isBrandedApp()) {
                // Internal-type custom features appear only in branded apps.
                continue;
            }

            // If this is a custom feature and it is recognized internally, add it to
            // the springboard to activate the behavior defined by the internal feature type.
            if (isCustomFeature) {
                CustomFeature customFeature = (CustomFeature) activityDescriptor;
                // A STANDARD custom feature stands for a built-in type: it is placed through that
                // type's own springboard logic rather than added as a raw descriptor.
                if (customFeature.getFeatureType() == CustomFeature.WPFeatureType.STANDARD) {
                    BaseFeatureType internalFeature = customFeature.getActivityType();
                    if (internalFeature != null) {

                        //Update the CustomFeature's title to be the default one if it is null or whitespace.

                        if (StringUtils2.isNullOrWhiteSpace(customFeature.getTitle())) {
                            // A blank server title falls back to the built-in type's name for the
                            // given Context.
                            customFeature.setTitle(internalFeature.getName(context));
                        }

                        boolean shouldFilterFeature = BaseFeatureType.isFeatureFiltered(internalFeature, featuresToFilter);

                        // A hidden or filtered feature is recorded as skipped, so the standard
                        // pass also leaves that type out instead of re-adding its default.
                        if (customFeature.isHidden() || shouldFilterFeature) {
                            // Keep track of the features we are choosing to skip so the standard feature pass does not add them.
                            skippedTypes.add(customFeature.getActivityType());

                            continue;
                        } else {
                            // Recording the type as added keeps the standard pass from placing a
                            // second copy of it.
                            addCustomFeature(context, springboard, springboardIconLookupTable, enabledFeatures, customFeature);

                            // Store that we just added this feature so the standard feature pass does not add it again.
                            addedTypes.add(customFeature.getActivityType());
                        }
                    }

                    // Every STANDARD feature ends here, including one with no matching built-in
                    // type, which is then dropped without a visibility check.
                    continue;
                }
            }

            // All other descriptors, such as link features, are added directly when visible for
            // the current patient.
            if (activityDescriptor.isVisibleFor(patient)) {
                springboard.add(activityDescriptor);
            }
        }
    }

    public void populateStandardFeatures(Context context, List<ActivityItem> springboard,
                                         Map<String, Integer> springboardIconLookupTable,
                                         List<String> featuresToFilter){
        final Set<BaseFeatureType> enabledFeatures =
          BaseFeatureType.filterEnabledFeatures(patient, BaseFeatureType.getFeatureSet());

        // Built-in types are visited in their defined order, so their placement follows that order
        // after the custom entries.
        for (final BaseFeatureType feature : BaseFeatureType.getAllTypesInOrder()) {
            if(isAddedOrSkipped(feature)){
                continue;
            }
            // Types left over by the custom pass are still subject to the same filter list.
            if (!BaseFeatureType.isFeatureFiltered(feature, featuresToFilter)) {
                feature.addToSpringboard(feature.getName(context), springboard, springboardIconLookupTable, enabledFeatures);
            }

        }
    }

    /**
     * True when the custom pass either placed the type or chose to leave it out.
     */
    private boolean isAddedOrSkipped(BaseFeatureType featureType) {
        if (addedTypes.contains(featureType) || skippedTypes.contains(featureType)) {
            return true;
        }else {
            return false;
        }
    }

    private void addCustomFeature(Context context, List<ActivityItem> springboard,
                                  Map<String, Integer> springboardIconLookupTable,
                                  Set<BaseFeatureType> enabledFeatures,
                                  CustomFeature customFeature) {
        BaseFeatureType internalFeature = customFeature.getActivityType();
        if (internalFeature != null) {
            String title = customFeature.getTitle();
            if (!TextHelper.isEmpty(title)) {
                // A non-empty custom title is written into the feature type through setName; since
                // BaseFeatureType is an enum, that name sits on the enum constant shared across
                // the process.
                internalFeature.setName(title);
            } else {
                title = internalFeature.getName(context);
            }
            internalFeature.addToSpringboard(title, springboard, springboardIconLookupTable, enabledFeatures);
        }
    }

    /**
     * Used by both passes for enabled-feature filtering and visibility, so it must be set before
     * building.
     */
    public void setPatient(IWPPatient patient) {
        this.patient = patient;
    }
}
