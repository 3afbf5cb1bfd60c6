/*
 * Binds the mine_item_album_specify_phone layout, a ConstraintLayout root with a phone EditText, a
 * delete button and a description label. Both inflate overloads build the tree from that resource
 * and pass it to bind; bind resolves the three children by ID in declaration order and either
 * returns a holder with all of them or throws, naming the first one not found.
 */
package cn.dorretix.mine.databinding;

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

import cn.dorretix.mine.R;

public final class MineItemAlbumSpecifyPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final TextView tvDesc;

  private MineItemAlbumSpecifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPhone, @NonNull ImageButton ibDelete, @NonNull TextView tvDesc) {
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
    // Inflates with no parent and no attaching; the result is detached and its root gets no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemAlbumSpecifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, while parent still supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.mine_item_album_specify_phone, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemAlbumSpecifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Example: if etPhone exists but ibDelete does not, id is R.id.ibDelete at the break and
    // tvDesc is never searched.
    missingId: {
      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ibDelete;
      ImageButton ibDelete = rootView.findViewById(id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MineItemAlbumSpecifyPhoneBinding((ConstraintLayout) rootView, etPhone, ibDelete,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
