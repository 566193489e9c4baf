/*
 * Binds the activity_edit_bank layout to typed fields for eleven child views plus the root. Both
 * inflate overloads build the tree and pass its root to bind. bind fetches each child by id in a
 * fixed order and hands them all to the private constructor, and the first id it cannot find ends
 * bind with a NullPointerException naming that id. So every field of an instance is non-null, and
 * callers reach the views directly through these fields.
 */
package com.project.ssecomotors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.ssecomotors.R;

public final class ActivityEditBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvTop;

  @NonNull
  public final EditText etAadhar;

  @NonNull
  public final EditText etAccHolderName;

  @NonNull
  public final EditText etAccountNo;

  @NonNull
  public final EditText etBranch;

  @NonNull
  public final EditText etIFSC;

  @NonNull
  public final EditText etPAN;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final Spinner spinnerBank;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView tvUpdate;

  private ActivityEditBankBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvTop,
      @NonNull EditText etAadhar, @NonNull EditText etAccHolderName, @NonNull EditText etAccountNo,
      @NonNull EditText etBranch, @NonNull EditText etIFSC, @NonNull EditText etPAN,
      @NonNull ImageView imgBack, @NonNull Spinner spinnerBank, @NonNull RelativeLayout topbar,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.cvTop = cvTop;
    this.etAadhar = etAadhar;
    this.etAccHolderName = etAccHolderName;
    this.etAccountNo = etAccountNo;
    this.etBranch = etBranch;
    this.etIFSC = etIFSC;
    this.etPAN = etPAN;
    this.imgBack = imgBack;
    this.spinnerBank = spinnerBank;
    this.topbar = topbar;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Adding to it happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBankBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups go in field order and stop at the first null. With etIFSC missing, the five views
    // before it are found, id stays R.id.etIFSC, and later views such as etPAN are never looked
    // up. A root that is not a ViewGroup makes the very first lookup, cvTop, fail.
    missingId: {
      id = R.id.cvTop;
      CardView cvTop = ViewBindings.findChildViewById(rootView, id);
      if (cvTop == null) {
        break missingId;
      }

      id = R.id.etAadhar;
      EditText etAadhar = ViewBindings.findChildViewById(rootView, id);
      if (etAadhar == null) {
        break missingId;
      }

      id = R.id.etAccHolderName;
      EditText etAccHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etAccHolderName == null) {
        break missingId;
      }

      id = R.id.etAccountNo;
      EditText etAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNo == null) {
        break missingId;
      }

      id = R.id.etBranch;
      EditText etBranch = ViewBindings.findChildViewById(rootView, id);
      if (etBranch == null) {
        break missingId;
      }

      id = R.id.etIFSC;
      EditText etIFSC = ViewBindings.findChildViewById(rootView, id);
      if (etIFSC == null) {
        break missingId;
      }

      id = R.id.etPAN;
      EditText etPAN = ViewBindings.findChildViewById(rootView, id);
      if (etPAN == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.spinnerBank;
      Spinner spinnerBank = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBank == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast then requires the root to be a
      // RelativeLayout, or a ClassCastException is thrown.
      return new ActivityEditBankBinding((RelativeLayout) rootView, cvTop, etAadhar, etAccHolderName,
          etAccountNo, etBranch, etIFSC, etPAN, imgBack, spinnerBank, topbar, tvUpdate);
    }
    // The message ends in the full resource name, one ending in id/etIFSC for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
