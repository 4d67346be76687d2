/*
 * Gives typed, immutable access to the views of the extended_details_fragment layout, so callers
 * read fields instead of repeating id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up 28 child views in a fixed order and hands them to the
 * private constructor, together with the root cast to ConstraintLayout. getRoot returns that root
 * for a fragment or activity to display. If any expected view is absent, bind stops at the first
 * one and throws a NullPointerException naming its resource id.
 */
package com.ralledor.number.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.number.tracker.R;

import me.grantland.widget.AutofitTextView;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this concrete type.
 */
public final class ExtendedDetailsFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout containerPerson;

  @NonNull
  public final ImageView icAvatar;

  /**
   * Several fields are typed AutofitTextView from the me.grantland widget library rather than
   * TextView. The view at that id must be of that class, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AutofitTextView moreEmail;

  @NonNull
  public final AutofitTextView morePhone;

  @NonNull
  public final RecyclerView rcvAliases;

  @NonNull
  public final RecyclerView rcvEmail;

  @NonNull
  public final RecyclerView rcvPhone;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final AutofitTextView tvAddress1;

  @NonNull
  public final AutofitTextView tvDataCategory1;

  @NonNull
  public final AutofitTextView tvDataType1;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final AutofitTextView tvEmployer1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AutofitTextView tvOccupation1;

  @NonNull
  public final AutofitTextView tvRelative;

  @NonNull
  public final TextView vlAddress;

  @NonNull
  public final TextView vlEmail;

  @NonNull
  public final TextView vlPhone;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * argument order must match the call in bind exactly: many parameters share a type, so a swap
   * would compile and silently wire the wrong view to a field.
   */
  private ExtendedDetailsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout containerPerson, @NonNull ImageView icAvatar,
      @NonNull AutofitTextView moreEmail, @NonNull AutofitTextView morePhone,
      @NonNull RecyclerView rcvAliases, @NonNull RecyclerView rcvEmail,
      @NonNull RecyclerView rcvPhone, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5,
      @NonNull RelativeLayout relativeLayout7, @NonNull RelativeLayout relativeLayout8,
      @NonNull TextView textView3, @NonNull ConstraintLayout toolBar,
      @NonNull AutofitTextView tvAddress1, @NonNull AutofitTextView tvDataCategory1,
      @NonNull AutofitTextView tvDataType1, @NonNull TextView tvDob,
      @NonNull AutofitTextView tvEmployer1, @NonNull TextView tvName,
      @NonNull AutofitTextView tvOccupation1, @NonNull AutofitTextView tvRelative,
      @NonNull TextView vlAddress, @NonNull TextView vlEmail, @NonNull TextView vlPhone) {
    this.rootView = rootView;
    this.back = back;
    this.containerPerson = containerPerson;
    this.icAvatar = icAvatar;
    this.moreEmail = moreEmail;
    this.morePhone = morePhone;
    this.rcvAliases = rcvAliases;
    this.rcvEmail = rcvEmail;
    this.rcvPhone = rcvPhone;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout7 = relativeLayout7;
    this.relativeLayout8 = relativeLayout8;
    this.textView3 = textView3;
    this.toolBar = toolBar;
    this.tvAddress1 = tvAddress1;
    this.tvDataCategory1 = tvDataCategory1;
    this.tvDataType1 = tvDataType1;
    this.tvDob = tvDob;
    this.tvEmployer1 = tvEmployer1;
    this.tvName = tvName;
    this.tvOccupation1 = tvOccupation1;
    this.tvRelative = tvRelative;
    this.vlAddress = vlAddress;
    this.vlEmail = vlEmail;
    this.vlPhone = vlPhone;
  }

  /**
   * Returns the same root reference that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against,
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static ExtendedDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtendedDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters. Attaching stays false here and is
    // done by addView below, so the value returned is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.extended_details_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from extended_details_fragment. The root must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ExtendedDetailsFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found. Lookups run in field order, so if two views are absent only the earlier one is
    // reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container_person;
      LinearLayout containerPerson = ViewBindings.findChildViewById(rootView, id);
      if (containerPerson == null) {
        break missingId;
      }

      id = R.id.ic_avatar;
      ImageView icAvatar = ViewBindings.findChildViewById(rootView, id);
      if (icAvatar == null) {
        break missingId;
      }

      id = R.id.moreEmail;
      AutofitTextView moreEmail = ViewBindings.findChildViewById(rootView, id);
      if (moreEmail == null) {
        break missingId;
      }

      id = R.id.morePhone;
      AutofitTextView morePhone = ViewBindings.findChildViewById(rootView, id);
      if (morePhone == null) {
        break missingId;
      }

      id = R.id.rcvAliases;
      RecyclerView rcvAliases = ViewBindings.findChildViewById(rootView, id);
      if (rcvAliases == null) {
        break missingId;
      }

      id = R.id.rcvEmail;
      RecyclerView rcvEmail = ViewBindings.findChildViewById(rootView, id);
      if (rcvEmail == null) {
        break missingId;
      }

      id = R.id.rcvPhone;
      RecyclerView rcvPhone = ViewBindings.findChildViewById(rootView, id);
      if (rcvPhone == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.relativeLayout5;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.relativeLayout7;
      RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = R.id.relativeLayout8;
      RelativeLayout relativeLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout8 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Field names need not match the id spelling: R.id.tool_bar is stored in toolBar.
      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvAddress1;
      AutofitTextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_data_category1;
      AutofitTextView tvDataCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataCategory1 == null) {
        break missingId;
      }

      id = R.id.tv_data_type1;
      AutofitTextView tvDataType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataType1 == null) {
        break missingId;
      }

      id = R.id.tv_dob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tv_employer1;
      AutofitTextView tvEmployer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployer1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_occupation1;
      AutofitTextView tvOccupation1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation1 == null) {
        break missingId;
      }

      id = R.id.tv_relative;
      AutofitTextView tvRelative = ViewBindings.findChildViewById(rootView, id);
      if (tvRelative == null) {
        break missingId;
      }

      id = R.id.vlAddress;
      TextView vlAddress = ViewBindings.findChildViewById(rootView, id);
      if (vlAddress == null) {
        break missingId;
      }

      id = R.id.vlEmail;
      TextView vlEmail = ViewBindings.findChildViewById(rootView, id);
      if (vlEmail == null) {
        break missingId;
      }

      id = R.id.vlPhone;
      TextView vlPhone = ViewBindings.findChildViewById(rootView, id);
      if (vlPhone == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The root is cast rather than looked up, so it
      // is not null-checked here.
      return new ExtendedDetailsFragmentBinding((ConstraintLayout) rootView, back, containerPerson,
          icAvatar, moreEmail, morePhone, rcvAliases, rcvEmail, rcvPhone, relativeLayout,
          relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout7,
          relativeLayout8, textView3, toolBar, tvAddress1, tvDataCategory1, tvDataType1, tvDob,
          tvEmployer1, tvName, tvOccupation1, tvRelative, vlAddress, vlEmail, vlPhone);
    }
    // Turns the numeric id into its full resource name. For example, a missing R.id.rcvEmail
    // yields a name ending in id/rcvEmail, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout and these fields therefore surfaces at bind time, not later as
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
