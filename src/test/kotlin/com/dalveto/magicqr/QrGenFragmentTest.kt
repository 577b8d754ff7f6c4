/*
 * Drives the generator tab under Robolectric. After switching tabs, it reads the loaded address
 * from the WebView's shadow. It then calls the installed WebViewClient callbacks by hand to check
 * the progress bar, the error panel and its message. Finally it checks that refresh reloads the
 * same address and brings the web view back.
 */
package com.dalveto.magicqr

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class QrGenFragmentTest {

    @Suppress("DEPRECATION")
    @Test
    fun loadsGeneratorShowsProgressAndErrorAndRefreshes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.navigation_qrgen).performClick()
        ShadowLooper.idleMainLooper()
        val webView = activity.findViewById<WebView>(R.id.webView)
        val progress = activity.findViewById<View>(R.id.progressBar)
        val error = activity.findViewById<View>(R.id.errorContainer)
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url.startsWith("https://"))
        assertTrue(webView.settings.javaScriptEnabled)

        // The shadow keeps the client the fragment set, so calling it here runs the fragment's own
        // callbacks without any network.
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, url, null)
        assertEquals(View.VISIBLE, progress.visibility)
        client.onPageFinished(webView, url)
        assertEquals(View.GONE, progress.visibility)

        client.onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", url)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.GONE, webView.visibility)
        assertTrue(activity.findViewById<TextView>(R.id.errorText).text.contains("net::ERR_NAME_NOT_RESOLVED"))

        // Changes the last loaded address, so the next assertion passes only if refresh loaded the
        // generator again.
        webView.loadUrl("about:blank") // so that the page's next load shows
        activity.findViewById<View>(R.id.refreshButton).performClick()
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.GONE, error.visibility)
        assertEquals(View.VISIBLE, webView.visibility)
    }
}
