package epic.mychart.android.library.springboard;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The library's home (springboard) screen, opened when the home page component is not used.
 */
public class MainActivity extends AppCompatActivity {
}
