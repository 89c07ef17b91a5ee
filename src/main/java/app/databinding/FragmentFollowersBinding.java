/*
 * Wraps the followers screen: a RecyclerView for the list and a shimmer placeholder under a
 * LinearLayout root. inflate passes the caller's parent and attach flag through, then looks up
 * both views beneath the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ei.likes.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentFollowersBinding {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Stores all three views as given with no null checks, so a null argument stays null in its
   * field.
   */
  public FragmentFollowersBinding(LinearLayout rootView, RecyclerView recyclerView,
      ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFollowersBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // fragment_followers must have a LinearLayout at its top for the cast that follows to succeed.
    View rootView = ViewLookup.inflate(inflater, R.layout.fragment_followers, parent,
        attachToParent);
    // recycler_view and shimmer_layout are passed in parameter order. The two have different
    // types, so the list and the placeholder each go to their own field.
    return new FragmentFollowersBinding((LinearLayout) rootView,
        ViewLookup.require(rootView, R.id.recycler_view),
        ViewLookup.require(rootView, R.id.shimmer_layout));
  }
}
