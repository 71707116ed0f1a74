/*
 * Holds typed references for the design_noti_list layout: nine child views found by id, and
 * rootlay, which is the RelativeLayout root itself. Either inflate overload creates the tree and
 * passes it to bind, and bind can also be called on a tree inflated elsewhere. Construction
 * succeeds only when every lookup returns a view, and the fields never change after that.
 */
package brinoria.tamil.god.sivapuranam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class DesignNotiListBinding implements ViewBinding {
  /**
   * Same object as rootlay; both come from the single cast of the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bmTxt;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final CardView countCardview;

  @NonNull
  public final TextView countTxt;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final LinearLayout itemLay;

  @NonNull
  public final CardView rootCardview;

  /**
   * Points at the root, not at a descendant, so it and getRoot() return one and the same view.
   */
  @NonNull
  public final RelativeLayout rootlay;

  @NonNull
  public final Button timeIconn;

  @NonNull
  public final TextView timeTxt;

  /**
   * Takes the root twice, once as rootView and once as rootlay; bind passes the same view for
   * both.
   */
  private DesignNotiListBinding(@NonNull RelativeLayout rootView, @NonNull TextView bmTxt,
      @NonNull AppCompatCheckBox checkBox, @NonNull CardView countCardview,
      @NonNull TextView countTxt, @NonNull TextView dateTxt, @NonNull LinearLayout itemLay,
      @NonNull CardView rootCardview, @NonNull RelativeLayout rootlay, @NonNull Button timeIconn,
      @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.bmTxt = bmTxt;
    this.checkBox = checkBox;
    this.countCardview = countCardview;
    this.countTxt = countTxt;
    this.dateTxt = dateTxt;
    this.itemLay = itemLay;
    this.rootCardview = rootCardview;
    this.rootlay = rootlay;
    this.timeIconn = timeIconn;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignNotiListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignNotiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is this layout's root; the attach flag is then
    // honoured by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.design_noti_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignNotiListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared; the first null breaks out with id still
    // set to that view's id, and the views after it are not searched.
    missingId: {
      id = R.id.bm_txt;
      TextView bmTxt = ViewBindings.findChildViewById(rootView, id);
      if (bmTxt == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.count_cardview;
      CardView countCardview = ViewBindings.findChildViewById(rootView, id);
      if (countCardview == null) {
        break missingId;
      }

      id = R.id.count_txt;
      TextView countTxt = ViewBindings.findChildViewById(rootView, id);
      if (countTxt == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.item_lay;
      LinearLayout itemLay = ViewBindings.findChildViewById(rootView, id);
      if (itemLay == null) {
        break missingId;
      }

      id = R.id.root_cardview;
      CardView rootCardview = ViewBindings.findChildViewById(rootView, id);
      if (rootCardview == null) {
        break missingId;
      }

      // rootlay is the root view itself, so it is cast here instead of looked up, and it needs no
      // id check or break.
      RelativeLayout rootlay = (RelativeLayout) rootView;

      id = R.id.time_iconn;
      Button timeIconn = ViewBindings.findChildViewById(rootView, id);
      if (timeIconn == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      return new DesignNotiListBinding((RelativeLayout) rootView, bmTxt, checkBox, countCardview,
          countTxt, dateTxt, itemLay, rootCardview, rootlay, timeIconn, timeTxt);
    }
    // Turns the failed id into its full resource name, for example one ending in id/time_txt when
    // only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
