/*
 * Shows the proxies a member can chat for and launches chat for the chosen one. onCreate builds
 * the Dagger component, injects the factory and navigator, gets the view model, wires the toolbar
 * and continue button, then starts the view model with the relationship id and entry type from the
 * intent. View-model state feeds the adapter and enables the button once a proxy is selected,
 * while one-time view events become navigation calls. A chat that returns RESULT_OK under
 * REQUEST_CODE_CHAT closes the picker.
 */
package org.kp.m.memberserviceschat.chatproxypicker.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.memberserviceschat.R
import org.kp.m.memberserviceschat.chatproxypicker.viewmodel.ChatProxyAction
import org.kp.m.memberserviceschat.chatproxypicker.viewmodel.ChatProxyPickerViewModel
import org.kp.m.memberserviceschat.databinding.ActivityChatProxyPickerBinding
import org.kp.m.memberserviceschat.di.DaggerMemberServiceChatComponent
import org.kp.m.memberserviceschat.di.MemberServiceChatComponent
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

internal class ChatProxyPickerActivity : BaseActivity(), ViewBindingInflater {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    private lateinit var chatViewModel: ChatProxyPickerViewModel

    private lateinit var proxyPickerAdapter: ProxyPickerAdapter

    private lateinit var binding: ActivityChatProxyPickerBinding

    /**
     * Built on first use; it needs the application context for the core and navigation components.
     */
    private val memberServicesChatComponent: MemberServiceChatComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerMemberServiceChatComponent
            .builder()
            .coreComponent(coreComponent)
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(this.applicationContext))
            .qualtricsComponent(
                QualtricsDaggerComponent
                    .factory()
                    .create(coreComponent)
            )
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .build()
    }

    /**
     * Read on each access; the extra must be present, since a missing value makes the non-null
     * cast throw.
     */
    private val entryPointType get() = intent.extras?.get(ENTRY_POINT_KEY) as ChatWithKPEntryTypes

    /**
     * Falls back to the default chat title when the caller supplied none.
     */
    private val screenTitle
        get() = intent.getStringExtra(SCREEN_TITLE_KEY)
            ?: getString(R.string.click_to_chat_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that views created from here on use it.
        setTheme(R.style.KP_Activity_Theme_RefreshPebble)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_proxy_picker)

        // Injection must come before the ViewModelProviders call, because viewModelFactory is a
        // lateinit field that stays unset until then.
        memberServicesChatComponent.inject(this)
        hideActionBar()

        chatViewModel = ViewModelProviders.of(this, viewModelFactory)[ChatProxyPickerViewModel::class.java]
        // A missing relationship id becomes an empty string rather than null.
        val relId = intent.getStringExtra(REL_ID_KEY).orEmpty()

        val activity = this
        // binding must already have been assigned through setupBinding, otherwise reading the
        // lateinit property throws.
        with(binding) {
            lifecycleOwner = activity
            viewModel = chatViewModel
            genesysTitleTextView.text = screenTitle
            profileToolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            nextButton.root.setOnClickListener {
                chatViewModel.navigateToChatProxy(entryPointType)
            }
        }

        // Started before the observers below attach; LiveData hands them its latest value when
        // they register.
        chatViewModel.onCreate(relId, entryPointType)
        setupProxyList()
        observeViewEvents()

        // With accessibility on, the scroll view gets a bottom margin using the larger spacing;
        // otherwise it gets bottom padding using the medium spacing, each added to the button
        // height.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            applyBottomInset(true, resources.getDimensionPixelOffset(CoreR.dimen.xxl_vertical_spacing))
        } else {
            applyBottomInset(false, resources.getDimensionPixelOffset(CoreR.dimen.m_vertical_spacing))
        }
    }

    private fun observeViewEvents() {
        chatViewModel.viewEvent.observe(this, Observer { handleNavigation(it) })
    }

    /**
     * Events without content are ignored; the chat launch carries REQUEST_CODE_CHAT so its result
     * reaches onActivityResult, while the disclaimer action opens chat home with no request code.
     */
    private fun handleNavigation(event: SingleEvent<ChatProxyAction>) {
        event.contentIfNotHandled?.let { action ->
            when (action) {
                is ChatProxyAction.LaunchChatWithKp -> {
                    navigator.performNavigation(
                        this,
                        action.key,
                        REQUEST_CODE_CHAT
                    )
                }
                is ChatProxyAction.ShowDisclaimer -> {
                    navigator.performNavigation(
                        this,
                        NavigationDestination.ChatRoute.ChatHome
                    )
                }
            }.exhaustive
        }
    }

    /**
     * Only a successful return from the chat launched here closes the picker; any other result
     * leaves it open, and super is called in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_CHAT && resultCode == Activity.RESULT_OK) {
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun hideActionBar() {
        supportActionBar?.hide()
    }

    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        binding = ActivityChatProxyPickerBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    private fun applyBottomInset(setMargins: Boolean, padding: Int) {
        // Waits for a layout pass so the button's measured height is known, and removes the
        // listener on the first call so the inset is applied once.
        binding.nextButton.root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.nextButton.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Example: a 120 px button plus a spacing of 48 px gives a 168 px
                    // bottom inset, keeping list content clear of the button.
                    val bottomInset = binding.nextButton.root.height + padding
                    if (setMargins) {
                        val layoutParams = binding.nestedScrollview.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.setMargins(0, 0, 0, bottomInset)
                        binding.nestedScrollview.layoutParams = layoutParams
                    } else {
                        binding.nestedScrollview.setPadding(
                            binding.nestedScrollview.paddingLeft,
                            binding.nestedScrollview.paddingTop,
                            binding.nestedScrollview.paddingRight,
                            bottomInset
                        )
                    }
                }
            }
        )
    }

    private fun setupProxyList() {
        proxyPickerAdapter = ProxyPickerAdapter(chatViewModel)
        with(binding.proxyRecyclerView) {
            layoutManager = LinearLayoutManager(this@ChatProxyPickerActivity, LinearLayoutManager.VERTICAL, false)
            // Stable ids are enabled before the adapter is attached, since RecyclerView refuses
            // the change once the adapter has observers.
            proxyPickerAdapter.setHasStableIds(true)
            adapter = proxyPickerAdapter
        }

        // Each new state list goes to the adapter, and the button is re-checked against the view
        // model's current selection.
        chatViewModel.viewState.observe(this, Observer {
            proxyPickerAdapter.submitList(it)
            updateContinueButton(chatViewModel.selectedProxy)
        })
    }

    /**
     * A null proxy leaves the button as it is; nothing here disables it again.
     */
    private fun updateContinueButton(proxy: Proxy?) {
        proxy?.let {
            with(binding.nextButton) {
                root.isEnabled = true
                root.backgroundTintList =
                    ContextCompat.getColorStateList(this@ChatProxyPickerActivity, CoreR.color.blue_mild_kp)
            }
        }
    }

    /**
     * These keys are written by navigate and read back by the getters and onCreate, so both sides
     * must use the same constants.
     */
    companion object : NavigationLauncher<NavigationDestination.ChatRoute.ChatProxyPicker> {
        const val SCREEN_TITLE_KEY = "screen.title"
        const val ENTRY_POINT_KEY = "ENTRY_POINT_KEY_EXTRA"
        const val REL_ID_KEY = "REL_ID_KEY_EXTRA"
        const val REQUEST_CODE_CHAT = 102

        /**
         * Starts the picker with plain startActivity, passing title, entry type and relationship
         * id as extras.
         */
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ChatRoute.ChatProxyPicker,
            requestCode: Int?
        ) {
            val intent = Intent(context, ChatProxyPickerActivity::class.java).apply {
                putExtra(SCREEN_TITLE_KEY, key.screenTitle)
                putExtra(ENTRY_POINT_KEY, key.chatWithKPEntryTypes)
                putExtra(REL_ID_KEY, key.relId)
            }
            context.startActivity(intent)
        }
    }
}
