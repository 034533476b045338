/*
 * Data-binding adapter that sends a click on a feature ImageButton to the view model's
 * feature-click handler, along with the feature type string set in the layout.
 */
package org.kp.m.carecompanion.view.adapter

import android.widget.ImageButton
import androidx.databinding.BindingAdapter
import org.kp.m.carecompanion.viewmodel.CareCompanionViewModel
import org.kp.m.core.util.AccessibilityLinkUtils.isAccessibilityEnabled

object CareCompanionBindingAdapter {
    /**
     * With more than one attribute, requireAll defaults to true, so the layout must set both
     * attributes for this method to run.
     */
    @BindingAdapter("setFeaturesOnClick", "careCompanionFeatureType")
    @JvmStatic
    fun careCompanionFeaturesOnclickBindingAdapter(
        view: ImageButton,
        careCompanionViewModel: CareCompanionViewModel,
        featureType: String?
    ) {
        // A listener is attached only when featureType is non-null and accessibility is enabled;
        // otherwise no listener is set here.
        if (featureType != null && isAccessibilityEnabled(view.context))
            view.setOnClickListener { view1 ->
                careCompanionViewModel.onCareCompanionFeatureClick(
                    featureType
                )
            }
    }
}
