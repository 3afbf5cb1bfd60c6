/*
 * Gives typed access to the mine_dialog_share_album layout: two Buttons, a divider view and two
 * TextViews inside a LinearLayout root. inflate creates the tree and optionally adds it to a
 * parent, then delegates to bind. bind finds each of the five children by ID and constructs the
 * binding only when none is missing. A missing ID ends in a NullPointerException carrying its
 * resource name.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.mine.R;

public final class MineDialogShareAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommonShare;

  @NonNull
  public final Button btnSpecifyShare;

  /**
   * Held as a plain View, so only the presence of R.id.dividerVertical is checked, not its class.
   */
  @NonNull
  public final View dividerVertical;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private MineDialogShareAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommonShare, @NonNull Button btnSpecifyShare,
      @NonNull View dividerVertical, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCommonShare = btnCommonShare;
    this.btnSpecifyShare = btnSpecifyShare;
    this.dividerVertical = dividerVertical;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogShareAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogShareAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used only for layout params. This lets the attach step
    // below be conditional.
    View root = inflater.inflate(R.layout.mine_dialog_share_album, parent, false);
    // Requires parent to be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogShareAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in field order. The first null breaks out with id still set to its ID.
    // If only tvContent is missing, the three earlier lookups succeed and the message names
    // tvContent.
    missingId: {
      id = R.id.btnCommonShare;
      Button btnCommonShare = rootView.findViewById(id);
      if (btnCommonShare == null) {
        break missingId;
      }

      id = R.id.btnSpecifyShare;
      Button btnSpecifyShare = rootView.findViewById(id);
      if (btnSpecifyShare == null) {
        break missingId;
      }

      id = R.id.dividerVertical;
      View dividerVertical = rootView.findViewById(id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all lookups returned views. The cast throws ClassCastException unless the
      // root passed in is a LinearLayout.
      return new MineDialogShareAlbumBinding((LinearLayout) rootView, btnCommonShare,
          btnSpecifyShare, dividerVertical, tvContent, tvTitle);
    }
    // Converts the failing numeric ID into a resource name so the thrown message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
