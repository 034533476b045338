/*
 * Declares what a care team entry must offer so it can be parcelled between Android components and
 * used as a provider image source: role text, a name, and a details list.
 */
package com.brivitra.patientengagement.careteam.models;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.images.ProviderImageSource;

import java.util.ArrayList;

/**
 * Represents the information of a CareTeamMember
 */
public interface CareTeamMemberInfo extends Parcelable, ProviderImageSource {
    @NonNull
    String getRoleText(@NonNull final Context context);
    @NonNull
    String getName();
    @NonNull
    ArrayList<CareTeamList.SortOption> getDetails(@NonNull final Context context);
}
