/*
 * Runs the settings screen, wiring its cards to account deletion, logout, two in-app destinations,
 * an external support page and a coupon dialog. Network results reach it as LiveData items with
 * LOADING, SUCCESS or ERROR status, and the delete and logout observers translate these into the
 * shared loading flag, which toggles the screen's progress bar. A successful logout, or a delete
 * whose response status is 1, removes the token and replaces the activity with a new MainActivity.
 * The coupon dialog is built once in onViewCreated before initListeners runs, because the
 * listeners read its views and the lateinit alertDialog.
 */
package com.ralledor.number.tracker.ui.settings

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.core.network.result.Status
import com.ralledor.number.tracker.core.utils.Toast
import com.ralledor.number.tracker.databinding.SettingsFragmentBinding
import com.ralledor.number.tracker.models.CouponResponse
import com.ralledor.number.tracker.ui.home.HomeViewModel
import com.ralledor.number.tracker.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Settings screen. The view model is shared with the host activity, so loading and the token
 * state are the same instances other screens see.
 */
class SettingsFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that span
     * throws NullPointerException.
     */
    private var viewBinding: SettingsFragmentBinding? = null
    private val binding get() = viewBinding!!

    private val viewModel: HomeViewModel by sharedViewModel()

    /**
     * These fields and alertDialog are set by createAlertDialog; until then the nullable ones are
     * null and alertDialog throws if read.
     */
    private var tvYes: TextView? = null
    private var tvCancel: TextView? = null
    private var editCoupon: EditText? = null
    private lateinit var alertDialog: Dialog
    private var progress: ProgressBar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the old view tree be freed while the fragment instance stays
        // on the back stack.
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The credit count is read once here, so a later change to pointCredit shows only when the
        // view is created again.
        binding.tvDescCredit.text = String.format(
            getString(R.string.credit_desc),
            viewModel.preferences.pointCredit.toString()
        )
        binding.icBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        createAlertDialog()
        initListeners()
        initObserver()
    }

    private fun initObserver() {
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.deleteAccount.observe(viewLifecycleOwner) { item ->
            when (item.status) {
                // postValue queues the change onto the main thread, so the progress bar updates
                // after this callback returns.
                Status.LOADING -> viewModel.loading.postValue(true)
                Status.SUCCESS -> {
                    viewModel.loading.postValue(false)
                    item.data?.let {
                        // Any other status, or null data, only hides the loading bar and shows no
                        // message.
                        if (it.status == 1) {
                            viewModel.deleteToken()
                            // The activity is finished first, then a new MainActivity is started
                            // from it, so the screen stack restarts after deleteToken.
                            requireActivity().finish()
                            startActivity(Intent(requireActivity(), MainActivity::class.java))
                        }
                    }
                }
                Status.ERROR -> {
                    Toast.showShort(requireActivity(), getString(R.string.no_correct_data))
                    viewModel.loading.postValue(false)
                }
            }
        }
        viewModel.logout.observe(viewLifecycleOwner) { item ->
            when (item.status) {
                Status.LOADING -> viewModel.loading.postValue(true)
                // Unlike deletion, item.data is not checked: every SUCCESS counts as logged out.
                Status.SUCCESS -> {
                    viewModel.loading.postValue(false)
                    viewModel.deleteToken()
                    requireActivity().finish()
                    startActivity(Intent(requireActivity(), MainActivity::class.java))
                }
                Status.ERROR -> {
                    Toast.showShort(requireActivity(), getString(R.string.no_correct_data))
                    viewModel.loading.postValue(false)
                }
            }
        }
    }


    private fun initListeners() {
        binding.cvDeleteAccount.setOnClickListener {
            viewModel.deleteAccount()
        }
        binding.cvLogOut.setOnClickListener {
            viewModel.logout()
        }
        binding.cardViewPolicy.setOnClickListener {
            findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToPrivacyPolicyFragment())
        }
        binding.cvSupport.setOnClickListener {
            val url = "https://www.support-site.example/contact.php"
            // The support URI goes to whichever app handles ACTION_VIEW for it.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
        binding.cardViewCoupon.setOnClickListener {
            // The dialog is shown before the keyboard is requested and the field focused, so input
            // lands in the dialog's edit text.
            alertDialog.show()
            showKeyBoardInFragment(requireContext())
            editCoupon?.requestFocus()
        }
        binding.cvCredits.setOnClickListener {
            findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToCreditsFragment())
        }
        tvYes?.setOnClickListener {
            // Empty or missing text does nothing and leaves the dialog open; whitespace such as a
            // single space has length 1 and is sent.
            if ((editCoupon?.text?.length ?: 0) > 0) {
                progress?.visibility = View.VISIBLE
                val code = editCoupon?.text.toString()
                // A SUCCESS carrying data hides the dialog's progress and closes the dialog. An
                // ERROR hides the progress and says so, leaving the dialog open to try again.
                viewModel.sendCoupon(code).observe(viewLifecycleOwner) { item ->
                    when (item.status) {
                        // Nothing to do here: the dialog's progress bar was already shown before
                        // sendCoupon was called.
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            item.data?.let { couponResponse ->
                                successCoupons(couponResponse)
                            }
                        }
                        Status.ERROR -> {
                            progress?.visibility = View.INVISIBLE
                            Toast.showShort(requireActivity(), getString(R.string.no_correct_data))
                        }
                    }
                }
            }
        }
        tvCancel?.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.setOnDismissListener {
            // Hide the keyboard shortly after the dialog has closed
            object : CountDownTimer(1, 1) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    hideKeyboard()
                }
            }.start()
        }
    }


    private fun successCoupons(item: CouponResponse) {
        // Status 1 adds 10 to the stored credits and 0 shows a failure toast. Any other value shows
        // nothing, but the dialog still closes.
        when (item.status) {
            1 -> {
                // The preferences property is read, increased and written back, e.g. 5 stored
                // credits become 15.
                viewModel.preferences.pointCredit += 10
                Toast.showShort(requireContext(), getString(R.string.toast_success_coupon))
            }
            0 -> {
                Toast.showShort(requireContext(), getString(R.string.toast_unsuccess))
            }
        }
        // These run for every status value, including ones the when above does not match.
        progress?.visibility = View.INVISIBLE
        alertDialog.dismiss()
    }

    private fun createAlertDialog() {
        // Built with the activity as context; setCancelable(false) stops back presses and outside
        // touches from closing it, leaving Cancel and successCoupons as the ways it closes.
        alertDialog = Dialog(requireActivity())
        alertDialog.setContentView(R.layout.custom_alert_dialog)
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        // A transparent drawable with zero insets replaces the window's default background, so
        // only the layout's own drawing is visible.
        val insetDrawable = InsetDrawable(colorDrawable, 0, 0, 0, 0)
        alertDialog.window?.setBackgroundDrawable(insetDrawable)
        alertDialog.setCancelable(false)
        // findViewById returns null if the layout lacks an id, which turns the later safe calls on
        // that view into no-ops.
        tvYes = alertDialog.findViewById(R.id.tv_yes)
        tvCancel = alertDialog.findViewById(R.id.tv_cancel)
        editCoupon = alertDialog.findViewById(R.id.edit_coupon)
        progress = alertDialog.findViewById(R.id.progress)
    }


    private fun showKeyBoardInFragment(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the keyboard's state: if it is already showing, this call hides it
        // instead.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    internal fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 sets neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS, so the request applies
        // however the keyboard was shown.
        imm.hideSoftInputFromWindow(
            requireActivity().window.decorView.windowToken,
            0
        )
    }

}
