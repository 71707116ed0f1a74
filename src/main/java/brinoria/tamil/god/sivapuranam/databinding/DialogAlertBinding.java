/*
 * Binds the dialog_alert layout: bind finds five required child views by id below a RelativeLayout
 * root and builds the instance only if all five exist; otherwise it throws, naming the first
 * missing id. The inflate overloads create the tree and delegate to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brinoria.tamil.god.sivapuranam.R;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView editText1;

  @NonNull
  public final Button noBtn;

  @NonNull
  public final LinearLayout notidelLay;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final Button yesBtn;

  /**
   * Private and reached only from bind, with views that were already found, so the fields are
   * never null.
   */
  private DialogAlertBinding(@NonNull RelativeLayout rootView, @NonNull TextView editText1,
      @NonNull Button noBtn, @NonNull LinearLayout notidelLay, @NonNull TextView titleTxt,
      @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.noBtn = noBtn;
    this.notidelLay = notidelLay;
    this.titleTxt = titleTxt;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout's root comes back; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the message: with both no_btn and yes_btn absent, id is left at
    // no_btn because its check comes first and breaks out.
    missingId: {
      id = R.id.editText1;
      TextView editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.no_btn;
      Button noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.notidel_lay;
      LinearLayout notidelLay = ViewBindings.findChildViewById(rootView, id);
      if (notidelLay == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast.
      return new DialogAlertBinding((RelativeLayout) rootView, editText1, noBtn, notidelLay,
          titleTxt, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
