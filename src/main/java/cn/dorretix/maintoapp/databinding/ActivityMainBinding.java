/*
 * Binds the activity_main layout, whose LinearLayout root holds a content FrameLayout, four tab
 * text views and a badge view. The inflate overloads inflate the layout detached, attach it to a
 * parent if asked, and pass its root to bind. bind resolves six child ids in order, takes tabHost
 * directly from the root without a lookup, and builds the instance. If any child is missing, it
 * throws an error naming the first missing id. getRoot() and tabHost return the same object.
 */
package cn.dorretix.maintoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.maintoapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View messageBadge;

  @NonNull
  public final TextView tabBooking;

  /**
   * Typed as FrameLayout, so the view under this id must be a FrameLayout for the assignment to
   * succeed.
   */
  @NonNull
  public final FrameLayout tabContent;

  /**
   * Always the same object as the root returned by getRoot(), because bind assigns it from
   * rootView rather than looking it up.
   */
  @NonNull
  public final LinearLayout tabHost;

  @NonNull
  public final TextView tabMessages;

  @NonNull
  public final TextView tabMine;

  @NonNull
  public final TextView tabOrders;

  /**
   * Receives the root twice, once as rootView and once as tabHost, both from the same reference in
   * bind.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull View messageBadge,
      @NonNull TextView tabBooking, @NonNull FrameLayout tabContent,
      @NonNull LinearLayout tabHost, @NonNull TextView tabMessages, @NonNull TextView tabMine,
      @NonNull TextView tabOrders) {
    this.rootView = rootView;
    this.messageBadge = messageBadge;
    this.tabBooking = tabBooking;
    this.tabContent = tabContent;
    this.tabHost = tabHost;
    this.tabMessages = tabMessages;
    this.tabMine = tabMine;
    this.tabOrders = tabOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind needs both for lookups and for
    // tabHost.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in field order, and the first null one ends the block with id still set to it.
    missingId: {
      id = R.id.messageBadge;
      View messageBadge = rootView.findViewById(id);
      if (messageBadge == null) {
        break missingId;
      }

      id = R.id.tabBooking;
      TextView tabBooking = rootView.findViewById(id);
      if (tabBooking == null) {
        break missingId;
      }

      id = R.id.tabContent;
      FrameLayout tabContent = rootView.findViewById(id);
      if (tabContent == null) {
        break missingId;
      }

      // No lookup and no null check: the root is tabHost, so only the cast can fail here, with a
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout tabHost = (LinearLayout) rootView;

      id = R.id.tabMessages;
      TextView tabMessages = rootView.findViewById(id);
      if (tabMessages == null) {
        break missingId;
      }

      id = R.id.tabMine;
      TextView tabMine = rootView.findViewById(id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tabOrders;
      TextView tabOrders = rootView.findViewById(id);
      if (tabOrders == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, messageBadge, tabBooking, tabContent,
          tabHost, tabMessages, tabMine, tabOrders);
    }
    // Reached only through break. For example, if tabMine is absent, messageBadge through
    // tabMessages have already been found, and only tabMine's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
