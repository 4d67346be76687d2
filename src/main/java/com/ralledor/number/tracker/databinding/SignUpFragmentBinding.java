/*
 * Holds typed references to the views of the sign_up_fragment layout: a create-account button, an
 * agreement checkbox and its label, three text fields and a progress bar. inflate inflates the
 * layout and passes the root to bind, which looks up the children in a fixed order. It builds the
 * binding only when all of them exist; otherwise it throws a NullPointerException that names the
 * first missing view.
 */
package com.ralledor.number.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.number.tracker.R;

public final class SignUpFragmentBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; it must be a RelativeLayout because bind casts it to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateAccount;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvAgree;

  /**
   * Private, so instances come only from bind; the three EditText parameters share a type, so
   * their order here must match the call in bind.
   */
  private SignUpFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateAccount, @NonNull CheckBox cbAgree,
      @NonNull EditText etConfirmPassword, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull ProgressBar progress, @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.cbAgree = cbAgree;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.progress = progress;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout itself; attachment happens afterwards
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sign_up_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup lets a break report exactly which view was missing; lookups
    // after the first failure are skipped.
    missingId: {
      id = R.id.btn_create_account;
      Button btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      // et_confirm_password and et_password are distinct ids, so each field binds to its own view
      // even though both are EditText.
      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // All seven lookups succeeded, so every field passed here is non-null.
      return new SignUpFragmentBinding((RelativeLayout) rootView, btnCreateAccount, cbAgree,
          etConfirmPassword, etEmail, etPassword, progress, tvAgree);
    }
    // Example: if cb_agree is missing, btn_create_account has already passed and id holds
    // R.id.cb_agree, whose resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
