/*
 * Runs a pharmacy delivery-address form that creates or updates an address, or removes one, and
 * hands the outcome back to the caller as an activity result. A companion launcher builds the
 * intent from a route key and starts it for a result. onCreate injects dependencies, binds the
 * layout to the view model, reads the label and default flag from the intent and subscribes to
 * one-shot view events and to view state. Focus changes on three inputs swap their border drawable
 * and tell the view model which field is focused. Events open dialogs, animate an inline error,
 * toggle the save button or finish with "crudType" and "label" extras; the confirm-address dialog
 * reports back through a listener that feeds the chosen address into the view model.
 */
package org.kp.m.pharmacy.addupdateaddress.view

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils.createAlertDialog
import org.kp.m.commons.util.isKpNull
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.addupdateaddress.usecase.AddressStatus
import org.kp.m.pharmacy.addupdateaddress.viewmodel.AddUpdateAddressViewModel
import org.kp.m.pharmacy.addupdateaddress.viewmodel.DeliveryAddressAction
import org.kp.m.pharmacy.data.model.AnalyticsEventSender
import org.kp.m.pharmacy.data.model.ValidatedAddress
import org.kp.m.pharmacy.databinding.AddressFormBinding
import org.kp.m.pharmacy.deliveryaddresslist.AddressCrudType
import org.kp.m.pharmacy.di.DaggerPharmacyComponent
import org.kp.m.pharmacy.di.PharmacyComponent
import org.kp.m.pharmacy.PharmacyAddressListener
import org.kp.m.pharmacy.presentation.fragment.ConfirmAddressDialogFragment
import org.kp.m.pharmacy.utils.ProgressDialogHandler
import org.kp.m.pharmacy.utils.PharmacyFieldValidator.addressCount
import org.kp.m.pharmacy.utils.PharmacyFieldValidator.cityCount
import org.kp.m.pharmacy.utils.PharmacyFieldValidator.zipCodeCount
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.mdk.log.KaiserLogComponentProvider

class PharmacyAddUpdateAddressActivity : AppBaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigationComponent: Navigator

    @Inject
    lateinit var configurationHelper: BuildConfiguration
    /**
     * Read from the "label" extra; a non-null value means an existing address is being edited,
     * which makes addOrUpdateAddress use UPDATE instead of CREATE and is echoed back in the delete
     * result.
     */
    private var addressLabel: String? = null
    /**
     * Read with a false default, so it is never null once getDataFromIntent has run; passed to the
     * view model only together with a non-null label.
     */
    private var isDefaultAddress: Boolean? = null
    private lateinit var addUpdateDeliveryAddressViewModel: AddUpdateAddressViewModel

    private lateinit var binding: AddressFormBinding
    /**
     * Both animator sets are lateinit and are loaded in setupViews, so showErrorMessage must not
     * run before setupViews; onCreate subscribes to events only after setupViews for that reason.
     */
    private lateinit var animationSetIn: AnimatorSet
    private lateinit var animationSetOut: AnimatorSet

    /**
     * Built on first access, which is the inject call at the start of onCreate; each activity
     * instance builds its own graph from the application context.
     */
    val pharmacyComponent: PharmacyComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerPharmacyComponent.builder()
            .coreComponent(coreComponent)
            .navigationComponent(provideNavigationComponent(applicationContext))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }

    /**
     * Launcher used by the navigation layer to open this screen for a route key.
     */
    companion object AddressNavigator : NavigationLauncher<NavigationDestination.LaunchDestination2.PharmacyAddressRoute> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.LaunchDestination2.PharmacyAddressRoute, requestCode: Int?) {
            val pharmacyIntent = Intent(context, PharmacyAddUpdateAddressActivity::class.java)
            // With CLEAR_TOP, an instance already in the task is brought forward and the
            // activities above it are removed.
            pharmacyIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            pharmacyIntent.putExtra("label", key.addressLabel)
            pharmacyIntent.putExtra(
                "crudType",
                key.crudType
            )
            pharmacyIntent.putExtra("isDefault", key.isDefaultAddress)
            // crudType arrives as an Int and is matched against enum ordinals. UPDATE and CREATE
            // both start the activity for a result with the given request code, which may be null;
            // any other value, such as the ordinal of DELETE, starts nothing and the intent built
            // above is dropped.
            key.run {
                when (this.crudType) {
                    AddressCrudType.UPDATE.ordinal -> {
                        context.startForResultIfPossible(pharmacyIntent, requestCode)
                    }
                    AddressCrudType.CREATE.ordinal -> {
                        context.startForResultIfPossible(pharmacyIntent, requestCode)
                    }
                    else -> {
                    }
                }.exhaustive
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the view model is obtained, because
        // viewModelFactory is needed on the next line.
        pharmacyComponent.inject(this)
        super.onCreate(savedInstanceState)
        addUpdateDeliveryAddressViewModel =
            ViewModelProvider(this, viewModelFactory).get(
                AddUpdateAddressViewModel::class.java
            )
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_pharmacy_add_update_address
        )
        binding.setViewModel(addUpdateDeliveryAddressViewModel)
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update the views.
        binding.lifecycleOwner = this
        // Loads the item state once here; getDataFromIntent loads it again after the intent values
        // have been passed in.
        addUpdateDeliveryAddressViewModel.fetchUpdateDeliveryAddressItemState()
        addUpdateDeliveryAddressViewModel.getViewState().observe(this, Observer {
            binding.setViewState(it)
        })

        // Order matters: the view model must exist before the intent values reach it, and the
        // animators from setupViews must exist before any event can call showErrorMessage.
        getDataFromIntent()
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        animationSetIn =
            AnimatorInflater.loadAnimator(this, R.animator.fade_in_slide_up) as AnimatorSet
        animationSetOut =
            AnimatorInflater.loadAnimator(this, R.animator.fade_out_slide_down) as AnimatorSet

        // Focus listeners already set on the inputs are kept and called before highlighting
        val streetOnFocusListener = binding.streetInput.onFocusChangeListener
        val nameOnFocusListener = binding.nameInput.onFocusChangeListener
        val phoneOnFocusListener = binding.phoneInput.onFocusChangeListener

        // Each of the three inputs follows one pattern: on focus the layout gets the blue border
        // and updateErrorState receives true only in that input's slot (street first, name second,
        // phone third); on losing focus the border returns to the dolphin drawable and all three
        // flags are false.
        binding.streetInput.setOnFocusChangeListener { view, hasFocus ->
            streetOnFocusListener?.onFocusChange(view, hasFocus)
            if (!hasFocus) {
                binding.streetInputLayout.background = ContextCompat.getDrawable(this, R.drawable.background_dolphin_rounded_corner)
                addUpdateDeliveryAddressViewModel.updateErrorState(false, false, false)
            } else {
                binding.streetInputLayout.background = ContextCompat.getDrawable(this, R.drawable.background_rounded_edge_blue)
                addUpdateDeliveryAddressViewModel.updateErrorState(true, false, false)
            }
        }
        binding.nameInput.setOnFocusChangeListener { view, hasFocus ->
            nameOnFocusListener?.onFocusChange(view, hasFocus)
            if (!hasFocus) {
                binding.nameInputLayout.background = ContextCompat.getDrawable(this, R.drawable.background_dolphin_rounded_corner)
                addUpdateDeliveryAddressViewModel.updateErrorState(false, false, false)
            } else {
                binding.nameInputLayout.background = ContextCompat.getDrawable(this, R.drawable.background_rounded_edge_blue)
                addUpdateDeliveryAddressViewModel.updateErrorState(false, true, false)
            }
        }
        binding.phoneInput.setOnFocusChangeListener { view, hasFocus ->
            phoneOnFocusListener?.onFocusChange(view, hasFocus)
            if (!hasFocus) {
                binding.phoneInputLayout.background = ContextCompat.getDrawable(this, R.drawable.background_dolphin_rounded_corner)
                addUpdateDeliveryAddressViewModel.updateErrorState(false, false, false)
            } else {
                binding.phoneInputLayout.background = ContextCompat.getDrawable(this, R.drawable.background_rounded_edge_blue)
                addUpdateDeliveryAddressViewModel.updateErrorState(false, false, true)
            }
        }
        addUpdateDeliveryAddressViewModel.initialiseCounterValue()
    }

    fun getDataFromIntent() {
        // The default address is pushed to the view model only when a label was supplied;
        // otherwise the form stays in create mode.
        intent?.let {
            addressLabel = this.intent.getStringExtra("label")
            isDefaultAddress = this.intent.getBooleanExtra("isDefault", false)
            if (!addressLabel.isKpNull()) {
                addUpdateDeliveryAddressViewModel.setAddressFromIntent(
                    addressLabel, isDefaultAddress ?: false
                )
            }
        }
        // Runs even when there is no intent or no label, so the state is refreshed in every case.
        addUpdateDeliveryAddressViewModel.fetchUpdateDeliveryAddressItemState()
    }

    private fun observeViewModel() {
        addUpdateDeliveryAddressViewModel.getViewEvents()
            .observe(this, { event ->
                when (val action = event.getContentIfNotHandled()) {
                    is DeliveryAddressAction.ShowRemoveAddressDialog -> showRemoveAddressDialog(
                        action.removeButtonHeading,
                        action.removeAddressTitle,
                        action.cancel,
                        action.cancelADA
                    )
                    is DeliveryAddressAction.SubmitAction -> {
                        updateProgressIndicator(false)
                        // Reuses the launching intent as the result data, so its original extras
                        // go back with crudType overwritten by the DELETE enum (the launch side
                        // sent an Int ordinal) and label set to the address being removed.
                        val intent = intent
                        intent.putExtra("crudType", AddressCrudType.DELETE)
                        intent.putExtra("label", addressLabel)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    is DeliveryAddressAction.SetDoneButton -> {
                        setSaveButtonEnabled(action.isEnabled)
                    }
                    is DeliveryAddressAction.TriggerInvalidCharacter -> {
                        // The index selects the field to rewrite: 0 is the street input, 1 the
                        // name input, and any other value the phone input. The input is written
                        // back and the cursor moved to its end before the message is shown.
                        when (action.address) {
                            0 -> {
                                binding.streetInput.setText(action.input.toString())
                                binding.streetInput.setSelection(action.input.toString().length)
                                // When the length limit was hit, the message shows the count plus
                                // one; for example, a count of 35 is passed to the string as 36.
                                // Otherwise the screen response's invalid-character text is used,
                                // or an empty string if it is missing.
                                if (action.maxLength) {
                                    showErrorMessage(
                                        getString(
                                            R.string.character_count_error,
                                            addressCount() + 1
                                        )
                                    )
                                } else {
                                    showErrorMessage(
                                        addUpdateDeliveryAddressViewModel.getViewState().value?.deliveryAddressScreenResponse?.invalidCharacterErrorMessage
                                            ?: ""
                                    )
                                }
                            }
                            1 -> {
                                binding.nameInput.setText(action.input.toString())
                                binding.nameInput.setSelection(action.input.toString().length)
                                if (action.maxLength) {
                                    showErrorMessage(
                                        getString(
                                            R.string.character_count_error,
                                            cityCount() + 1
                                        )
                                    )
                                } else {
                                    showErrorMessage(
                                        addUpdateDeliveryAddressViewModel.getViewState().value?.deliveryAddressScreenResponse?.invalidCharacterErrorMessage
                                            ?: ""
                                    )
                                }
                            }
                            else -> {
                                binding.phoneInput.setText(action.input.toString())
                                binding.phoneInput.setSelection(action.input.toString().length)
                                // This branch shows the count message whatever the value of
                                // maxLength.
                                showErrorMessage(
                                    getString(
                                        R.string.character_count_error,
                                        zipCodeCount() + 1
                                    )
                                )
                            }
                        }
                    }
                    is DeliveryAddressAction.DeliveryAddressStatus -> {
                        val status = action.validatedAddress
                        // ADDRESS_UPDATED finishes with the label of the current address in view
                        // state, which may be null. NO_ADDRESS_FOUND opens the confirm dialog
                        // without a suggested address. NEAR_BY_ADDRESS opens it as a screen-type
                        // error carrying the validated suggestion. Any other status is ignored.
                        when (status.getAddressStatus()) {
                            AddressStatus.ADDRESS_UPDATED -> finishWithUpdatedAddress(
                                addUpdateDeliveryAddressViewModel.getViewState().value?.currentAddress?.label
                            )
                            AddressStatus.NO_ADDRESS_FOUND -> showConfirmAddressDialog(
                                false,
                                false,
                                null
                            )
                            AddressStatus.NEAR_BY_ADDRESS -> {
                                showConfirmAddressDialog(true, false, status)
                            }
                            else -> {
                            }
                        }
                    }
                    is DeliveryAddressAction.ResetAction -> {
                        // The progress indicator is hidden before the error dialog so the two are
                        // not shown together.
                        updateProgressIndicator(false)
                        showSystemErrorDialog()
                    }
                    // ShowProgressAction is answered with the no-internet dialog, not with a
                    // progress indicator.
                    DeliveryAddressAction.ShowProgressAction -> showNoInternetDialog(this)
                    DeliveryAddressAction.CancelAction -> {
                        // Opens the confirm dialog in its error mode with no suggested address.
                        showConfirmAddressDialog(false, true, null)
                    }
                    else -> {
                    }
                }.exhaustive
            })
        addUpdateDeliveryAddressViewModel.getViewState()
            .observe(this, {
                // Shows the busy screen only when isLoading is exactly true; false or a null state
                // hides it.
                if (it?.isLoading == true) ProgressDialogHandler.showBusyScreen(
                    this,
                    KaiserLogComponentProvider.getKaiserDeviceLog()
                )
                else ProgressDialogHandler.hideBusyScreen(KaiserLogComponentProvider.getKaiserDeviceLog())
            })
    }

    /**
     * Positive asks the view model to prepare the deletion; negative only closes the dialog. Other
     * buttons do nothing.
     */
    private fun createDialogClickListener(): DialogInterface.OnClickListener? {
        return DialogInterface.OnClickListener { dialog, button ->
            when (button) {
                AlertDialog.BUTTON_POSITIVE -> {
                    addUpdateDeliveryAddressViewModel.prepareDataForDeletingAddress()
                }
                AlertDialog.BUTTON_NEGATIVE -> {
                    dialog.dismiss()
                }
            }
        }
    }

    private fun showNoInternetDialog(context: Context) {
        val noInternetDialog = createAlertDialog(context,
            org.kp.m.network.R.string.http_no_internet_connection,
            context.getString(org.kp.m.commons.R.string.error_please_check_network),
            org.kp.m.widget.R.string.button_ok, 0, null)
        noInternetDialog.show()
        // The button is styled after show() because AlertDialog creates its buttons when it is
        // shown.
        noInternetDialog.getButton(
            AlertDialog.BUTTON_POSITIVE
        ).setTextColor(
            ContextCompat.getColor(context, org.kp.m.commons.R.color.kp_interactive_blue)
        )
    }

    /**
     * Returns UPDATE and the given label to the caller on the launching intent, then closes the
     * screen.
     */
    private fun finishWithUpdatedAddress(label: String?) {
        updateProgressIndicator(false)
        val intent = intent
        intent.putExtra("crudType", AddressCrudType.UPDATE)
        intent.putExtra("label", label)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun setSaveButtonEnabled(isEnabled: Boolean) {
        binding.saveButton.isEnabled = isEnabled
    }

    /**
     * Bundles the flags, the view model's current address and the optional validated address under
     * the keys the dialog reads. It is not cancelable, so the user has to pick one of its actions.
     */
    private fun showConfirmAddressDialog(
        isScreenTypeError: Boolean,
        isError: Boolean,
        status: ValidatedAddress?
    ) {
        val confirmAddressDialog =
            ConfirmAddressDialogFragment.newInstance(addressActionListener, analyticsListener)
        val arguments = Bundle()
        arguments.putBoolean("ARGUMENT_IS_ERROR", isError)
        arguments.putParcelable(
            "ARGUMENT_CURRENT_USED_ADDRESS",
            addUpdateDeliveryAddressViewModel.getCurrentUserAddress()
        )
        arguments.putParcelable("ARGUMENT_VALIDATE_ADDRESS", status)
        arguments.putBoolean("ARGUMENT_SCREEN_TYPE_ERROR", isScreenTypeError)
        confirmAddressDialog.arguments = arguments
        confirmAddressDialog.isCancelable = false
        confirmAddressDialog.show(
            fragmentManager,
            ConfirmAddressDialogFragment::class.java.simpleName
        )
    }

    /**
     * Callbacks from the confirm dialog, all routed into the view model.
     */
    private val addressActionListener = object : PharmacyAddressListener {
        override fun addOrUpdateAddress() {
            // The operation is chosen from the launch label: present means UPDATE, absent means
            // CREATE.
            val addressType =
                if (!addressLabel.isKpNull()) {
                    AddressCrudType.UPDATE
                } else
                    AddressCrudType.CREATE
            // Nothing is saved when the view model has no current address. The checkbox state is
            // passed as the last argument.
            addUpdateDeliveryAddressViewModel.getCurrentUserAddress()?.let {
                addUpdateDeliveryAddressViewModel.addOrUpdateAddress(
                    false,
                    it,
                    addressType,
                    binding.checkBox.isChecked
                )
            }
        }

        override fun setCurrentUserAddress(
            fullAddress: String,
            city: String,
            zipCode: String,
            state: String
        ) {
            addUpdateDeliveryAddressViewModel.setCurrentAddress(
                fullAddress,
                city,
                zipCode,
                state
            )
        }

        override fun updateCancelCount() {
            addUpdateDeliveryAddressViewModel.setCancelCounter()
        }
    }

    private val analyticsListener = object : AnalyticsEventSender {
        override fun sendAnalyticsEvent(analyticsEventArray: String) {
            // Records the same fixed tag on every call; the analyticsEventArray argument is not
            // read.
            addUpdateDeliveryAddressViewModel.recordAnalyticsOnClick("pharmacy:confirm address:use original address")
        }
    }

    fun showErrorMessage(message: String) {
        // The message is announced for accessibility as well as shown, so screen-reader users hear
        // the error.
        binding.cityText.announceForAccessibility(message)
        binding.cityText.text = message
        binding.addressLayout.visibility = View.VISIBLE
        // Clearing old listeners keeps repeated calls from stacking several end handlers on the
        // shared animator. The fade-out is cancelled so it cannot run against the new message.
        animationSetIn.listeners?.clear()
        animationSetOut.cancel()
        animationSetIn.setTarget(binding.cityText)
        animationSetIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // When the fade-in ends, the error layout is hidden again, so each message is shown
            // only for the length of the animation.
            override fun onAnimationEnd(animation: Animator) {
                animationSetOut.setTarget(binding.cityText)
                binding.addressLayout.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animationSetIn.start()
    }

    private fun showRemoveAddressDialog(
        removeButtonHeading: String,
        removeAddressTitle: String,
        cancel: String,
        cancelADA: String
    ) {
        val removeAddressDialog = createAlertDialog(
            this, 0, null,
            removeButtonHeading,
            removeAddressTitle,
            cancel,
            null,
            createDialogClickListener()
        )
        if (removeAddressDialog.isShowing) {
            removeAddressDialog.dismiss()
        }
        removeAddressDialog.show()
        // Button text and descriptions are applied after show() because the buttons exist only
        // then. The cancel button gets a separate accessibility description.
        removeAddressDialog.getButton(AlertDialog.BUTTON_NEGATIVE).contentDescription =
            cancelADA
        removeAddressDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(getColor(R.color.pharmacy_link_color))
        removeAddressDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(getColor(R.color.pharmacy_link_color))
    }

    fun showSystemErrorDialog() {
        // Generic service-error dialog with one OK button, shown after a ResetAction.
        val dialog = createAlertDialog(
            this@PharmacyAddUpdateAddressActivity,
            org.kp.m.commons.R.string.general_service_error,
            getString(org.kp.m.commons.R.string.general_service_error_body),
            0, org.kp.m.commons.R.string.ok, null
        )
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        dialog.show()
    }
}
