package epic.mychart.android.library.springboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

/**
 * An entry of the springboard (written from its implementers, BaseSpringboardItem and CustomFeature,
 * and the springboard lists that hold them): its title, its place in the order, its icon and the
 * intent that opens it.
 */
public interface ActivityItem extends Parcelable {
    int getPriority();

    String getTitle();

    Drawable getIcon(Context context);

    Intent createIntent(Context context);
}
