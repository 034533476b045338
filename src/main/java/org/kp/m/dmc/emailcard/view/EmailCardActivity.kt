/*
 * This screen shows a data-bound list and an email field for sending member card images. It also
 * reacts to one-shot events from EmailCardViewModel. Through these events, the view model shows or
 * hides a progress dialog and swaps the front or back card fragment into the container. Other
 * events return card data to the view model's writeToFile and finally pass file URIs for sending.
 * Sending picks an email client based on how many are found, launches the intent and closes this
 * activity.
 */
package org.kp.m.dmc.emailcard.view

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.mobile.commons.extensions.hideKeyBoard
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.BaseFragment
import org.kp.m.dmc.R
import org.kp.m.dmc.databinding.EmailCardBinding
import org.kp.m.dmc.databinding.EmailClientItemBinding
import org.kp.m.dmc.di.DmcComponent
import org.kp.m.dmc.di.DmcComponent2
import org.kp.m.dmc.emailcard.repository.remote.requestmodels.EmailCardDetail
import org.kp.m.dmc.emailcard.viewmodel.EmailCardEvent
import org.kp.m.dmc.emailcard.viewmodel.EmailCardViewModel
import org.kp.m.dmc.memberidcard.details.view.DmcBackCardFragment
import org.kp.m.dmc.memberidcard.details.view.MemberIdCardFrontFragment
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.widget.view.progressbar.createCustomProgressBar
import org.kp.mdk.log.KaiserDeviceLog

class EmailCardActivity : AppBaseActivity() {
    /**
     * These fields are filled by dmcComponent.inject in onCreate, and reading any of them before
     * that call throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory2
    @Inject lateinit var logger: KaiserDeviceLog
    @Inject lateinit var appFlow: AppFlow
    private lateinit var emailCardViewModel: EmailCardViewModel
    private lateinit var adapter: EmailCardAdapter
    private lateinit var binding: EmailCardBinding
    private lateinit var clientPickerBinding: EmailClientItemBinding
    /**
     * The dialog is built once in onCreate, and every ShowProgress event shows or dismisses this
     * same instance.
     */
    private lateinit var progressDialog: AlertDialog

    /**
     * The component is built lazily on first access, which is the inject call in onCreate. It is
     * assembled from the application-wide core and navigation components.
     */
    private val dmcComponent: DmcComponent by lazy {
        DmcComponent2.builder().coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application)).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the ViewModelProvider call below, which reads viewModelFactory.
        dmcComponent.inject(this)
        setContentView(R.layout.activity_email_card)
        // The view model is scoped to this activity, so it outlives configuration changes along
        // with its state and pending events.
        emailCardViewModel = ViewModelProvider(this, viewModelFactory).get(EmailCardViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_card)
        // Setting the lifecycle owner lets LiveData bindings in the layout update while this
        // activity is active.
        binding.lifecycleOwner = this
        binding.setViewModel(emailCardViewModel)
        binding.toolbar.title = getString(R.string.dmc_email_dmc_title)
        binding.proxiesList.layoutManager = LinearLayoutManager(this)
        // With no item animator, changes from submitList redraw rows without animation.
        binding.proxiesList.itemAnimator = null
        adapter = EmailCardAdapter(emailCardViewModel)
        binding.proxiesList.adapter = adapter
        setSupportActionBar(binding.toolbar)
        AccessibilityUtils.modifyRecyclerviewHeaderText(applicationContext, binding.proxiesList, 0, 0, false)
        supportActionBar?.setHomeActionContentDescription(resources.getString(org.kp.m.commons.R.string.back))
        // The dialog is created before observers are attached, because ShowProgress events call
        // show and dismiss on it.
        createProgressDialog()
        observeViewModel()
        // The fetch starts only after the observers are in place, and its results arrive through
        // viewState and viewEvents.
        loadEmailCardDetail()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen without any confirmation.
        if (item.itemId == android.R.id.home) {
            finish()

            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This lets the navigation layer open this screen for the help LaunchDefault destination and
     * pass along an optional request code.
     */
    companion object : NavigationLauncher<NavigationDestination.HelpDestination.LaunchDefault> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.HelpDestination.LaunchDefault, requestCode: Int?) {
            context.startForResultIfPossible(Intent(context, EmailCardActivity::class.java), requestCode)
        }
    }

    private fun createProgressDialog() {
        progressDialog = createCustomProgressBar(
            this,
            resources.getString(R.string.dmc_preparing_email_message),
            resources.getString(R.string.dmc_preparing_email_message)
        )
    }

    private fun showProgressDialog() {
        progressDialog.show()
    }

    private fun dismissProgressDialog() {
        progressDialog.dismiss()
    }

    private fun loadEmailCardDetail() {
        emailCardViewModel.fetchEmailCardDetail()
    }

    private fun observeViewModel() {
        // Each new view state replaces the whole list, and ListAdapter diffs it against the
        // previous list before updating rows.
        emailCardViewModel.viewState.observe(this, { viewState ->
            adapter.submitList(viewState.proxies)
        })

        emailCardViewModel.viewEvents.observe(this, { event ->
            event.getContentIfNotHandled()?.run {
                binding.root.hideKeyBoard(this@EmailCardActivity)
                when (this) {
                    is EmailCardEvent.HandleSendClickError -> {
                        logger.e("dmc:EmailCardActivity", "error observed when launching event: ${this@EmailCardActivity.baseContext.getString(this.textId)}")
                        // shouldFinishActivity decides whether tapping OK also closes this screen.
                        this@EmailCardActivity.showErrorDialog(this.textId, this.shouldFinishActivity)
                    }
                    is EmailCardEvent.ShowProgress -> {
                        if (this.showProgressDialog) showProgressDialog() else dismissProgressDialog()
                    }
                    is EmailCardEvent.AddDmcFrontCardFragment -> {
                        logger.i("dmc:EmailCardActivity", "Adding Front Fragment event Change Observed")
                        // A null relationshipId is passed as an empty string, and both card
                        // fragments get the same true flag.
                        showFragment(MemberIdCardFrontFragment.newInstance(this.relationshipId ?: "", true))
                    }
                    is EmailCardEvent.AddDmcBackCardFragment -> {
                        logger.i("dmc:EmailCardActivity", "Adding Back Fragment event Change Observed")
                        showFragment(DmcBackCardFragment.newInstance(this.relationshipId ?: "", true))
                    }
                    is EmailCardEvent.WriteBitmapsToLocalFile -> {
                        logger.i("dmc:EmailCardActivity", "Writing to file event Change Observed")
                        // This activity is passed as the context the view model uses to write the
                        // card bitmaps to files.
                        emailCardViewModel.writeToFile(this@EmailCardActivity, this.cards)
                    }
                    is EmailCardEvent.SendDmcCardsOverEmail -> {
                        logger.i("dmc:EmailCardActivity", "Sending Email event Change Observed")
                        sendDmcCardsOverEmail(this.files, this.emailCardDetail)
                    }
                }.exhaustive
            }
        }
        )
    }

    /**
     * replace removes whatever the container holds, so the back fragment takes the place of the
     * front one instead of stacking on it.
     */
    private fun showFragment(fragment: BaseFragment) {
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fragment_container_view, fragment)
            // commit is asynchronous, so the fragment is attached on a later main-thread pass, not
            // by the time this method returns.
            commit()
        }
    }

    private fun launchIntent(intent: Intent) {
        startActivity(intent)
        // The screen closes right after handing off, so leaving the email app does not return to
        // this form.
        finish()
    }

    /**
     * The route depends on the number of clients from getEmailClients. With none, the intent is
     * built with a null client; with one, the intent targets it directly; with two or more, the
     * user picks one.
     */
    private fun sendDmcCardsOverEmail(files: List<Uri>, emailCardDetail: EmailCardDetail) {
        val emailClients = getEmailClients()
        when {
            emailClients.isEmpty() -> {
                // The recipient is read from emailInput at send time, not when the files were
                // written.
                launchIntent(getIntentToSendDmcCardsOverEmail(null, files, binding.emailInput.text.toString(), emailCardDetail))
            }
            emailClients.size == 1 -> {
                launchIntent(getIntentToSendDmcCardsOverEmail(emailClients[0], files, binding.emailInput.text.toString(), emailCardDetail))
            }
            else -> {
                showEmailClientChooser(emailClients, files, emailCardDetail)
            }
        }.exhaustive
    }

    private fun showEmailClientChooser(clients: List<ResolveInfo>, files: List<Uri>, emailCardDetail: EmailCardDetail) {
        clientPickerBinding = EmailClientItemBinding.inflate(LayoutInflater.from(this))
        // A tapped row is resolved by its index into clients, so the adapter must show clients in
        // the same order.
        val dialogBuilder = AlertDialog.Builder(this).setTitle(R.string.choose_email_client_title)
            .setAdapter(EmailClientAdapter(this, R.layout.item_email_client, clients)) { di: DialogInterface, i: Int ->
                launchIntent(getIntentToSendDmcCardsOverEmail(clients[i], files, binding.emailInput.text.toString(), emailCardDetail))
                di.dismiss()
            }
        dialogBuilder.create().show()
    }

    private fun showErrorDialog(messageId: Int, shouldFinishActivity: Boolean) {
        // The flow is recorded before the dialog is built, once per error shown.
        appFlow.recordFlow("EmailCard", "EmailCard", "Show error dialog")
        val dialog = AlertDialog.Builder(this)
        dialog.setMessage(resources.getString(messageId))
        dialog.setPositiveButton(getString(android.R.string.ok)) { di, _ ->
            di.dismiss()
            if (shouldFinishActivity) finish()
        }

        val alertDialog: Dialog = dialog.create()
        // Touches outside the dialog do not close it, and shouldFinishActivity is applied only in
        // the OK handler.
        alertDialog.setCanceledOnTouchOutside(false)

        alertDialog.show()
    }
}
