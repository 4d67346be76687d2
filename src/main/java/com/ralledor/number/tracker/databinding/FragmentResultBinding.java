/*
 * Binds the result layout's list and label to final fields. inflate produces the ConstraintLayout
 * root, and bind resolves both children or fails with a NullPointerException that names the first
 * id it cannot find.
 */
package com.ralledor.number.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.number.tracker.R;

/**
 * Binding for R.layout.fragment_result: the result list under a back label.
 */
public final class FragmentResultBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so binding a view with another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final TextView textView2;

  private FragmentResultBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcvResult,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.rcvResult = rcvResult;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the root itself; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are camelCase, R.id.rcvResult and R.id.textView2, so the layout must declare
      // exactly those names.
      id = R.id.rcvResult;
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new FragmentResultBinding((ConstraintLayout) rootView, rcvResult, textView2);
    }
    // If rcvResult is found but textView2 is not, id still holds R.id.textView2 and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
