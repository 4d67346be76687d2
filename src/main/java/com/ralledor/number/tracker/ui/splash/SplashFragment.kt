/*
 * Shows the splash layout and, as soon as its view is created, routes the user onward based on
 * AppPreferences, with no delay or other work in between.
 */
package com.ralledor.number.tracker.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.data.local.AppPreferences
import com.ralledor.number.tracker.databinding.SplashFragmentBinding
import org.koin.android.ext.android.inject

class SplashFragment : Fragment() {
    /**
     * The injection is lazy, so AppPreferences is first resolved from Koin when onViewCreated
     * reads the token.
     */
    private val prefs: AppPreferences by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not kept, since nothing on the splash layout is read or changed after
        // inflation.
        return SplashFragmentBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A stored token opens home, none opens registration; both actions take splash off the
        // back stack.
        if (prefs.accessToken != null) {
            findNavController().navigate(R.id.action_splashFragment_to_homeFragment)
        } else {
            findNavController().navigate(R.id.action_splashFragment_to_registrationFragment)
        }
    }
}
