/*
 * Binds the disclaim layout, a CardView root with two ImageViews and three TextViews below it, to
 * typed public fields. inflate creates the tree and calls bind, which resolves all five ids in
 * order and constructs the object only when each is present; otherwise it throws with the resource
 * name of the first missing id.
 */
package brinoria.tamil.god.sivapuranam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brinoria.tamil.god.sivapuranam.R;

public final class DisclaimBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView txtfont;

  /**
   * Only bind calls this, so every argument has already been found; the root is stored privately
   * and exposed through getRoot.
   */
  private DisclaimBinding(@NonNull CardView rootView, @NonNull ImageView close,
      @NonNull ImageView image, @NonNull TextView text, @NonNull TextView textTitle,
      @NonNull TextView txtfont) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.text = text;
    this.textTitle = textTitle;
    this.txtfont = txtfont;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CardView itself; any attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.disclaim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null; if text were absent, close and image would have
    // been found, and text_title and txtfont would never be searched.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.txtfont;
      TextView txtfont = ViewBindings.findChildViewById(rootView, id);
      if (txtfont == null) {
        break missingId;
      }

      return new DisclaimBinding((CardView) rootView, close, image, text, textTitle, txtfont);
    }
    // Reached only through a break, so id names the absent view rather than the last one in the
    // list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
