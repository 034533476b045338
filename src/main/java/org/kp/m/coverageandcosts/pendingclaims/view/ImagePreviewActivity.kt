/*
 * Shows a preview of an image picked for a pending claim and lets the user choose what to do with
 * it. The companion launcher starts the activity with the image file path and name as extras.
 * onCreate decodes that file into a bitmap and passes the bitmap and the name to AddImageViewModel
 * to build the preview state. The view model then emits view actions: AddDocumentClick and
 * CameraClick each call addImageToDocumentList with a different flag and close the screen, and
 * every other action is ignored.
 */
package org.kp.m.coverageandcosts.pendingclaims.view

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import java.io.File
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.coverageandcosts.R
import org.kp.m.coverageandcosts.databinding.PendingClaimsBaseBinding
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.AddImageViewModel
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewAction
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.provideNavigationComponent

class ImagePreviewActivity : AppBaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    lateinit var imagePreviewViewModel: AddImageViewModel

    @Inject
    lateinit var navigator: Navigator

    /**
     * Typed as CoverageAndCostsComponent but built from the CoverageAndCostsComponent2 builder, so
     * what build() returns must be assignable to that type; it is created on first use in
     * onCreate.
     */
    val coverageAndCostsComponent: CoverageAndCostsComponent by lazy {
        org.kp.m.coverageandcosts.di.CoverageAndCostsComponent2.builder().coreComponent(provideCoreComponent(applicationContext))
            .navigationComponent(provideNavigationComponent(applicationContext)).build()
    }

    private lateinit var binding: PendingClaimsBaseBinding
    private var selectedImagePath: String? = null
    private var selectedImageName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        coverageAndCostsComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_preview)
        imagePreviewViewModel = ViewModelProvider(this, viewModelFactory).get(AddImageViewModel::class.java)
        binding.setViewModel(imagePreviewViewModel)

        val imageFilePath = intent.getStringExtra("EXTRA_SELECTED_IMAGE")
        selectedImagePath = imageFilePath
        selectedImageName = intent.getStringExtra("EXTRA_SELECTED_IMAGE_NAME")
        val imageFile = selectedImagePath?.let { File(it) }
        // decodeFile returns null when the file cannot be decoded, and that null bitmap is still
        // handed to createImagePreviewViewState.
        val myBitmap = BitmapFactory.decodeFile(imageFile?.absolutePath)
        imagePreviewViewModel.createImagePreviewViewState(myBitmap, selectedImageName)
        observeViewEvents()
    }

    private fun observeViewEvents() {
        imagePreviewViewModel.viewEvents.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                handleViewEvent(it)
            }
        }
    }

    /**
     * The else branch lets every action other than these two pass with no effect, so new action
     * types need no change here unless this screen must react to them.
     */
    private fun handleViewEvent(viewAction: PendingClaimsViewAction) = when (viewAction) {
        is PendingClaimsViewAction.AddDocumentClick -> {
            // AddDocumentClick passes true and CameraClick passes false. In both cases the screen
            // then closes.
            imagePreviewViewModel.addImageToDocumentList(true)
            finish()
        }

        is PendingClaimsViewAction.CameraClick -> {
            imagePreviewViewModel.addImageToDocumentList(false)
            this.finish()
        }

        else -> {
            // Other actions are not handled on this screen
        }
    }.exhaustive

    companion object ImagePreviewNavigator : NavigationLauncher<NavigationDestination.ClaimRoute.LaunchSelectedImagePreviewScreen> {
        /**
         * Reassigned on each navigate call, so it holds the most recent launching activity;
         * reading it before any navigate throws UninitializedPropertyAccessException.
         */
        lateinit var context: PendingClaimAddInfoActivity

        override fun navigate(context: FragmentActivity, key: NavigationDestination.ClaimRoute.LaunchSelectedImagePreviewScreen, requestCode: Int?) {
            // The cast throws ClassCastException for any other FragmentActivity, so this screen
            // can only be launched from a PendingClaimAddInfoActivity.
            this.context = context as PendingClaimAddInfoActivity
            // Launched with startActivity, so requestCode is never used and no result returns to
            // the caller.
            context.startActivity(Intent(context, ImagePreviewActivity::class.java).apply {
                putExtra("EXTRA_SELECTED_IMAGE", key.imageUrl)
                putExtra("EXTRA_SELECTED_IMAGE_NAME", key.imageName)
            })
        }
    }
}
