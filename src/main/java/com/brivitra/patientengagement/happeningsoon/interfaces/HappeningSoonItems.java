/*
 * Declares a Parcelable provider of event groups. It judges whether an item is eligible, returns
 * the grouped HappeningSoonData list or null, binds an item into a ComponentHost, and receives
 * confirm and close actions for a confirmation step.
 */
package com.brivitra.patientengagement.happeningsoon.interfaces;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.happeningsoon.models.HappeningSoonData;

import java.util.ArrayList;

public interface HappeningSoonItems extends Parcelable {
        Boolean isEligible(HappeningSoonEventItem item);
        @Nullable
        ArrayList<HappeningSoonData> getEvents();
        void bind(HappeningSoonEventItem item, ComponentHost host);
        void confirm(Runnable confirmBlock, Runnable closeBlock, Context context);
    }
