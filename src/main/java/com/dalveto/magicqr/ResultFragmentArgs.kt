/*
 * Holds the single required string argument of the result screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "scannedContent". Both from-methods throw
 * IllegalArgumentException when the key is missing or its value is null. As a result, an instance
 * built through them always has non-null content.
 */
package com.dalveto.magicqr

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ResultFragmentArgs(
  public val scannedContent: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("scannedContent", this.scannedContent)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("scannedContent", this.scannedContent)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ResultFragmentArgs {
      // Sets the class loader before reading so the Bundle can unparcel its values with this app's
      // classes.
      bundle.classLoader = ResultFragmentArgs::class.java.classLoader
      val __scannedContent : String?
      if (bundle.containsKey("scannedContent")) {
        __scannedContent = bundle.getString("scannedContent")
        // A key that is present but mapped to null, as after putString("scannedContent", null),
        // passes containsKey but is rejected here.
        if (__scannedContent == null) {
          throw IllegalArgumentException("Argument \"scannedContent\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scannedContent\" is missing and does not have an android:defaultValue")
      }
      return ResultFragmentArgs(__scannedContent)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResultFragmentArgs {
      // Follows the same checks as fromBundle but sets no class loader, because the handle stores
      // values directly.
      val __scannedContent : String?
      if (savedStateHandle.contains("scannedContent")) {
        __scannedContent = savedStateHandle["scannedContent"]
        if (__scannedContent == null) {
          throw IllegalArgumentException("Argument \"scannedContent\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scannedContent\" is missing and does not have an android:defaultValue")
      }
      return ResultFragmentArgs(__scannedContent)
    }
  }
}
