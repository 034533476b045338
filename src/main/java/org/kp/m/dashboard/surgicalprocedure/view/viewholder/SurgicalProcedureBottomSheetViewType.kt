/*
 * Maps each bottom-sheet row kind to a factory. The factory inflates that kind's binding and wraps
 * it in the matching view holder. The one view model passed in goes to every holder it creates.
 */
package org.kp.m.dashboard.surgicalprocedure.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.surgicalprocedure.viewmodel.SurgicalProcedureViewModel
import org.kp.m.databinding.ItemSurgicalProcedureInfoTextBinding
import org.kp.m.databinding.SurgicalProcedureDeepLinkBinding

internal enum class SurgicalProcedureBottomSheetViewType {
    DEEP_LINK {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, surgicalProcedureModel: SurgicalProcedureViewModel): BindingViewHolder<ViewTypeItem> {
            // attachToParent is false, so parent only supplies layout params and the view is
            // returned unattached for the holder.
            return DeepLinkViewHolder(SurgicalProcedureDeepLinkBinding.inflate(layoutInflater, parent, false), surgicalProcedureModel)
        }
    },
    INFO_TEXT {
        override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, surgicalProcedureModel: SurgicalProcedureViewModel): BindingViewHolder<ViewTypeItem> {
            return InfoTextViewHolder(ItemSurgicalProcedureInfoTextBinding.inflate(layoutInflater, parent, false), surgicalProcedureModel)
        }
    };

    /**
     * Every constant must override this, so a new row kind cannot be added without its own holder
     * factory.
     */
    abstract fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, surgicalProcedureModel: SurgicalProcedureViewModel): BindingViewHolder<ViewTypeItem>
}
