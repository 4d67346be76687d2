/*
 * Wraps the credits_new_fragment layout in typed references, so callers can reach its controls
 * without findViewById. inflate produces the root, and bind fills the fields or throws.
 */
package com.ralledor.number.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.number.tracker.R;

/**
 * Binding for R.layout.credits_new_fragment: the subscription list with back, privacy and terms
 * links.
 */
public final class CreditsNewFragmentBinding implements ViewBinding {
  /**
   * This is the view bind receives, cast to ConstraintLayout, so that view must be the layout's
   * ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RecyclerView rcvDeals;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  private CreditsNewFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icBack,
      @NonNull RecyclerView rcvDeals, @NonNull TextView tvPrivacy, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.rcvDeals = rcvDeals;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditsNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditsNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is left to the explicit addView, so the
    // method returns the layout's own root.
    View root = inflater.inflate(R.layout.credits_new_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditsNewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first one that returns null ends the block with id still set
    // to it, so only that view is reported even if later ones are also missing.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.rcv_deals;
      RecyclerView rcvDeals = ViewBindings.findChildViewById(rootView, id);
      if (rcvDeals == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      return new CreditsNewFragmentBinding((ConstraintLayout) rootView, icBack, rcvDeals, tvPrivacy,
          tvTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so inflating a mismatched layout fails at
    // once, with the missing id's resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
