/*
 * Shows the consent text for a video visit in a WebView and sets up LegalConsentViewModel with the
 * accept and decline labels. onCreate reads flags and appointment data from the intent extras,
 * then chooses the consent HTML and action bar title by appointmentType from the AEM
 * configuration. The public record methods send audit entries and analytics through the view
 * model. For a guest invitation, recordConsentAuditLog first builds a fresh AppointmentInfo from
 * the session user. Links in the consent text never load in place; each one is logged and handed
 * to an exit-app dialog intent.
 */
package org.kp.m.appts.presentation.activity.epic

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import java.net.URL
import java.util.Date
import javax.inject.Inject
import org.kp.m.appts.VideoVisitNavigationHandler
import org.kp.m.appts.AppointmentsModule
import org.kp.m.appts.R
import org.kp.m.appts.data.model.appointments.IAppointment
import org.kp.m.appts.databinding.LegalConsentBinding
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.appts.presentation.AppointmentBaseActivity
import org.kp.m.appts.presentation.viewmodel.LegalConsentViewModel
import org.kp.m.appts.util.AppointmentKeys
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.util.DateFormatters
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mdk.log.KaiserDeviceLog

open class EpicLegalConsentActivity : AppointmentBaseActivity(), ViewBindingInflater {

    companion object

    /**
     * Taken from the "guest" extra, false if absent; it decides both how onCreate fills
     * appointmentInfo and patientName and how recordConsentAuditLog builds its AppointmentInfo.
     */
    var guestInvite = false
        private set

    /**
     * Both lateinit values are set in onCreate only for guests or when the matching extras are
     * present; reading one that was never set throws, so non-guest launches need the
     * "appointmentInfo" and "name" extras before any audit call.
     */
    lateinit var appointmentInfo: AppointmentInfo
    lateinit var patientName: String
    var guestUrl: URL? = null
        private set
    var isVideoVisitNow = false
        private set
    var isSecondPhaseZoomEntitled = false
        private set
    var isGroupVisitEntitled = false
        private set

    /**
     * Set only for non-guest launches from the apptTypeKey extra. The empty default falls to the
     * generic consent branch in onCreate and is passed as is to analytics and audit calls.
     */
    var appointmentType = ""
        private set

    @Inject
    lateinit var appointmentsModule: AppointmentsModule

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    lateinit var viewModel: LegalConsentViewModel

    lateinit var binding: LegalConsentBinding

    /**
     * Assigns the lateinit binding that onCreate attaches to the view model, so it has to run
     * before that point.
     */
    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = LegalConsentBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appts_activity_legal_consent)

        // The view model is scoped to this activity through the injected factory; setting
        // lifecycleOwner lets the binding observe its LiveData.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LegalConsentViewModel::class.java)
        binding.setLegalConsentViewModel(viewModel)
        binding.lifecycleOwner = this

        // getBoolean yields false for any missing key, so absent flags read as off.
        intent.extras?.let{
            guestInvite = it.getBoolean("guest")
            isVideoVisitNow = it.getBoolean("kp.intent.data.is.video.visit.now")
            isSecondPhaseZoomEntitled = it.getBoolean("isSecondPhaseZoom")
            isGroupVisitEntitled = it.getBoolean("isGroupVisit")
        }

        if (guestInvite) {
            // Guests get an empty AppointmentInfo and a fixed patient name, and guestUrl is read
            // from the "vv-url" extra.
            this.appointmentInfo = AppointmentInfo()
            this.patientName = "Encrypted"
            intent.extras?.let {
                this.guestUrl = it["vv-url"] as URL
            }
        } else {
            intent.extras?.let {
                it.getParcelable<AppointmentInfo>("appointmentInfo")?.apply { this@EpicLegalConsentActivity.appointmentInfo = this }
                it.getString("name")?.apply {
                    this@EpicLegalConsentActivity.patientName = this
                }
                it.getString(AppointmentKeys.apptTypeKey)?.apply {
                    this@EpicLegalConsentActivity.appointmentType = this
                }
            }
        }

        val supportActionBar = supportActionBar!!
        // When the configuration or its consent section is null, nothing is loaded and the view
        // model is not initialised; only the back content description is set.
        val consent = VideoVisitNavigationHandler.getAEMConfigurationContent()?.consent
        consent?.apply {
            val webView = findViewById<View>(R.id.consent_txt_view) as WebView
            // Example: for appointmentType "ZOOM_ONE_ON_ONE", vveOneonOneContent is used, or
            // vve_oneonone_consent if it is blank. The three group types share vveContent, and any
            // other value, including an empty type, uses content. The HTML is Base64-encoded
            // because loadData with the "base64" encoding decodes it, so characters such as # or %
            // in the markup are not read as URL syntax.
            val encodedHTML = when (appointmentType) {
                IAppointment.SimplifiedType.GROUP_SESSION.name,
                IAppointment.SimplifiedType.ZOOM_GROUP.name, IAppointment.SimplifiedType.ZOOM_HEALTH_CLASS.name -> {
                    val contentString =
                        if (vveContent.isNullOrBlank()) {
                            getString(R.string.vve_consent_message)
                        } else {
                            vveContent
                        }
                    Base64.encodeToString(contentString?.toByteArray(), Base64.NO_PADDING)
                }
                IAppointment.SimplifiedType.ZOOM_ONE_ON_ONE.name -> {
                    val contentString =
                        if (vveOneonOneContent.isNullOrBlank()) {
                            getString(R.string.vve_oneonone_consent)
                        } else {
                            vveOneonOneContent
                        }
                    Base64.encodeToString(contentString?.toByteArray(), Base64.NO_PADDING)
                }
                else -> {
                    Base64.encodeToString(content?.toByteArray(), Base64.NO_PADDING)
                }
            }

            webView.loadData(encodedHTML, "text/html", "base64")

            setConsentWebViewClient(webView)
            recordConsentScreenView()

            // The consent title is used by default; only GROUP_SESSION overrides it with vveTitle,
            // or vve_consent_title when that is blank, and uses the vveAgree and vveDecline labels
            // in both cases.
            supportActionBar.title = title

            if (appointmentType != IAppointment.SimplifiedType.GROUP_SESSION.name) {
                supportActionBar.title = title
                viewModel.init(accept, decline)
            } else {
                val consentActions =
                    if (vveTitle.isNullOrBlank()) {
                        supportActionBar.title = getString(R.string.vve_consent_title)
                        vveAgree to vveDecline
                    } else {
                        supportActionBar.title = vveTitle
                        vveAgree to vveDecline
                    }
                viewModel.init(consentActions.first, consentActions.second)
            }
        }
        supportActionBar.setHomeActionContentDescription(resources.getString(org.kp.m.commons.R.string.back))
    }

    /**
     * For a guest, appointmentInfo is replaced by one stamped with the current time in the NCAL
     * input format, plus the session user's region and guid as relationshipId; the flag then picks
     * the accept or the decline audit entry.
     */
    fun recordConsentAuditLog(isConsentAccepted: Boolean) {
        if (guestInvite) {
            appointmentInfo = AppointmentInfo()
            val sdf = DateFormatters.getInputFormatterNCAL()
            val currentDate = sdf.format(Date())
            appointmentInfo.appointmentDateTime = currentDate
            appointmentInfo.region = KpSessionManager.getInstance().user.region
            appointmentInfo.relationshipId = KpSessionManager.getInstance().user.guid
        }
        if (isConsentAccepted)
            viewModel.recordConsentAcceptAuditLog(appointmentInfo, guestInvite, patientName, appointmentType)
        else
            viewModel.recordConsentDeclineAuditLog(appointmentInfo, guestInvite, patientName, appointmentType)
    }

    /**
     * Tap analytics always carry the current appointmentType alongside the link name.
     */
    fun recordTapAnalytics(linkInfoName: String) {
        viewModel.recordTapAnalytics(linkInfoName = linkInfoName, appointmentType)
    }

    /**
     * The screen view is recorded with a fixed page name, the appointment type and an empty third
     * argument.
     */
    private fun recordConsentScreenView() {
        viewModel.recordScreenViewAnalytics(
            "appointments:detail:join-video:accept-or-decline-conditions",
            appointmentType, ""
        )
    }

    /**
     * Unlike recordConsentAuditLog, this does not rebuild the guest AppointmentInfo and passes no
     * appointmentType, so a guest entry uses whatever appointmentInfo holds at that moment.
     */
    fun recordVideoVisitNowConsentAuditLog(isVVNowConsentAccepted: Boolean) {
        if (isVVNowConsentAccepted)
            viewModel.recordVideoVisitNowConsentAcceptAuditLog(appointmentInfo, guestInvite, patientName)
        else
            viewModel.recordVideoVisitNowConsentDeclineAuditLog(appointmentInfo, guestInvite, patientName)
    }

    private fun setConsentWebViewClient(consentWebView: WebView) {
        consentWebView.webViewClient = object : WebViewClient() {
            // Every URL is logged and opened through the exit-app dialog intent; returning true
            // keeps the WebView on the consent text.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                kaiserDeviceLog.i("Appointments:EpicLegalConsentActivity", "Consent body URL clicked:$url")
                IntentFactory.buildIntentForExitAppDialog(
                    this@EpicLegalConsentActivity,
                    url
                )
                    .launch()
                return true
            }
        }
    }
}
