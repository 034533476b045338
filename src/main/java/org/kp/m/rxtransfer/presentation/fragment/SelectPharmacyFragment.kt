/*
 * Shows the pharmacy choice for a prescription transfer. It switches between a pickup panel and a
 * no-pharmacy panel, and it enables or disables the host's continue button. refreshPharmacy, run
 * from onActivityCreated, reads the chosen and default pickup addresses from the address delegate
 * and picks a panel. A pharmacy that passes isEligiblePharmacy is stored in RxTransferSession. One
 * that fails is shown as unavailable. Both buttons open a pharmacy locator through Navigator. The
 * host activity must implement the screen callback, which receives title, button-state and
 * analytics updates.
 */
package org.kp.m.rxtransfer.presentation.fragment

import org.kp.m.domain.convertToBoolean
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.util.StringUtil2
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.setVisibleOrGone
import org.kp.m.core.view.BaseFragment
import org.kp.m.domain.models.facility.DepartmentType
import org.kp.m.domain.models.facility.FacilityAddressFormatter
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.app.navigation.NavigationDestination.InsuranceDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.pharmacy.business.GetUserAddressDelegate
import org.kp.m.pharmacy.business.GetUserAddressDelegateImpl
import org.kp.m.rxtransfer.R
import org.kp.m.rxtransfer.RxTransferContentProvider
import org.kp.m.rxtransfer.data.RxTransferSession
import org.kp.m.rxtransfer.data.model.aem.PickupPharmacyContent
import org.kp.m.rxtransfer.databinding.RxTransferIncludesBaseBinding
import org.kp.m.rxtransfer.databinding.RxTransferPharmacyPickUpBaseBinding
import org.kp.m.rxtransfer.databinding.RxTransferWithoutPharmacyBaseBinding
import org.kp.m.rxtransfer.di.RxTransferComponentLocator
import org.kp.m.rxtransfer.utils.RxTransferScreenCallback as RxTransferFragmentCallback
import org.kp.mdk.log.KaiserDeviceLog

class SelectPharmacyFragment : BaseFragment(), View.OnClickListener {
    var rxTransferCallback: RxTransferFragmentCallback? = null
    var pharmacyBusiness: GetUserAddressDelegate? = null
    /**
     * Fallback pharmacy, used only when pickUpAddress is null.
     */
    var defaultPickupAddress: FacilityDetails? = null
    var pickUpAddress: FacilityDetails? = null
    /**
     * Passed as the request code to every locator navigation; it stays 0 unless a caller sets it.
     */
    var pharmacyRequestCode = 0

    /**
     * Assigned in onCreateView, so touching these bindings before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pharmacyPickupBinding: RxTransferPharmacyPickUpBaseBinding
    private lateinit var withoutPharmacyBinding: RxTransferWithoutPharmacyBaseBinding
    private lateinit var fragmentSelectPharmacyBinding: RxTransferIncludesBaseBinding

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    /**
     * Read once, when the fragment is constructed; if it is null, every text and content
     * description set from it becomes null.
     */
    private val choosePharmacyContent: PickupPharmacyContent? =
            RxTransferContentProvider().choosePharmacyContent

    /**
     * Used when neither a chosen nor a default pharmacy exists: it wires the no-pharmacy button to
     * onClick and fills the explanatory texts.
     */
    private fun updateNoPharmacyViews() {
        view?.run {
            withoutPharmacyBinding.run {
                with(noPharmacyButton) {
                    setOnClickListener(this@SelectPharmacyFragment)
                    text = choosePharmacyContent?.noPharmacyButtonTitle
                    contentDescription = choosePharmacyContent?.noPharmacyButtonADA
                }
                with(subHeaderText) {
                    text = choosePharmacyContent?.subHeader
                }
                with(attentionText) {
                    text = choosePharmacyContent?.attention
                }
                with(attentionContainer) {
                    contentDescription = choosePharmacyContent?.attentionADA
                }
                // The attention text gets its visible string as its content description, while the
                // container gets the separate ADA string.
                with(attentionText) {
                    contentDescription = choosePharmacyContent?.attention
                }
            }
        }
        // Continue stays disabled here even when the view is gone, because no pharmacy is
        // available to transfer to.
        rxTransferCallback?.updateContinueButtonStatus(false,
                choosePharmacyContent?.transferPharmacyButtonTitle,
                choosePharmacyContent?.transferPharmacyButtonADA)
    }

    /**
     * Renders an eligible pharmacy; the view check keeps a late call after the view is destroyed
     * from touching stale bindings.
     */
    private fun showPharmacyPickup(pharmacy: FacilityDetails) {
        if (view != null) {
            updateDefaultPharmacyLabel()
            pharmacyPickupBinding.run {
                pickupPharmacyTitle.text = choosePharmacyContent?.subHeader
                // Hidden explicitly because an earlier unavailable render may have made these
                // visible.
                invalidPharmacyIcon.visibility = View.GONE
                invalidPharmacyText.visibility = View.GONE
                defaultPharmacyNameText.text = FacilityAddressFormatter.formatAddressTextWithNewLine(pharmacy)
                TextViewCompat.setTextAppearance(defaultPharmacyNameText, org.kp.m.commons.R.style.body_book_inky)
            }

            rxTransferCallback?.updateContinueButtonStatus(true,
                    choosePharmacyContent?.transferPharmacyButtonTitle,
                    choosePharmacyContent?.transferPharmacyButtonADA)

            // Only eligible pharmacies reach the session through this path.
            RxTransferSession.getInstance().pharmacyDepartment = pharmacy
        }
    }

    /**
     * Returns true only for a non-null pharmacy that has a pharmacyId not rejected by isKpNull, is
     * not temporarily closed and is refillable online. For example, an open pharmacy with
     * refillableOnline false gives false, and null gives false.
     */
    private fun isEligiblePharmacy(pharmacy: FacilityDetails?): Boolean {
        pharmacy?.run {
            val isTemporarilyClosed = convertToBoolean(temporarilyClosed)
            val isRefillableOnline = convertToBoolean(refillableOnline)
            return !StringUtil2.isKpNull(pharmacyId) && !isTemporarilyClosed && isRefillableOnline
        }
        return false
    }

    /**
     * Builds the same arguments as navigateToPharmacySearch and differs only in the destination,
     * which is the locator list.
     */
    private fun navigateToInventoryPharmacyLocator() {
        activity?.let {
            navigator.performNavigation(it, InsuranceDestination.LaunchPharmacyLocatorList(
                    KpSessionManager.getInstance().user.region,
                    it.getString(org.kp.m.pharmacy.R.string.department_label_pharmacy),
                    DepartmentType.Pharmacies.toString(),
                    false,
                    "prescriptionOrderFlow",
                    choosePharmacyContent?.transferPharmacyButtonTitle, null
            ), pharmacyRequestCode)
        }
    }

    private fun navigateToPharmacySearch() {
        activity?.let {
            navigator.performNavigation(it, InsuranceDestination.LaunchDepartmentList(
                    KpSessionManager.getInstance().user.region,
                    it.getString(org.kp.m.pharmacy.R.string.department_label_pharmacy),
                    DepartmentType.Pharmacies.toString(),
                    false,
                    "prescriptionOrderFlow",
                    choosePharmacyContent?.transferPharmacyButtonTitle, null
            ), pharmacyRequestCode)
        }
    }

    /**
     * With no arguments bundle, neither locator opens. A missing flag defaults to false, so the
     * department search opens.
     */
    private fun navigateToPharmacyLocator() {
        arguments?.run {
            if (getBoolean(INVENTORY_PHARMACY_LOCATOR, false))
                navigateToInventoryPharmacyLocator()
            else
                navigateToPharmacySearch()
        }
    }

    /**
     * Wires the "choose different" link before the address is loaded, so the link works whichever
     * way the pharmacy renders.
     */
    private fun showSelectedPharmacy() {
        view?.run {
            pharmacyPickupBinding.run {
                with(chooseDifferentPharmacyText) {
                    text = choosePharmacyContent?.pharmacySelectedButtonTitle
                    contentDescription = choosePharmacyContent?.pharmacySelectedButtonADA
                    setOnClickListener(this@SelectPharmacyFragment)
                }
            }
        }
        loadPickupAddress()
    }

    /**
     * Re-reads both addresses so the label and the eligibility check use current delegate values.
     */
    private fun loadPickupAddress() {
        pickUpAddress = pharmacyBusiness?.pickUpAddress
        defaultPickupAddress =  pharmacyBusiness?.getDefaultPickupAddress(context, kaiserDeviceLog)
        // The chosen pickup address takes precedence over the default one
        val pharmacy = pickUpAddress ?: defaultPickupAddress

        // When both addresses are null, neither branch runs and the panel keeps its previous
        // content.
        if (isEligiblePharmacy(pharmacy)) pharmacy?.run { showPharmacyPickup(this) }
        else pharmacy?.run { showUnavailablePharmacy(this) }
    }

    /**
     * Shows the default label when the chosen pharmacy matches the default by id, or when nothing
     * is chosen but a default exists. For example, chosen A with default A shows it, chosen A with
     * default B hides it, and chosen null with default B shows it.
     */
    private fun updateDefaultPharmacyLabel() {
        view?.run {
            val isDefaultPharmacy = pickUpAddress != null && defaultPickupAddress != null
                    && (pickUpAddress?.id == defaultPickupAddress?.id)
            val isNoPharmacySet = pickUpAddress == null && defaultPickupAddress != null
            if (isDefaultPharmacy || isNoPharmacySet) {
                pharmacyPickupBinding.currentlyChosenPharmacyLabel.run {
                    visibility = View.VISIBLE
                    text = choosePharmacyContent?.defaultPharmacyTitle
                }
            } else {
                pharmacyPickupBinding.currentlyChosenPharmacyLabel.visibility = View.GONE
            }
        }
    }

    /**
     * Renders a pharmacy that failed the eligibility check, in a disabled text style with the
     * warning icon. RxTransferSession is not updated here.
     */
    private fun showUnavailablePharmacy(pharmacy: FacilityDetails) {
        if (view != null) {
            pharmacyPickupBinding.run {
                invalidPharmacyIcon.visibility = View.VISIBLE
                invalidPharmacyText.visibility = View.VISIBLE
            }
            updateDefaultPharmacyLabel()
            pharmacyPickupBinding.run {
                pickupPharmacyTitle.text = choosePharmacyContent?.subHeader
                // The warning text is replaced only when content supplies a message; otherwise the
                // layout's text stays.
                choosePharmacyContent?.pharmacyNotAvailable?.run {
                    pharmacyPickupBinding.invalidPharmacyText.text = this
                }
                defaultPharmacyNameText.text = FacilityAddressFormatter.formatAddressTextWithNewLine(pharmacy)
                TextViewCompat.setTextAppearance(defaultPharmacyNameText, org.kp.m.commons.R.style.body_book_disabled)
            }
            rxTransferCallback?.updateContinueButtonStatus(false,
                    choosePharmacyContent?.transferPharmacyButtonTitle,
                    choosePharmacyContent?.transferPharmacyButtonADA)
        }
    }

    /**
     * Runs after onCreateView, so the bindings used by refreshPharmacy are already assigned.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        refreshPharmacy()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Both buttons go to the same locator and differ only in the analytics label recorded.
            R.id.rx_transfer_select_pharmacy -> {
                navigateToPharmacyLocator()
                rxTransferCallback?.recordAnalyticsEvent("pharmacy:choose pharmacy:choose a pharmacy")
            }
            R.id.choose_different_pharmacy_text_view -> {
                navigateToPharmacyLocator()
                rxTransferCallback?.recordAnalyticsEvent("pharmacy:choose pharmacy:choose a different pharmacy")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the delegate built on the next line needs
        // buildConfiguration.
        RxTransferComponentLocator.provideRxTransferComponent(activity).inject(this)
        pharmacyBusiness = GetUserAddressDelegateImpl(buildConfiguration)
        // Throws ClassCastException if the host activity does not implement the callback.
        rxTransferCallback = activity as RxTransferFragmentCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Loaded here as well, although refreshPharmacy reads both addresses again before
        // rendering.
        pickUpAddress = pharmacyBusiness?.pickUpAddress
        defaultPickupAddress = pharmacyBusiness?.getDefaultPickupAddress(context, kaiserDeviceLog)
        rxTransferCallback?.updateScreenTitle(choosePharmacyContent?.screenTitle)
        fragmentSelectPharmacyBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_pharmacy, container, false)
        pharmacyPickupBinding = fragmentSelectPharmacyBinding.pharmacyPickUpBinding
        withoutPharmacyBinding = fragmentSelectPharmacyBinding.withoutPharmacyBinding
        rxTransferCallback?.recordAnalyticsScreenView("choose pharmacy")
        return fragmentSelectPharmacyBinding.root
    }

    /**
     * Public, so it can be called again to re-render from current delegate data; it requires the
     * view bindings to exist.
     */
    fun refreshPharmacy() {
        pharmacyBusiness?.run {
            // The qualified receiver is needed because, inside run, the bare pickUpAddress on the
            // right side resolves to the delegate's property.
            this@SelectPharmacyFragment.pickUpAddress = pickUpAddress
            defaultPickupAddress = getDefaultPickupAddress(context, kaiserDeviceLog)
        }

        // Either address is enough; for example, no chosen pharmacy but a default one still counts
        // as having a pharmacy.
        val hasPharmacy = defaultPickupAddress != null || pickUpAddress != null

        // Exactly one of the two panels is visible at a time.
        pharmacyPickupBinding.root.setVisibleOrGone(hasPharmacy)
        withoutPharmacyBinding.root.setVisibleOrGone(!hasPharmacy)

        if (hasPharmacy) showSelectedPharmacy() else updateNoPharmacyViews()
    }

    companion object {
        const val INVENTORY_PHARMACY_LOCATOR = "INVENTORY_PHARMACY_LOCATOR"

        /**
         * Stores the locator choice in the arguments bundle, where navigateToPharmacyLocator reads
         * it back; the bundle survives fragment recreation.
         */
        fun getInstance(inventoryPharmacyLocator: Boolean): SelectPharmacyFragment {
            val fragment = SelectPharmacyFragment()
            val bundle = Bundle()
            bundle.putBoolean(INVENTORY_PHARMACY_LOCATOR, inventoryPharmacyLocator)
            fragment.arguments = bundle
            return fragment
        }
    }
}
