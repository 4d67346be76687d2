/*
 * Gives typed access to the eight child views of the history layout. inflate creates the
 * LinearLayout tree and passes it to bind, which requires all eight children. A single absent id
 * aborts the whole binding with a NullPointerException that names it.
 */
package com.ralledor.number.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.number.tracker.R;

/**
 * Binding for R.layout.fragment_history: the name, phone and email history lists with their
 * section titles line1, line2 and line3.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Declared as LinearLayout to match the cast in bind. getRoot returns this same view on every
   * call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final ImageView icSettings;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final RecyclerView rcvEmail;

  @NonNull
  public final RecyclerView rcvName;

  @NonNull
  public final RecyclerView rcvPhone;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView clear,
      @NonNull ImageView icSettings, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull TextView line3, @NonNull RecyclerView rcvEmail, @NonNull RecyclerView rcvName,
      @NonNull RecyclerView rcvPhone) {
    this.rootView = rootView;
    this.clear = clear;
    this.icSettings = icSettings;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.rcvEmail = rcvEmail;
    this.rcvName = rcvName;
    this.rcvPhone = rcvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. With a null parent this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // There are eight lookups in order. line1, line2 and line3 are separate ids and each must
    // exist on its own: a layout missing only line3 fails after the first four lookups succeed.
    missingId: {
      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.ic_settings;
      ImageView icSettings = ViewBindings.findChildViewById(rootView, id);
      if (icSettings == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      TextView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.rcv_email;
      RecyclerView rcvEmail = ViewBindings.findChildViewById(rootView, id);
      if (rcvEmail == null) {
        break missingId;
      }

      id = R.id.rcv_name;
      RecyclerView rcvName = ViewBindings.findChildViewById(rootView, id);
      if (rcvName == null) {
        break missingId;
      }

      id = R.id.rcv_phone;
      RecyclerView rcvPhone = ViewBindings.findChildViewById(rootView, id);
      if (rcvPhone == null) {
        break missingId;
      }

      // The binding is built only after every lookup returned non-null, which is what lets the
      // fields be marked @NonNull.
      return new FragmentHistoryBinding((LinearLayout) rootView, clear, icSettings, line1, line2,
          line3, rcvEmail, rcvName, rcvPhone);
    }
    // getResourceName itself throws Resources.NotFoundException for an id absent from the
    // resources. So when this line completes, the message carries a real name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
