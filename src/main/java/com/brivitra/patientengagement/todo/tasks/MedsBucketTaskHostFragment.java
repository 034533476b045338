package com.brivitra.patientengagement.todo.tasks;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.HostRequest;
import com.brivitra.patientengagement.todo.models.ListItem;
import com.brivitra.patientengagement.todo.models.MedicationTask;
import com.brivitra.patientengagement.todo.models.ResultCode;
import com.brivitra.patientengagement.todo.models.TodoTask;

import java.util.List;

/**
 * Fragment that provides a place for the details fragment to live.
 */
public class MedsBucketTaskHostFragment extends Fragment implements MedsBucketTaskFragment.MedsBucketTaskCallbacks {
    /**
     * Key shared by the arguments and the result Intent, so getBucketFromIntent reads exactly what
     * onFinished wrote.
     */
    private static final String MED_BUCKET_KEY = "ToDo.tasks.MedsBucketTaskHostFragment.data";
    private static final String SHOW_FUTURE_KEY = "ToDo.tasks.MedBucketTaskHostFragment.showFuture";

    public MedsBucketRetainedFragment retainedFragment; //has the helper and bucket data
    public Intent result; //The data handed back to the ToDo host fragment in onStop

    // region onCreate & View Setup

    @SuppressWarnings({"unused", "RedundantSuppression"})
    public static Fragment newInstance(PatientContext patientContext, MedicationTask bucket, boolean showFuture) {
        Fragment frag = new MedsBucketTaskHostFragment();
        Bundle args = new Bundle();
        args.putParcelable("ToDo_PatientContext", patientContext);
        args.putParcelable(MED_BUCKET_KEY, bucket);
        args.putBoolean(SHOW_FUTURE_KEY, showFuture);
        frag.setArguments(args);
        return frag;
    }

    @SuppressWarnings({"WeakerAccess,RedundantSuppression"})
    public static MedicationTask getBucketFromIntent(Intent activityResult) {
        // Null when the Intent carries no bucket.
        if (activityResult.hasExtra(MED_BUCKET_KEY))
            return activityResult.getParcelableExtra(MED_BUCKET_KEY);
        return null;
    }

    public final PatientContext getPatientContext() {
        if(getArguments() != null && getArguments().containsKey("ToDo_PatientContext")) {
            return getArguments().getParcelable("ToDo_PatientContext");
        }
        return null;
    }

    public final void setUpChildFragments() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();

        // this fragment contains the task helper and any tasks-related state that we need to keep around.
        retainedFragment = (MedsBucketRetainedFragment) fm.findFragmentByTag(".todo.MedsBucketRetainedFragment");

        // if this hasn't been created this is probably a fresh start; make a new one and configure it.
        if (retainedFragment == null) {
            // populate needs the bucket from the arguments and a Context; with no arguments the
            // new fragment stays empty and the bucket check below catches it.
            retainedFragment = MedsBucketRetainedFragment.newInstance(getPatientContext());

            if (getArguments() != null){
                MedicationTask bucket = (getArguments().getParcelable(MED_BUCKET_KEY));
                retainedFragment.populate(bucket, getContext());
            }
        }

        // False when the fragment has no arguments.
        boolean showFuture = getArguments() != null &&
            getArguments().getBoolean(SHOW_FUTURE_KEY);
        // just error out if something is wrong.
        if (retainedFragment.getBucket() == null) {
            ((ComponentHost) getActivity()).handleWebServiceTaskFailed(null);
            // The failure is first reported to the activity, which must implement ComponentHost,
            // and the activity is then finished.
            getActivity().finish();
        }

        // Reuses the detail fragment the child manager restored, if any, so a second copy is not
        // added.
        MedsBucketTaskFragment frag = (MedsBucketTaskFragment) fm.findFragmentByTag(MedsBucketTaskFragment.getFragmentTag());
        if (null == frag) {
            frag = MedsBucketTaskFragment.newInstance(getPatientContext(), showFuture);
        }

        // set up the fragments if they don't exist
        if (!frag.isAdded())
            trans.add(R.id.wp_todo_medbucket_details_fragment, frag, MedsBucketTaskFragment.getFragmentTag());

        // The retained fragment is added without a view, under the same tag searched for above.
        if (!retainedFragment.isAdded())
            trans.add(retainedFragment, ".todo.MedsBucketRetainedFragment");

        // Committed and executed at once, so both children exist before onCreate returns.
        if (!trans.isEmpty()) {
            trans.commit();
            fm.executePendingTransactions();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Children are set up in onCreate, before any view of this fragment exists.
        setUpChildFragments();
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.wp_todo_medscoach_title);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Removes every menu item, so this screen shows none.
        menu.clear();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View hostView = inflater.inflate(R.layout.wp_todo_medsbuckettaskhostfragment, container, false);

        View root = hostView.findViewById(R.id.wp_root);
        // The branded background is applied only when the organization and its theme are present;
        // otherwise the layout's own color stays.
        if (getPatientContext() != null && getPatientContext().getOrganization()!=null &&  getPatientContext().getOrganization().getTheme() != null) {
            root.setBackgroundColor(getPatientContext().getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }
        return hostView;
    }
    // endregion View Setup

    // region helpers

    @Override
    public ListItem getHelper() {
        // Looks up the retained fragment first if the field is unset; returns null when none is
        // found.
        ensureRetainedFragment();
        return retainedFragment == null ? null : retainedFragment.getHelper();
    }

    @Override
    public MedicationTask getBucket(){
        ensureRetainedFragment();
        return retainedFragment == null ? null : retainedFragment.getBucket();
    }
    @Override
    public void onFinished() {
        // Each change replaces the Intent with a new one holding the bucket as it is at that
        // moment.
        result = new Intent();
        result.putExtra(MED_BUCKET_KEY, getBucket());
    }

    @Override
    public void onTasksViewed(List<TodoTask> tasks){
        // Forwards viewed tasks so each is sent at most once per retained instance.
        retainedFragment.markTasksViewed(tasks);
    }

    public final void ensureRetainedFragment() {
        if (retainedFragment == null)
            retainedFragment = (MedsBucketRetainedFragment) getFragmentManager().findFragmentByTag(".todo.MedsBucketRetainedFragment");
    }

    @Override
    public void onStop() {
        super.onStop();

        // if the bucket was finished, hand it back to the ToDo host fragment.
        if (result != null) {
            // The result is cleared once delivered, so it is handed back only once.
            Fragment mainToDoFragment = getFragmentManager().findFragmentByTag("ToDo.tasks.ToDoHostFragment");
            if (mainToDoFragment != null && mainToDoFragment instanceof TaskResultListener) {
                ((TaskResultListener) mainToDoFragment).onTaskResult(HostRequest.MEDS_BUCKET_TASK_HOST, ResultCode.OK, result);
                result = null;
            }
        }
    }
    // endregion helpers
}
