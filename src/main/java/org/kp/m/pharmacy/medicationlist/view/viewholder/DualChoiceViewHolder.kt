/*
 * Binds a dual choice list item: it hands the item state to data binding, sets up the dual choice
 * view once, collapses it when the state asks, and marks the dual choice as seen on the view
 * model. The holder itself is the DualChoiceListener passed into initDualChoiceView, so animation
 * and open-target events come back through it and go straight to the view model.
 */
package org.kp.m.pharmacy.medicationlist.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.pharmacy.databinding.ItemMedlistDualChoiceBinding
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.DualChoiceItemState
import org.kp.m.sharedfeatures.dualchoice.DualChoiceListener
import org.kp.m.sharedfeatures.dualchoice.view.collapseDetails
import org.kp.m.sharedfeatures.dualchoice.view.initDualChoiceView
import org.kp.m.core.usersession.usecase.UserSessionManager

class DualChoiceViewHolder(val binding: ItemMedlistDualChoiceBinding, private val viewModel: MedicationListViewModel,
                           private val buildConfiguration: BuildConfiguration, private val sessionManager: UserSessionManager) : RecyclerView.ViewHolder(binding.root), DualChoiceListener {

    fun bind(dualChoiceItemState: DualChoiceItemState) {
        binding.setItemState(dualChoiceItemState)
        // Set up the dual choice view only while it is not yet shown
        if (binding.choiceRoot.visibility != View.VISIBLE) {
            // The second argument is the negation of isDualChoiceViewSeen, so it is true only for
            // an item not yet marked seen.
            binding.choiceRoot.initDualChoiceView(dualChoiceItemState.dualChoiceMessageModel, !dualChoiceItemState.isDualChoiceViewSeen, this,
                    dualChoiceItemState.isNewDesign, buildConfiguration = buildConfiguration, userSessionManager = sessionManager)
        }
        if (dualChoiceItemState.collapseView) {
            binding.choiceRoot.collapseDetails(dualChoiceItemState.isNewDesign)
            // Clearing the flag makes the collapse a one-shot request, so a later bind of the same
            // state object leaves the view as it is.
            dualChoiceItemState.collapseView = false
        }
        // This runs on every bind, not only the first.
        viewModel.setPharmacyLandingDualChoiceSeen()
        binding.executePendingBindings()
    }

    override fun onAnimationStateChanged(isAnimating: Boolean) {
        viewModel.onDualChoiceStateChanged(isAnimating)
    }

    override fun onTargetOpened() {
        viewModel.onDualChoiceTargetOpened()
    }
}
