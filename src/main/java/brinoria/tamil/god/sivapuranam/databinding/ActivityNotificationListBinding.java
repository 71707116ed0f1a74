/*
 * Wraps the view tree of the activity_notification_list layout in an object whose public fields
 * point at its eleven required child views. inflate builds the tree from the layout resource,
 * optionally adds it to a parent, then passes the inflated root to bind. bind looks each child up
 * by id beneath that root and gives them all to the private constructor. If any lookup comes back
 * empty it throws NullPointerException naming the first absent id, so a returned instance never
 * holds a null view.
 */
package brinoria.tamil.god.sivapuranam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brinoria.tamil.god.sivapuranam.R;

public final class ActivityNotificationListBinding implements ViewBinding {
  /**
   * Held apart from the public child fields and exposed only through getRoot, typed as
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLay;

  @NonNull
  public final RelativeLayout adsLayview;

  @NonNull
  public final AppCompatCheckBox allCheckBox;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final LinearLayout deleteLay;

  @NonNull
  public final ListView listviewNoti;

  @NonNull
  public final TextView noListrecord;

  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTxt;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls this only after every
   * lookup returned a view.
   */
  private ActivityNotificationListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLay, @NonNull RelativeLayout adsLayview,
      @NonNull AppCompatCheckBox allCheckBox, @NonNull ImageView backImg,
      @NonNull ImageView deleteImg, @NonNull LinearLayout deleteLay,
      @NonNull ListView listviewNoti, @NonNull TextView noListrecord, @NonNull RelativeLayout re,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.adsLay = adsLay;
    this.adsLayview = adsLayview;
    this.allCheckBox = allCheckBox;
    this.backImg = backImg;
    this.deleteImg = deleteImg;
    this.deleteLay = deleteLay;
    this.listviewNoti = listviewNoti;
    this.noListrecord = noListrecord;
    this.re = re;
    this.recyclerView = recyclerView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because LayoutInflater would return the parent rather
    // than the inflated root when attaching; parent is still passed so its layout params are
    // applied to root, and attaching is done by hand below so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block straight to the throw below, skipping
    // the constructor; id is assigned before each lookup so it still names the view that was
    // missing.
    missingId: {
      id = R.id.ads_lay;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup, in which case this first lookup already fails.
      LinearLayout adsLay = ViewBindings.findChildViewById(rootView, id);
      if (adsLay == null) {
        break missingId;
      }

      id = R.id.ads_layview;
      RelativeLayout adsLayview = ViewBindings.findChildViewById(rootView, id);
      if (adsLayview == null) {
        break missingId;
      }

      id = R.id.allCheckBox;
      AppCompatCheckBox allCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (allCheckBox == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.delete_lay;
      LinearLayout deleteLay = ViewBindings.findChildViewById(rootView, id);
      if (deleteLay == null) {
        break missingId;
      }

      id = R.id.listview_noti;
      ListView listviewNoti = ViewBindings.findChildViewById(rootView, id);
      if (listviewNoti == null) {
        break missingId;
      }

      id = R.id.no_listrecord;
      TextView noListrecord = ViewBindings.findChildViewById(rootView, id);
      if (noListrecord == null) {
        break missingId;
      }

      id = R.id.re;
      RelativeLayout re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the root is not a RelativeLayout; it is reached only
      // after all eleven lookups succeeded.
      return new ActivityNotificationListBinding((RelativeLayout) rootView, adsLay, adsLayview,
          allCheckBox, backImg, deleteImg, deleteLay, listviewNoti, noListrecord, re, recyclerView,
          titleTxt);
    }
    // Example: if ads_lay and ads_layview are found but allCheckBox is not, id equals
    // R.id.allCheckBox when the block is left, and that id's full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
