/*
 * Builds a dialog that lists the people an organization's data applies to, each with a round photo
 * and a nickname. The companion factory packs the subject account ids and the organization into
 * the fragment arguments, and onCreateDialog reads them back under the same keys to set the title.
 * It then resolves a user context from the current session and adds one row for each id that
 * matches a person in that context. The only button dismisses the dialog.
 */
package com.brivitra.patientengagement.core.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.DialogFragment
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.images.ImageLoadListener
import com.brivitra.patientengagement.core.images.ImageSource
import com.brivitra.patientengagement.core.model.PEOrganizationInfo
import com.brivitra.patientengagement.core.session.Person
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.session.UserContext

class DataSourceDialogFragment : DialogFragment() {

    companion object {
        /**
         * Factory method for fragment.
         *
         * @param subjectIds: List of subject account ids.
         * @param org: Organization that's connected to these subjectIds.
         */
        fun newInstance(subjectIds: ArrayList<String>, org: PEOrganizationInfo): DataSourceDialogFragment {
            val frag = DataSourceDialogFragment()

            val args = Bundle()
            // These keys must match the ones read back in onCreateDialog, or the title and rows
            // come out empty.
            args.putStringArrayList("ARG_SUBJECT_IDS", subjectIds)
            args.putParcelable("ARG_ORG", org)
            frag.arguments = args

            return frag
        }

        private fun dismissDialog(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    /**
     * Returns null when the context has no person list or no person has this identifier; if
     * several share it, the first in list order wins.
     */
    private fun findPersonById(userContext: UserContext, subjectAccountId: String): Person? {
        val personList = userContext.personList ?: return null

        return personList.firstOrNull { it.identifier == subjectAccountId }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        var dialog: AlertDialog? = null

        if (activity != null) {
            val builder = AlertDialog.Builder(activity)
            val inflater = requireActivity().layoutInflater
            val view = inflater.inflate(R.layout.wp_h2g_datasource_fragment, null)

            val dialogTitle = view.findViewById<TextView>(R.id.wp_community_datasource_title)!!
            val org = arguments?.getParcelable<PEOrganizationInfo>("ARG_ORG")
            val subjectIds = arguments?.getStringArrayList("ARG_SUBJECT_IDS")

            if (org != null) {
                // The singular title is used only when exactly one id is passed; a null list or
                // any other count, including zero, takes the plural form. If the org is missing,
                // the title keeps its layout text.
                if (subjectIds != null && subjectIds.size == 1) {
                    dialogTitle.text = view.context.resources.getString(R.string.wp_community_information_for_title_single, org.organizationName)
                } else {
                    dialogTitle.text = view.context.resources.getString(R.string.wp_community_information_for_title, org.organizationName)
                }
            }

            val list = view.findViewById<LinearLayout>(R.id.wp_community_datasource_listroot)!!

            // The user context comes from the first user of the session's current organization; if
            // the context, organization, user list or that user is null, userContext stays null
            // and no rows are added.
            val organizationContext = SessionManager.get().getContext()
            var userContext: UserContext? = null
            if (organizationContext != null) {
                val organization = organizationContext.organization
                if (organization != null) {
                    val userList = organizationContext.users
                    if (userList != null) {
                        val user = userList[0]
                        if (user != null) {
                            userContext = SessionManager.get().getContext(organization, user)
                        }
                    }
                }
            }

            if (subjectIds != null && userContext != null) {
                for (subjectId in subjectIds) {
                    // Ids with no matching person are skipped, so for example three ids with one
                    // unknown give two rows.
                    val person = findPersonById(userContext, subjectId) ?: continue

                    val item = inflater.inflate(R.layout.wp_h2g_datasource_item, list, false) as LinearLayout

                    val logo = item.findViewById<ImageView>(R.id.wp_community_datasource_logo)!!
                    val text = item.findViewById<TextView>(R.id.wp_community_datasource_name)!!
                    val error = item.findViewById<ImageView>(R.id.wp_community_datasource_error_indicator)!!
                    // On success the loaded bitmap is wrapped in a circular drawable built with
                    // the activity's resources; on failure the logo keeps whatever the item layout
                    // shows.
                    person.getPhoto(context, true, object : ImageLoadListener {
                        override fun onImageLoaded(image: BitmapDrawable, e: ImageSource?) {
                            val d = RoundedBitmapDrawableFactory.create(activity.resources, image.bitmap)
                            d.isCircular = true
                            logo.setImageDrawable(d)
                        }

                        override fun onImageLoadFailed(source: ImageSource) {
                            // Nothing to do on failure.
                        }
                    })
                    text.text = person.nickname

                    error.visibility = View.GONE // Hide the error indicator.

                    list.addView(item)
                }
            }

            builder.setView(view)

            builder.setPositiveButton(
                R.string.wp_generic_ok
            ) { di, i -> dismissDialog(di, i) }
            // The dialog is only built while the fragment is attached to an activity.
            dialog = builder.create()
        }

        // Throws IllegalStateException with this message when there was no activity, so a null
        // dialog is never returned.
        checkNotNull(dialog) { "Activity cannot be null" }
        return dialog
    }
}
