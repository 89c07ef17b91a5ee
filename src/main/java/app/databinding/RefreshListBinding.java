package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class RefreshListBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerView;

  public final ShimmerFrameLayout shimmerLayout;

  public final SwipeRefreshLayout testFitSystemWindows;

  /**
   * lottieView is accepted but not stored. rootView and contentLayout share a type, so passing
   * them in the wrong order compiles and swaps the two fields.
   */
  public RefreshListBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, LottieAnimationView lottieView,
      RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout,
      SwipeRefreshLayout testFitSystemWindows) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.testFitSystemWindows = testFitSystemWindows;
  }
}
