/*
 * Models a to-do change alert whose count is the number of changed tasks. getIntent resolves a
 * patient context from the session for this alert's patient index and wraps the registered to-do
 * component's fragment in a ComponentActivity intent; with no to-do component registered it
 * returns null. The display text picks a proxy or patient plural resource by whether the nickname
 * should be shown.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.ToDoComponent;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.alerts.IWPToDoChangeTaskAlert;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * This is the model object for the To Do Change alert. It contains the regular attributes that
 * all alerts have, but also contains the ability to return the To Do Fragment.
 */
public class ToDoChangeAlert extends BaseAlert implements IWPToDoChangeTaskAlert {

    /***
     * Constructor for a BaseAlert.
     *
     * @param dummyAlert The DummyAlert representing the data from which this object is created.
     */
    public ToDoChangeAlert(@NonNull DummyAlert dummyAlert) {
        super(dummyAlert);
    }

    @Override
    @Nullable
    public Intent getIntent(@NonNull Context ctx) {
        // The context is built from the session server, the user and the patient access at this
        // alert's patient index.
        PatientContext patientContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser(), SessionUtil.getPatientAccess(getPatientIndexValue()));
        ToDoComponent toDoComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.ToDo, ToDoComponent.class);
        // When no to-do component is registered, the caller gets null instead of an intent.
        if (toDoComponent != null) {
            return ComponentActivity.createIntent(ctx, toDoComponent.getToDoFragment(patientContext, ctx, true));
        } else {
            return null;
        }
    }

    @Override
    public Bitmap getBitmap() {
        return null;
    }

    @Override
    public int getIconResId() {
        return R.drawable.branding_springboard_todo_changes;
    }

    @Override
    public boolean isNavigable() {
        return true;
    }

    @Override
    public boolean isUrgent() {
        return false;
    }

    @Override
    @Nullable
    public String getDisplayString(@NonNull Context ctx) {
        // getTaskChangeCount forwards to getCount. For example, a count of 2 selects the plural
        // form and fills its number slot with 2.
        int count = getTaskChangeCount();
        if (ViewUtils.shouldShowPatientName(getPatient())) {
            return ctx.getResources().getQuantityString(R.plurals.wp_alert_todo_change_proxy, count, getPatient().getNickname(), count);
        } else {
            return ctx.getResources().getQuantityString(R.plurals.wp_alert_todo_change_pt, count, count);
        }
    }

    @Override
    @Nullable
    public int getTaskChangeCount() {
        // There is no separate field; the task change count is the alert's count.
        return getCount();
    }

    @Override
    public boolean isProxyVisible() {
        return false;
    }
}
