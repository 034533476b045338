/*
 * Runs the arrival notification setup screen. A Dagger component injects the view model factory
 * and navigator, and the screen then rebuilds its card of permission rows, buttons and footer text
 * from each view state the view model emits. Back presses, permission results, resumes and taps
 * are passed to the view model, which answers with one-shot events. Those events are mapped here
 * to permission requests, settings screens, navigation or finishing. The window draws edge to
 * edge, so the status bar colour follows the scroll position and the close button is pushed below
 * the status bar inset.
 */
package org.kp.m.arrivalnotification.view

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.arrivalnotification.di.DaggerArrivalNotificationComponent
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationListItem
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationsSetupViewModel
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationsViewState
import org.kp.m.arrivalnotification.viewmodel.PermissionViewEvent
import org.kp.m.commons.AppBaseActivity
import org.kp.mobile.commons.extensions.setStatusBarHeightListener
import org.kp.mobile.core.PermissionUtils
import org.kp.m.core.R.color as kpCoreColor
import org.kp.m.core.R.dimen as kpCoreDimen
import org.kp.m.core.R.style
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.intents.getKpAppSettings
import org.kp.m.core.intents.IntentConstants
import org.kp.m.core.textresource.asString
import org.kp.m.core.view.StatusBarStyler
import org.kp.m.locator.R.id
import org.kp.m.locator.R.layout
import org.kp.m.locator.databinding.ArrivalNotificationBinding
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.widget.R

private const val REQUEST_PERMISSION_CODE = 1337

/**
 * This is an arrival notifications setup page. User can grant the permissions
 * needed for arrival notifications here, including background location access.
 */
class ArrivalNotificationsSetupActivity : AppBaseActivity() {
    /**
     * Assigned only in setupViewModel at the end of onCreate, so onBackPressed, onResume and the
     * permission callback all rely on onCreate having completed.
     */
    private lateinit var vm: ArrivalNotificationsSetupViewModel
    private lateinit var binding: ArrivalNotificationBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigation: Navigator

    /**
     * Called on every scroll change. canScrollVertically(-1) is true once content has moved up, so
     * at scrollY 0 the bar is transparent and after scrolling down it turns white.
     */
    private fun updateWindowBackground() {
        if (canScrollOuterView()) {
            StatusBarStyler.setBackgroundColor(window, R.color.white)
        } else {
            StatusBarStyler.setBackgroundColor(window, org.kp.m.commons.R.color.TRANSPARENT)
        }
    }

    /**
     * Used for each blue button so it sits an xl vertical gap below the view added before it.
     */
    private fun createTopSpacedLayoutParams(): LayoutParams {
        return LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            setMargins(0, resources.getDimensionPixelSize(kpCoreDimen.xl_vertical_spacing), 0, 0)
        }
    }

    private fun createFullWidthLayoutParams(): LayoutParams {
        return LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    private fun createFullWidthLayoutParamsNoMargin(): LayoutParams {
        return LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    /**
     * Footer text gets medium horizontal insets on both sides, a small gap above and a medium gap
     * below.
     */
    private fun createHorizontalSpacedLayoutParams(): LayoutParams {
        return LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            setMargins(
                resources.getDimensionPixelSize(kpCoreDimen.m_horizontal_spacing),
                resources.getDimensionPixelSize(kpCoreDimen.s_vertical_spacing),
                resources.getDimensionPixelSize(kpCoreDimen.m_horizontal_spacing),
                resources.getDimensionPixelSize(kpCoreDimen.m_vertical_spacing),
            )
        }
    }

    /**
     * The spacer is added with a WRAP_CONTENT height, so its height comes entirely from this
     * minimumHeight.
     */
    private fun createSpacerView(context: Context): View {
        return View(context).apply {
            minimumHeight = context.resources.getDimensionPixelOffset(kpCoreDimen.m_surrounding_spacing)
        }
    }

    private fun canScrollOuterView(): Boolean {
        return binding.mScroll.canScrollVertically(-1)
    }

    /**
     * Uses the same request code as the background request, so onRequestPermissionsResult cannot
     * tell the two apart.
     */
    private fun requestLocationPermissions() {
        PermissionUtils.request(this, arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), REQUEST_PERMISSION_CODE)
    }

    /**
     * Background location is requested in the same call as both foreground location permissions.
     */
    private fun requestBackgroundLocationPermissions() {
        PermissionUtils.request(
            this,
            arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION),
            REQUEST_PERMISSION_CODE,
        )
    }

    /**
     * super is not called, so back never closes the screen directly; the view model decides
     * through its events.
     */
    override fun onBackPressed() {
        vm.onCloseClicked()
    }

    /**
     * The view model is told a dialog was shown whatever the request code or grant results are.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        vm.setPermissionDialogIsShown()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws under the status bar, which is why onStart adds the status bar height to
        // the close button's top margin.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        StatusBarStyler.setBackgroundColor(window, org.kp.m.commons.R.color.TRANSPARENT)
        StatusBarStyler.setLightText(window, false)
        // The binding must exist before setupViewModel, because renderState and setVm write into
        // it.
        binding = DataBindingUtil.setContentView(this, layout.activity_arrival_notifications)
        binding.let {
            it.lifecycleOwner = this
            it.mScroll.setOnScrollChangeListener { _, _, _, _, _ ->
                updateWindowBackground()
            }
        }
        // Injection has to run before setupViewModel, which reads the lateinit viewModelFactory.
        DaggerArrivalNotificationComponent
            .builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
            .inject(this)
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        vm.onResume()
    }

    override fun onStart() {
        super.onStart()
        // For example, a 24px status bar plus a 16px m_vertical_spacing gives the close button a
        // top margin of 40px.
        binding.mScroll.setStatusBarHeightListener { statusBarHeight: Int ->
            val margin = statusBarHeight + resources.getDimensionPixelSize(kpCoreDimen.m_vertical_spacing)
            val actionButton = binding.mActionButton
            val params = binding.mActionButton.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = margin
            actionButton.layoutParams = params
        }
    }

    /**
     * The screen is finished after navigating, so it does not stay on the back stack behind the
     * appointments tab.
     */
    private fun navigateAfterSetup() {
        navigation.performNavigation(this, NavigationDestination.SimpleDestination.AppointmentsTab)
        finish()
    }

    /**
     * Gives a caller that started this screen for a result a cancelled result.
     */
    private fun finishWithCanceledResult() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun setupViewModel() {
        // Because ViewModelProvider keys the view model to this activity, the same instance and
        // state outlive configuration changes.
        vm = ViewModelProvider(this, viewModelFactory)[ArrivalNotificationsSetupViewModel::class.java]
        vm.arrivalNotificationsSetupLiveData.observe(
            this,
            Observer { arrivalNotificationsViewState ->
                renderState(arrivalNotificationsViewState)
            },
        )

        // An event is acted on only when getContentIfNotHandled returns content; exhaustive makes
        // the when fail to compile if a PermissionViewEvent case is missing.
        vm.viewEvents.observe(
            this,
            Observer { viewEvent ->
                viewEvent.getContentIfNotHandled()?.let { viewEvent ->
                    when (viewEvent) {
                        PermissionViewEvent.CompleteSetup -> navigateAfterSetup()
                        PermissionViewEvent.OpenLocationSettings -> showLocationPermissionDialog()
                        PermissionViewEvent.ShowBluetoothPermissionDialog -> openAppSettings()
                        PermissionViewEvent.OpenNotificationSettings -> finishWithCanceledResult()
                        PermissionViewEvent.ShowPrivacyReview -> navigateToOtherScreen()
                        PermissionViewEvent.ShowLocationPermissionRationale -> requestLocationPermissions()
                        PermissionViewEvent.ShowLocationPermissionDialog -> requestBackgroundLocationPermissions()
                    }
                }.exhaustive
            },
        )
        binding.setVm(vm)
    }

    /*
        Renders the contents within the ArrivalNotifications page as follows:
        1. Permission cards that allow the user to setup their arrival notifications.
        2. Buttons that complete the setup.
        3. Footer text below those buttons.
         */
    private fun renderState(arrivalNotificationsViewState: ArrivalNotificationsViewState) {
        // Each state clears the card and rebuilds it grouped by type: selectable rows, each
        // followed by a spacer, then blue buttons, then footer text. The input order is ignored,
        // so [FooterText, SelectableItem, BlueButton] renders the row, its spacer, the button and
        // then the footer.
        val cardViewGroup = binding.mCard.findViewById<LinearLayout>(
            id.arrival_notifications_permissions_cardview_viewgroup,
        )
        // Clear the views, then recreate everything.
        cardViewGroup.removeAllViewsInLayout()

        arrivalNotificationsViewState.buttons
            .filterIsInstance<ArrivalNotificationListItem.SelectableItem>()
            .forEach {
                cardViewGroup.addView(
                    SelectableItemView(cardViewGroup.context).apply {
                        setBackground(it.backgroundRes)
                        setTitle(it.text)
                        setTitleStyle(it.titleTextStyle)
                        setSubtitle(it.subtitleText)
                        setSubtitleVisible(it.isSubtitleTextVisible)
                        setRightIcon(it.isChevronVisible)
                        setLayoutClickable(it.isClickable)
                        setPermissionGrantedStateAccessibility(it.isChevronVisible, it.permissionGrantedStateAccessLabel)
                        // A non-clickable row gets no listener, so tapping it never reaches the
                        // view model.
                        if (it.isClickable) {
                            setOnClickListener { v ->
                                onPermissionItemClick(it, v)
                            }
                        }
                    },
                    createFullWidthLayoutParamsNoMargin(),
                )

                cardViewGroup.addView(
                    createSpacerView(cardViewGroup.context),
                    createFullWidthLayoutParams(),
                )
            }
        arrivalNotificationsViewState.buttons
            .filterIsInstance<ArrivalNotificationListItem.BlueButton>()
            .forEach {
                // The clickable flag picks both the style and the state: a clickable button is
                // blue, enabled and wired up, while any other button uses the light style and is
                // disabled.
                val button = if (it.isClickable) {
                    Button(cardViewGroup.context, null, 0, style.Kp_Button_BlueRoundedButton)
                } else {
                    Button(cardViewGroup.context, null, 0, style.Kp_Button_RoundedButton_DolphinLight)
                }.apply {
                    text = it.text.asString(resources)
                    isAllCaps = true
                    isClickable = it.isClickable
                    if (it.isClickable) {
                        setOnClickListener { v ->
                            onCompletedButtonClick(v)
                        }
                    }
                    isEnabled = it.isClickable
                }
                cardViewGroup.addView(button, createTopSpacedLayoutParams())
            }

        arrivalNotificationsViewState.buttons
            .filterIsInstance<ArrivalNotificationListItem.FooterText>()
            .forEach {
                cardViewGroup.addView(
                    TextView(
                        cardViewGroup.context,
                        null,
                        0,
                        style.Kp_TextAppearance_Display5,
                    ).apply {
                        text = it.text.asString(resources)
                        gravity = Gravity.CENTER_HORIZONTAL
                        setTextColor(getColor(kpCoreColor.black))
                        isAllCaps = false
                    },
                    createHorizontalSpacedLayoutParams(),
                )
            }

        // The close button label is also taken from the state, so it refreshes with every render.
        binding.mActionButton.text = arrivalNotificationsViewState.close.asString(cardViewGroup.resources)
        cardViewGroup.invalidate()
        binding.mCard.invalidate()
    }

    private fun onPermissionItemClick(it: ArrivalNotificationListItem.SelectableItem, v: View) {
        vm.onPermissionClicked(it.permissionType)
    }

    private fun onCompletedButtonClick(v: View) {
        vm.onCompletedSetupClicked()
    }

    private fun openAppSettings() {
        val i = IntentConstants.getKpAppSettings(this)
        startActivity(i)
    }

    private fun showLocationPermissionDialog() {
        vm.showLocationPermissionRequestDialog(this)
    }

    private fun navigateToOtherScreen() {
        navigation.performNavigation(this, NavigationDestination.SimpleDestination.BasicAboutScreen)
    }

    /**
     * Launches this screen for the BasicHomeScreen key; resultCode is passed to
     * startForResultIfPossible so a caller can receive the cancelled result.
     */
    companion object : NavigationLauncher<NavigationDestination.SimpleDestination.BasicHomeScreen> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.SimpleDestination.BasicHomeScreen, resultCode: Int?) {
            context.startForResultIfPossible(
                Intent(context, ArrivalNotificationsSetupActivity::class.java),
                resultCode,
            )
        }
    }
}
