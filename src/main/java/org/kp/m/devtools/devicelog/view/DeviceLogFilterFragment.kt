/*
 * Shows the log-level filter choices as a bottom sheet and marks the one currently active. The
 * caller supplies both the click listener and the active DeviceLogFilterType. onCreateView
 * inflates the binding, passes the listener to the layout's bindings, then recolors the row for
 * the active filter. No selection logic lives here; choices go straight to the listener.
 */
package org.kp.m.devtools.devicelog.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import org.kp.mobile.core.R
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.devtools.databinding.DeviceLogFilterBottomSheetBinding

class DeviceLogFilterFragment(
    private val listener: DeviceLogFilterListener,
    private val filterType: DeviceLogFilterType
) : BaseBottomSheetFragment() {
    /**
     * Assigned in onCreateView. applyLevelColors reads it, so calling that method before the view
     * exists fails on an uninitialized lateinit.
     */
    private lateinit var binding: DeviceLogFilterBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeviceLogFilterBottomSheetBinding.inflate(layoutInflater)
        binding.listener = listener
        applyLevelColors()
        return binding.root
    }

    /**
     * Paints both text lines of the one matching filter row in the selected blue; other rows keep
     * their layout colors. Calling exhaustive on the result makes the when an expression, so the
     * compiler requires a branch for every DeviceLogFilterType.
     */
    fun applyLevelColors() {
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.blue_mild_kp)
        when (filterType) {
            DeviceLogFilterType.NONE -> {
                binding.filterNoneSecondary.setTextColor(selectedColor)
                binding.filterNonePrimary.setTextColor(selectedColor)
            }

            DeviceLogFilterType.INFO_AND_HIGHER -> {
                binding.filterInfoSecondary.setTextColor(selectedColor)
                binding.filterInfoPrimary.setTextColor(selectedColor)
            }

            DeviceLogFilterType.DEBUG_AND_HIGHER -> {
                binding.filterDebugAndHigherSecondary.setTextColor(selectedColor)
                binding.filterDebugAndHigherPrimary.setTextColor(selectedColor)
            }

            DeviceLogFilterType.LIFECYCLE_AND_HIGHER -> {
                binding.filterLifecycleSecondary.setTextColor(selectedColor)
                binding.filterLifecyclePrimary.setTextColor(selectedColor)
            }

            DeviceLogFilterType.WARN_AND_HIGHER -> {
                binding.filterWarnSecondary.setTextColor(selectedColor)
                binding.filterWarnPrimary.setTextColor(selectedColor)
            }

            DeviceLogFilterType.ERROR -> {
                binding.filterErrorSecondary.setTextColor(selectedColor)
                binding.filterErrorPrimary.setTextColor(selectedColor)
            }
        }.exhaustive
    }
}
