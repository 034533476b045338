/*
 * Holds one allergy row for the item list, typed ALLERGY by default, and formats its reaction into
 * a label.
 */
package org.kp.m.mmr.mmrItems.viewmodel.itemstate

import android.content.Context
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.medicalrecords.R
import org.kp.m.mmr.mmrItems.view.viewholder.MMRItemsViewType

data class MMRItemsAllergyItemState(val name: String, val reaction: String, val learnMore: String,
                                    override val viewType: MMRItemsViewType = MMRItemsViewType.ALLERGY): ViewTypeItem {

    fun getReaction(context: Context): String {
        // An empty reaction gives an empty string instead of the label with an empty argument.
        return if (reaction.isNotEmpty()) context.getString(R.string.allergies_causes_label, reaction) else ""
    }
}
