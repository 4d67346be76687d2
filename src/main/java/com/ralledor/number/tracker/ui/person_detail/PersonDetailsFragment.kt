/*
 * Shows one number lookup result, passed in as a navigation argument, and offers actions on it.
 * Once the view is inflated, onViewCreated fills the views from the argument, wires the click
 * listeners and hides the soft keyboard. onResume hides the keyboard again after a 100 ms timer,
 * and onPause cancels that timer. The listeners read the number and address back from the text
 * views at click time, so they act on whatever setData wrote. The binding exists only from
 * onCreateView to onDestroyView.
 */
package com.ralledor.number.tracker.ui.person_detail

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.core.utils.toBitmap
import com.ralledor.number.tracker.databinding.PersonDetailsFragmentBinding
import com.ralledor.number.tracker.models.IntNumberModel

class PersonDetailsFragment : Fragment() {

    private var viewBinding: PersonDetailsFragmentBinding? = null
    /**
     * Non-null access to viewBinding, valid only between onCreateView and onDestroyView; outside
     * that window the !! throws a NullPointerException.
     */
    private val binding get() = viewBinding!!
    private var item: IntNumberModel? = null
    private var keyboardTimer: CountDownTimer? = null
    private val navArgs: PersonDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = PersonDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()
        initListeners()
        // Closes the soft keyboard for this activity window as soon as the view exists.
        hideKeyboard()
    }

    private fun initListeners() {
        binding.icBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Passes the displayed number as text to the extended search screen, where it arrives as
        // the "phone" argument.
        binding.llSearch.setOnClickListener {
            findNavController().navigate(
                PersonDetailsFragmentDirections.actionPersonDetailsFragmentToExtendedSearchFragment(
                    binding.tvNumber.text.toString()
                )
            )
        }
        binding.icCall.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call. SINGLE_TOP stops a target that is already on top from being stacked again.
            val intent = Intent()
            intent.action = Intent.ACTION_DIAL
            intent.data = Uri.parse("tel:" + binding.tvNumber.text)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

        binding.icLocation.setOnClickListener {
            // The address is URL-encoded into a text query, so "1 Main St" becomes
            // geo:0,0?q=1%20Main%20St, and the map app searches by text rather than by the 0,0
            // coordinates.
            val gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(binding.tvAddress.text.toString()))
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // When no installed app handles the intent, the tap does nothing instead of throwing
            // ActivityNotFoundException.
            if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(mapIntent)
            }
        }
        binding.icSave.setOnClickListener {
            // Opens the system contact editor with the phone field prefilled; the contact is saved
            // only if the user confirms there.
            val intent = Intent(ContactsContract.Intents.Insert.ACTION)
            intent.type = ContactsContract.RawContacts.CONTENT_TYPE
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, binding.tvNumber.text)
            startActivity(intent)
        }
    }

    private fun setData() {
        // If the argument is null, the whole block is skipped and every view keeps what the layout
        // defines.
        item = navArgs.itemNumber
        if (null != item) {
            binding.tvName.text = item?.name
            binding.tvNumber.text = item?.number
            // A non-blank street address is joined with city, state and zip, for example "1 Main
            // St, Springfield, IL, (62701)". Otherwise the location text is shown instead.
            if (!item?.address?.trim().isNullOrEmpty()) {
                binding.tvAddress.text =
                    item?.address + ", " + item?.city + ", " + item?.state + ", (${item?.zip})"
            } else {
                binding.tvAddress.text = item?.location
            }

            binding.tvCarrier.text = item?.carrier
            binding.tvEmail.text = item?.email
            binding.tvTimezone.text = item?.timezone
            // Only an explicit true shows Yes; both false and null show No.
            binding.tvWhatsapp.text = if (item?.wa_available == true) "Yes" else "No"
            var bitmap: Bitmap? = null
            // A missing picture and a null result from toBitmap both end with the placeholder
            // drawable.
            if (item?.profile_pic != null) bitmap = item!!.profile_pic!!.toBitmap()
            if (null == bitmap) {
                binding.icAvatar.setImageResource(R.drawable.ic_profilepic)
            } else {
                binding.icAvatar.setImageBitmap(bitmap)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hide the keyboard again shortly after the fragment resumes, unless it pauses first
        keyboardTimer = object : CountDownTimer(100, 100) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                hideKeyboard()
            }
        }.start()
    }

    override fun onPause() {
        // Cancelling here stops a pending onFinish from calling hideKeyboard after the fragment
        // has left the foreground. hideKeyboard needs an attached context and activity.
        keyboardTimer?.cancel()
        super.onPause()
    }

    private fun hideKeyboard() {
        val imm: InputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard whether it was shown explicitly or implicitly. The decor view
        // token targets the whole activity window rather than a single field.
        imm.hideSoftInputFromWindow(
            requireActivity().window.decorView.windowToken,
            0
        )
    }

    companion object {
        /**
         * Static, so it outlives every instance. It starts null, and onDestroy sets it to true;
         * nothing in this class resets it.
         */
        var isReturnPersonDetails: Boolean? = null
    }

    override fun onDestroyView() {
        // Dropping the binding here frees the views while the fragment instance itself may still
        // be kept, for example on the back stack.
        viewBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        PersonDetailsFragment.isReturnPersonDetails = true
    }
}
