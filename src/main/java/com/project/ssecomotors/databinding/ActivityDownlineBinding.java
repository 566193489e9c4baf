/*
 * Binds the activity_downline layout to typed fields for fourteen of its child views plus the
 * root. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * each child by id in a fixed order and passes them all to the private constructor. Because the
 * constructor is private and bind throws on the first id it cannot find, every field of an
 * instance is non-null. The fields are final, so inflating the layout again needs a new binding.
 */
package com.project.ssecomotors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.ssecomotors.R;

public final class ActivityDownlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final CardView cvNext;

  @NonNull
  public final CardView cvPrev;

  @NonNull
  public final HorizontalScrollView hscrll1;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TableLayout tableMain;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  private ActivityDownlineBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull CardView cardTop, @NonNull CardView cvNext,
      @NonNull CardView cvPrev, @NonNull HorizontalScrollView hscrll1, @NonNull ImageView imgBack,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llHeader, @NonNull ScrollView scrollView1,
      @NonNull TableLayout tableMain, @NonNull TextView tvEnd, @NonNull TextView tvSearch,
      @NonNull TextView tvStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.cardTop = cardTop;
    this.cvNext = cvNext;
    this.cvPrev = cvPrev;
    this.hscrll1 = hscrll1;
    this.imgBack = imgBack;
    this.llDate = llDate;
    this.llHeader = llHeader;
    this.scrollView1 = scrollView1;
    this.tableMain = tableMain;
    this.tvEnd = tvEnd;
    this.tvSearch = tvSearch;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received, so whoever shows this root shows the exact tree the
    // public fields point into.
    return rootView;
  }

  @NonNull
  public static ActivityDownlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root from it, but never lets
    // the inflater attach. Attaching is done below only when asked, and then parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_downline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so a layout lacking any
    // required id fails here.
    return bind(root);
  }

  @NonNull
  public static ActivityDownlineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // ViewBindings.findChildViewById searches the root's children and their subtrees but not the
    // root itself, and a root that is not a ViewGroup yields null for every id. Lookups run in
    // field order and stop at the first miss. For example, if cvNext is absent, RelativeLayout1
    // and cardTop are found, id is left at R.id.cvNext, and the block is exited before cvPrev is
    // tried.
    missingId: {
      id = R.id.RelativeLayout1;
      RelativeLayout RelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.cvNext;
      CardView cvNext = ViewBindings.findChildViewById(rootView, id);
      if (cvNext == null) {
        break missingId;
      }

      id = R.id.cvPrev;
      CardView cvPrev = ViewBindings.findChildViewById(rootView, id);
      if (cvPrev == null) {
        break missingId;
      }

      id = R.id.hscrll1;
      HorizontalScrollView hscrll1 = ViewBindings.findChildViewById(rootView, id);
      if (hscrll1 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      // The layout id is table_main, while the field and constructor parameter are named
      // tableMain.
      id = R.id.table_main;
      TableLayout tableMain = ViewBindings.findChildViewById(rootView, id);
      if (tableMain == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout, even though every child was found.
      return new ActivityDownlineBinding((RelativeLayout) rootView, RelativeLayout1, cardTop,
          cvNext, cvPrev, hscrll1, imgBack, llDate, llHeader, scrollView1, tableMain, tvEnd,
          tvSearch, tvStart, tvTitle);
    }
    // getResourceName returns the full name in package:type/entry form, so in the cvNext case the
    // message ends in id/cvNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
