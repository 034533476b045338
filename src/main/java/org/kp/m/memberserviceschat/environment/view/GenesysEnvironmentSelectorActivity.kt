/*
 * Lets the user pick a chat environment from radio buttons and stores the pick in the shared
 * ChatEnvironment object, so it outlives this activity. On create, the last stored button id is
 * checked again and the stored environment string becomes the action bar title. Each later pick
 * writes both the button text and its id back to ChatEnvironment.
 */
package org.kp.m.memberserviceschat.environment.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.memberserviceschat.R
import org.kp.m.memberserviceschat.environment.ChatEnvironment
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher

class GenesysEnvironmentSelectorActivity : BaseActivity() {
    lateinit var radioGroup: RadioGroup
    private fun onRadioChecked(group: RadioGroup, checkedId: Int) {
        val radioButton = findViewById<View>(checkedId) as RadioButton
        val radioButtonText = radioButton.text.toString()
        ChatEnvironment.environment = radioButtonText
        ChatEnvironment.environmentSelectorId = checkedId
        setActionBarTitle(radioButtonText)
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        actionBar?.setHomeButtonEnabled(true)
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkLoginOnCreate = false
        setContentView(R.layout.activity_environment_selector)
        setupActionBar()
        radioGroup = findViewById(R.id.radioGroup)
        // An id of 0 means nothing is stored yet, so the button the layout checks by default is
        // adopted. After a pick, the stored id is restored on the next visit.
        if (ChatEnvironment.environmentSelectorId == 0) {
            ChatEnvironment.environmentSelectorId = radioGroup.checkedRadioButtonId
        }
        radioGroup.check(ChatEnvironment.environmentSelectorId)
        setActionBarTitle(ChatEnvironment.environment)
        // Attached after the restoring check, so restoring the stored button does not itself
        // rewrite ChatEnvironment.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onRadioChecked(
                group,
                checkedId
            )
        }
    }

    companion object : NavigationLauncher<NavigationDestination.Flow2.DefaultScreenGroupEvent> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.Flow2.DefaultScreenGroupEvent,
            requestCode: Int?
        ) {
            context.startActivity(Intent(context, GenesysEnvironmentSelectorActivity::class.java))
        }
    }
}
