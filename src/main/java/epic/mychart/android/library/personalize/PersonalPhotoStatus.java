package epic.mychart.android.library.personalize;

/**
 * State of a person's photo in a PersonalPreferenceItem, sent as "PhotoStatus" with the save request.
 */
public enum PersonalPhotoStatus {
    NO_PHOTO,
    PHOTO_SET,
    PHOTO_DELETED
}
