/*
 * Hosts the new mobile number screen as a RecyclerView driven by NewMobileNumberViewModel.
 * onCreate injects dependencies, builds the view model, wires the binding and adapter, starts
 * observing, and only then calls initData with the "rxNumber" extra. Continuous viewState updates
 * refresh the progress indicator, the action bar and the list. One-shot viewEvents close the
 * screen or show dialogs. The companion launcher is the only place that puts the "rxNumber" extra
 * this activity reads.
 */
package org.kp.m.pharmacy.newmobilenumber.view

import org.kp.app.navigation.NavigationDestination

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.R
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.app.navigation.NavigationDestination.LaunchDestination2.LaunchNewMobileNumberActivity
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.pharmacy.R.layout
import org.kp.m.pharmacy.databinding.NewMobileNumberBinding
import org.kp.m.pharmacy.newmobilenumber.viewmodel.NewMobileNumberState
import org.kp.m.pharmacy.newmobilenumber.viewmodel.NewMobileNumberViewModel
import org.kp.m.pharmacy.newmobilenumber.viewmodel.NewMobileNumberViewState
import org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivity
import org.kp.m.pharmacy.utils.StringUtils2

class NewMobileNumberActivity : PharmacyBaseActivity(), ViewBindingInflater {
    lateinit var newMobileNumberViewModel: NewMobileNumberViewModel

    lateinit var newMobileNumberAdapter: NewMobileNumberAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigationHelper: Navigator

    /**
     * Inflated in setupBinding. initializeUI reads it, so setupBinding must run before onCreate
     * reaches initializeUI, or lateinit access throws.
     */
    private lateinit var activityBinding: NewMobileNumberBinding

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        activityBinding = NewMobileNumberBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pharmacyComponent.inject(this)
        setContentView(layout.activity_new_mobile_number)

        newMobileNumberViewModel = ViewModelProvider(this, viewModelFactory).get(
            NewMobileNumberViewModel::class.java)
        // The view model must already be assigned here because the binding and the adapter both
        // take it. The adapter must exist before observeViewModel, because handleViewState calls
        // submitList on it.
        initializeUI()
        observeViewModel()
        // The key must match the one in the companion's putExtra. If the activity starts without
        // that extra, null is passed on.
        newMobileNumberViewModel.initData(intent.getStringExtra("rxNumber"))
    }

    fun initializeUI() {
        activityBinding.run {
            setViewModel(newMobileNumberViewModel)
            setLifecycleOwner(this@NewMobileNumberActivity)
            newMobileNumberAdapter = NewMobileNumberAdapter(newMobileNumberViewModel)
            recyclerView.layoutManager = LinearLayoutManager(this@NewMobileNumberActivity)
            recyclerView.adapter = newMobileNumberAdapter
        }
    }

    private fun observeViewModel() {
        newMobileNumberViewModel.viewState.observe(this) { newMobileNumberViewState ->
            handleViewState(newMobileNumberViewState)
        }
        // contentIfNotHandled yields each event only once, so a re-delivered SingleEvent does not
        // finish the screen or show a dialog a second time.
        newMobileNumberViewModel.viewEvents.observe(this) { singleEvent: SingleEvent<NewMobileNumberState> ->
            singleEvent.contentIfNotHandled?.let { newMobileNumberViewEvent ->
                when (newMobileNumberViewEvent) {
                    is NewMobileNumberState.NewMobileNumberEmptyState -> {
                        // The keyboard is hidden before finish(), while the view token from
                        // recyclerView is still attached.
                        StringUtils2.hideKeyBoard(this@NewMobileNumberActivity, activityBinding.recyclerView)
                        finish()
                    }
                    is NewMobileNumberState.NewMobileNumberLoadingState -> {
                        DialogUtils.showErrorDialog(this@NewMobileNumberActivity, true)
                    }
                    is NewMobileNumberState.NewMobileNumberErrorState -> {
                        // The trailing lambda finishes the activity, so this error state always
                        // ends the screen.
                        ErrorDialogHelper(this@NewMobileNumberActivity).showErrorDialog(getString(org.kp.m.network.R.string.http_no_internet_connection),
                            getString(R.string.error_please_check_network)) {
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun handleViewState(newMobileNumberViewState: NewMobileNumberViewState) {
        // Runs on every state emission, so the progress indicator follows isLoading each time.
        updateProgressIndicator(newMobileNumberViewState.isLoading)
        supportActionBar?.run {
            // Falls back to an empty title while aemContent is still null, for example before
            // content is loaded.
            title = newMobileNumberViewState.aemContent?.screenTitle ?:  ""
            setHomeAsUpIndicator(ContextCompat.getDrawable(this@NewMobileNumberActivity, org.kp.mobile.core.R.drawable.ic_close_blue))
            // Uses the commons close string resource, not the close text from aemContent.
            setHomeActionContentDescription(resources.getString(R.string.close))
        }
        // ListAdapter diffs the new list against the current one asynchronously and updates only
        // the changed rows.
        newMobileNumberAdapter.submitList(newMobileNumberViewState.newPhoneNumberScreenList)
    }

    companion object : NavigationLauncher<LaunchNewMobileNumberActivity> {
        override fun navigate(context: FragmentActivity, key: LaunchNewMobileNumberActivity, requestCode: Int?) {
            val intent = Intent(context, NewMobileNumberActivity::class.java)
            // Copies rxNumber from the navigation key under the same "rxNumber" key that onCreate
            // reads.
            intent.putExtra("rxNumber", key.rxNumber)
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
