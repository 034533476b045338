/*
 * Shows a point of interest's details in a bottom sheet: title, logo, location, opening hours,
 * duration/distance, rating, price, images, tags, description and action buttons. setModel stores
 * the model, posts resetDetailsLayout, then runs populateDetails 200 ms later; populateDetails
 * fills each section and, 100 ms after that, sets the sheet's peek height from the laid-out
 * peekHeightView. Clicks and action-button selections are submitted to a cached thread pool, where
 * dispatch methods follow the weak references mapDataWorker and fragmentRef to
 * PoiDetailEventsListener instances. isRouteSummaryEnabled picks both the navigate button's label
 * and which navigate action is sent. When the sheet reports its initial configuration with details
 * already shown, a Details interaction event is sent to analytics.
 */
package com.brabevel.core.map.views.poi

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brabevel.PoiDetailBinding
import com.brabevel.StringBuilders
import com.brabevel.core.R
import com.brabevel.core.analytics.model.PTRPoiEventOrigin
import com.brabevel.core.analytics.model.PTRPoiInteractionEventAction
import com.brabevel.core.management.Pointr
import com.brabevel.core.map.helpers.extensions.getColor
import com.brabevel.core.map.helpers.extensions.setFont
import com.brabevel.core.map.helpers.extensions.setViewVisible
import com.brabevel.core.map.models.BottomSheet
import com.brabevel.core.map.models.PTRPoiOpenState
import com.brabevel.core.map.models.PoiDetailButton
import com.brabevel.core.map.models.PoiDetailViewAction
import com.brabevel.core.map.models.PoiDetailsModel
import com.brabevel.core.map.models.events_listeners.PoiDetailEventsListener
import com.brabevel.core.map.views.helper_views.PoiReviewModel
import com.brabevel.core.map.views.helper_views.PoiReviewView
import com.brabevel.core.map.views.poi.adapter.PoiActionsAdapter
import com.brabevel.core.map.views.poi.adapter.PoiDetailImagesAdapter
import com.brabevel.core.map.views.poi.adapter.PoiDetailTagsAdapter
import com.brabevel.core.map.views.poi.adapter.PoiOpeningTimesAdapter
import com.brabevel.core.map.views.poi.adapter.PoiOpeningTimesItem
import com.brabevel.core.map.views.poi.adapter.SpacesItemDecoration
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.positioning.model.PositioningTypes
import com.brabevel.core.util.BottomSheetView
import com.brabevel.core.util.Utils
import com.google.android.flexbox.FlexboxLayoutManager
import com.brabevel.core.util.isScreenReaderOn
import com.brabevel.MapFocusController
import com.brabevel.PositionListener
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import androidx.recyclerview.widget.GridLayoutManager
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Inflates its own layout in init, so it works the same whether built from code or from XML
 * through the JvmOverloads constructors.
 */
class PoiDetailsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), BottomSheetView {

    /**
     * Read through bottomSheet.behavior by the click handlers, resetDetailsLayout,
     * toggleOpeningHours and hide; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var bottomSheet: BottomSheet

    /**
     * Added on top of the measured height of peekHeightView in animatePeekAfterLayout.
     */
    private val peekHeightDp = 82
    var poiDetailsModel: PoiDetailsModel? = null
    /**
     * onNavigateClick reads this at click time, so a change also switches which navigate action is
     * sent.
     */
    var isRouteSummaryEnabled: Boolean = true
        set(value) {
            field = value
            // Posted so the label is set from the view's message queue whatever thread assigns the
            // property.
            getBinding()?.poiDetailButtonText?.let { textView ->
                textView.post { setDirectionsText(textView, value) }
            }
        }
    /**
     * imagesAdapter keeps a reference to this same list, so populateDetails clears and refills it
     * in place rather than replacing it.
     */
    private val imageUrls = ArrayList<String>()
    private val imagesAdapter = PoiDetailImagesAdapter(imageUrls)
    private val tagsAdapter = PoiDetailTagsAdapter()
    private val actionsAdapter = PoiActionsAdapter()
    private val openingTimesAdapter = PoiOpeningTimesAdapter()
    /**
     * Collapsed line limit for the description; toggleDescriptionLines treats maxLines equal to
     * this value as the collapsed state.
     */
    private val descriptionMaxLines = 4

    /**
     * Created once in init and reused on every populate, handed to the info items through setView.
     */
    lateinit var durationText: TextView
    lateinit var distanceText: TextView
    lateinit var priceText: TextView
    /**
     * When either reference is null or cleared, the dispatch methods drop the event without
     * notifying anyone.
     */
    internal var mapDataWorker: WeakReference<MapFocusController>? = null
    internal var locationWorker: WeakReference<PositionListener>? = null
    /**
     * Screen density, 1.0 until init reads the display metrics; applyRouteSummaryMinHeight scales
     * by it, e.g. density 3.0 turns 56 into 168 px.
     */
    var dp: Float = 1.0f
    /**
     * Listener callbacks from dispatchViewAction and dispatchButtonAction run on a thread of this
     * pool, not on the UI thread.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    private var binding: PoiDetailBinding? = null

    init {
        // Passing this as parent attaches the inflated views directly under this ConstraintLayout.
        binding = PoiDetailBinding.inflate(LayoutInflater.from(context), this)
        val binding = getBinding()!!

        // A tap on the panel itself only acts while a screen reader is on.
        setOnClickListener { onScreenReaderClick(context, this, it) }
        binding.openingHoursClickerView.setOnClickListener { onOpeningHoursClick(this, it) }
        binding.poiDetailCloseButton.setOnClickListener { onDismissClick(this, it) }
        binding.poiDetailTakeMeThereCard.setOnClickListener {
            onNavigateClick(
                this,
                it
            )
        }

        // Setup actions
        actionsAdapter.listener = object : PoiActionsAdapter.PoiActionsAdapterListener {
            override fun onButtonSelected(button: PoiDetailButton) {
                // Selections are forwarded to the background dispatch, like the other actions.
                notifyButtonAction(button)
            }
        }

        // Opening Hours
        binding.openingHoursRecyclerView.adapter = openingTimesAdapter

        // Setup tags
        binding.poiDetailTagsRecyclerView.adapter = tagsAdapter
        // Lets the tag chips wrap onto further rows instead of scrolling.
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        // row direction
        flexboxLayoutManager.flexDirection = 0
        binding.poiDetailTagsRecyclerView.layoutManager = flexboxLayoutManager

        // Setup carousel images
        binding.poiDetailImagesRecyclerView.adapter = imagesAdapter

        // Action buttons
        binding.poiDetailActionsRecyclerView.adapter = actionsAdapter
        val numberOfColumns = 2
        // Action buttons are laid out two per row, spaced by SpacesItemDecoration.
        binding.poiDetailActionsRecyclerView.layoutManager =
            GridLayoutManager(context, numberOfColumns)
        binding.poiDetailActionsRecyclerView.addItemDecoration(SpacesItemDecoration())


        // Common views
        durationText = TextView(context)
        // All three info texts share one style: single line, ellipsized, 19sp.
        styleTextView(durationText)
        distanceText = TextView(context)
        styleTextView(distanceText)
        priceText = TextView(context)
        styleTextView(priceText)

        dp = context.resources.displayMetrics.density
        // Property initializers run before init in declaration order, so isRouteSummaryEnabled is
        // still true here and the Directions label is chosen; later changes go through the setter.
        if (isRouteSummaryEnabled) {
            binding.poiDetailButtonText.text = context.getString(R.string.Directions)
        } else {
            binding.poiDetailButtonText.text = context.getString(R.string.take_me_there)
        }

        // Runs last so the binding, adapters and dp are ready before the bottom-sheet setup.
        initBottomSheet(this, false, 0, binding.peekHeightView)
    }

    private fun onScreenReaderClick(context: Context, view: PoiDetailsView, clickedView: View) {
        if (context.isScreenReaderOn()) {
            Plog.v("Screen reader on")
            // Expands the sheet so its full content is available to the screen reader.
            view.bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun onOpeningHoursClick(view: PoiDetailsView, clickedView: View) {
        view.toggleOpeningHours()
    }

    private fun onNavigateClick(view: PoiDetailsView, clickedView: View) {
        // false sends NavigateWithoutRouteSummary, true sends Navigate.
        if (!view.isRouteSummaryEnabled) {
            view.notifyViewAction(PoiDetailViewAction.NavigateWithoutRouteSummary)
        } else {
            view.notifyViewAction(PoiDetailViewAction.Navigate)
        }
    }

    /**
     * Returns the panel to a neutral state before the next model is shown: unlimited description
     * lines, opening-hours list closed with caret reset, loader hidden and the sheet collapsed
     * with a peek of 0 until animatePeekAfterLayout sets a new one.
     */
    private fun resetDetailsLayout(view: PoiDetailsView) {
        view.binding?.run {
            // Unlimited lines let setDescription read the line count of the full text.
            poiDetailDescriptionView.maxLines = Int.MAX_VALUE
            poiDetailReadMoreView.text = view.context.getString(R.string.read_more)
            openingHoursRecyclerView.visibility = View.GONE
            routeToPoiLoader.visibility = View.INVISIBLE
            openingHoursCaret.rotationX = 0.0f
            view.bottomSheet.behavior.peekHeight = 0
            view.bottomSheet.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Fills every section from the model; setModel schedules it after resetDetailsLayout, so each
     * section only has to set its own visibility.
     */
    private fun populateDetails(
        poiDetailsModel: PoiDetailsModel, view: PoiDetailsView, binding: PoiDetailBinding
    ) {
        val poi = poiDetailsModel.poi
        view.setLogo(poi.logo, binding)
        binding.poiDetailsTitleText.text = poi.name

        // info section
        with(Utils) { binding.poiLocationText.fromHtml("<b>${poi.level?.title}</b> / ${poi.level?.building?.title}") }

        // The section appears only if at least one day has a non-empty slot list; a map whose
        // lists are all empty hides it like a null openHours.
        if (poi.openHours != null
            && poi.openHours!!.mapOfTimeSlots.isNotEmpty()
            && poi.openHours!!.mapOfTimeSlots.values.any { hoursSlot ->
                hoursSlot.isNotEmpty()
            }) {
            val openingHours = poi.openHours!!
            val binder = binding.openingHoursText
            binder.setViewVisible(true)
            binding.openingHoursTag.setViewVisible(true)
            binding.openingHoursClickerView.setViewVisible(true)
            binding.openingHoursCaret.setViewVisible(true)

            // opening times
            val openingHoursMap = openingHours.mapOfTimeSlots
            val openingTimesItems = ArrayList<PoiOpeningTimesItem>()

            // The open/closed state and its text come from Utils and drive the tag, the text and
            // the caret below.
            val stateOfPoi = Utils.checkStatusOfPoi(openingHours, view.context)
            val status = stateOfPoi.state
            val stringStatus = stateOfPoi.statusText

            // One row per map key, in the map's iteration order.
            for ((key, value) in openingHoursMap) {
                val dayOfWeek = Utils.getDayNameFromKey(key, view.context)
                // A null or empty slot list becomes a closed row for that day.
                if (value?.isNotEmpty() == true) {
                    val hoursOnDay = value[0]
                    // Only the first slot is checked; when both its ends are midnight the whole
                    // day reads as open 24 hours and any further slots are ignored.
                    val hours: String = if (Utils.isBothMidnight(hoursOnDay)) {
                        view.context.getString(R.string.open_24_hours)
                    } else {
                            // Each slot is appended as "start - end, " and the trailing ", " is
                            // cut off, so two slots give "A - B, C - D".
                            val builder = StringBuilders.toBuilder("")
                        for (slot in value) {
                            builder.append(
                                Utils.getStringFromTimeSchedule(slot.startTime, view.context)
                            ).append(" - ").append(
                                Utils.getStringFromTimeSchedule(slot.endTime, view.context)
                            ).append(", ")
                        }
                        val joined = builder.toString()
                        if (joined.length > 2) joined.substring(0, joined.length - 2) else joined
                    }
                    val poiOpeningTimesItem = PoiOpeningTimesItem(dayOfWeek, hours)
                    openingTimesItems.add(poiOpeningTimesItem)
                } else {
                    Plog.i("No opening time information for $dayOfWeek")
                    val hours = view.context.getString(R.string.poi_closed_text)
                    val poiOpeningTimesItem = PoiOpeningTimesItem(dayOfWeek, hours)
                    openingTimesItems.add(poiOpeningTimesItem)
                }
            }

            when (status) {
                // For a 24/7 place the caret is hidden and the clicker removed, so the day list
                // cannot be opened.
                PTRPoiOpenState.open247 -> {
                    binding.openingHoursCaret.visibility = View.INVISIBLE
                    binding.openingHoursClickerView.visibility = View.GONE
                }
                else            -> {
                    binding.openingHoursCaret.visibility = View.VISIBLE
                    binding.openingHoursClickerView.visibility = View.VISIBLE
                }
            }
            binding.openingHoursTag.setType(status)
            binding.openingHoursText.text = stringStatus
            view.openingTimesAdapter.submitList(openingTimesItems)
        } else {
            // Without usable hours every opening-hours view is hidden, including the clicker, so
            // nothing can toggle the list.
            binding.openingHoursText.setViewVisible(false)
            binding.openingHoursTag.setViewVisible(false)
            binding.openingHoursClickerView.setViewVisible(false)
            binding.openingHoursCaret.setViewVisible(false)
        }

        // rating and price
        val rating = poi.rating
        val ratingCount = poi.numberOfRatings
        // Ratings count only when rating, count and maximum are all present and neither rating nor
        // count equals its INVALID sentinel.
        val hasRatings = rating != null && rating.toDouble() != PositioningTypes.INVALID_FLOAT &&
                ratingCount != null && ratingCount != PositioningTypes.INVALID_INTEGER &&
                poi.maxRating != null

        val price = poi.price
        val priceSign = poi.priceSign
        val priceMax = poi.priceMax
        // A price needs a non-empty sign and both price and maximum present and not
        // INVALID_INTEGER.
        val hasPrice = price != null && price != PositioningTypes.INVALID_INTEGER && !priceSign.isNullOrEmpty() &&
                priceMax != null && priceMax != PositioningTypes.INVALID_INTEGER

        // distance
        val location = view.locationWorker?.get()?.currentLocation
        // Duration and distance appear only with a valid current location and a non-zero duration.
        if (location != null && location.isValid() && poiDetailsModel.duration != 0) {
            view.durationText.text =
                Utils.convertDurationInSecondsToText(poiDetailsModel.duration)
            view.durationText.requestLayout()
            binding.poiDurationText.setView(view.durationText)
            binding.poiDurationText.visibility = View.VISIBLE
            view.distanceText.text =
                Utils.convertDistanceByLocale(poiDetailsModel.duration.toDouble(), view.context)
            view.distanceText.requestLayout()
            // The separator after distance shows only when a review or price item follows it.
            binding.poiDistanceText.setSeparatorVisible(hasRatings || hasPrice)
            binding.poiDistanceText.setView(view.distanceText)
            binding.poiDistanceText.visibility = View.VISIBLE
        } else {
            binding.poiDurationText.visibility = View.GONE
            binding.poiDistanceText.visibility = View.GONE
        }

        // reviews
        if (hasRatings) {
            // A fresh PoiReviewView is built on every populate and handed to the info item.
            val reviewsView = PoiReviewView(view.context, null)
            reviewsView.setModel(
                PoiReviewModel(
                    ratingCount!!, poi.maxRating!!, rating!!
                )
            )
            binding.poiReviewText.setView(reviewsView)
            // The review separator shows only when a price item follows.
            binding.poiReviewText.setSeparatorVisible(hasPrice)
            binding.poiReviewText.visibility = View.VISIBLE
        } else {
            binding.poiReviewText.visibility = View.GONE
        }

        // price
        if (hasPrice) {
            // Builds HTML with price signs in a bold first colour, then the rest up to priceMax in
            // a second colour; price 2, max 4 and sign "$" give two bold "$" then two plain ones.
            var priceString = "<font color=\"#2E3138\"><b>"
            for (i in 0 until price!!) {
                priceString = StringBuilders.toBuilder(priceString).append(priceSign).toString()
            }
            priceString = "$priceString</b></font><font color=\"#9095A2\">"
            val priceMissing = priceMax!! - price
            // until yields an empty range when priceMissing is zero or negative, so a price above
            // priceMax adds no trailing signs.
            for (i in 0 until priceMissing) {
                priceString = StringBuilders.toBuilder(priceString).append(priceSign).toString()
            }
            priceString = "$priceString</font>"
            with(Utils) { view.priceText.fromHtml(priceString) }
            view.priceText.requestLayout()
            binding.poiPriceInformationText.setView(view.priceText)
            // Price is the last item in the row, so it never shows a separator.
            binding.poiPriceInformationText.setSeparatorVisible(false)
            binding.poiPriceInformationText.visibility = View.VISIBLE
        } else {
            binding.poiPriceInformationText.visibility = View.GONE
        }

        // Hide the multi-information view if there's no information to show
        if (binding.poiPriceInformationText.visibility == View.GONE
            && binding.poiReviewText.visibility == View.GONE
            && binding.poiDurationText.visibility == View.GONE
            && binding.poiDistanceText.visibility == View.GONE) {
            binding.poiMultiInformationView.visibility = View.GONE
        } else {
            binding.poiMultiInformationView.visibility = View.VISIBLE
        }

        // images
        val imageUrlsUpdate = poi.imageUrls
        // Refilled in place because imagesAdapter holds this same list.
        view.imageUrls.clear()
        imageUrlsUpdate?.let {
            view.imageUrls.addAll(it)
        }

        // No images hide both image views; one image uses the single card; two or more use the
        // carousel.
        if (view.imageUrls.isEmpty()) {
            binding.poiDetailSingleImageCard.visibility = View.GONE
            binding.poiDetailImagesRecyclerView.visibility = View.GONE
        }
        else if (view.imageUrls.size == 1) {
            binding.poiDetailSingleImageCard.visibility = View.VISIBLE
            val imageWidth = binding.poiDetailSingleImage.context.resources.displayMetrics.widthPixels
            val imageHeight = binding.poiDetailSingleImage.resources.getDimension(R.dimen.poi_image_height).toInt()
            // Resized to the full screen width and the poi_image_height dimension before loading
            // into the single image view.
            Picasso.get().load(view.imageUrls.first()).resize(imageWidth, imageHeight)
                .into(binding.poiDetailSingleImage)
            binding.poiDetailImagesRecyclerView.visibility = View.INVISIBLE
        } else {
            // The adapter is notified directly because its list was changed in place, and the
            // carousel is scrolled back to the first image.
            view.imagesAdapter.notifyDataSetChanged()
            binding.poiDetailImagesRecyclerView.scrollToPosition(0)
            binding.poiDetailSingleImageCard.visibility = View.GONE
            binding.poiDetailImagesRecyclerView.visibility = View.VISIBLE
        }

        // tags
        poi.tags?.let { tags ->
            binding.poiDetailTagsRecyclerView.setViewVisible(tags.isNotEmpty())
            // Hidden when empty; a null tag list also submits an empty list so the previous
            // point's tags are cleared.
            view.tagsAdapter.submitList(tags)
        } ?: binding.poiDetailTagsRecyclerView.setViewVisible(false).also { view.tagsAdapter.submitList(ArrayList()) }

        view.setDescription(poi.description, binding)

        // actions
        poi.buttons?.let { actions ->
            binding.poiDetailActionsRecyclerView.visibility =
                if (actions.isEmpty()) View.GONE else View.VISIBLE
            // Same pattern as tags: null or empty hides the grid, and null also clears the
            // adapter.
            view.actionsAdapter.submitList(actions)
        } ?: binding.poiDetailActionsRecyclerView.setViewVisible(false).also { view.actionsAdapter.submitList(ArrayList()) }

        val scrollView = binding.poiNestedScrollView
        // The scroll area is shown only if at least one section inside it is VISIBLE; INVISIBLE
        // and GONE both count as hidden.
        val isVisible = binding.poiDetailActionsRecyclerView.visibility == View.VISIBLE || binding.poiDetailTagsRecyclerView.visibility == View.VISIBLE
                || binding.poiDetailImagesRecyclerView.visibility == View.VISIBLE || binding.poiDetailSingleImageCard.visibility == View.VISIBLE
                || binding.poiDetailDescriptionView.visibility == View.VISIBLE || binding.openingHoursText.visibility == View.VISIBLE
        scrollView.setViewVisible(isVisible)
        // The notch follows the scroll area's visibility; onBottomSheetStateChanged also treats
        // that visibility as the sign that details are loaded.
        binding.viewNotchPoiDetail.visibility = binding.poiNestedScrollView.visibility


        // recompute the peek height once the loaded fields have been laid out
        binding.peekHeightView.postDelayed({
            animatePeekAfterLayout(view, binding)
        }, 100L)
    }

    private fun animatePeekAfterLayout(view: PoiDetailsView, binding: PoiDetailBinding) {
        // The new peek is the measured height of peekHeightView plus 82 dp converted by
        // Utils.dpToPx, so it only becomes right once the populated views have been laid out.
        val peekHeight = binding.peekHeightView.measuredHeight +
                Utils.dpToPx(view.peekHeightDp)
        view.animatePeekHeight(peekHeight)
    }

    /**
     * Hides both description views for null or empty text; otherwise shows the text as HTML and
     * clamps it to four lines with a read-more toggle when it runs longer.
     */
    private fun setDescription(description: String?, binding: PoiDetailBinding) {
        if (description.isNullOrEmpty()) {
            binding.poiDetailDescriptionView.visibility = View.GONE
            binding.poiDetailReadMoreView.visibility = View.GONE
        } else {
            binding.poiDetailDescriptionView.visibility = View.VISIBLE
            val descriptionView = binding.poiDetailDescriptionView
            with(Utils) { descriptionView.fromHtml(description) }

            // Compared against the unlimited limit set by resetDetailsLayout, so the count is of
            // the whole text.
            if (binding.poiDetailDescriptionView.lineCount > descriptionMaxLines) {
                binding.poiDetailReadMoreView.visibility = View.VISIBLE
                binding.poiDetailDescriptionView.maxLines = descriptionMaxLines
                binding.poiDetailReadMoreView.setOnClickListener {
                    toggleDescriptionLines(this, binding, it)
                }
            } else {
                binding.poiDetailReadMoreView.visibility = View.GONE
            }
        }
    }

    private fun toggleDescriptionLines(
        view: PoiDetailsView, binding: PoiDetailBinding, clickedView: View
    ) {
        // Animates the height change of the description and everything below it.
        TransitionManager.beginDelayedTransition(view)

        // Four lines means collapsed, so this expands and offers read less; any other limit
        // collapses back to four.
        if (binding.poiDetailDescriptionView.maxLines == view.descriptionMaxLines) {
            binding.poiDetailDescriptionView.maxLines = Int.MAX_VALUE
            binding.poiDetailReadMoreView.text = view.context.getString(R.string.read_less)
        } else {
            binding.poiDetailDescriptionView.maxLines = view.descriptionMaxLines
            binding.poiDetailReadMoreView.text = view.context.getString(R.string.read_more)
        }
    }

    /** Shows the logo container and loads the logo, or hides the container when there is no logo.
     * @param imageUrl url of the logo image. The container is hidden if null or empty
     * @param binding  binding of the PoiDetail view */
    private fun setLogo(imageUrl: String?, binding: PoiDetailBinding) {
        // if the url is empty then there is no image - hide the logo container
        if (imageUrl.isNullOrEmpty()) {
            // With no logo the container is hidden and the title's minimum height is reset to 0.
            binding.poiLogoContainerCard.post { hideLogoLoading(binding) }
            updateDirectionsLabel(false)
        }
        else {
            // With a logo the loader shows first and the title gets a 56 dp minimum height.
            post { showLogoLoading(binding) }
            updateDirectionsLabel(true)
            Picasso.get().load(imageUrl).resizeDimen(
                R.dimen.poi_logo_image_width,
                R.dimen.poi_logo_image_height
            ).centerInside().into(
                binding.poiLogoImage,
                object : Callback {
                    // Picasso callbacks post their changes to the view; on failure the loader is
                    // replaced by the failed-image drawable.
                    override fun onError(e: Exception?) {
                        this@PoiDetailsView.post {
                            binding.poiLogoImageLoader.visibility = View.GONE
                            binding.poiLogoImage.setImageDrawable(
                                this@PoiDetailsView.context.getDrawable(
                                    R.drawable.poi_failed_image
                                )
                            )
                            binding.poiLogoImage.visibility = View.VISIBLE
                        }
                    }

                    override fun onSuccess() {
                        this@PoiDetailsView.post {
                            binding.poiLogoImageLoader.visibility = View.GONE
                            binding.poiLogoImage.visibility = View.VISIBLE
                        }
                    }
                })
        }
    }

    private fun hideLogoLoading(binding: PoiDetailBinding) {
        binding.poiLogoContainerCard.visibility = View.GONE
    }

    /**
     * The logo image stays hidden behind the loader until a Picasso callback swaps them.
     */
    private fun showLogoLoading(binding: PoiDetailBinding) {
        binding.poiLogoContainerCard.visibility = View.VISIBLE
        binding.poiLogoImageLoader.visibility = View.VISIBLE
        binding.poiLogoImage.visibility = View.GONE
    }

    private fun notifyViewAction(action: PoiDetailViewAction) {
        // Returns at once; the listener is called later on a pool thread.
        executor.submit { dispatchViewAction(this, action) }
    }

    private fun dispatchViewAction(view: PoiDetailsView, action: PoiDetailViewAction) {
        // Any null link in the chain drops the event; items that are not a PoiDetailEventsListener
        // are skipped by the safe cast, and poi is null if no model has been set.
        view.mapDataWorker?.get()?.fragmentRef?.get()?.advertise {
            (it as? PoiDetailEventsListener)?.onPoiDetailViewAction(
                view, action, view.poiDetailsModel?.poi
            )
        }
    }

    /**
     * Returns without doing anything before the binding exists; otherwise posts the change so it
     * runs after pending layout.
     */
    private fun updateDirectionsLabel(assume: Boolean) {
        val binding = getBinding() ?: return
        val titleText = binding.poiDetailsTitleText
        titleText.post { applyRouteSummaryMinHeight(titleText, assume, this) }
    }

    private fun applyRouteSummaryMinHeight(textView: TextView, assume: Boolean, view: PoiDetailsView) {
        // assume true gives 56 dp in pixels, false gives 0 so the title shrinks to its text.
        val target = if (assume) (56 * view.dp).toInt() else 0
        textView.minimumHeight = target
    }
    private fun notifyButtonAction(button: PoiDetailButton) {
        // Same background dispatch as notifyViewAction, for the grid's action buttons.
        executor.submit { dispatchButtonAction(this, button) }
    }

    private fun dispatchButtonAction(view: PoiDetailsView, button: PoiDetailButton) {
        view.mapDataWorker?.get()?.fragmentRef?.get()?.advertise {
            (it as? PoiDetailEventsListener)?.onPoiDetailButtonAction(
                view, button, view.poiDetailsModel?.poi
            )
        }
    }

    private fun setDirectionsText(textView: TextView, routeSummaryEnabled: Boolean) {
        // true gives the Directions label, false the take-me-there label, matching the action
        // onNavigateClick sends.
        textView.text = if (routeSummaryEnabled) {
            textView.context.getString(R.string.Directions)
        } else {
            textView.context.getString(R.string.take_me_there)
        }
    }

    private fun styleTextView(view: TextView) {
        view.setFont(R.font.quicksand_medium)
        view.setTextColor(getColor(R.color.asphalt_blue))
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
        view.maxLines = 1
        view.ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Opens or closes the day list with an animated transition, rotating the caret 180 degrees
     * while open.
     */
    private fun toggleOpeningHours() {
        getBinding()?.run {
            TransitionManager.beginDelayedTransition(this@PoiDetailsView)

            if (openingHoursRecyclerView.visibility == View.GONE) {
                openingHoursCaret.rotationX = 180f
                openingHoursRecyclerView.visibility = View.VISIBLE
                // When the sheet is collapsed, opening the list also expands the sheet, posted so
                // the list is laid out first.
                if (bottomSheet.behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    openingHoursRecyclerView.post {
                        expandBottomSheet(this@PoiDetailsView)
                    }
                }
            } else {
                openingHoursCaret.rotationX = 0f
                openingHoursRecyclerView.visibility = View.GONE
            }
        }
    }

    private fun expandBottomSheet(view: PoiDetailsView) {
        view.bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getBinding(): PoiDetailBinding? = binding

    fun hide() {
        getBinding()?.run {
            // Posted so it runs after any pending work queued on the container.
            poiDetailInnerContainer.post { hideBottomSheet(this@PoiDetailsView) }
        }
    }

    private fun hideBottomSheet(view: PoiDetailsView) {
        // Collapses an expanded sheet first, then animates the peek to 0 so the panel slides away.
        if (view.bottomSheet.isExpanded) { view.collapse() }
        view.animatePeekHeight(0)
    }

    fun setBottomButtonEnabled(value: Boolean) {
        getBinding()?.run {
            poiDetailTakeMeThereCard?.isEnabled = value
            // A disabled button is dimmed to 40% opacity.
            poiDetailTakeMeThereCard?.alpha = if (value) 1f else 0.4f
        }
    }

    @UiThread
    fun setLoading(isLoading: Boolean) {
        // INVISIBLE rather than GONE, so the loader keeps its space in the layout.
        getBinding()?.routeToPoiLoader?.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    private fun onDismissClick(view: PoiDetailsView, v: View) {
        // Dismiss goes through the same background dispatch as the other view actions.
        view.notifyViewAction(PoiDetailViewAction.Dismiss)
    }

    @SuppressLint("SetTextI18n")
    fun setModel(poiDetailsModel: PoiDetailsModel) {
        getBinding()?.run {
            this@PoiDetailsView.poiDetailsModel = poiDetailsModel
            poiDetailInnerContainer.post { resetDetailsLayout(this@PoiDetailsView) }
            poiDetailInnerContainer.postDelayed({
                populateDetails(poiDetailsModel, this@PoiDetailsView, this)
            }, 200L)
        }
    }

    override fun onBottomSheetStateChanged(hasInitialConfig: Boolean) {
        super.onBottomSheetStateChanged(hasInitialConfig)
        if (hasInitialConfig) {
            // A visible scroll area stands in for "details are loaded", since populateDetails only
            // shows it when some section has content.
            val hasLoadedDetails = getBinding()?.poiNestedScrollView?.visibility == View.VISIBLE
            if (hasLoadedDetails) {
                poiDetailsModel?.poi?.let {
                    // Sends nothing if there is no Pointr instance, analytics manager or poi; the
                    // origin is always Unknown.
                    Pointr.getPointr()?.analyticsManager?.addPoiInteractionEvent(
                        it, PTRPoiInteractionEventAction.Details, PTRPoiEventOrigin.Unknown
                    )
                }
            }
        }
    }
}
