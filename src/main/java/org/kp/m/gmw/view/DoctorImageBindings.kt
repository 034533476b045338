/*
 * Data-binding adapters that load a circle-cropped doctor photo into an ImageView with Glide, or
 * pass the tag of the checked radio button to the survey view model.
 */
@file:JvmName("DoctorImageBindings")

package org.kp.m.gmw.view

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import org.kp.m.gmw.R
import org.kp.m.gmw.viewmodel.GmwHubSurveyViewModel

@BindingAdapter("loadEBDocImage")
fun loadEBDoctorImage(view: ImageView, imageUrl: String?) {
    // Unlike loadImage, this passes a null or empty URL straight to Glide, so the doctor icon
    // stands in on failure.
    Glide.with(view.context.applicationContext).load(imageUrl).apply(RequestOptions().circleCrop())
        .placeholder(R.drawable.ic_doc_img_icon).error(R.drawable.ic_doc_img_icon).into(view)
}

@BindingAdapter("loadDocImage")
fun loadImage(view: ImageView, imageUrl: String?) {
    // A null or empty URL skips the request entirely, so the view keeps whatever image it already
    // shows.
    imageUrl?.let {
        if (it.isNotEmpty()) Glide.with(view.context.applicationContext).load(it)
            .apply(RequestOptions().circleCrop()).placeholder(R.drawable.ic_doctor_placeholder)
            .error(R.drawable.ic_doctor_placeholder).into(view)
    }
}

@BindingAdapter("viewModel")
fun setSurveyRadioButtons(radioGroup: RadioGroup, gmwHubSurveyViewModel: GmwHubSurveyViewModel) {
    radioGroup.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
        val radioButton = radioGroup.findViewById<View>(checkedId) as RadioButton
        // The checked id is resolved back to its button so that its tag, as a string, becomes the
        // saved rating.
        gmwHubSurveyViewModel.saveRatingStatus(radioButton.tag.toString())
    }
}
