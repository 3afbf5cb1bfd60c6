/*
 * Binds one phone-number row from R.layout.mine_item_album_specify_phone: inflate builds the
 * ConstraintLayout row and bind finds the phone box, delete button and description label under it,
 * throwing on the first absent so no built binding has a null field.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.dorretix.android.module.mine.R;

/**
 * Holds the views of R.layout.mine_item_album_specify_phone; bind() looks each one up once.
 */
public final class MineItemAlbumSpecifyPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind adds no listeners, filters or text to it.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private MineItemAlbumSpecifyPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPhone, @NonNull ImageButton ibDelete, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ibDelete = ibDelete;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemAlbumSpecifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row's layout_ attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemAlbumSpecifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; addView attaches by hand and throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.mine_item_album_specify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemAlbumSpecifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being sought, so after a break it is the first missing one; with tvDesc
    // absent the message would end in a name of the form package:id/tvDesc.
    missingId: {
      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ibDelete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MineItemAlbumSpecifyPhoneBinding((ConstraintLayout) rootView, etPhone, ibDelete, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
