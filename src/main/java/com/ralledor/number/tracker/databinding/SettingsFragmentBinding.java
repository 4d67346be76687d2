/*
 * Holds typed references to the views of the settings_fragment layout, whose root is a
 * NestedScrollView. inflate inflates the layout, optionally attaches it, and passes the root to
 * bind. bind resolves the required children in a fixed order: the card containers first, then the
 * back icon and the row icons, then the progress bar and tool bar, then the text views. It builds
 * the binding only when every child is present. If one is missing, it stops at that child and
 * throws a NullPointerException that names the child's resource.
 */
package com.ralledor.number.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.number.tracker.R;

public final class SettingsFragmentBinding implements ViewBinding {
  /**
   * Layout root, kept private and returned by getRoot; bind casts the root to NestedScrollView, so
   * a layout with any other root type cannot be bound here.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardViewCoupon;

  @NonNull
  public final CardView cardViewPolicy;

  @NonNull
  public final CardView cvCredits;

  @NonNull
  public final CardView cvDeleteAccount;

  @NonNull
  public final CardView cvLogOut;

  @NonNull
  public final CardView cvSupport;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivCredits;

  @NonNull
  public final ImageView ivDeleteAccount;

  @NonNull
  public final ImageView ivLogOut;

  @NonNull
  public final ImageView ivPp;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvDescCredit;

  @NonNull
  public final TextView tvTitleCoupon;

  @NonNull
  public final TextView tvTitleCredit;

  @NonNull
  public final TextView tvTitleDeleteAccount;

  @NonNull
  public final TextView tvTitleLogOut;

  @NonNull
  public final TextView tvTitlePp;

  @NonNull
  public final TextView tvTitleSupport;

  /**
   * Private, so callers cannot pair views from different roots; bind passes the arguments in
   * exactly this order, and because most of them share a type, swapping two would still compile.
   */
  private SettingsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardViewCoupon, @NonNull CardView cardViewPolicy,
      @NonNull CardView cvCredits, @NonNull CardView cvDeleteAccount, @NonNull CardView cvLogOut,
      @NonNull CardView cvSupport, @NonNull ImageView icBack, @NonNull ImageView ivCoupon,
      @NonNull ImageView ivCredits, @NonNull ImageView ivDeleteAccount,
      @NonNull ImageView ivLogOut, @NonNull ImageView ivPp, @NonNull ImageView ivSupport,
      @NonNull ProgressBar progress, @NonNull RelativeLayout toolBar,
      @NonNull TextView tvDescCredit, @NonNull TextView tvTitleCoupon,
      @NonNull TextView tvTitleCredit, @NonNull TextView tvTitleDeleteAccount,
      @NonNull TextView tvTitleLogOut, @NonNull TextView tvTitlePp,
      @NonNull TextView tvTitleSupport) {
    this.rootView = rootView;
    this.cardViewCoupon = cardViewCoupon;
    this.cardViewPolicy = cardViewPolicy;
    this.cvCredits = cvCredits;
    this.cvDeleteAccount = cvDeleteAccount;
    this.cvLogOut = cvLogOut;
    this.cvSupport = cvSupport;
    this.icBack = icBack;
    this.ivCoupon = ivCoupon;
    this.ivCredits = ivCredits;
    this.ivDeleteAccount = ivDeleteAccount;
    this.ivLogOut = ivLogOut;
    this.ivPp = ivPp;
    this.ivSupport = ivSupport;
    this.progress = progress;
    this.toolBar = toolBar;
    this.tvDescCredit = tvDescCredit;
    this.tvTitleCoupon = tvTitleCoupon;
    this.tvTitleCredit = tvTitleCredit;
    this.tvTitleDeleteAccount = tvTitleDeleteAccount;
    this.tvTitleLogOut = tvTitleLogOut;
    this.tvTitlePp = tvTitlePp;
    this.tvTitleSupport = tvTitleSupport;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the returned View is the layout root itself rather
    // than the parent, which is what bind needs. Attachment is done separately below; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a break leaves this block, id still names the
    // view that was missing and nothing after it is searched.
    missingId: {
      // The six CardView containers are checked first, so a missing card is reported before any
      // icon or text view is examined.
      id = R.id.card_view_coupon;
      CardView cardViewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCoupon == null) {
        break missingId;
      }

      id = R.id.card_view_policy;
      CardView cardViewPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPolicy == null) {
        break missingId;
      }

      id = R.id.cv_credits;
      CardView cvCredits = ViewBindings.findChildViewById(rootView, id);
      if (cvCredits == null) {
        break missingId;
      }

      id = R.id.cv_delete_account;
      CardView cvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (cvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.cv_log_out;
      CardView cvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (cvLogOut == null) {
        break missingId;
      }

      id = R.id.cv_support;
      CardView cvSupport = ViewBindings.findChildViewById(rootView, id);
      if (cvSupport == null) {
        break missingId;
      }

      // ic_back is checked before the row icons; the ImageView lookups run in the same order as
      // the constructor's ImageView parameters.
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.iv_credits;
      ImageView ivCredits = ViewBindings.findChildViewById(rootView, id);
      if (ivCredits == null) {
        break missingId;
      }

      id = R.id.iv_delete_account;
      ImageView ivDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAccount == null) {
        break missingId;
      }

      id = R.id.iv_log_out;
      ImageView ivLogOut = ViewBindings.findChildViewById(rootView, id);
      if (ivLogOut == null) {
        break missingId;
      }

      id = R.id.iv_pp;
      ImageView ivPp = ViewBindings.findChildViewById(rootView, id);
      if (ivPp == null) {
        break missingId;
      }

      id = R.id.iv_support;
      ImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      // The ids progress and tool_bar also appear in other bindings; the lookup searches only
      // under this rootView, so views with the same id in other layouts are not picked up.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The text views are checked last, so a layout that lacks both a card and a text view
      // reports only the card.
      id = R.id.tv_desc_credit;
      TextView tvDescCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCredit == null) {
        break missingId;
      }

      id = R.id.tv_title_coupon;
      TextView tvTitleCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCoupon == null) {
        break missingId;
      }

      id = R.id.tv_title_credit;
      TextView tvTitleCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCredit == null) {
        break missingId;
      }

      id = R.id.tv_title_delete_account;
      TextView tvTitleDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_title_log_out;
      TextView tvTitleLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLogOut == null) {
        break missingId;
      }

      id = R.id.tv_title_pp;
      TextView tvTitlePp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePp == null) {
        break missingId;
      }

      id = R.id.tv_title_support;
      TextView tvTitleSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSupport == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed, so every field of the new binding is non-null.
      return new SettingsFragmentBinding((NestedScrollView) rootView, cardViewCoupon,
          cardViewPolicy, cvCredits, cvDeleteAccount, cvLogOut, cvSupport, icBack, ivCoupon,
          ivCredits, ivDeleteAccount, ivLogOut, ivPp, ivSupport, progress, toolBar, tvDescCredit,
          tvTitleCoupon, tvTitleCredit, tvTitleDeleteAccount, tvTitleLogOut, tvTitlePp,
          tvTitleSupport);
    }
    // Example: if iv_pp is missing, every lookup before it has passed, id equals R.id.iv_pp, and
    // its resource name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
