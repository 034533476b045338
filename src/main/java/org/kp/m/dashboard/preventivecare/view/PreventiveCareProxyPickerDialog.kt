/*
 * Shows a bottom sheet listing proxy-picker rows taken from the activity-scoped
 * PreventiveCareViewModel. The sheet is sized to the full screen height and expanded as soon as it
 * shows. Dragging it down to collapsed hides it instead. Rows come from an adapter whose view
 * types are enum ordinals, and the list is replaced each time the view model's viewState emits.
 */
package org.kp.m.dashboard.preventivecare.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.kp.m.dashboard.preventivecare.view.viewholder.PreventiveCareProxyPickerViewTypes
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareSectionViewState
import org.kp.m.databinding.PreventiveCareDestinationProxyPickerBinding
import org.kp.mobile.core.R
import org.kp.mobile.core.ScreenUtils
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

private typealias ProxyPickerViewTypes = PreventiveCareProxyPickerViewTypes

class PreventiveCareProxyPickerDialog : BaseBottomSheetFragment()  {

    companion object {
        /**
         * Does nothing if the dialog is not a BottomSheetDialog or has no sheet view. It forces
         * the expanded state and turns any collapse into hidden, so the sheet never rests
         * half-open. Each call registers one more callback on the behaviour.
         */
        fun expandBottomSheet(di: DialogInterface) {
            val bottomSheetDialog = di as? BottomSheetDialog
            val bottomSheet = bottomSheetDialog?.findViewById<View?>(MaterialR.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            behavior.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // nothing to do
                    }
                })
            }
        }
    }

    /**
     * These are set in onCreate, onCreateView and setUpRecyclerView respectively, so they must not
     * be read before those run.
     */
    lateinit var preventiveCareProxyPickerViewModel: PreventiveCareViewModel
    lateinit var preventiveCareProxyPickerAdapter: ViewHolderListAdapter
    lateinit var binding: PreventiveCareDestinationProxyPickerBinding

    /*
        Overriding onCreate to apply the bottom sheet dialog style
    */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Kp_BottomSheetDialogTheme)
        // Scoped to the activity, so the dialog shares one view model instance with the host
        // screen that opened it.
        preventiveCareProxyPickerViewModel = ViewModelProvider(requireActivity()).get(PreventiveCareViewModel::class.java)
    }

    /*
      Overriding onCreateDialog to expand the bottom sheet once it is shown
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expansion waits for the show event, since the sheet view inside the dialog is looked up
        // only at that point.
        bottomSheetDialog.setOnShowListener {
           expandBottomSheet(it)
        }
        return bottomSheetDialog
    }

    /*
        * Overriding onCreateView to customise height
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding  =
                PreventiveCareDestinationProxyPickerBinding.inflate(inflater, container, false)
        // Gives the root an explicit height equal to the screen height in pixels, so the expanded
        // sheet covers the full screen.
        val screenHeight = ScreenUtils.getScreenHeightInPixel()
        binding.root.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            screenHeight)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        // itemState maps each item to its view type's ordinal, and buildViewHolder indexes
        // values() with that number, so the two always agree. An item whose viewType is not a
        // PreventiveCareProxyPickerViewTypes fails the cast.
        preventiveCareProxyPickerAdapter = ViewHolderListAdapter(
            buildViewHolder = { parent, viewType ->
                val itemViewType = ProxyPickerViewTypes.values()[viewType]
                @Suppress("UNCHECKED_CAST")
                (itemViewType.createViewHolder(parent, preventiveCareProxyPickerViewModel) as BindingViewHolder<ViewTypeItem>)
            },
            itemState = { item ->
                (item.viewType as PreventiveCareProxyPickerViewTypes).ordinal
            }
        )

        with(binding) {
            // Binds the view model into the layout so its expressions can read and call it.
            setViewModel(this@PreventiveCareProxyPickerDialog.preventiveCareProxyPickerViewModel)
            proxyList.addItemDecoration(DividerItemDecoration(requireContext(),
                DividerItemDecoration.VERTICAL))
            proxyList.adapter =  preventiveCareProxyPickerAdapter
        }

        // Every emission is cast to PreventiveCareSectionViewState, and its proxyPickerItemList
        // replaces the adapter's list. Any other state type would fail the cast.
        preventiveCareProxyPickerViewModel.viewState.observe(
            this,
            Observer {
                preventiveCareProxyPickerAdapter.submitList((it as PreventiveCareSectionViewState).proxyPickerItemList)
            }
        )
    }
}
