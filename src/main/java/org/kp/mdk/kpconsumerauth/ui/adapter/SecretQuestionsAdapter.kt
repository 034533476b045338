/*
 * Supplies spinner rows of security-question text and marks as selected the row whose text equals
 * the user's current question. getView reuses convertView by storing a ViewHolder in the view's
 * tag, so inflation and the id lookup happen once for each row view.
 */
package org.kp.mdk.kpconsumerauth.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.model.SecretQuestion

internal class SecretQuestionsAdapter(
    context: Context,
    /**
     * Spinner item layout resource id
     */
    private val mSpinnerItemResource: Int,
    /**
     * List of all available security questions
     */
    private val mSecretQuestions: List<String>,
    /**
     * The user's currently selected secret question
     */
    private val mSelectedQuestion: SecretQuestion?) :  ArrayAdapter<String?>(context, mSpinnerItemResource, mSecretQuestions) {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItem(position: Int): String {
        return mSecretQuestions[position]
    }

    override fun getCount(): Int {
        return mSecretQuestions.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val holder: ViewHolder
        val item: String = getItem(position)
        if (view == null) {
            // The row is inflated with no parent; turning off single-line mode lets long questions
            // wrap.
            view = mInflater.inflate(mSpinnerItemResource, null)
            holder = ViewHolder()
            holder.questionView = view!!.findViewById<View>(R.id.spinner_item_text) as TextView
            holder.questionView!!.isSingleLine = false
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }
        with(holder) {
            questionView!!.text = item
            // A row is selected only when a current question exists and its text exactly equals
            // the item. Otherwise the flag is set to false, so a recycled view does not keep an
            // earlier selection.
            questionView!!.isSelected = mSelectedQuestion != null && mSelectedQuestion.questionText.equals(item)
        }
        return view
    }

    internal class ViewHolder {
        var questionView: TextView? = null
    }

    companion object {
        private val LOG_TAG = SecretQuestionsAdapter::class.java.name
    }
}
