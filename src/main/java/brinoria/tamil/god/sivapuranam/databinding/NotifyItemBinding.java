/*
 * Builds and holds the views of the notify_item layout. Its RelativeLayout root carries eight
 * required views: an AppCompatCheckBox, a Button, a CardView, an ImageView, a LinearLayout and
 * three TextViews. inflate creates the tree from R.layout.notify_item, optionally using a parent
 * for layout parameters, and bind resolves every view once so that later access is a plain field
 * read.
 */
package brinoria.tamil.god.sivapuranam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brinoria.tamil.god.sivapuranam.R;

/**
 * Fields are final and filled only through bind, so after construction each one refers to a view
 * that existed in the bound tree.
 */
public final class NotifyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkk;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final Button delBut;

  @NonNull
  public final CardView delCard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout itemLay;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView timeTxt;

  private NotifyItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox checkk,
      @NonNull TextView dateTxt, @NonNull Button delBut, @NonNull CardView delCard,
      @NonNull ImageView imageView, @NonNull LinearLayout itemLay, @NonNull TextView textView1,
      @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.checkk = checkk;
    this.dateTxt = dateTxt;
    this.delBut = delBut;
    this.delCard = delCard;
    this.imageView = imageView;
    this.itemLay = itemLay;
    this.textView1 = textView1;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the root's XML layout_* attributes and leaves the
    // root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent before bind runs, so a failed bind still leaves it attached.
    View root = inflater.inflate(R.layout.notify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Field order decides which absence is reported. For example, if both del_but and time_txt are
    // missing, the break fires at del_but, and the message names R.id.del_but only.
    missingId: {
      id = R.id.checkk;
      AppCompatCheckBox checkk = ViewBindings.findChildViewById(rootView, id);
      if (checkk == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.del_but;
      Button delBut = ViewBindings.findChildViewById(rootView, id);
      if (delBut == null) {
        break missingId;
      }

      id = R.id.del_card;
      CardView delCard = ViewBindings.findChildViewById(rootView, id);
      if (delCard == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_lay;
      LinearLayout itemLay = ViewBindings.findChildViewById(rootView, id);
      if (itemLay == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      // All eight lookups have succeeded by this point. Only the cast of the root to
      // RelativeLayout can still fail, with ClassCastException.
      return new NotifyItemBinding((RelativeLayout) rootView, checkk, dateTxt, delBut, delCard,
          imageView, itemLay, textView1, timeTxt);
    }
    // getResourceName converts the id left by the failed lookup into its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
