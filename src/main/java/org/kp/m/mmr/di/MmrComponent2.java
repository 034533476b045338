/*
 * Declares one void inject overload per target type, so any work an implementation does lands on
 * the object passed in. Java picks the overload from the argument's declared type at compile time.
 * A target must therefore be passed under its own class type to reach its method, and the two
 * ImmunizationActivity classes from different packages each get a separate overload. The interface
 * fixes no order between the calls, and each target is handled on its own.
 */
package org.kp.m.mmr.di;

import org.kp.m.mmr.datatiletestresult.view.DataTileTestResultActivity;
import org.kp.m.mmr.immunization.view.ImmunizationActivity;
import org.kp.m.mmr.learnmore.view.MMRLearnMoreActivity;
import org.kp.m.mmr.mmrItems.view.MMRItemsActivity;
import org.kp.m.mmr.pastvisitinfo.view.PastVisitProxyPickerActivity;
import org.kp.m.mmr.presentation.activity.MMRItemActivity;
import org.kp.m.mmr.presentation.activity.MMRLettersActivity;
import org.kp.m.mmr.presentation.activity.MMRPapActivity;
import org.kp.m.mmr.presentation.activity.MMRQuestionnaireActivity;
import org.kp.m.mmr.presentation.activity.MMRShareEverywhereActivity;
import org.kp.m.mmr.presentation.activity.MMRUpcomingTestsActivity;
import org.kp.m.mmr.proxylist.view.MedicalRecordProxyListActivity;
import org.kp.m.mmr.proxylist.view.ProxyListFragment;
import org.kp.m.mmr.recordlist.view.CovidVaccinationRecordActivity;
import org.kp.m.mmr.recordlist.view.DataTileEyewearPrescriptionActivity;
import org.kp.m.mmr.recordlist.view.HealthCareReminderActivity;
import org.kp.m.mmr.recordlist.view.MyChartRecordListActivity;
import org.kp.m.mmr.romidetail.view.activity.RomiItemDetailActivity;
import org.kp.m.mmr.romilist.view.activity.RomiListActivity;
import org.kp.m.mmr.vaccinationrecord.view.VaccinationRecordActivity;
import org.kp.m.mmr.vaccinationrecord.view.VaccinationRecordInjectTarget;

public interface MmrComponent2 {

	void inject(DataTileTestResultActivity activity);

	/**
	 * The name is fully qualified, so this overload takes the MmrModule from the medicalrecords
	 * package and not a class of the same simple name near this package.
	 */
	void inject(org.kp.m.medicalrecords.MmrModule target);

	void inject(ImmunizationActivity activity);

	void inject(MMRLearnMoreActivity activity);

	void inject(MMRItemsActivity activity);

	void inject(PastVisitProxyPickerActivity activity);

	/**
	 * This ImmunizationActivity is fully qualified because another class of that name is imported
	 * above. This overload is for the one in presentation.activity.
	 */
	void inject(org.kp.m.mmr.presentation.activity.ImmunizationActivity activity);

	void inject(MMRItemActivity activity);

	void inject(MMRLettersActivity activity);

	void inject(MMRPapActivity activity);

	void inject(MMRQuestionnaireActivity activity);

	void inject(MMRShareEverywhereActivity activity);

	void inject(MMRUpcomingTestsActivity activity);

	void inject(MedicalRecordProxyListActivity activity);

	void inject(ProxyListFragment target);

	void inject(CovidVaccinationRecordActivity activity);

	void inject(DataTileEyewearPrescriptionActivity activity);

	void inject(HealthCareReminderActivity activity);

	void inject(MyChartRecordListActivity activity);

	void inject(RomiItemDetailActivity activity);

	void inject(RomiListActivity activity);

	void inject(VaccinationRecordActivity activity);

	void inject(VaccinationRecordInjectTarget target);

}
