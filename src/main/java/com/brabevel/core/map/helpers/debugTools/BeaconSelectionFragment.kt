/*
 * Debug dialog that lists the mapped beacons on every level of every building except the outdoor
 * one, with each level's beacons under a bold header row. The list is built once in onCreateView
 * and passed to BeaconAdapter. Tapping a beacon row dismisses the dialog and starts a beacon
 * simulation for it through the Pointr debug object. When no beacons are found, a centered message
 * is shown instead.
 */
package com.brabevel.core.map.helpers.debugTools

import android.graphics.Color
import android.graphics.Typeface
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

import com.brabevel.core.management.Pointr
import com.brabevel.core.management.models.MappedBeacon
import com.brabevel.core.map.helpers.UnitUtil

class BeaconSelectionFragment : DialogFragment() {

    lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Without a context, no view is built and null is returned.
        context?.let { mContext ->

            recyclerView = RecyclerView(mContext).apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL))
            }

            val beacons : ArrayList<WrappedBeacon> = arrayListOf()

            val outdoorBuilding = Pointr.getPointr()?.siteManager?.getOutdoorBuilding()

            Pointr.getPointr()?.siteManager?.getSites()?.forEach { site ->
                site.buildings.forEach { building ->
                    if (outdoorBuilding != null && building == outdoorBuilding) {
                        // Skips only this building; the outer loop moves on to the next one.
                        return@forEach
                    }
                    building.levels.forEach { level ->
                        val mappedBeacons = Pointr.getPointr()?.siteManager?.getMappedBeacons(site.internalIdentifier, building.internalIdentifier, level.index)
                        // Keyed by uuid, so beacons that share a uuid keep only the last one, and
                        // rows follow HashMap order rather than the order returned.
                        val map = hashMapOf<Any, MappedBeacon>()
                        mappedBeacons?.forEach { beacon ->
                            map[beacon.uuid] = beacon
                        }
                        // A header row is added only for levels that have beacons; its null beacon
                        // marks it as a header.
                        if (map.size > 0) {
                            beacons.add(WrappedBeacon(null, StringBuilder("Level: ").append(level.title).toString()))
                        }
                        map.forEach {
                            // A beacon with major 3 and minor 7 is listed as 3•7.
                            it.value.let { beacon -> beacons.add(WrappedBeacon(beacon, "${beacon.major}•${beacon.minor}")) }
                        }
                    }
                }
            }

            recyclerView.adapter = BeaconAdapter(beacons, object : BeaconAdapter.OnBeaconClickedListener {
                override fun onBeaconClicked(wrappedBeacon: WrappedBeacon) {
                    this@BeaconSelectionFragment.dismiss()
                    // Header rows have no beacon, so tapping one only dismisses the dialog.
                    wrappedBeacon.mappedBeacon?.let { mappedBeacon ->
                        Pointr.getPointr()?.pointrDebug?.startBeaconSimulation(mappedBeacon)
                    }
                }
            })

            val toReturn = if (beacons.size > 0) {
                recyclerView
            } else {
                TextView(context).apply {
                    text = "No beacons found"
                    setTypeface(null, Typeface.BOLD)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                    gravity = Gravity.CENTER
                }
            }

            toReturn.setBackgroundColor(Color.WHITE)

            // After the first layout, the view is made to fill its parent, and then the listener
            // removes itself so it runs only once.
            toReturn.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    toReturn.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    toReturn.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    toReturn.requestLayout()
                    toReturn.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            toReturn.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            return toReturn
        }

        return null
    }

    class BeaconAdapter(val beacons: List<WrappedBeacon>, val onBeaconClickedListener: OnBeaconClickedListener) : RecyclerView.Adapter<BeaconAdapter.Holder>() {

        override fun onBindViewHolder(holder: Holder, i: Int) {
            val wrappedBeacon = beacons[i]
            holder.getTv().text = wrappedBeacon.name
            // Header rows, which have no beacon, are shown in bold.
            holder.getTv().setTypeface(null, if (wrappedBeacon.mappedBeacon == null) Typeface.BOLD else Typeface.NORMAL)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            // Each holder gets the full list so its click handler can find the tapped row.
            return Holder(TextView(parent.context), beacons, onBeaconClickedListener)
        }

        override fun getItemCount(): Int {
            return beacons.size
        }

        class Holder(private val textView: TextView, wrappedBeacons: List<WrappedBeacon>, onBeaconClickedListener: OnBeaconClickedListener) : RecyclerView.ViewHolder(textView) {

            init {
                // Adds 15 dp of padding on every side, converted to pixels for this screen.
                val sidePadding = UnitUtil.convertDpToPixel(15f, textView.context).toInt()
                textView.setPadding(sidePadding, sidePadding, sidePadding, sidePadding)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)

                // The row is looked up by its adapter position at click time, not by the position
                // it was bound with.
                textView.setOnClickListener { _ ->
                    onBeaconClickedListener.onBeaconClicked(wrappedBeacons[adapterPosition])
                }
            }

            fun getTv(): TextView {
                return textView
            }
        }

        interface OnBeaconClickedListener {
            fun onBeaconClicked(wrappedBeacon: WrappedBeacon)
        }
    }

    /**
     * One row of the list: a null mappedBeacon makes it a level header; otherwise name holds
     * major•minor.
     */
    class WrappedBeacon(val mappedBeacon: MappedBeacon?, val name: String)
}
