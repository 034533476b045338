/*
 * Shows a doctor's ratings and reviews screen: the provider name, specialty and photo come
 * straight from intent extras, while the reviews themselves are fetched by DoctorReviewsViewModel
 * using the provider ID extra. onCreate injects dependencies, binds views, wires click listeners,
 * obtains the view model and observes two LiveData streams. The reviews stream fills the overall
 * rating, the detailed-category accordion and the comment list, and the navigation stream shows
 * error dialogs. A loading box is shown before each fetch (the first load and each "more" click)
 * and dismissed when reviews arrive, on an error, or on back press. Analytics for the screen view,
 * the accordion expansion and the review-system link are recorded through the view model.
 */
package org.kp.m.finddoctor.presentation.activity.ratings

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.m.finddoctor.FindDoctorIntents
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.databinding.RatingsReviewsBinding
import org.kp.m.finddoctor.di.FindDoctorComponent
import org.kp.m.finddoctor.http.requests.ImageRequest
import org.kp.m.finddoctor.model.ratings.DoctorReviews
import org.kp.m.finddoctor.model.ratings.ProviderComments
import org.kp.m.finddoctor.model.ratings.ProviderRollupCategoryUiModel
import org.kp.m.finddoctor.model.ratings.setId
import org.kp.m.finddoctor.model.ratings.getRollupCategoryUiModelList
import org.kp.m.finddoctor.model.ratings.getFormattedReviewCount
import org.kp.m.finddoctor.presentation.activity.FindDoctorBaseActivity
import org.kp.m.finddoctor.presentation.adapter.CommentsAdapter
import org.kp.m.finddoctor.presentation.view.RatingsView
import org.kp.m.finddoctor.util.ImageLoader
import org.kp.m.finddoctor.util.ResourceLoadListener
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.widget.accordion.AccordionExpansionCollapseListener
import org.kp.m.widget.accordion.AccordionView

class RatingsReviewsActivity : FindDoctorBaseActivity(), ViewBindingInflater {
    companion object {}

    /**
     * Built lazily, once, on the first getFindDoctorComponent call from onCreate; it reads
     * application, so it cannot be used before the activity is attached.
     */
    private val findDoctorComponentLazy = lazy {
        FindDoctorComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }

    /**
     * Set by inject at the start of onCreate, which must run before ViewModelProviders uses it.
     */
    @Inject
    lateinit var ratingsReviewsViewModelFactory: ViewModelFactory2
    lateinit var ratingsReviewsViewModel: DoctorReviewsViewModel

    /**
     * All view fields are assigned from binding in bindViews; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nameTextView: TextView
    lateinit var specialtyTextView: TextView
    lateinit var photoImageView: ImageView
    lateinit var reviewsLabelTextView: TextView
    lateinit var aboutReviewTextView: TextView
    lateinit var reviewsDisclaimerTextView: TextView
    lateinit var sectionDivider: View
    lateinit var overallRatingsLabelTextView: TextView
    lateinit var overallRatingsStarsView: RatingsView
    lateinit var overallRatingsCountTextView: TextView
    lateinit var detailedRatingsAccordionView: AccordionView
    lateinit var commentRecyclerView: RecyclerView
    lateinit var moreButton: Button

    private lateinit var commentsAdapter: CommentsAdapter
    override fun getFindDoctorComponent(): FindDoctorComponent = findDoctorComponentLazy.value
    private lateinit var binding: RatingsReviewsBinding
    override fun onBackPressed() {
        // Clears any loading overlay left by an in-flight fetch before the activity leaves.
        dismissLoadingBox()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the factory is in place before super.onCreate and everything
        // after it.
        getFindDoctorComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ratings_reviews)
        // bindViews must precede setupClickListeners and the observers, since both touch view
        // fields; the listeners only read ratingsReviewsViewModel inside their lambdas, so
        // assigning it afterwards still works.
        bindViews()
        setupClickListeners()


        ratingsReviewsViewModel = ViewModelProviders.of(this, ratingsReviewsViewModelFactory).get(DoctorReviewsViewModel::class.java)
        supportActionBar!!.setTitle(getString(R.string.find_doctor_ratings_and_reviews_title))

        // Each emission redraws the whole reviews section and shows the more button only while
        // hasMoreComments is true.
        ratingsReviewsViewModel.doctorReviews.observe(this, { uiModel ->
            showReviews(uiModel.doctorReviews)
            moreButton.setVisibility(if (uiModel.hasMoreComments) View.VISIBLE else View.GONE)
        })
        ratingsReviewsViewModel.navigationEvents.observe(this, { ratingsReviewsState ->
            when (val contentIfNotHandled = ratingsReviewsState.contentIfNotHandled) {
                is RatingsReviewsState.Loading -> showServiceErrorAndFinish()
                is RatingsReviewsState.Failed -> showServiceError()
            }
        })

        // Dismissed by showReviews or by either error helper, whichever runs first.
        showLoadingBox()

        val intent = intent
        // Missing name or specialty extras just give empty text, and a missing photo URL falls
        // back to the avatar.
        nameTextView.setText(intent.getStringExtra("PROVIDER_NAME"))
        specialtyTextView.setText(intent.getStringExtra("PROVIDER_SPECIALTY"))
        loadProviderPhoto(intent.getStringExtra("PROVIDER_PHOTO_URL"))

        // PROVIDER_ID is the one required extra; without it onCreate throws and the screen never
        // opens.
        ratingsReviewsViewModel.fetchDoctorReviews(intent.getStringExtra("PROVIDER_ID")
            ?: throw IllegalArgumentException("Provider ID cannot be null"))


        suppressDefaultScreenViewEvent("ratings and reviews")
        ratingsReviewsViewModel.recordRatingsReviewsScreenView()
    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = RatingsReviewsBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    /**
     * A null or blank URL sets the avatar right away; otherwise the URL is built with the
     * environment configuration and loaded asynchronously, and a failed load also falls back to
     * the avatar.
     */
    private fun loadProviderPhoto(photoUrl: String?) {
        if (photoUrl.isNullOrBlank()) {
            photoImageView.setImageResource(R.drawable.doctor_photo_avatar)
        } else {
            ImageLoader().getImageAsBitmap(photoImageView, ImageRequest.buildUrl(photoUrl, buildConfiguration.environmentConfiguration), object : ResourceLoadListener<Bitmap> {
                override fun onResourceReady(resource: Bitmap, dataSource: View) {
                    photoImageView.setImageBitmap(resource)
                }

                override fun onLoadFailed() {
                    photoImageView.setImageResource(R.drawable.doctor_photo_avatar)
                }
            })
        }
    }

    private fun showServiceError() {
        dismissLoadingBox()
        ErrorDialogHelper(this).showErrorDialog(
            getString(org.kp.m.commons.R.string.general_service_error),
            getString(org.kp.m.commons.R.string.general_service_error_body))
    }

    private fun showServiceErrorAndFinish() {
        dismissLoadingBox()
        // Same dialog as showServiceError, but the trailing lambda passed to the helper calls
        // finish().
        ErrorDialogHelper(this).showErrorDialog(
            getString(org.kp.m.commons.R.string.general_service_error),
            getString(org.kp.m.commons.R.string.general_service_error_body)) {finish()}
    }

    private fun bindViews() {
        nameTextView = binding.nameTextview
        specialtyTextView = binding.specialtyTextview
        photoImageView = binding.providerPhotoImageview
        reviewsLabelTextView = binding.reviewsLabel
        aboutReviewTextView = binding.aboutReviewTextview
        reviewsDisclaimerTextView = binding.reviewsDisclaimer
        sectionDivider = binding.reviewsSectionDivider
        overallRatingsLabelTextView = binding.overAllRatingsLabel
        overallRatingsStarsView = binding.overallRatingsStarsView
        overallRatingsCountTextView = binding.basedonRatingsLabelTextview
        detailedRatingsAccordionView = binding.detailedRatingsAccordionView
        commentRecyclerView = binding.commentRecyclerView
        // A vertical list whose adapter starts empty and gets its data through updateComments;
        // nested scrolling is turned off so the list does not handle nested scroll gestures
        // itself.
        commentRecyclerView.layoutManager = LinearLayoutManager(this)
        commentsAdapter = CommentsAdapter(listOf())
        commentRecyclerView.adapter = commentsAdapter
        ViewCompat.setNestedScrollingEnabled(commentRecyclerView, false)
        moreButton = binding.moreButton
    }

    private fun setupClickListeners() {
        aboutReviewTextView.setOnClickListener {
            ratingsReviewsViewModel.recordAboutOurReviewSystemClickEvent()
            navigateToAboutReviewSystem()
        }

        moreButton.setOnClickListener {
            // The loading box is dismissed when the new data reaches showReviews through the
            // doctorReviews observer, or by an error dialog.
            showLoadingBox()
            ratingsReviewsViewModel.fetchMoreReviewComments()
        }
    }

    fun navigateToAboutReviewSystem() {
        startActivity(FindDoctorIntents.buildIntentForAboutReviewSystem(this, userShouldBeLoggedIn))
    }

    private fun showReviews(doctorReviews: DoctorReviews) {
        // Reveals the reviews sections that start hidden; the disclaimer is made visible and
        // filled only when aboutReviewText is non-null.
        dismissLoadingBox()
        aboutReviewTextView.setVisibility(View.VISIBLE)
        reviewsLabelTextView.setVisibility(View.VISIBLE)
        sectionDivider.setVisibility(View.VISIBLE)

        val disclaimerText = doctorReviews.aboutReviews.aboutReviewText
        if (disclaimerText != null) {
            reviewsDisclaimerTextView.setVisibility(View.VISIBLE)
            reviewsDisclaimerTextView.setText(disclaimerText)
        }

        overallRatingsStarsView.setRatings(
            doctorReviews.providerRollup.overallRating, true)
        overallRatingsStarsView.setContentDescription(
            getString(R.string.ada_label_ratings, doctorReviews.providerRollup.overallRating))
        // The overall label and count appear only if the stars view is visible after setRatings;
        // the count line also needs a non-null value, e.g. 42 is formatted into the "based on"
        // string and reused as its content description.
        if (overallRatingsStarsView.getVisibility() == View.VISIBLE) {
            overallRatingsLabelTextView.setVisibility(View.VISIBLE)

            val reviewCount: Int? = doctorReviews.providerRollup.getFormattedReviewCount()
            if (reviewCount != null) {
                overallRatingsCountTextView.setVisibility(View.VISIBLE)
                val reviewCountText = getString(R.string.find_doctor_based_on_ratings_count_label, reviewCount)
                overallRatingsCountTextView.setText(reviewCountText)
                overallRatingsCountTextView.setContentDescription(reviewCountText)
            }
        }

        val categories = doctorReviews.providerRollupCategory
        // With null or empty categories the accordion stays hidden and the divider keeps its
        // layout margin; otherwise the margin is zeroed while the accordion is collapsed.
        if (categories != null && !categories.isEmpty()) {
            (sectionDivider.getLayoutParams() as ViewGroup.MarginLayoutParams)
                .topMargin = 0
            setupDetailedRatingsAccordion()
            addDetailedRatingsCategories(doctorReviews.getRollupCategoryUiModelList())
        }

        updateComments(doctorReviews.providerComments)
    }

    private fun setupDetailedRatingsAccordion() {
        detailedRatingsAccordionView.setVisibility(View.VISIBLE)
        detailedRatingsAccordionView.setAccordionViewTitle(
            getString(R.string.find_doctor_display_detailed_ratings_label), null)
        detailedRatingsAccordionView.isShowDefaultHeight(true)
        detailedRatingsAccordionView.isTopOrBottomBorderNotRequired(true, true)
        // Every call starts the accordion collapsed and replaces any earlier expand/collapse
        // listener.
        detailedRatingsAccordionView.collapse()
        detailedRatingsAccordionView.setOnExpandCollapseListener(object : AccordionExpansionCollapseListener {
            override fun onCollapsed(accordionView: AccordionView) {
            }

            override fun onExpanded(accordionView: AccordionView) {
                // On expansion the divider's top margin goes back to l_vertical_spacing, converted
                // from pixels as a float to Int.
                val layoutParams = sectionDivider.getLayoutParams() as ViewGroup.MarginLayoutParams
                layoutParams.topMargin =
                    detailedRatingsAccordionView.getResources().getDimension(CoreR.dimen.l_vertical_spacing).toInt()

                // The focus event makes accessibility services move to the header after expansion;
                // the lookup may return null, hence the check.
                val accordianHeaderText = detailedRatingsAccordionView.findViewById<TextView>(R.id.detailed_ratings_label_textview)
                if (accordianHeaderText != null) {
                    accordianHeaderText.sendAccessibilityEvent(
                        AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                ratingsReviewsViewModel.recordDetailedRatingsAccordionExpandEvent()
            }
        })
    }

    private fun updateComments(comments: List<ProviderComments>?) {
        // The list, or null, is handed straight to the adapter, which replaces what it showed
        // before.
        commentsAdapter.setData(comments)
    }

    private fun addDetailedRatingsCategories(categories: List<ProviderRollupCategoryUiModel>) {
        val layout = detailedRatingsAccordionView.getContentLayout()
        // Clearing first keeps repeated showReviews calls from stacking duplicate rows under the
        // accordion.
        layout.removeAllViews()
        // Inflated with no parent, so each row gets explicit RelativeLayout params below instead
        // of params from its layout root.
        val labelView = layoutInflater.inflate(
            R.layout.detailed_ratings_label_view,
            null, false)
        layout.addView(labelView)

        for (i in 0 until  categories.size) {
            val categoryUiModel = categories[i]
            val categoryView = layoutInflater.inflate(
                R.layout.detailed_ratings_category_view,
                null, false)
            // The generated id is stored on the UI model so the next row can anchor to it through
            // categories[i - 1].id; with three categories, row 0 sits below the label, row 1 below
            // row 0 and row 2 below row 1.
            categoryUiModel.id = View.generateViewId()
            categoryView.setId(categoryUiModel.id)

            val labelTextView = categoryView.findViewById<TextView>(R.id.category_label_textview)
            labelTextView.setText(categoryUiModel.category)
            val ratings: RatingsView = categoryView.findViewById(R.id.category_ratings_view)
            // The score is also formatted into the average-rating content description so screen
            // readers announce it.
            ratings.setRatings(categoryUiModel.ctgScore, true)
            ratings.setContentDescription(
                getString(R.string.ada_label_average_rating, categoryUiModel.ctgScore))

            // The first row goes below the label, every other row below the previous row
            val lp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
            if (i == 0) {
                lp.addRule(RelativeLayout.BELOW, labelView.getId())
            } else {
                lp.addRule(RelativeLayout.BELOW, categories.get(i - 1).id)
            }
            layout.addView(categoryView, lp)
        }
    }
}
