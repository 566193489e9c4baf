/*
 * Binds the activity_edit_profile layout to typed fields for twenty-two child views plus the root.
 * These include edit texts, spinners, a radio group with two radio buttons, text views, an image
 * view and containers. Both inflate overloads end in bind, which looks each child up by id in a
 * fixed order and builds the instance through the private constructor only after every lookup
 * succeeds. A missing id stops bind with a NullPointerException naming it, so no field of a
 * finished binding is null. Apart from these final view references, the binding keeps no state.
 */
package com.project.ssecomotors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.ssecomotors.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView chooseImage;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFather;

  @NonNull
  public final EditText etNomineeAge;

  @NonNull
  public final EditText etNomineeName;

  @NonNull
  public final EditText etNomineeRelation;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final ImageView profileImage;

  /**
   * rbFemale, rbMale and rgGender are three independent fields. The binding records nothing about
   * which button is checked, so that state lives only in the views themselves.
   */
  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgGender;

  /**
   * A RelativeLayout inside the tree, distinct from rootView even though both have that type.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSponsorId;

  @NonNull
  public final TextView tvSponsorName;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Private, so instances come only from bind, which supplies every argument already checked for
   * null.
   */
  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView, @NonNull CardView chooseImage,
      @NonNull EditText etAddress, @NonNull EditText etEmail, @NonNull EditText etFather,
      @NonNull EditText etNomineeAge, @NonNull EditText etNomineeName,
      @NonNull EditText etNomineeRelation, @NonNull EditText etPincode,
      @NonNull LinearLayout llBack, @NonNull ImageView profileImage, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioGroup rgGender, @NonNull RelativeLayout rlTop,
      @NonNull Spinner spinnerCity, @NonNull Spinner spinnerState, @NonNull TextView tvDOB,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvSponsorId,
      @NonNull TextView tvSponsorName, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.chooseImage = chooseImage;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etFather = etFather;
    this.etNomineeAge = etNomineeAge;
    this.etNomineeName = etNomineeName;
    this.etNomineeRelation = etNomineeRelation;
    this.etPincode = etPincode;
    this.llBack = llBack;
    this.profileImage = profileImage;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgGender = rgGender;
    this.rlTop = rlTop;
    this.spinnerCity = spinnerCity;
    this.spinnerState = spinnerState;
    this.tvDOB = tvDOB;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvSponsorId = tvSponsorId;
    this.tvSponsorName = tvSponsorName;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but with attachment off. The view is added below
    // only on request, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup leaves the inflated root already added to
    // the parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // findChildViewById searches the root's children and all their descendants but not the root
    // itself, so views at any depth below the root are found. Lookups run in field order and halt
    // at the first null. For example, with spinnerState absent, the fifteen earlier views are
    // found, id is R.id.spinnerState, and tvDOB onward are never tried.
    missingId: {
      id = R.id.chooseImage;
      CardView chooseImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseImage == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFather;
      EditText etFather = ViewBindings.findChildViewById(rootView, id);
      if (etFather == null) {
        break missingId;
      }

      id = R.id.etNomineeAge;
      EditText etNomineeAge = ViewBindings.findChildViewById(rootView, id);
      if (etNomineeAge == null) {
        break missingId;
      }

      id = R.id.etNomineeName;
      EditText etNomineeName = ViewBindings.findChildViewById(rootView, id);
      if (etNomineeName == null) {
        break missingId;
      }

      id = R.id.etNomineeRelation;
      EditText etNomineeRelation = ViewBindings.findChildViewById(rootView, id);
      if (etNomineeRelation == null) {
        break missingId;
      }

      id = R.id.etPincode;
      EditText etPincode = ViewBindings.findChildViewById(rootView, id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rgGender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.spinnerCity;
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSponsorId;
      TextView tvSponsorId = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorId == null) {
        break missingId;
      }

      id = R.id.tvSponsorName;
      TextView tvSponsorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorName == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only once all twenty-two lookups succeed. The cast makes a root that is not a
      // RelativeLayout fail here with ClassCastException rather than with the missing-view
      // message.
      return new ActivityEditProfileBinding((RelativeLayout) rootView, chooseImage, etAddress,
          etEmail, etFather, etNomineeAge, etNomineeName, etNomineeRelation, etPincode, llBack,
          profileImage, rbFemale, rbMale, rgGender, rlTop, spinnerCity, spinnerState, tvDOB,
          tvMobile, tvName, tvSponsorId, tvSponsorName, tvUpdate);
    }
    // getResourceName gives the full id name, ending in id/spinnerState for the example above, and
    // the message appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
