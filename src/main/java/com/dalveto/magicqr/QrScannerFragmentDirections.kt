/*
 * Builds the navigation action that carries scanned text from the scanner screen to the result
 * screen. It packs the text into a Bundle under the key "scannedContent", which ResultFragmentArgs
 * reads back.
 */
package com.dalveto.magicqr

import android.os.Bundle
import androidx.navigation.NavDirections

class QrScannerFragmentDirections private constructor() {
  private data class ActionQrScannerFragmentToResultFragment(
    public val scannedContent: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_qrScannerFragment_to_resultFragment

    /**
     * The getter runs on every read, so each call returns a new Bundle.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("scannedContent", this.scannedContent)
        return result
      }
  }

  public companion object {
    public fun actionQrScannerFragmentToResultFragment(scannedContent: String): NavDirections =
        ActionQrScannerFragmentToResultFragment(scannedContent)
  }
}
