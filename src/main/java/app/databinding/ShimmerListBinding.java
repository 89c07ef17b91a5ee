package app.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Stores all three views as given with no null checks, so a null argument stays null in its
   * field.
   */
  public ShimmerListBinding(LinearLayout rootView, RecyclerView recyclerView,
      ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }
}
