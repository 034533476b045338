/*
 * Hosts a screen that only inflates its layout in onCreate; a bottom-navigation listener object is
 * declared and kept in a field.
 */
package org.kp.consumer.android.ivvsharedlibrary

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : AppCompatActivity() {

    object NavigationListener: BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            // With only an else branch, every menu item returns false, so no selection is reported
            // as handled.
            return when (item.itemId) {

                else -> false
            }
        }
    }

    private val navigationListener = NavigationListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)

    }
}
