/*
 * Binds a contact row layout to final fields for its card, icons and texts. inflate creates the
 * FrameLayout root and hands it to bind, which looks up the six children in order. The binding is
 * built only when all six are present; otherwise bind throws for the first missing id.
 */
package com.ralledor.number.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.number.tracker.R;

/**
 * Binding for R.layout.item_contact, a result or history row shared by several adapters.
 */
public final class ItemContactBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the row layout must keep that root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * card is found by id like the rest. findChildViewById searches the whole subtree of each child
   * of the root, so the card need not be a direct child.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icProfile;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ItemContactBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull CardView card, @NonNull ImageView icProfile, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.card = card;
    this.icProfile = icProfile;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; the addView below performs any
    // attaching.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any of the six steps jumps past the constructor to the throw, with id left
    // on that step.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ic_profile;
      ImageView icProfile = ViewBindings.findChildViewById(rootView, id);
      if (icProfile == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Built only when all six lookups succeeded, which matches the @NonNull fields.
      return new ItemContactBinding((FrameLayout) rootView, backBtn, card, icProfile, tvDate,
          tvName, tvNumber);
    }
    // Example: if back_btn is missing, the first lookup fails and id holds R.id.back_btn, so card
    // through tv_number are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
