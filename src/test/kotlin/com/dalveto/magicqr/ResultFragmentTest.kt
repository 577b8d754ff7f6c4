/*
 * Tests the result screen under Robolectric by navigating to it with the scanner's generated
 * directions and pressing its buttons. It checks that the scanned text is shown and copied to the
 * clipboard, and that an https link opens a viewer while an ftp one shows a toast. It also checks
 * that back returns to the scanner, and that the generated argument class reads the key from both
 * a Bundle and a SavedStateHandle.
 */
package com.dalveto.magicqr

import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ResultFragmentTest {

    private lateinit var activity: MainActivity
    private lateinit var navController: NavController

    /**
     * Builds a fresh activity on each call, so one test may open several results in turn.
     */
    private fun openResult(text: String) {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        navController.navigate(QrScannerFragmentDirections.actionQrScannerFragmentToResultFragment(text))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Drains the main looper after the click, so navigation, toasts and started activities have
     * happened before the assertions run.
     */
    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun showsTextAndCopiesIt() {
        openResult("Meet at 10")
        assertEquals("Meet at 10", activity.findViewById<TextView>(R.id.resultText).text.toString())

        click(R.id.copyButton)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("Meet at 10", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun opensHttpLinksOnly() {
        openResult("https://example.org/a")
        click(R.id.openLinkButton)
        val viewer = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("https://example.org/a", viewer.dataString)

        // This call builds a new activity, so the toast checked below comes from the ftp link.
        openResult("ftp://example.org/a")
        click(R.id.openLinkButton)
        assertEquals("Not a valid link", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backReturnsToScanner() {
        openResult("text")
        click(R.id.backButton)
        assertEquals(R.id.qrScannerFragment, navController.currentDestination!!.id)
    }

    @Test
    fun argsReadTheDirectionsKeyAndRejectMissingOrNull() {
        // fromBundle reads the arguments bundle the directions build, so the two generated classes
        // must agree on the key.
        val bundle = QrScannerFragmentDirections.actionQrScannerFragmentToResultFragment("abc").arguments
        assertEquals("abc", ResultFragmentArgs.fromBundle(bundle).scannedContent)
        assertEquals("abc", ResultFragmentArgs.fromSavedStateHandle(SavedStateHandle(mapOf("scannedContent" to "abc"))).scannedContent)

        // A missing key gives the same message from both sources, but the null-value messages
        // differ by a trailing period, so each one is matched exactly.
        val missing = "Required argument \"scannedContent\" is missing and does not have an android:defaultValue"
        assertEquals(missing, assertThrows(IllegalArgumentException::class.java) { ResultFragmentArgs.fromBundle(Bundle()) }.message)
        assertEquals(missing, assertThrows(IllegalArgumentException::class.java) { ResultFragmentArgs.fromSavedStateHandle(SavedStateHandle()) }.message)

        // A key present with a null value is a separate case from a missing key.
        val nullBundle = Bundle().apply { putString("scannedContent", null) }
        assertEquals(
            "Argument \"scannedContent\" is marked as non-null but was passed a null value.",
            assertThrows(IllegalArgumentException::class.java) { ResultFragmentArgs.fromBundle(nullBundle) }.message
        )
        assertEquals(
            "Argument \"scannedContent\" is marked as non-null but was passed a null value",
            assertThrows(IllegalArgumentException::class.java) {
                ResultFragmentArgs.fromSavedStateHandle(SavedStateHandle(mapOf("scannedContent" to null)))
            }.message
        )
    }
}
