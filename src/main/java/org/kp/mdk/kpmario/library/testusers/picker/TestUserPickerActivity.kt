/*
 * Hosts the test user picker, a RecyclerView of users from TestUserPickerViewModel that can be
 * filtered through a search view in the toolbar. onCreate injects the factory, then builds the
 * ViewModel, the binding and the adapter. LiveData view states drive the list and the title, and
 * navigation actions arrive on an Rx stream. Picking a user copies the name to the clipboard and
 * returns the user's extra data as the activity result. The environment picker is started with
 * request code 382, and a result other than OK from it closes this screen.
 */
package org.kp.mdk.kpmario.library.testusers.picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import org.kp.mdk.kpmario.library.R
import org.kp.mdk.kpmario.library.core.BaseActivity
import org.kp.mdk.kpmario.library.core.EnvironmentManager
import org.kp.mdk.kpmario.library.core.di.ViewModelFactory2
import org.kp.mdk.kpmario.library.core.exhaustive
import org.kp.mdk.kpmario.library.databinding.TestUserPickerBinding
import org.kp.mdk.kpmario.library.navigation.Navigator
import org.kp.mdk.kpmario.library.testusers.di.DaggerTestUserComponent
import org.kp.mdk.kpmario.library.testusers.di.TestUserComponent

class TestUserPickerActivity : BaseActivity() {

    companion object {
        private const val ENVIRONMENT_NAME_EXTRA_KEY = "ENVIRONMENT_NAME_EXTRA_KEY"
        const val TEST_USER_EXTRA_KEY = "TEST_USER_EXTRA_KEY"
    }

    private val activityComponent: TestUserComponent by lazy {
        DaggerTestUserComponent.builder()
            .coreComponent(EnvironmentManager.getCoreComponent())
            .build()
    }

    @Inject
    lateinit var viewModelFactoryFactory: ViewModelFactory2

    private lateinit var testUserPickerViewModel: TestUserPickerViewModel

    private lateinit var activityBinding: TestUserPickerBinding

    private lateinit var testUsersAdapter: TestUserPickerAdapter

    private var searchView: SearchView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come first, because viewModelFactoryFactory is lateinit and the next
        // line reads it.
        activityComponent.inject(this)

        testUserPickerViewModel = ViewModelProviders.of(this, viewModelFactoryFactory)[TestUserPickerViewModel::class.java]
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_test_user_picker)
        activityBinding.viewModel = testUserPickerViewModel
        // Setting the lifecycle owner lets the layout observe LiveData on the ViewModel and
        // refresh itself.
        activityBinding.lifecycleOwner = this

        testUsersAdapter = TestUserPickerAdapter(testUserPickerViewModel)
        activityBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        activityBinding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        activityBinding.recyclerView.adapter = testUsersAdapter

        setSupportActionBar(activityBinding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // This is the environment name passed in by the caller, and it is null when the intent
        // carries no such extra.
        testUserPickerViewModel.environmentName = intent.getStringExtra(ENVIRONMENT_NAME_EXTRA_KEY)

        observeViewState()
    }

    override fun onResume() {
        super.onResume()
        // Fetching in onResume reloads the list each time the screen returns to the foreground,
        // including after the environment picker closes.
        testUserPickerViewModel.fetchAvailableTestUsers()
    }

    private fun observeViewState() {
        testUserPickerViewModel.viewState.observe(this, ::handleViewState)
    }

    private fun handleViewState(state: TestUserPickerViewState) {
        testUsersAdapter.submitList(state.availableUsers)
        // A blank name, either empty or only spaces, falls back to the module name as the title;
        // any other name is formatted into test_users_for_env.
        supportActionBar!!.title = if (state.environmentName.isNotBlank())
            getString(R.string.test_users_for_env, state.environmentName)
        else
            getString(R.string.test_users_module_name)
    }

    override fun initialiseDisposables() {
        // Each action from the ViewModel's navigation stream goes to handleNavigationAction, and
        // the resulting Disposable is registered through addDisposable.
        addDisposable(testUserPickerViewModel.getNavigationActions().subscribe(::handleNavigationAction))
    }

    private fun handleNavigationAction(action: TestUserPickerAction) {
        // The when is a returned expression, so each TestUserPickerAction subtype must have a
        // branch or the code will not compile.
        return when (action) {
            is TestUserPickerAction.NewTestUserSelected -> {
                with(action.testUserExtraData) {
                    ClipboardHelper
                        .copySelectedUserToClipBoard(
                            context = this@TestUserPickerActivity,
                            userName = userName,
                            userSelectedText = "userSelectedText"
                        )
                    Toast.makeText(this@TestUserPickerActivity, getString(R.string.test_user_selected, userName), Toast.LENGTH_LONG)
                        .show()
                    val intent = Intent()
                    // Inside with, this is the TestUserExtraData itself, so the whole object goes
                    // back to the caller under TEST_USER_EXTRA_KEY.
                    intent.putExtra(TEST_USER_EXTRA_KEY, this)
                    setResult(android.app.Activity.RESULT_OK, intent)
                    finish()
                }
            }
            TestUserPickerAction.EnvironmentPickerRequested -> {
                // 382 is the request code for the environment picker result
                Navigator.environmentPickerWithResult(this, 382)
            }
        }.exhaustive
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            382 -> {
                // RESULT_OK from the environment picker keeps this screen open and shows a
                // snackbar; any other result, such as backing out without a choice, finishes it.
                if (resultCode == Activity.RESULT_OK) {
                    Snackbar.make(activityBinding.root, R.string.environment_updated, Snackbar.LENGTH_LONG).show()
                } else {
                    finish()
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // apply returns the non-null searchView, so the finish after ?: runs only before the
        // options menu has created the search view; an expanded search is collapsed instead of
        // leaving the screen.
        searchView?.apply {
            if (!isIconified) {
                onActionViewCollapsed()
            } else {
                finish()
            }
        } ?: finish()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_test_user_picker, menu)
        val searchManager = menu.findItem(R.id.search_view).actionView as SearchView
        searchView = searchManager
        searchManager.queryHint = getString(R.string.test_user_search_hint)
        // Both typing and submitting filter the list with the current query, which may be null.
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(s: String?): Boolean {
                testUserPickerViewModel.filterTestUsers(s)
                return true
            }

            override fun onQueryTextSubmit(s: String?): Boolean {
                testUserPickerViewModel.filterTestUsers(s)
                return true
            }
        })

        return true
    }

    override fun onBackPressed() {
        // Back follows the same rule as up navigation: it first collapses an open search, and only
        // an iconified or absent search view falls through to the default back handling.
        searchView?.apply {
            if (!isIconified) {
                onActionViewCollapsed()
            } else {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }
}
