/*
 * Shows a bottom sheet of API-log filter options. It binds the given ApiLogFilter listener into
 * the layout so that taps on an option reach it, and it colors one option based on the filterType
 * passed to the constructor. The color is applied only once, while the view is created, so showing
 * a different filterType needs a new fragment instance.
 */
package org.kp.m.devtools.apilog.all.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import org.kp.mobile.core.R
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.devtools.databinding.DialogApiFilterBottomSheetBinding

class ApiFilterFragment(
    private val listener: ApiLogFilter,
    private val filterType: ApiFilterType
) : BaseBottomSheetFragment() {

    companion object {}

    lateinit var binding: DialogApiFilterBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before applyFilterColor runs, because that method reads its
        // text views and a lateinit read before assignment throws.
        binding = DialogApiFilterBottomSheetBinding.inflate(layoutInflater)
        binding.listener = listener
        applyFilterColor()
        return binding.root
    }

    // Highlights the option of the currently selected filter
    private fun applyFilterColor() {
        val color = ContextCompat.getColor(requireContext(), R.color.blue_mild_kp)
        when (filterType) {
            ApiFilterType.ERROR_5XX -> binding.filterAllTextView.setTextColor(color)
            ApiFilterType.ERROR_4XX -> binding.filterTitleTextView.setTextColor(color)
            ApiFilterType.ERROR_UNKNOWN -> binding.filterApplyTextView.setTextColor(color)
            ApiFilterType.NONE -> binding.filterClearTextView.setTextColor(color)
            ApiFilterType.ERROR_ALL -> binding.filterSearchTextView.setTextColor(color)
            else -> { } // no-op
        }
    }
}
