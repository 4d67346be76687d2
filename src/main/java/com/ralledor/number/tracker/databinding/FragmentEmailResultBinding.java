/*
 * Binds the fragment_email_result layout: a ConstraintLayout root with three child views. inflate
 * builds the tree and passes it to bind. bind finds constraintLayout2, rcvResult and textView2 in
 * order before constructing the binding, and throws a NullPointerException naming the first id it
 * cannot find.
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
 * Immutable once built; the fields are final and set only through bind.
 */
public final class FragmentEmailResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so callers must go through inflate or bind.
   */
  private FragmentEmailResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull RecyclerView rcvResult,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.rcvResult = rcvResult;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment is done separately so the inflated
    // root is what gets bound. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_email_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree already inflated from fragment_email_result. The root must be a
   * ConstraintLayout, or the cast below fails.
   */
  @NonNull
  public static FragmentEmailResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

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

      // Reached only after all three lookups succeeded.
      return new FragmentEmailResultBinding((ConstraintLayout) rootView, constraintLayout2,
          rcvResult, textView2);
    }
    // Reports the id from the lookup that broke out, by resource name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
