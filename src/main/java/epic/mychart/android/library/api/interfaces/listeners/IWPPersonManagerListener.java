package epic.mychart.android.library.api.interfaces.listeners;

import androidx.annotation.Nullable;

import epic.mychart.android.library.api.classes.WPAPIError;
import epic.mychart.android.library.api.interfaces.IWPPerson;

/**
 * Told when a change to a person's color, nickname or photo has been saved or has failed.
 */
public interface IWPPersonManagerListener
{
    /**
     * @param error null on success
     */
    void onColorSetForPerson(IWPPerson person, @Nullable WPAPIError error);

    void onNicknameSetForPerson(IWPPerson person, @Nullable WPAPIError error);

    void onPhotoSetForPerson(IWPPerson person, @Nullable WPAPIError error);
}
