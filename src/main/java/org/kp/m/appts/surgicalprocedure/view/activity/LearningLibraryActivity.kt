/*
 * Hosts the learning library layout and only adds back navigation to its toolbar. onCreate
 * inflates the binding and sets it as content before setupToolbar, because setupToolbar reads the
 * binding.
 */
package org.kp.m.appts.surgicalprocedure.view.activity

import android.os.Bundle
import android.view.View
import org.kp.m.appts.R
import org.kp.m.appts.databinding.ActivityLearningLibraryBinding
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.R as CommonsR

public class LearningLibraryActivity : AppBaseActivity() {

    private lateinit var binding: ActivityLearningLibraryBinding

    /**
     * Goes through the back dispatcher, so any registered back callbacks run just as they would
     * for a system back press.
     */
    private fun navigateBack(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationContentDescription(CommonsR.string.back)
        binding.toolbar.setNavigationOnClickListener(::navigateBack)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLearningLibraryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
    }
}
