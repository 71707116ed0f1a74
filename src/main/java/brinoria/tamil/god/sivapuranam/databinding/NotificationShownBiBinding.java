/*
 * Builds and holds the views of the notification_shown_bi layout. Under its RelativeLayout root it
 * holds two ImageViews, two TextViews and a RelativeLayout found by id. inflate creates the tree
 * from R.layout.notification_shown_bi, and bind gathers the views into final fields. The layout
 * field is the root itself rather than a looked-up child, so binding.layout and getRoot() return
 * the same object.
 */
package brinoria.tamil.god.sivapuranam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brinoria.tamil.god.sivapuranam.R;

public final class NotificationShownBiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardd;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgg;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private NotificationShownBiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardd, @NonNull ImageView image, @NonNull ImageView imgg,
      @NonNull RelativeLayout layout, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardd = cardd;
    this.image = image;
    this.imgg = imgg;
    this.layout = layout;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationShownBiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationShownBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because addView precedes bind, a missing id leaves the root attached to parent even though
    // no binding is returned.
    View root = inflater.inflate(R.layout.notification_shown_bi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationShownBiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cardd, image, imgg, text, title. For example, with both text and
    // title missing, the break fires at text, so only R.id.text is reported.
    missingId: {
      id = R.id.cardd;
      RelativeLayout cardd = ViewBindings.findChildViewById(rootView, id);
      if (cardd == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgg;
      ImageView imgg = ViewBindings.findChildViewById(rootView, id);
      if (imgg == null) {
        break missingId;
      }

      // layout gets no lookup and no null check, so it can never be the cause of the missing-id
      // error. The cast here throws ClassCastException for a non-RelativeLayout root before text
      // and title are searched.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NotificationShownBiBinding((RelativeLayout) rootView, cardd, image, imgg, layout,
          text, title);
    }
    // id still names the last lookup that ran, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
