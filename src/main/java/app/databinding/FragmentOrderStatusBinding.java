/*
 * Holds typed references to the views of the order status layout, looked up once at inflation.
 * inflate builds the tree through ViewLookup and passes the root and each required child to the
 * constructor, which stores all of them except the animation view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ei.likes.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentOrderStatusBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout noOrderParent;

  public final RecyclerView profileRecycler;

  public final ShimmerFrameLayout shimmerLayout;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * lottieView is accepted but not stored. rootView and noOrderParent share a type, so passing
   * them in the wrong order compiles and swaps the two fields.
   */
  public FragmentOrderStatusBinding(ConstraintLayout rootView,
      ConstraintLayout noOrderParent, LottieAnimationView lottieView,
      RecyclerView profileRecycler, ShimmerFrameLayout shimmerLayout,
      SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.noOrderParent = noOrderParent;
    this.profileRecycler = profileRecycler;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefresh = swipeRefresh;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOrderStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // ViewLookup inflates the layout with attachToParent false and only then adds the root to the
    // parent. This makes the returned view always the layout root, never the parent.
    View rootView = ViewLookup.inflate(inflater, R.layout.fragment_order_status, parent,
        attachToParent);
    // If the layout root is not a ConstraintLayout, the cast throws ClassCastException. Every id,
    // lottie_view included, must exist, or require throws a NullPointerException that names it.
    return new FragmentOrderStatusBinding((ConstraintLayout) rootView,
        ViewLookup.require(rootView, R.id.no_order_parent),
        ViewLookup.require(rootView, R.id.lottie_view),
        ViewLookup.require(rootView, R.id.profile_recycler),
        ViewLookup.require(rootView, R.id.shimmer_layout),
        ViewLookup.require(rootView, R.id.swipe_refresh));
  }
}
