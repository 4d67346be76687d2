package com.ralledor.number.tracker.ui.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.ralledor.number.tracker.core.utils.ConfigNumberTracker
import com.ralledor.number.tracker.databinding.TermsConditionsFragmentBinding

/**
 * Shows url in a WebView; PrivacyPolicyFragment is the same screen on another page.
 */
open class TermsConditionsFragment : Fragment() {
    protected open val url = ConfigNumberTracker.TERMS_CONDITIONS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = TermsConditionsFragmentBinding.inflate(inflater, container, false)
        // The client keeps followed links inside this WebView instead of opening a browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(url)
        return binding.root
    }
}
