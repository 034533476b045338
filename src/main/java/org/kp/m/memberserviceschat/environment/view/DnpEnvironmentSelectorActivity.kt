/*
 * Shows a screen of radio buttons for picking the Genesys DNP environment and keeps the choice in
 * step with DnpEnvironmentViewModel. In onCreate the Dagger component injects the factory, the
 * view model is obtained from it, the radio group listener is attached, and then the view state is
 * observed. Each state checks its radio button and puts its value in the action bar title. Each
 * pick by the user puts the button text in the title and passes that text to the view model's
 * setDnpValueOnSelection.
 */
package org.kp.m.memberserviceschat.environment.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.memberserviceschat.R
import org.kp.m.memberserviceschat.databinding.DnpEnvironmentSelectorBinding
import org.kp.m.memberserviceschat.di.DaggerMemberServiceChatComponent
import org.kp.m.memberserviceschat.di.MemberServiceChatComponent
import org.kp.m.memberserviceschat.environment.viewmodel.DnpEnvironmentViewModel
import org.kp.m.memberserviceschat.environment.viewmodel.DnpViewState
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class DnpEnvironmentSelectorActivity : BaseActivity(), ViewBindingInflater {
    lateinit var binding: DnpEnvironmentSelectorBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var dnpEnvironmentViewModel: DnpEnvironmentViewModel
    /**
     * Built lazily on first use, so the Dagger graph is only assembled when onCreate calls inject.
     * It wires the core, navigation, Qualtrics and chat-provider components taken from the
     * application context.
     */
    private val memberServicesChatComponent: MemberServiceChatComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerMemberServiceChatComponent.builder().coreComponent(coreComponent).navigationComponent(
            NavigationComponentLookup.provideNavigationComponent(applicationContext)
        )
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create()).build()
    }

    private fun onViewStateChanged(state: DnpViewState) {
        checkRadioButton(state.radioButtonId)
        setActionBarTitle(state.selectedDnpValue)
    }

    /**
     * The radio button text, not its id, is passed on as the DNP value and shown as the title.
     * RadioGroup ignores a check call with the id that is already checked, so the checkRadioButton
     * call here does not re-enter the listener.
     */
    private fun onDnpRadioChecked(group: RadioGroup, checkedId: Int) {
        val radioButton = findViewById<View>(checkedId) as RadioButton
        val radioButtonText = radioButton.text.toString()
        setActionBarTitle(radioButtonText)
        checkRadioButton(checkedId)
        dnpEnvironmentViewModel.setDnpValueOnSelection(radioButtonText)
    }

    private fun setupRadioGroupListener() {
        binding.environmentGroup.setOnCheckedChangeListener { group, checkedId ->
            onDnpRadioChecked(group, checkedId)
        }
    }

    private fun checkRadioButton(radioButtonId: Int) {
        binding.environmentGroup.check(radioButtonId)
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        actionBar?.setHomeButtonEnabled(true)
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkLoginOnCreate = false
        setContentView(R.layout.activity_dnp_environment_selector)
        setupActionBar()
        // Must run before the ViewModelProvider line, since viewModelFactory is a lateinit field
        // that only injection fills.
        memberServicesChatComponent.inject(this)
        dnpEnvironmentViewModel =
            ViewModelProvider(this, viewModelFactory).get(DnpEnvironmentViewModel::class.java)
        // The listener is attached before observing. A view state that checks a different button
        // therefore also fires onDnpRadioChecked and passes that button's text back to the view
        // model.
        setupRadioGroupListener()
        dnpEnvironmentViewModel.viewState.observe(this) {
            onViewStateChanged(it)
        }
    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = DnpEnvironmentSelectorBinding.inflate(
            layoutInflater,
            rootViewGroup,
            attachToRoot,
        )
    }

    companion object : NavigationLauncher<NavigationDestination.ChatRoute.ChatDisabled> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ChatRoute.ChatDisabled,
            requestCode: Int?
        ) {
            // The key and requestCode are ignored, and the screen is always started with a plain
            // intent.
            context.startActivity(Intent(context, DnpEnvironmentSelectorActivity::class.java))
        }
    }
}
