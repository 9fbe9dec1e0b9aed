/*
 * Binds a search result card, either from a root view by id lookup in bind or from views passed to
 * a second constructor that takes buttons and a list. bind checks eight child ids in order and
 * reports the first missing one by resource name. It then builds the binding from the root and
 * four of the views. Fields use common supertypes such as View, FrameLayout and ViewGroup so that
 * both constructors' widget kinds fit.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.MCVButton;

import viewbinding.ViewFinder;

public final class SearchResultBinding {
  @NonNull
  public final View infoText;

  @NonNull
  public final FrameLayout outletCard;

  @NonNull
  public final ViewGroup contentLayout;

  @NonNull
  public final View searchIcon;

  public SearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull View infoText,
      @NonNull CardView outletCard, @NonNull ConstraintLayout contentLayout,
      @NonNull View searchIcon) {
    this.infoText = infoText;
    this.outletCard = outletCard;
    this.contentLayout = contentLayout;
    this.searchIcon = searchIcon;
  }

  /**
   * All eight ids must resolve even though addressTV, contentHolder, imageIV and nameTV are not
   * stored. The root must also be a ConstraintLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so after any break it names the missing view for the
    // exception message.
    int id;
    missingId: {
      id = R.id.addressTV;
      View addressTV = ViewFinder.findChildViewById(rootView, R.id.addressTV);
      if (addressTV == null) {
        break missingId;
      }

      id = R.id.contentHolder;
      ConstraintLayout contentHolder =
          (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.contentHolder);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.imageIV;
      View imageIV = ViewFinder.findChildViewById(rootView, R.id.imageIV);
      if (imageIV == null) {
        break missingId;
      }

      id = R.id.infoTV;
      View infoTV = ViewFinder.findChildViewById(rootView, R.id.infoTV);
      if (infoTV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = (TextView) ViewFinder.findChildViewById(rootView, R.id.nameTV);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.outletHolderCV;
      CardView outletHolderCV =
          (CardView) ViewFinder.findChildViewById(rootView, R.id.outletHolderCV);
      if (outletHolderCV == null) {
        break missingId;
      }

      id = R.id.outletView;
      ConstraintLayout outletView =
          (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.outletView);
      if (outletView == null) {
        break missingId;
      }

      id = R.id.searchIV;
      View searchIV = ViewFinder.findChildViewById(rootView, R.id.searchIV);
      if (searchIV == null) {
        break missingId;
      }

      // outletView becomes contentLayout and outletHolderCV becomes outletCard; a CardView fits
      // the FrameLayout field because CardView extends FrameLayout.
      return new SearchResultBinding((ConstraintLayout) rootView, infoTV, outletHolderCV, outletView, searchIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public SearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MCVButton infoText, @NonNull RecyclerView contentLayout,
      @NonNull AppCompatButton searchIcon, @NonNull MCVButton outletCard) {
    this.infoText = infoText;
    this.contentLayout = contentLayout;
    this.searchIcon = searchIcon;
    this.outletCard = outletCard;
  }

}
