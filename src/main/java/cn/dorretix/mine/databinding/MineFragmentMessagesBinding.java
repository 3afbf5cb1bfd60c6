/*
 * Binds the mine_fragment_messages layout: a SwipeRefreshLayout, a RecyclerView, a TextView and an
 * included layout, all under a ConstraintLayout root. bind finds each view by ID. It wraps the one
 * at R.id.empty in its own BaseLayoutEmptyBinding and creates the instance only after all four
 * lookups succeed. Any missing ID throws a NullPointerException naming it.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.databinding.BaseLayoutEmptyBinding;
import cn.dorretix.mine.R;

public final class MineFragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view. Callers reach the included layout's children through
   * this object.
   */
  @NonNull
  public final BaseLayoutEmptyBinding empty;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final TextView title;

  private MineFragmentMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseLayoutEmptyBinding empty, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView rvMessages, @NonNull TextView title) {
    this.rootView = rootView;
    this.empty = empty;
    this.refresh = refresh;
    this.rvMessages = rvMessages;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent contributes only layout params here. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.mine_fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. The first null result leaves the block with id naming that
    // view.
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // Wrapped right after its null check and before the remaining lookups. Any exception from
      // this nested bind propagates before refresh, rvMessages or title are checked.
      BaseLayoutEmptyBinding binding_empty = BaseLayoutEmptyBinding.bind(empty);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = rootView.findViewById(id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Receives the wrapped binding, not the raw view. The cast requires the root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new MineFragmentMessagesBinding((ConstraintLayout) rootView, binding_empty, refresh,
          rvMessages, title);
    }
    // Turns the recorded ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
