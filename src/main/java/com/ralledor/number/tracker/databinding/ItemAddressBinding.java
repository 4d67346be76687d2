/*
 * Binds one address row's date texts, icon and label to final fields. inflate creates the
 * LinearLayout row, and bind fills the fields in order or throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.number.tracker.R;

/**
 * Binding for R.layout.item_address, one address row with its first and last dates.
 */
public final class ItemAddressBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, and bind requires the inflated root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView first;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView last;

  @NonNull
  public final TextView textView4;

  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView first,
      @NonNull ImageView imageView3, @NonNull TextView last, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.first = first;
    this.imageView3 = imageView3;
    this.last = last;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row root's layout_ attributes from the XML are not applied. The
    // three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflating, so the return value is the row root and never
    // parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order: first, imageView3, last, textView4.
    missingId: {
      id = R.id.first;
      TextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.last;
      TextView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new ItemAddressBinding((LinearLayout) rootView, first, imageView3, last, textView4);
    }
    // Example: with first and imageView3 present and last missing, the break leaves id at
    // R.id.last, so the message names last and textView4 is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
