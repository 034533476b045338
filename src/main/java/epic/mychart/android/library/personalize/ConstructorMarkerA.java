package epic.mychart.android.library.personalize;

// Empty marker type.
public abstract class ConstructorMarkerA {
}
