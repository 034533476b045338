/*
 * Provides one goals row when a PersonalNote is given and none when goals is null. The row
 * inflates wp_patient_goals and passes this adapter's context to PatientGoalsViewHolder, which
 * handles all display and editing.
 */
package epic.mychart.android.library.healthsummary

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import epic.mychart.android.library.R

/**
 * Adapter for the patient's goals for their health summaries.
 */
class PatientGoalsAdapter(private val context: Context,
                          private val goals: PersonalNote?) : RecyclerView.Adapter<PatientGoalsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientGoalsViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.wp_patient_goals, parent, false)
        return PatientGoalsViewHolder(v, context)
    }

    override fun onBindViewHolder(holder: PatientGoalsViewHolder, position: Int) {
        // A note with an empty list still produces a row, and bindGoals then shows the add prompt.
        holder.bindGoals(goals)
    }

    override fun getItemCount(): Int {
        return if (goals != null) 1 else 0
    }
}
