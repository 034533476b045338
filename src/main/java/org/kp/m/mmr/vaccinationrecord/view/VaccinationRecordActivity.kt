/*
 * Shows the vaccination record list and lets the user share a screenshot of it. onCreate injects
 * dependencies, binds the view model and attaches the adapter and observers. It then asks the view
 * model to fetch records using the keys from the launch intent. List states feed the adapter,
 * while one-off events either open a dialog or share a PNG file. Accepting the privacy policy
 * captures the list as a bitmap, which the view model writes under the cache directory before the
 * share event arrives with its path.
 */
package org.kp.m.mmr.vaccinationrecord.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.medicalrecords.R
import org.kp.mmr.databinding.VaccinationRecordBinding
import org.kp.m.mmr.di.MmrComponent2
import org.kp.m.mmr.di.MmrComponent
import org.kp.m.mmr.vaccinationrecord.viewmodel.VaccinationRecordViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

class VaccinationRecordActivity : AppBaseActivity(), PrivacyPolicyCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var binding: VaccinationRecordBinding

    /**
     * Built on first use; it needs applicationContext, so it is only touched from onCreate onward.
     */
    private val diComponent: MmrComponent2 by lazy {
        MmrComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    /**
     * Reads viewModelFactory, so it must not be accessed before inject has run.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[VaccinationRecordViewModel::class.java]
    }

    private val recordAdapter by lazy { VaccinationRecordAdapter(viewModel) }

    override fun onBackPressed() {
        // Logged before super, which finishes the activity. The toolbar back icon routes here too,
        // so both paths log.
        viewModel.recordAnalyticsEventOnBackButtonClick()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and inflation so that the views pick it up.
        setTheme(CoreR.style.Kp_RefreshTheme)
        super.onCreate(savedInstanceState)
        // Must precede setViewModel, which first creates the view model through the injected
        // factory.
        diComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vaccination_record)
        binding.setViewModel(viewModel)
        // Lets bound LiveData expressions follow this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.toolbarBackImageView.setOnClickListener { onBackPressed() }
        AccessibilityUtils.modifyRecyclerviewHeaderText(this, binding.recyclerView, 0, 0, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = recordAdapter
        // Observers are attached before the fetch is started.
        observeRecordItems()
        observeViewEvents()

        // Null when the extra is absent, and null keys make the use case's filter return an empty
        // list.
        val immunizationKeys = intent.getStringArrayListExtra(IMMUNIZATION_KEYS)
        viewModel.fetchImmunizationRecord(immunizationKeys = immunizationKeys, context = this)
    }

    private fun observeViewEvents() {
        viewModel.viewEventsLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let { content ->
                when (content) {
                    is VaccinationRecordEvent.ShowDialogEvent -> showDialogFragment()
                    is VaccinationRecordEvent.ShareVaccinationScreenshot -> shareFile(content.fileName)
                }
            }
        }
    }

    override fun onPrivacyPolicyAccepted() {
        captureRecordScreenshot()
    }

    private fun captureRecordScreenshot() {
        // Renders the RecyclerView at its current size; drawToBitmap requires the view to be laid
        // out.
        var bmp = binding.recyclerView.drawToBitmap()
        viewModel.convertVaccinationRecordScreenshotToPNGFile(bmp, cacheDir.path)
    }

    private fun shareFile(filePath: String) {
        val file = File(filePath)
        // The authority must match a FileProvider declared for this package, and the file must lie
        // under one of its configured paths, or getUriForFile throws.
        val uri: Uri = FileProvider.getUriForFile(
            this,
            applicationContext?.packageName + ".mmr.provider",
            file
        )
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "image/png"
        // Lets the receiving app read the content URI without needing storage permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(shareIntent)
    }

    private fun showDialogFragment() {
        VaccinationRecordInjectTarget.newInstance().show(
            supportFragmentManager,
            MMR_VACCINATION_RECORD_ACTIVITY_NAME
        )
    }

    private fun observeRecordItems() {
        viewModel.vaccinationRecordItemViewState.observe(this) { state ->
            recordAdapter.submitList(state.vaccinationRecords)
        }
    }

    companion object : NavigationLauncher<NavigationDestination.AccountDestination.VaccinationRecordKey> {
        private const val IMMUNIZATION_KEYS = "immunizationKeys"
        private const val MMR_VACCINATION_RECORD_ACTIVITY_NAME = "MMR:VaccinationRecordActivity"

        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AccountDestination.VaccinationRecordKey,
            fragmentTxnId: Int?
        ) {
            val intent = Intent(context, VaccinationRecordActivity::class.java)
                .putStringArrayListExtra(IMMUNIZATION_KEYS, key.immunizationKeys as? ArrayList<String>)
            context.startForResultIfPossible(intent, fragmentTxnId)
        }
    }
}
