/*
 * Gives typed, final references to the views of the product_scene_search layout, whose root is a
 * LinearLayout. Both inflate overloads create the view tree and hand its root to bind, and bind
 * can also be called on a tree that is already inflated. bind looks up seventeen child views by id
 * in a fixed order. It builds the binding only when every one is present; otherwise it throws
 * naming the first missing id, so a binding never holds a partial set of views.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductSceneSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  /**
   * Typed as plain View, so the lookup in bind accepts a view of any class under the clear_driver
   * id.
   */
  @NonNull
  public final View clearDriver;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llEmptyDefault;

  @NonNull
  public final LinearLayout llGuessYouLike;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llLabelTag;

  @NonNull
  public final RecyclerView rvGuessYouLike;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvClearCompleted;

  @NonNull
  public final TextView tvClearHistory;

  /**
   * The only caller is bind, which checks every view before getting here, so each field is set
   * once and is never null.
   */
  private ProductSceneSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull View clearDriver, @NonNull EditText etSearch, @NonNull FrameLayout flSearch,
      @NonNull ImageView ivClearSearch, @NonNull LinearLayout llClear,
      @NonNull LinearLayout llEmptyDefault, @NonNull LinearLayout llGuessYouLike,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llHot,
      @NonNull LinearLayout llLabelTag, @NonNull RecyclerView rvGuessYouLike,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvHot,
      @NonNull RecyclerView rvSearchResult, @NonNull TextView tvClearCompleted,
      @NonNull TextView tvClearHistory) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.clearDriver = clearDriver;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.ivClearSearch = ivClearSearch;
    this.llClear = llClear;
    this.llEmptyDefault = llEmptyDefault;
    this.llGuessYouLike = llGuessYouLike;
    this.llHistory = llHistory;
    this.llHot = llHot;
    this.llLabelTag = llLabelTag;
    this.rvGuessYouLike = rvGuessYouLike;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
    this.rvSearchResult = rvSearchResult;
    this.tvClearCompleted = tvClearCompleted;
    this.tvClearHistory = tvClearHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ProductSceneSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The parent is passed to the inflater only so
   * that the root's layout params match the parent's class.
   */
  @NonNull
  public static ProductSceneSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_scene_search, parent, false);
    // When asked to attach, the inflater returns the parent rather than the inflated root.
    // Attaching by hand keeps root pointing at the layout's own root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSceneSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource id in id before searching, so a break leaves the block with
    // id naming the view that was not found. Example: if etSearch is absent, btnSearch and
    // clearDriver are found, id holds R.id.etSearch at the break, and the message ends with a name
    // of the form package:id/etSearch.
    missingId: {
      id = R.id.btnSearch;
      // findChildViewById is generic, so the result is cast to the declared type here. A view with
      // this id but an incompatible class throws ClassCastException instead of taking the missing
      // branch.
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.clear_driver;
      View clearDriver = ViewBindings.findChildViewById(rootView, id);
      if (clearDriver == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flSearch;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.llEmptyDefault;
      LinearLayout llEmptyDefault = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyDefault == null) {
        break missingId;
      }

      id = R.id.llGuessYouLike;
      LinearLayout llGuessYouLike = ViewBindings.findChildViewById(rootView, id);
      if (llGuessYouLike == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout llHot = ViewBindings.findChildViewById(rootView, id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.llLabelTag;
      LinearLayout llLabelTag = ViewBindings.findChildViewById(rootView, id);
      if (llLabelTag == null) {
        break missingId;
      }

      id = R.id.rvGuessYouLike;
      RecyclerView rvGuessYouLike = ViewBindings.findChildViewById(rootView, id);
      if (rvGuessYouLike == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_clear_completed;
      TextView tvClearCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCompleted == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views. The arguments must
      // follow the constructor's parameter order, because many share a type and a swap would still
      // compile.
      return new ProductSceneSearchBinding((LinearLayout) rootView, btnSearch, clearDriver, etSearch,
          flSearch, ivClearSearch, llClear, llEmptyDefault, llGuessYouLike, llHistory, llHot,
          llLabelTag, rvGuessYouLike, rvHistory, rvHot, rvSearchResult, tvClearCompleted,
          tvClearHistory);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
