/*
 * Shows a dialog that lists every global geofence twice, once as an enter entry and once as an
 * exit entry. Tapping an entry closes the dialog and starts a simulated position and geofence
 * event on the debug tool. onCreateView builds the entries from the geofence manager and hands
 * them to GeofenceAdapter. The adapter's Holder sends each click, looked up by adapter position,
 * back to the listener defined in onCreateView. WrappedGeofence pairs either a geofence or a POI
 * with the enter flag, and whichever lateinit field is set decides both the label and the action.
 */
package com.brabevel.core.map.helpers.debugTools

import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brabevel.core.geofence.Geofence
import com.brabevel.core.management.Pointr
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.helpers.UnitUtil
import com.brabevel.core.poi.models.Poi
import com.brabevel.core.positioning.model.CalculatedLocation

class GeofenceSelectionFragment : DialogFragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var wrappedGeofences: List<WrappedGeofence>
    lateinit var site: Site

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Without a context no view can be built, so the dialog gets no content view.
        if (context == null)
            return null

        recyclerView = RecyclerView(context!!).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        val wrappedGeofences = mutableListOf<WrappedGeofence>()

        // If the Pointr instance, its geofence manager or the global list is null, this throws, so
        // the dialog cannot open without them.
        val geofences = Pointr.getPointr()?.geofenceManager?.globalGeofences
                ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.brabevel.core.geofence.Geofence>")
        // Each geofence gets one entry to simulate entering and one to simulate leaving it
        geofences.forEach { geofence ->
            wrappedGeofences.add(WrappedGeofence().also {
                // Only the geofence field is set here, so isGeofence is true and isPoi false for
                // every entry this method builds.
                it.geofence = geofence
            })
            wrappedGeofences.add(WrappedGeofence(enter = false).also {
                it.geofence = geofence
            })
        }

        // The field and the adapter share this same list, so the indices in the list match the
        // adapter positions.
        this.wrappedGeofences = wrappedGeofences

        recyclerView.adapter = GeofenceAdapter(this.wrappedGeofences, object : GeofenceAdapter.OnGeofenceClickedListener {
            override fun onGeofenceClicked(wrappedGeofence: WrappedGeofence) {
                // The dialog is dismissed before any simulation starts, for both kinds of entry.
                dismiss()

                if (wrappedGeofence.isGeofence()) {
                    val geofenceLocation = Location("geofenceSimulation")
                    // The !! throws if the chosen geofence has no location.
                    geofenceLocation.latitude = wrappedGeofence.geofence.location!!.lat
                    geofenceLocation.longitude = wrappedGeofence.geofence.location!!.lon
                    // Uses a fixed accuracy of 5 metres and the current time, so the simulated fix
                    // looks fresh and precise.
                    geofenceLocation.accuracy = 5f
                    geofenceLocation.time = System.currentTimeMillis()

                    val calculatedLocation = CalculatedLocation(
                        geofenceLocation.latitude,
                        geofenceLocation.longitude
                    )

                    Pointr.getPointr()?.pointrDebug?.apply {
                        // The debug tool is stopped first, then given the GPS position, then the
                        // geofence event with a delay argument of 0 and the enter or exit flag.
                        stop()
                        startGpsSimulation(geofenceLocation)
                        startGeofenceSimulation(wrappedGeofence.geofence, calculatedLocation, 0, wrappedGeofence.isEnter())
                    }

                } else if (wrappedGeofence.isPoi()) {
                    Pointr.getPointr()?.pointrDebug?.apply {
                        stop()
                        startLocationSimulation(wrappedGeofence.poi, 0, wrappedGeofence.isEnter())
                    }
                }
            }
        })

        // The list is empty only when there are no global geofences, and then a bold message is
        // shown instead.
        val view: View = if (wrappedGeofences.isNotEmpty())
            recyclerView
        else
            TextView(context).apply {
                text = "No geofences found"
                setTypeface(null, Typeface.BOLD)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                gravity = Gravity.CENTER
            }

        return view.apply {
            setBackgroundColor(Color.WHITE)
            // This one-shot listener forces both dimensions to MATCH_PARENT after the first layout
            // pass and requests a new layout. It then removes itself so it runs only once.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    requestLayout()
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Binds each entry to a plain TextView and reports taps through the listener.
     */
    open class GeofenceAdapter(val wrappedGeofences: List<WrappedGeofence>, val onGeofenceClickedListener: OnGeofenceClickedListener) : RecyclerView.Adapter<GeofenceAdapter.Holder>() {

        override fun onBindViewHolder(holder: Holder, position: Int) {
            wrappedGeofences[position].apply {
                // The label comes from WrappedGeofence.toString, for example "GEO: Lobby EXIT" for
                // an exit entry.
                holder.tv.text = toString()
                holder.tv.setTypeface(null, Typeface.NORMAL)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {

            return Holder(TextView(parent.context), wrappedGeofences, onGeofenceClickedListener)
        }


        override fun getItemCount(): Int {
            return wrappedGeofences.size
        }

        interface OnGeofenceClickedListener {
            fun onGeofenceClicked(wrappedGeofence: WrappedGeofence)
        }

        open class Holder(val tv: TextView, wrappedGeofences: List<WrappedGeofence>, onGeofenceClickedListener: OnGeofenceClickedListener) : RecyclerView.ViewHolder(tv) {

            init {
                // Converts 15 dp to whole pixels for equal padding on all four sides.
                val padding = UnitUtil.convertDpToPixel(15f, tv.context).toInt()
                tv.apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    setPadding(padding, padding, padding, padding)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                    // adapterPosition is read when the tap happens, so the tap uses the entry
                    // bound at that moment.
                    setOnClickListener { onGeofenceClickedListener.onGeofenceClicked(wrappedGeofences[adapterPosition]) }
                }
            }
        }
    }

    /**
     * enter defaults to true, and only the exit entries pass false.
     */
    class WrappedGeofence(private val enter: Boolean = true) {

        lateinit var geofence: Geofence
        lateinit var poi: Poi

        fun isEnter() = enter

        /**
         * Reports whether the geofence has been assigned, using the lateinit check instead of a
         * null test.
         */
        fun isGeofence() = this::geofence.isInitialized

        fun isPoi() = this::poi.isInitialized

        override fun toString(): String {
            return when {
                // POI is checked first, so an entry with both fields set is labelled as a POI.
                isPoi() -> "POI: ${poi.name}${if (!enter) " EXIT" else " ENTER"}"
                isGeofence() -> "GEO: ${geofence.name}${if (!enter) " EXIT" else " ENTER"}"
                else -> "NONE"
            }
        }
    }
}
