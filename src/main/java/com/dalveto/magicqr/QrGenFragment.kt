/*
 * Shows a web-based QR generator inside a WebView. A progress bar is visible while pages load, and
 * an error panel with a refresh button replaces the page when the main page fails. The
 * WebViewClient callbacks switch visibility between the web view, the progress bar and the error
 * panel. The refresh button undoes the error state and reloads the same address. The binding lives
 * only from onCreateView to onDestroyView, so callbacks that can arrive later read the nullable
 * backing field.
 */
package com.dalveto.magicqr

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.dalveto.magicqr.databinding.FragmentQrGenBinding

class QrGenFragment : Fragment() {

    private var _binding: FragmentQrGenBinding? = null
    /**
     * Throws if read outside the view's lifetime; callbacks that may outlive the view use _binding
     * instead.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQrGenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // JavaScript is turned on before the first load so the loaded page can run its scripts.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                _binding?.progressBar?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                _binding?.progressBar?.visibility = View.GONE
            }

            // Called for failures of the page itself, not of the resources it loads.
            @Deprecated("Deprecated in Java")
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                // A page error can arrive after onDestroyView, and in that case nothing is shown.
                val binding = _binding ?: return
                binding.webView.visibility = View.GONE
                binding.errorContainer.visibility = View.VISIBLE
                binding.errorText.text = "Could not load the page: $description"
            }
        }
        binding.refreshButton.setOnClickListener {
            binding.errorContainer.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
            binding.webView.loadUrl(GENERATOR_URL)
        }
        binding.webView.loadUrl(GENERATOR_URL)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val GENERATOR_URL = "https://www.qr-code-generator.com/"
    }
}
