/*
 * Tests the scanner screen under Robolectric with native graphics, so bitmaps hold real pixels for
 * encoding and decoding. Each test builds MainActivity, which opens on the scanner. Helpers grant
 * or answer the camera permission, read the current navigation destination, and feed a picked
 * image through the activity-result path. Together the tests cover the permission outcomes, the
 * camera's lifecycle, live and image decoding, and the torch.
 */
package com.dalveto.magicqr

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.Camera
import android.net.Uri
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScannerFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun addBackCamera() {
        // Registers one camera so the scanner has a device to open under Robolectric.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
    }

    /**
     * Granting before the build means onViewCreated sees the permission and never asks for it.
     */
    private fun startGranted(): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination!!.id

    /**
     * Answers the request the fragment made. On a grant, the permission is recorded first, so
     * checks made inside the callback see it as held.
     */
    private fun answerCameraRequest(activity: MainActivity, result: Int) {
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    @Test
    fun refusedCameraPermissionSaysSo() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        answerCameraRequest(activity, PackageManager.PERMISSION_DENIED)
        assertEquals(app.getString(R.string.camera_permission_denied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun grantedCameraRunsWhileResumed() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val scanner = controller.get().findViewById<DecoratedBarcodeView>(R.id.barcode_scanner)
        // The camera stays unopened until the permission request is answered.
        assertTrue(scanner.barcodeView.isCameraClosed)

        answerCameraRequest(controller.get(), PackageManager.PERMISSION_GRANTED)
        assertFalse(scanner.barcodeView.isCameraClosed)
        // Pause and resume go through the activity controller, which drives the fragment's onPause
        // and onResume.
        controller.pause()
        assertTrue(scanner.barcodeView.isCameraClosed)
        controller.resume()
        assertFalse(scanner.barcodeView.isCameraClosed)
    }

    @Test
    fun decodedCodeOpensResultWithItsText() {
        val activity = startGranted()
        val barcodeView = activity.findViewById<DecoratedBarcodeView>(R.id.barcode_scanner).barcodeView
        // Reads by reflection the callback that decodeSingle stored in the BarcodeView, so a
        // decode can be simulated without camera frames; this relies on the field's name inside
        // the library.
        val callback = BarcodeView::class.java.getDeclaredField("callback")
            .apply { isAccessible = true }.get(barcodeView) as BarcodeCallback

        // A result built with only text and format is enough, since the fragment reads just its
        // text.
        callback.barcodeResult(BarcodeResult(Result("WIFI:S:home;;", null, null, BarcodeFormat.QR_CODE), null))
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.resultFragment, activity.destination())
        assertEquals("WIFI:S:home;;", activity.findViewById<TextView>(R.id.resultText).text.toString())
    }

    @Test
    fun torchSwitchesWithFlashAndSaysSoWithout() {
        val activity = startGranted()
        val torch = activity.findViewById<android.widget.ImageButton>(R.id.torch_button)
        // Two drawables count as equal when they share constant state, meaning they came from the
        // same resource.
        fun showing(id: Int) = torch.drawable.constantState == ContextCompat.getDrawable(activity, id)!!.constantState

        // The first click happens before the flash feature is declared, so it only shows the toast
        // and the icon stays off.
        torch.performClick()
        assertEquals(app.getString(R.string.flash_unavailable), ShadowToast.getTextOfLatestToast())
        assertTrue(showing(R.drawable.ic_flash_off))

        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        torch.performClick()
        assertTrue(showing(R.drawable.ic_flash_on))
        torch.performClick()
        assertTrue(showing(R.drawable.ic_flash_off))
    }

    private fun pickImage(activity: MainActivity, image: Bitmap) {
        val file = File(app.cacheDir, "picked.png")
        // Writes the image as a lossless PNG so the decoder reads the same pixels; its file uri
        // becomes the picker's result.
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.findViewById<android.view.View>(R.id.gallery_button).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Delivering the result for the intent that was started routes it to the fragment's
        // GetContent callback.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun pickedImageWithQrCodeOpensResult() {
        val activity = startGranted()
        val matrix = QRCodeWriter().encode("https://example.org/menu", BarcodeFormat.QR_CODE, 200, 200)
        // Maps the 200 by 200 bit matrix to pixels in row-major order: index it gives column it %
        // 200 and row it / 200. Set bits become opaque black, and clear bits become -1, which is
        // opaque white.
        val pixels = IntArray(200 * 200) { if (matrix[it % 200, it / 200]) 0xFF000000.toInt() else -1 }
        pickImage(activity, Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888))

        assertEquals(R.id.resultFragment, activity.destination())
        assertEquals("https://example.org/menu", activity.findViewById<TextView>(R.id.resultText).text.toString())
    }

    @Test
    fun pickedImageWithoutCodeSaysSo() {
        val activity = startGranted()
        // An all-white 100 by 100 image gives the decoder nothing to find.
        val blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(-1) }
        pickImage(activity, blank)

        assertEquals("No QR code found in the image", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.qrScannerFragment, activity.destination())
    }
}
