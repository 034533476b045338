/*
 * Shows a sandbox of CoreButton variants whose state several switches change together.
 * onCreateView inflates the binding, onViewCreated gathers five buttons into a list and wires each
 * switch to loop over that list, and onDestroyView drops both the binding and the list. Clicking a
 * listed button calls buttonClicked, which advances shared tone and priority indices and applies
 * them to every listed button. Four other buttons toggle their own text to test sizing.
 */
package com.brivitra.patientengagement.core.ui.buttons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.core.component.ComponentHost
import com.brivitra.patientengagement.core.databinding.CoreButtonSandboxBinding

class ButtonsDemoFragment : Fragment() {

    private var _binding: CoreButtonSandboxBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is only non-null
     * between those calls.
     */
    private val binding get() = _binding!!

    /**
     * Indices into ButtonTone.values() and ButtonPriority.values(), shared by all listed buttons
     * so they always show the same style.
     */
    private var toneIndex = 0
    private var priorityIndex = 0
    private val buttons = arrayListOf<CoreButton>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = CoreButtonSandboxBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The list holds views from the destroyed binding; clearing it lets onViewCreated refill
        // it without duplicates.
        buttons.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        buttons.apply {
            add(binding.standardButton)
            add(binding.shortcutButton)
            add(binding.linkButton)
            add(binding.floatingButton)
            add(binding.actionStripButton)
        }

        // Every listed button advances the same shared style step, whichever one is clicked.
        buttons.forEach {
            it.setOnClickListener { buttonClicked() }
        }

        binding.iconSwitch.setOnCheckedChangeListener { _, checked ->
            buttons.forEach {
                it.setPutIconAfterText(checked)
            }
        }

        binding.disabledSwitch.setOnCheckedChangeListener { _, checked ->
            buttons.forEach {
                it.setDisabled(checked)
            }
        }

        binding.loadingSwitch.setOnCheckedChangeListener { _, checked ->
            buttons.forEach {
                if (checked) {
                    it.startLoading("Example developer set loading accessibility announcement")
                } else {
                    it.stopLoading()
                }
            }
        }

        binding.orientationSwitch.setOnCheckedChangeListener { _, checked ->
            buttons.forEach {
                it.setOrientation(if (checked) ButtonOrientation.VERTICAL else ButtonOrientation.HORIZONTAL)
            }
        }

        // set up buttons for width/height testing
        val longText = "This is a long string that will force the button set to be vertical"

        binding.wrapButtonOne.setOnClickListener {
            // Compares against longText, so each click swaps between the short label and the long
            // string.
            binding.wrapButtonOne.text = if (binding.wrapButtonOne.text == longText) "Button" else longText
        }

        binding.wrapButtonTwo.setOnClickListener {
            binding.wrapButtonTwo.text = if (binding.wrapButtonTwo.text == longText) "Second Button" else longText
        }

        binding.matchButtonOne.setOnClickListener {
            binding.matchButtonOne.text = if (binding.matchButtonOne.text == longText) "Button One" else longText
        }

        binding.matchButtonTwo.setOnClickListener {
            binding.matchButtonTwo.text = if (binding.matchButtonTwo.text == longText) "Button Two" else longText
        }

        binding.floatingButton.setScrollView(binding.scrollView)

        // collapse and then re-expand the host's toolbar
        if (context is ComponentHost) {
            (context as ComponentHost).setToolBarExpanded(false)
            (context as ComponentHost).setToolBarExpanded(true)
        }
    }

    fun buttonClicked() {
        // Tone moves first and wraps on reaching size - 1; with four tones, clicks go to tone 1,
        // then 2, then 0 with priority advanced by one, and priority wraps to 0 after its last
        // value.
        toneIndex++
        if (toneIndex == ButtonTone.values().size - 1) {
            toneIndex = 0
            priorityIndex++
            if (priorityIndex == ButtonPriority.values().size)
                priorityIndex = 0
        }

        // Each button gets the new priority before the new tone.
        buttons.forEach {
            it.setPriority(ButtonPriority.values()[priorityIndex])
            it.setTone(ButtonTone.values()[toneIndex])
        }
    }
}
