package epic.mychart.android.library.api.interfaces;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A person the signed-in user can act for: the user or one of the user's patients.
 */
public interface IWPPerson
{
    String getAccountId();

    String getName();

    String getNickname();

    String getNickname(Context context, boolean forceGeneration);

    int getColor(@NonNull Context context);

    int getTextColor(@NonNull Context context);

    /**
     * Returns the photo if it is at hand, and loads it for photoListener otherwise.
     */
    @Nullable
    Bitmap getPhoto(@NonNull Context context, boolean showInitials, @Nullable IWPPersonPhotoListener photoListener);

    boolean hasSecurityPoint(@NonNull String securityPoint);

    boolean isProxySubject();

    void updateColorIndex(int colorIndex);

    /**
     * @return this person as the signed-in user, or null if it is not the user
     */
    @Nullable
    IWPUser asUser();

    /**
     * @return this person as a patient, or null if it is not a patient
     */
    @Nullable
    IWPPatient asPatient();
}
