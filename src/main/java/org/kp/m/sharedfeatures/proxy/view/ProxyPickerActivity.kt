/*
 * Shows a list of proxies to choose from and returns the chosen one to the launching screen. The
 * companion navigate puts the title, header, button text and picker type into the intent under
 * fixed keys, and onCreate reads them back, so both sides must use the same keys. onCreate injects
 * through a lazily built Dagger component, binds the layout and hands the picker type to
 * ProxyPickerViewModel. The view model's viewState fills ProxyListAdapter, and its viewEvents
 * drive navigation. On confirmation the proxy name goes to ProxyManager, and the proxy is returned
 * as the activity result before the activity finishes.
 */
package org.kp.m.sharedfeatures.proxy.view

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.activity.MedicalEmergencyActivity
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.epicmychart.proxy.ProxyManager
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.ProxyPickerType
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.sharedfeatures.R
import org.kp.m.sharedfeatures.databinding.ProxyPickerBaseBinding
import org.kp.m.sharedfeatures.proxy.di.DaggerProxyComponent
import org.kp.m.sharedfeatures.proxy.di.ProxyComponent
import org.kp.m.sharedfeatures.proxy.viewmodel.ProxyListViewState
import org.kp.m.sharedfeatures.proxy.viewmodel.ProxyPickerViewModel
import org.kp.m.sharedfeatures.proxy.viewmodel.ProxyViewAction

class ProxyPickerActivity : AppBaseActivity() {

  @Inject
  lateinit var viewModelFactory: ViewModelFactory2
  private lateinit var binding: ProxyPickerBaseBinding
  private lateinit var proxyPickerAdapter: ProxyListAdapter
  private lateinit var viewModel: ProxyPickerViewModel

  @Inject
  lateinit var kpMyChartProxyManager: ProxyManager

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must come before viewModelFactory is read below. This first access of the lazy
    // component also builds it.
    proxyPickerComponent.inject(this)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_shared_proxy_picker)
    binding.setActivity(this)
    // ViewModelProvider keeps one ProxyPickerViewModel for this activity's scope, so a
    // configuration change reuses the instance instead of calling the factory again.
    this.viewModel = ViewModelProvider(this, viewModelFactory).get(ProxyPickerViewModel::class.java)
    // navigate stores key.proxyPickerType under this key. It is read untyped here and cast when it
    // is passed to the view model.
    val proxyPickerType = intent.extras?.get("appointment_type")
    binding.lifecycleOwner = this
    binding.setViewmodel(this.viewModel)
    binding.toolbar.setNavigationOnClickListener {
      onBackPressedDispatcher.onBackPressed()
    }
    // Missing extras fall back to empty text rather than null.
    val title = intent.getStringExtra("title") ?: ""
    val header = intent.getStringExtra("header") ?: ""
    val buttonText = intent.getStringExtra("button_text") ?: ""
    binding.assessmentTitleText.text = title
    binding.assignmentForText.text = header
    binding.goButtonInclude.goButton.text = buttonText
    // The button only forwards to confirm. The chosen proxy comes back through viewEvents as
    // ConfirmProxy.
    binding.goButtonInclude.goButton.setOnClickListener {
      viewModel.confirm()
    }
    setupView()
    observeViewEvents()
    viewModel.onCreate(proxyPickerType as ProxyPickerType)
    // With accessibility enabled, the larger spacing is applied as a margin. Otherwise the smaller
    // spacing is applied as padding.
    if (AccessibilityLinkUtils.isAccessibilityEnabled(this))
      applyBottomSpacing(
        true,
        resources.getDimensionPixelOffset(CoreR.dimen.xxl_vertical_spacing)
      )
    else applyBottomSpacing(
      false,
      resources.getDimensionPixelOffset(CoreR.dimen.m_vertical_spacing)
    )
  }

  private fun setupView() {
    proxyPickerAdapter = ProxyListAdapter(viewModel)
    val proxyRecyclerView = binding.proxyRecyclerView
    proxyRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    proxyPickerAdapter.setHasStableIds(true)
    proxyRecyclerView.adapter = proxyPickerAdapter
    // Each new state replaces the adapter's list and checks the selection again, so the confirm
    // button turns on once a proxy is selected.
    viewModel.viewState.observe(
      this,
      { viewState ->
        proxyPickerAdapter.submitList((viewState as ProxyListViewState).proxyListViewState)
        updateConfirmButton(viewModel.getSelectedProxy())
      }
    )
  }

  private fun updateConfirmButton(selectedProxy: Proxy?) {
    // A null selection leaves the button unchanged. This method only enables the button and sets
    // the blue tint, and it never disables it.
    selectedProxy?.let {
      binding.goButtonInclude.goButton.isEnabled = true
      binding.goButtonInclude.goButton.backgroundTintList =
        ContextCompat.getColorStateList(this, CoreR.color.blue_mild_kp)
    }
  }

  private fun observeViewEvents() {
    viewModel.viewEvents.observe(
      this,
      { action ->
        action.contentIfNotHandled?.let { viewAction ->
          when (viewAction) {
            is ProxyViewAction.DisclaimerClicked -> {
              val intent = Intent(
                this,
                MedicalEmergencyActivity::class.java
              ).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
              startActivity(intent)
            }
            is ProxyViewAction.ConfirmProxy -> {
              val selectedProxyName = viewAction.proxy.name
              kpMyChartProxyManager.setProxy(this, "", selectedProxyName)

              // The proxy goes back to the caller under the "Selected Proxy" key with RESULT_OK,
              // and finish then closes the picker.
              val proxy = Intent()
              proxy.putExtra("Selected Proxy", viewAction.proxy)
              setResult(RESULT_OK, proxy)
              finish()
            }
          }
        }
      }
    )
  }

  private fun applyBottomSpacing(
    isAccessibilityOn: Boolean,
    margin: Int
  ) {
    // The listener waits for layout so the button height is measured, then removes itself so the
    // spacing is applied once. For example, a 120 px button with a 48 px margin gives 168 px of
    // bottom spacing.
    binding.goButtonInclude.goButton.viewTreeObserver.addOnGlobalLayoutListener(
      object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          binding.goButtonInclude.goButton.viewTreeObserver.removeOnGlobalLayoutListener(this)

          val spacing = binding.goButtonInclude.goButton.height + margin

          if (isAccessibilityOn) {
            (binding.nestedScrollView.layoutParams as ViewGroup.MarginLayoutParams)
              .also {
                // Sets left, top and right margins to 0, replacing whatever margins the layout
                // had, and reassigns layoutParams so the change takes effect.
                it.setMargins(
                  0,
                  0,
                  0,
                  spacing
                )
                binding.nestedScrollView.layoutParams = it
              }
          } else {
            // Keeps the existing left, top and right padding and replaces only the bottom.
            binding.nestedScrollView.setPadding(
              binding.nestedScrollView.paddingLeft,
              binding.nestedScrollView.paddingTop,
              binding.nestedScrollView.paddingRight,
              spacing
            )
          }
        }
      }
    )
  }

  companion object : NavigationLauncher<NavigationDestination.ProxyPickerCommand.LaunchProxyPicker> {
    override fun navigate(
      context: FragmentActivity,
      key: NavigationDestination.ProxyPickerCommand.LaunchProxyPicker,
      requestCode: Int?
    ) {
      val intent = Intent(context, ProxyPickerActivity::class.java)
      intent.putExtra("title", key.title)
      intent.putExtra("header", key.header)
      intent.putExtra("button_text", key.buttonText)
      intent.putExtra("appointment_type", key.proxyPickerType)
      context.startForResultIfPossible(intent, requestCode)
    }
  }

  /**
   * Built on first access during injection in onCreate, when application is available. It combines
   * the application's core component with a newly created MyChart component.
   */
  private val proxyPickerComponent: ProxyComponent by lazy {
    DaggerProxyComponent.builder()
      .coreComponent(CoreComponentProviders.provideCoreComponent(application))
      .myChartComponent(DaggerMyChartComponent.factory().create())
      .build()
  }
}
