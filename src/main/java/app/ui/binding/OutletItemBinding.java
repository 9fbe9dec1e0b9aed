/*
 * Binds an outlet list item, either by having bind search a root view for its children by id or
 * through constructors that receive the views directly. bind walks the expected ids in a fixed
 * order and stops at the first one that is missing. It turns that id into a readable resource name
 * for the thrown exception. A second constructor serves a layout with a scroll view and a nested
 * ItemBinding, which is why cuisineIcon is typed Object.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.morecravings.R;

import bindings.ItemBinding;
import viewbinding.ViewFinder;

public final class OutletItemBinding {
  @NonNull
  public final View address;

  @NonNull
  public final ViewGroup contentHolder;

  @NonNull
  public final Object cuisineIcon;

  @NonNull
  public final ViewGroup outletHolder;

  public OutletItemBinding(@NonNull View address, @NonNull ConstraintLayout contentHolder,
      @NonNull View cuisineIcon, @NonNull CardView outletHolder) {
    this.address = address;
    this.contentHolder = contentHolder;
    this.cuisineIcon = cuisineIcon;
    this.outletHolder = outletHolder;
  }

  /**
   * All eight ids must resolve even though only four of the views are kept, so removing any of
   * them from the layout makes bind throw.
   */
  @NonNull
  public static OutletItemBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // Every failed lookup breaks out of this labelled block to the error code below; only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.addressTV;
      View address = ViewFinder.findChildViewById(rootView, R.id.addressTV);
      if (address == null) {
        break missingId;
      }

      id = R.id.contentHolder;
      ConstraintLayout contentHolder =
          (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.contentHolder);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.cuisineIV;
      View cuisineIcon = ViewFinder.findChildViewById(rootView, R.id.cuisineIV);
      if (cuisineIcon == null) {
        break missingId;
      }

      id = R.id.cuisinesTV;
      TextView cuisines = (TextView) ViewFinder.findChildViewById(rootView, R.id.cuisinesTV);
      if (cuisines == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView name = (TextView) ViewFinder.findChildViewById(rootView, R.id.nameTV);
      if (name == null) {
        break missingId;
      }

      id = R.id.offerSV;
      LinearLayout offerSV = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.offerSV);
      if (offerSV == null) {
        break missingId;
      }

      id = R.id.outletHolderCV;
      CardView outletHolder = (CardView) ViewFinder.findChildViewById(rootView, R.id.outletHolderCV);
      if (outletHolder == null) {
        break missingId;
      }

      id = R.id.outletView;
      ConstraintLayout outletViewLayout =
          (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.outletView);
      if (outletViewLayout == null) {
        break missingId;
      }

      // bind also requires the root itself to be a ConstraintLayout, because this cast throws
      // ClassCastException otherwise.
      ConstraintLayout outletView = (ConstraintLayout) rootView;

      return new OutletItemBinding(address, contentHolder, cuisineIcon, outletHolder);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public OutletItemBinding(@NonNull ScrollView contentHolder, @NonNull LinearLayout address,
      @NonNull ItemBinding cuisineIcon, @NonNull LinearLayout outletHolder) {
    this.contentHolder = contentHolder;
    this.address = address;
    this.cuisineIcon = cuisineIcon;
    this.outletHolder = outletHolder;
  }

}
