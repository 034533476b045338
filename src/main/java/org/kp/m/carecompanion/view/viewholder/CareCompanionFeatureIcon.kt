package org.kp.m.carecompanion.view.viewholder

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import org.kp.m.carecompanion.R

/**
 * Gson matches these serialized names, not the constant names, when reading JSON.
 */
enum class CareCompanionFeatureIcon(@DrawableRes val icon: Int) {
    @SerializedName("toDo")
    TO_DO(R.drawable.ic_cc_todo),
    @SerializedName("education")
    EDUCATION(R.drawable.ic_cc_education),
    @SerializedName("trackMyHealth")
    TRACK_MY_HEALTH(R.drawable.ic_cc_chart)
}
