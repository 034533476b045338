package epic.mychart.android.library.custominterfaces;

/**
 * Told once a background load has finished.
 */
public interface OnCompleteListener {
    void onComplete();
}
