package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the include_ncal_appointment_facility_details include (written from its callers: the NCAL detail screen's summary include, whose static map image the screen loads).
 */
public abstract class FacilityDetailsIncludeBinding extends ViewDataBinding {

    public final ImageView staticMapImage;

    protected FacilityDetailsIncludeBinding(Object bindingComponent, View root, int localFieldCount, ImageView staticMapImage) {
        super(bindingComponent, root, localFieldCount);
        this.staticMapImage = staticMapImage;
    }
}
