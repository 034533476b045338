/*
 * Shows the pre-effective member welcome screen. onCreate picks the theme, sets the layout and
 * hands control to PemPresenter through onViewReady. The page content then comes back through the
 * LoginView callbacks onReceiveResponse and onReceiveError. These either fill the greeting,
 * coverage date and flattened section list and reveal the content group, or switch to the error
 * group. Leaving by back or Up logs the user out, and the companion object is the launcher that
 * opens this screen.
 */
package org.kp.m.login.presentation.activity

import org.kp.app.navigation.NavigationDestination

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.HashMap
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.R
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.core.R as CoreR
import org.kp.m.domain.isKpBlank
import org.kp.m.login.R as LoginR
import org.kp.m.login.data.model.CoverageSection
import org.kp.m.login.data.model.getFormattedCoverageStartDate
import org.kp.m.login.data.model.getImageResourceId
import org.kp.m.login.data.model.PreEffective
import org.kp.m.login.data.model.getFlatListOfSubSectionsWithSectionsAsHeaders
import org.kp.m.login.databinding.ActivityPemBinding
import org.kp.m.login.presentation.adapter.SubSectionAdapter
import org.kp.m.login.presentation.presenter.LifecyclePresenter
import org.kp.m.login.presentation.presenter.LoginView
import org.kp.m.login.presentation.presenter.PemPresenter
import org.kp.m.login.presentation.presenter.SubSectionPresenter
import org.kp.app.navigation.NavigationDestination.LaunchDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.mdk.log.KaiserDeviceLog

class PreEffectiveMemberActivity :
    BaseActivity(),
    LoginView,
    ViewBindingInflater {
    private lateinit var presenter: LifecyclePresenter
    /**
     * Nullable because it is created only when the section list is non-empty; onDestroy releases
     * it only if it exists.
     */
    private var listPresenter: SubSectionPresenter? = null
    private lateinit var binding: ActivityPemBinding
    lateinit var logger: KaiserDeviceLog

    override fun showLoadingProgressBar() {
        displayLoadingScreen()
    }

    override fun dismissLoadingProgressBar() {
        dismissLoadingScreen()
    }

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.title = getString(LoginR.string.pem_welcome_title)
    }

    override fun launchActivity(intent: Intent) {
        startActivity(intent)
    }

    override fun onResume() {
        // Read on every resume, defaulting to false when the launcher extra is absent, and set
        // before super.onResume so the base class sees this launch's value.
        checkLoginOnCreate = intent.getBooleanExtra("isAfterLogin", false)
        super.onResume()
    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = ActivityPemBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    private fun scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    private fun bindGreeting(preEffective: PreEffective) {
        val member = KpSessionManager.getInstance().user

        val preferredName = member.preferredFirstName
        // Falls back to the account first name when the preferred name is blank.
        val firstName = if (preferredName.isKpBlank()) member.getFirstName() else preferredName

        // Example: greetingHeader "Welcome, " and first name "Ana" give "Welcome, Ana!"; the
        // header must carry its own trailing space.
        val greeting = preEffective.greetingHeader + firstName + "!"

        binding.preferredName.text = greeting
        binding.welcome.text = preEffective.greetingBody
    }

    private fun bindCoverageSection(coverageSection: CoverageSection) {
        val user = KpSessionManager.getInstance().userAccount
        // The date is formatted only when both the account and its coverage start date exist;
        // otherwise it stays null.
        var formattedDate: String? = null
        val coverageStartDate = user?.coverageStartDate
        if (user != null && coverageStartDate != null) {
            formattedDate = getFormattedCoverageStartDate(coverageStartDate, logger)
        }

        // With no usable date the coverage block is skipped, so the icon, header and coverage
        // group are left as they are.
        if (formattedDate.isKpBlank()) {
            return
        }

        val headerImageId = coverageSection.imageId
        val resourceId = getImageResourceId(headerImageId)

        // -100 means there is no image for this section
        if (resourceId != -100) {
            binding.coverageIcon.visibility = View.VISIBLE
            binding.coverageIcon.setImageResource(resourceId)
        }

        binding.coverageHeader.text = coverageSection.header
        binding.coverageContent.text = formattedDate

        // The group is revealed only after the header and date text are set.
        binding.pemContentCoverageGroup.visibility = View.VISIBLE
    }

    private fun setupSectionList(preEffective: PreEffective) {
        // Sections become one list in which each section appears as a header row followed by its
        // subsections.
        val list = getFlatListOfSubSectionsWithSectionsAsHeaders(preEffective.sectionList)

        // An empty list leaves the recycler view and listPresenter untouched.
        if (list.isEmpty()) {
            return
        }

        val recyclerView = binding.pemSectionList
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.visibility = View.VISIBLE
        // Kept in the field so onDestroy can release it; the adapter reads its rows through this
        // presenter.
        listPresenter = SubSectionPresenter(list, this)
        val adapter = SubSectionAdapter(listPresenter!!)
        binding.pemSectionList.adapter = adapter
    }

    /**
     * Hides the content group, shows the error group and records the same screen name as the
     * success path.
     */
    private fun showErrorState() {
        findViewById<Group>(LoginR.id.pem_content_group).visibility = View.GONE
        findViewById<Group>(LoginR.id.pem_error_content_group).visibility = View.VISIBLE

        recordAnalyticsScreenName(
            "pem",
            "welcome",
            KpSessionManager.getInstance().user,
            KpSessionManager.getInstance().userAccount
        )
    }

    override fun onReceiveResponse(preEffective: PreEffective?) {
        // A null response and a response without a coverage section both end in the error state. A
        // coverage section with no date still shows content, just without the coverage block.
        if (preEffective != null) {
            bindGreeting(preEffective)

            val coverageSection = preEffective.coverageSection

            if (coverageSection != null) {
                bindCoverageSection(coverageSection)
            } else {
                showErrorState()
                return
            }
            setupSectionList(preEffective)
            scrollToBottom()
            binding.pemContentGroup.visibility = View.VISIBLE

            // Screen analytics are recorded here by hand because the default screen view event for
            // welcome is suppressed in onCreate.
            recordAnalyticsScreenName("pem", "welcome",
                KpSessionManager.getInstance().user,
                KpSessionManager.getInstance().userAccount)
        } else {
            showErrorState()
        }
    }

    override fun onReceiveError() {
        showErrorState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cleared before super.onCreate so the base setup runs without tinting; the theme and
        // header below follow its value after the base call.
        tintEnabled = false

        super.onCreate(savedInstanceState)

        if (tintEnabled) {
            setTheme(CoreR.style.RefreshToolbarTheme)
        } else {
            setTheme(R.style.KPBlueTheme)
        }
        setContentView(LoginR.layout.activity_pem)

        // The blue gradient header belongs to the untinted theme only.
        if (!tintEnabled) {
            supportActionBar?.setBackgroundDrawable(
                ContextCompat.getDrawable(this, R.drawable.kp_blue_header_gradient)
            )
        }

        suppressDefaultScreenViewEvent("welcome")

        // The presenter is created after the layout is set, so the views exist before onViewReady
        // starts loading.
        presenter = PemPresenter(this, KpSessionManager.getInstance(), buildConfiguration, logger)
        presenter.onViewReady()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both presenters are released after the base teardown; listPresenter is null when no list
        // was built.
        presenter.onDestroy()
        listPresenter?.onDestroy()
    }

    private fun recordBackEvent() {
        // Records a tap on the pem:welcome:back link under the pem page category.
        val events: MutableMap<String, String> = HashMap()
        events["page_category_primaryCategory"] = "pem"
        events["linkInfo_tap"] = "1"
        AnalyticsManager.recordEvent("pem:welcome:back", events)
    }

    /**
     * Back does not call super, so the activity is not simply finished; it logs out and then
     * records the event.
     */
    override fun onBackPressed() {
        executeLogout(2)
        recordBackEvent()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up arrow behaves like the back button; returning true marks the item as
            // consumed.
            android.R.id.home -> {
                executeLogout(2)
                recordBackEvent()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    /**
     * Launcher for the PEM blocker screen; it forwards isAfterLogin as the extra that onResume
     * reads.
     */
    companion object : NavigationLauncher<NavigationDestination.LaunchDestination.LaunchPEMBlockerScreen> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.LaunchDestination.LaunchPEMBlockerScreen, requestCode: Int?) {
            val intent = Intent(context, PreEffectiveMemberActivity::class.java)
            intent.putExtra("isAfterLogin", key.isAfterLogin)
            context.startActivity(intent)
        }
    }
}
