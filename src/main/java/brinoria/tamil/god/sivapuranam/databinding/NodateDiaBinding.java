/*
 * Builds and holds the views of the nodate_dia layout. The inflate methods create the tree from
 * R.layout.nodate_dia and pass its root to bind. bind finds two AppCompatButtons and a TextView by
 * id and stores them, with the RelativeLayout root, in final fields that callers then read
 * directly.
 */
package brinoria.tamil.god.sivapuranam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brinoria.tamil.god.sivapuranam.R;

public final class NodateDiaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSet;

  @NonNull
  public final AppCompatButton btnok;

  @NonNull
  public final TextView editText1;

  /**
   * Private, so instances come only from bind, after every view has been found and none is null.
   */
  private NodateDiaBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnSet,
      @NonNull AppCompatButton btnok, @NonNull TextView editText1) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.btnok = btnok;
    this.editText1 = editText1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodateDiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodateDiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the parent supplies layout parameters
    // while attaching stays under attachToParent's control. When that flag is true, parent must be
    // non-null because it is dereferenced below.
    View root = inflater.inflate(R.layout.nodate_dia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodateDiaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id always holds the last one tried. If btnok is absent, the
    // break leaves id at R.id.btnok and the message names that resource.
    missingId: {
      id = R.id.btnSet;
      AppCompatButton btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btnok;
      AppCompatButton btnok = ViewBindings.findChildViewById(rootView, id);
      if (btnok == null) {
        break missingId;
      }

      id = R.id.editText1;
      TextView editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      return new NodateDiaBinding((RelativeLayout) rootView, btnSet, btnok, editText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
