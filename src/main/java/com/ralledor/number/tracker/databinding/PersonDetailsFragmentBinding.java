/*
 * Holds typed references to the thirteen views of the person_details_fragment layout under a
 * ScrollView root: five ImageViews, one LinearLayout and seven TextViews. inflate builds the tree
 * and passes its root to bind, and bind can also wrap a root the caller inflated. bind looks up
 * every id in the order the fields are declared and builds the binding only if all thirteen are
 * found. The first one missing stops the search and is named in a NullPointerException.
 */
package com.ralledor.number.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.number.tracker.R;

/**
 * Binding for R.layout.person_details_fragment: one person's details and the call, map, save and
 * extended-search actions.
 */
public final class PersonDetailsFragmentBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so every bound view lies inside one scrolling container and getRoot
   * returns that container.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView icAvatar;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icCall;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final ImageView icSave;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCarrier;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTimezone;

  @NonNull
  public final TextView tvWhatsapp;

  /**
   * The constructor is private, so instances come only from bind after every view has been found,
   * which is what lets each field be declared non-null.
   */
  private PersonDetailsFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView icAvatar,
      @NonNull ImageView icBack, @NonNull ImageView icCall, @NonNull ImageView icLocation,
      @NonNull ImageView icSave, @NonNull LinearLayout llSearch, @NonNull TextView tvAddress,
      @NonNull TextView tvCarrier, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvTimezone, @NonNull TextView tvWhatsapp) {
    this.rootView = rootView;
    this.icAvatar = icAvatar;
    this.icBack = icBack;
    this.icCall = icCall;
    this.icLocation = icLocation;
    this.icSave = icSave;
    this.llSearch = llSearch;
    this.tvAddress = tvAddress;
    this.tvCarrier = tvCarrier;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvTimezone = tvTimezone;
    this.tvWhatsapp = tvWhatsapp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params matching parent
    // and returns the ScrollView itself. Attaching, if asked for, happens on the next lines and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.person_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that, after a break, id still identifies the view
    // that was not found. A layout lacking tv_timezone, for example, passes the first eleven
    // checks and then throws naming tv_timezone.
    missingId: {
      id = R.id.ic_avatar;
      ImageView icAvatar = ViewBindings.findChildViewById(rootView, id);
      if (icAvatar == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_call;
      ImageView icCall = ViewBindings.findChildViewById(rootView, id);
      if (icCall == null) {
        break missingId;
      }

      id = R.id.ic_location;
      ImageView icLocation = ViewBindings.findChildViewById(rootView, id);
      if (icLocation == null) {
        break missingId;
      }

      id = R.id.ic_save;
      ImageView icSave = ViewBindings.findChildViewById(rootView, id);
      if (icSave == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_carrier;
      TextView tvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrier == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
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

      id = R.id.tv_timezone;
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // Many parameters share a type, so a reordering here would still compile but put views into
      // the wrong fields; the order must follow the constructor's parameters.
      return new PersonDetailsFragmentBinding((ScrollView) rootView, icAvatar, icBack, icCall,
          icLocation, icSave, llSearch, tvAddress, tvCarrier, tvEmail, tvName, tvNumber, tvTimezone,
          tvWhatsapp);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
