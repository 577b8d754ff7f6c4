/*
 * Shows the text passed from the scanner screen and lets the user copy it, open it as a web link,
 * or go back. The scanned string comes from ResultFragmentArgs through navArgs. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.dalveto.magicqr

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.dalveto.magicqr.databinding.FragmentResultBinding

class ResultFragment : Fragment() {

    private var _binding: FragmentResultBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    private val args: ResultFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.resultText.text = args.scannedContent

        binding.copyButton.setOnClickListener { copyToClipboard() }
        binding.openLinkButton.setOnClickListener { openLinkIfPossible() }
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
    }

    private fun copyToClipboard() {
        val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
        val clip = ClipData.newPlainText("QR content", args.scannedContent)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    // Only http(s) content is opened in a viewer; anything else just shows a hint.
    private fun openLinkIfPossible() {
        val content = args.scannedContent

        if (content.startsWith("http://") || content.startsWith("https://")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(content))
            startActivity(intent)
        } else {
            Toast.makeText(requireContext(), "Not a valid link", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the old view hierarchy while the fragment instance
        // outlives its view, for example on the back stack.
        _binding = null
    }
}
