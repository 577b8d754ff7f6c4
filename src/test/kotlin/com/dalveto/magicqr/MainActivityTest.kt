/*
 * Checks the bottom bar under Robolectric. The bar lists two tabs in a fixed order, the app opens
 * on the scanner, and tapping each tab swaps the fragment shown in the navigation host along with
 * the selected item.
 */
package com.dalveto.magicqr

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnTheScannerAndSwitchesTabsWithTheBottomBar() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bottomBar = activity.findViewById<BottomNavigationView>(R.id.bottomNavView)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val titles = (0 until bottomBar.menu.size()).map { bottomBar.menu.getItem(it).title.toString() }
        assertEquals(listOf("QR_scan", "QR_GEN"), titles)
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is QrScannerFragment)

        bottomBar.findViewById<View>(R.id.navigation_qrgen).performClick()
        // Navigation is posted to the main looper, so the looper is drained before the host's
        // primary fragment is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is QrGenFragment)
        assertEquals(R.id.navigation_qrgen, bottomBar.selectedItemId)

        // The scanner tab is found by its destination id, which the menu item shares so that
        // setupWithNavController can match the two.
        bottomBar.findViewById<View>(R.id.qrScannerFragment).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is QrScannerFragment)
    }
}
