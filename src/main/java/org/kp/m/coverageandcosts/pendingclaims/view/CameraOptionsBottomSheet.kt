package org.kp.m.coverageandcosts.pendingclaims.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.coverageandcosts.databinding.BottomSheetCameraGalleryBinding

/**
 * Written from its caller (missing from the tree): the add-information screen's photo options sheet
 * (bottom_sheet_camera_gallery). Taking a photo or opening the gallery closes the sheet and tells the listener
 * the screen passes; cancel only closes it. The binding's base holds the take-photo row as titleTextView, the
 * gallery row as descriptionTextView and the cancel row as footerTextView.
 */
class CameraOptionsBottomSheet : BaseBottomSheetFragment() {

    private var photoOptionListener: PhotoOptionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomSheetCameraGalleryBinding.inflate(inflater, container, false).apply {
            titleTextView.setOnClickListener { dismiss(); photoOptionListener?.onCameraOptionClicked() }
            descriptionTextView.setOnClickListener { dismiss(); photoOptionListener?.onPhotoLibraryOptionClicked() }
            footerTextView.setOnClickListener { dismiss() }
        }.root

    companion object {
        fun newInstance(photoOptionListener: PhotoOptionListener) =
            CameraOptionsBottomSheet().apply { this.photoOptionListener = photoOptionListener }
    }
}
