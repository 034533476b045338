/*
 * Shows one chat image full screen from a content URI passed in the launching intent, with a close
 * button in the toolbar. The companion launcher puts the URI, sender flag, file name and file id
 * into extras, and readIntentExtras reads them back under the same keys during onCreate. For
 * images the user did not send, a download item is added. Choosing it passes the name and id
 * through the view model to the use case that saves the stored bitmap. When the activity finishes
 * for good, the image URI is deleted through the content resolver.
 */
package org.kp.m.memberserviceschat.enlargeimageview.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import javax.inject.Inject
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.memberserviceschat.R
import org.kp.m.memberserviceschat.databinding.ActivityEnlargeImageViewBinding
import org.kp.m.memberserviceschat.di.DaggerMemberServiceChatComponent
import org.kp.m.memberserviceschat.enlargeimageview.viewmodel.EnlargeImageViewModel
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2

class EnlargeImageViewActivity : BaseActivity(), ViewBindingInflater {

    @Inject lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var enlargeImageViewModel: EnlargeImageViewModel
    private lateinit var binding: ActivityEnlargeImageViewBinding
    /**
     * This is set only after the image is shown, so onDestroy deletes nothing if no IMAGE extra
     * arrived.
     */
    private var imageUri: Uri? = null
    private var fileName: String? = null
    private var fileId: String? = null
    private var isFromUser: Boolean = true

    /**
     * Built on first access, which is the inject call in onCreate; it joins the core, navigation,
     * Qualtrics and unread-notifier components into the chat component.
     */
    private val memberServicesChatComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerMemberServiceChatComponent.builder()
            .coreComponent(coreComponent)
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .build()
    }

    private fun deleteImageUri(uri: Uri) {
        contentResolver.delete(uri, null, null)
    }

    override fun onDestroy() {
        // The image is removed from the content provider once the screen is closed for good
        if (isFinishing) {
            imageUri?.let { deleteImageUri(it) }
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that the views created afterwards use it.
        setTheme(org.kp.m.commons.R.style.KP_Activity_Theme_Refresh_DarkTitle)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enlarge_image_view)
        setupToolbar()
        // Injection must come before the next line, which reads viewModelFactory; swapping them
        // throws on the uninitialized lateinit.
        memberServicesChatComponent.inject(this)
        enlargeImageViewModel = ViewModelProviders.of(this, viewModelFactory).get(EnlargeImageViewModel::class.java)
        // binding is assigned only in setupBinding, so this lateinit access throws if that has not
        // run yet.
        binding.lifecycleOwner = this
        readIntentExtras()
    }

    private fun readIntentExtras() {
        val bundle = intent?.extras
        // This local shadows the field, and the field is set below only when the extra is a
        // non-null Uri.
        val imageUri = bundle?.get("IMAGE") as Uri?
        isFromUser = bundle?.get("USER") as Boolean
        fileName = bundle?.get("FILE_NAME") as String?
        fileId = bundle?.get("FILE_ID") as String?
        imageUri?.let {
            binding.enlargeImageView.setImageURI(it)
            this.imageUri = it
        }
    }

    companion object EnlargeImageViewNavigator : NavigationLauncher<NavigationDestination.ChatRoute.EnlargeImageView> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ChatRoute.EnlargeImageView,
            requestCode: Int?
        ) {
            // These extra keys must match the ones read in readIntentExtras, or the screen
            // receives nulls.
            val intent = Intent(context, EnlargeImageViewActivity::class.java)
            intent.putExtra("IMAGE", key.imageUri)
            intent.putExtra("USER", key.isFromUser)
            intent.putExtra("FILE_NAME", key.fileName)
            intent.putExtra("FILE_ID", key.fileId)
            context.startActivity(intent)
        }
    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = ActivityEnlargeImageViewBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    private fun setupToolbar() {
        setWhiteBackGroundForToolBar()
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(true)
            it.setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_blue)
            it.setHomeActionContentDescription(org.kp.m.commons.R.string.ada_close)
            it.title = getString(R.string.enlarge_screen_title)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // isFromUser starts as true, so the download item appears only when the USER extra was
        // false.
        if (!isFromUser) {
            val menuItem = menu.add(Menu.NONE, 12288, Menu.NONE, R.string.download_menu_button)
            menuItem.icon = ContextCompat.getDrawable(this, R.drawable.ic_download)
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Finishing here makes isFinishing true, so onDestroy deletes the image URI.
            android.R.id.home -> {
                finish()
                true
            }
            12288 -> {
                // Both the name and the id must be present; otherwise the tap does nothing beyond
                // the default handling.
                fileName?.let {
                    fileId?.let {
                        enlargeImageViewModel.saveImageToInternalStorage(fileName!!, fileId!!)
                    }
                }
                // The super result is returned here rather than true, even after a save.
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
