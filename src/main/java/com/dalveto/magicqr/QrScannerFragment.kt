/*
 * Reads a code either live from the camera or from an image picked on the device, and in both
 * cases hands the decoded text to the result screen through navigation. Camera scanning runs only
 * while the fragment is resumed and the camera permission is held. The permission callback starts
 * the scanner when access is granted after the view is shown. The torch state is kept in a field
 * that mirrors the scanner's torch and resets with each new view.
 */
package com.dalveto.magicqr

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dalveto.magicqr.databinding.FragmentQrScannerBinding
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

class QrScannerFragment : Fragment() {

    private var _binding: FragmentQrScannerBinding? = null
    /** Valid only between onCreateView and onDestroyView. */
    private val binding get() = _binding!!
    /**
     * Mirrors the last torch command sent to the scanner; it flips only when the device reports a
     * flash.
     */
    private var torchOn = false

    /**
     * Registered at construction, since result launchers must be registered before the fragment is
     * created. A grant resumes the scanner here because onResume already ran without permission
     * and did not start it.
     */
    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                _binding?.barcodeScanner?.resume()
            } else {
                Toast.makeText(requireContext(), R.string.camera_permission_denied, Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * A null uri means the picker was cancelled, which is ignored.
     */
    private val pickImage =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) decodeImage(uri)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQrScannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.barcodeScanner.decodeSingle { result -> showResult(result.text) }
        binding.torchButton.setOnClickListener { toggleTorch() }
        binding.galleryButton.setOnClickListener { pickImage.launch("image/*") }

        // Asks only when access is missing; with the permission already held, onResume starts the
        // camera with no prompt.
        if (!hasCameraPermission()) {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasCameraPermission()) binding.barcodeScanner.resume()
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera whenever the fragment leaves the foreground; onResume restarts it if
        // the permission still holds.
        binding.barcodeScanner.pause()
    }

    private fun hasCameraPermission() = ContextCompat.checkSelfPermission(
        requireContext(), Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    private fun toggleTorch() {
        // Without a flash the field is left unchanged, so the icon keeps showing the off state.
        if (!requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            Toast.makeText(requireContext(), R.string.flash_unavailable, Toast.LENGTH_SHORT).show()
            return
        }
        torchOn = !torchOn
        if (torchOn) binding.barcodeScanner.setTorchOn() else binding.barcodeScanner.setTorchOff()
        binding.torchButton.setImageResource(if (torchOn) R.drawable.ic_flash_on else R.drawable.ic_flash_off)
    }

    // Reads the picked image's pixels with zxing's core reader.
    private fun decodeImage(uri: Uri) {
        val bitmap = requireContext().contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
        if (bitmap == null) {
            Toast.makeText(requireContext(), "Could not read the image", Toast.LENGTH_SHORT).show()
            return
        }
        // Copies ARGB pixels row by row with a stride equal to the width; a 200 by 200 image fills
        // 40000 ints, which RGBLuminanceSource turns into grey levels.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        try {
            // HybridBinarizer thresholds the grey levels into black and white before
            // MultiFormatReader tries the formats it supports.
            showResult(MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
        } catch (e: NotFoundException) {
            Toast.makeText(requireContext(), "No QR code found in the image", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shared by the live and image paths; the generated directions store the text under the result
     * screen's argument key.
     */
    private fun showResult(text: String) {
        findNavController().navigate(
            QrScannerFragmentDirections.actionQrScannerFragmentToResultFragment(text)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The next view starts with the torch off.
        torchOn = false
    }
}
