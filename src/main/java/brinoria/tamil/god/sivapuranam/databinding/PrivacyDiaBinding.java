/*
 * Builds and holds the views of the privacy_dia layout, where all four required views are
 * TextViews under a RelativeLayout root. The ids btnSet, btnok and editText1 are the same names
 * nodate_dia binds as AppCompatButton and TextView. Here they are typed TextView, so code shared
 * by both layouts can rely only on TextView.
 */
package brinoria.tamil.god.sivapuranam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brinoria.tamil.god.sivapuranam.R;

public final class PrivacyDiaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSet;

  @NonNull
  public final TextView btnok;

  @NonNull
  public final TextView editText1;

  @NonNull
  public final TextView privacy;

  private PrivacyDiaBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSet,
      @NonNull TextView btnok, @NonNull TextView editText1, @NonNull TextView privacy) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.btnok = btnok;
    this.editText1 = editText1;
    this.privacy = privacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root goes into parent before bind, so a missing id throws only after the root has been
    // attached.
    View root = inflater.inflate(R.layout.privacy_dia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDiaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btnSet, btnok, editText1, privacy. Example: if btnok and privacy are both
    // missing, id is R.id.btnok at the break, and only that name appears in the message.
    missingId: {
      id = R.id.btnSet;
      TextView btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btnok;
      TextView btnok = ViewBindings.findChildViewById(rootView, id);
      if (btnok == null) {
        break missingId;
      }

      id = R.id.editText1;
      TextView editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check and throws ClassCastException for any other root
      // type.
      return new PrivacyDiaBinding((RelativeLayout) rootView, btnSet, btnok, editText1, privacy);
    }
    // getResourceName maps the id from the failed lookup to its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
