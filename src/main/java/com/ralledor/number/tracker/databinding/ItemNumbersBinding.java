/*
 * Holds typed references to the item_numbers views, a LinearLayout root with one ImageView and
 * five TextViews, among them carrier, city, listing and phone type. inflate builds the tree and
 * passes its root to bind, and bind may also wrap a root inflated elsewhere. The six lookups run
 * in declaration order. The first one that finds nothing ends the block and becomes an exception
 * naming that id.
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
 * Binding for R.layout.item_numbers, one phone number row with its save-contact button.
 */
public final class ItemNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvCarrier;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvListing;

  @NonNull
  public final TextView tvPhoneType;

  private ItemNumbersBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView3,
      @NonNull TextView textView4, @NonNull TextView tvCarrier, @NonNull TextView tvCity,
      @NonNull TextView tvListing, @NonNull TextView tvPhoneType) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.textView4 = textView4;
    this.tvCarrier = tvCarrier;
    this.tvCity = tvCity;
    this.tvListing = tvListing;
    this.tvPhoneType = tvPhoneType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so its layout params come from parent
    // while the returned view is the item root itself.
    View root = inflater.inflate(R.layout.item_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumbersBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces nested ifs: every failed lookup breaks to the same throw below,
    // and success leaves only through the return.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_carrier;
      TextView tvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrier == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_listing;
      TextView tvListing = ViewBindings.findChildViewById(rootView, id);
      if (tvListing == null) {
        break missingId;
      }

      id = R.id.tv_phone_type;
      TextView tvPhoneType = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneType == null) {
        break missingId;
      }

      // This point is reached only when all six views exist, and the cast needs a LinearLayout
      // root or it throws ClassCastException.
      return new ItemNumbersBinding((LinearLayout) rootView, imageView3, textView4, tvCarrier,
          tvCity, tvListing, tvPhoneType);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example a name ending in id/tv_city when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
