package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.alerts.IWPTodoTasksAlert;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * This is the model object for the To Do Task alert. It contains the regular attributes that
 * all alerts have, but also contains the ability to return the To Do Fragment.
 */
public class ToDoTasksAlert extends BaseAlert implements IWPTodoTasksAlert {

    /***
     * Constructor for a BaseAlert.
     *
     * @param dummyAlert The DummyAlert representing the data from which this object is created.
     */
    public ToDoTasksAlert(@NonNull DummyAlert dummyAlert) {
        super(dummyAlert);
    }

    @Override
    @Nullable
    public Intent getIntent(@NonNull Context ctx) {
        // The context comes from the patient access at this alert's patient index. The intent
        // comes straight from the To Do feature type, with no component access check here.
        Intent intent = BaseFeatureType.TODO.getComponentIntent(ctx,
                SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser(), SessionUtil.getPatientAccess(getPatientIndexValue())));
        return intent;
    }

    @Override
    public Bitmap getBitmap() {
        return null;
    }

    @Override
    public int getIconResId() {
        return R.drawable.branding_springboard_todo;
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
        int count = getCount();
        // Proxy text adds the patient's nickname before the count; otherwise only the count is
        // shown.
        if (ViewUtils.shouldShowPatientName(getPatient())) {
            return ctx.getResources().getQuantityString(R.plurals.wp_alert_todo_proxy, count, getPatient().getNickname(), count);
        } else {
            return ctx.getResources().getQuantityString(R.plurals.wp_alert_todo_pt, count, count);
        }
    }

    @Override
    public boolean isProxyVisible() {
        return false;
    }
}
