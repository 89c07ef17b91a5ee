/*
 * Holds typed references to the views of the profile layout, resolved once when it is inflated.
 * inflate creates the tree through ViewLookup, requires each listed id under the root, and hands
 * the views to the constructor in field order. The fragment and its network callbacks then reach
 * the header texts, post lists, loading placeholders and menu through these public fields without
 * further lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.ei.likes.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import io.github.yavski.fabspeeddial.FabSpeedDial;

public final class FragmentProfileBinding {
  public final FrameLayout rootView;

  public final FabSpeedDial fabMenu;

  public final MaterialTextView followersCount;

  public final MaterialTextView followingCount;

  public final MaterialTextView fullName;

  public final LinearLayout noPostParent;

  public final MaterialTextView postCount;

  /**
   * CustomUserIdLikeCallback shows this view again and hides progressbar when a like order result
   * or failure arrives.
   */
  public final LinearLayout profileFragmentParent;

  public final ShapedImageView profileImage;

  public final RecyclerView profilePostRecycler;

  public final ProgressBar progressbar;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * This is a second shimmer placeholder, separate from shimmerLayout, and has its own id,
   * shimmer_layoutbelow.
   */
  public final ShimmerFrameLayout shimmerLayoutbelow;

  public final TabLayout tablayout;

  public final RecyclerView taggedPostRecycler;

  /**
   * Several parameters share a type: four MaterialTextViews, two LinearLayouts, two
   * ShimmerFrameLayouts and two RecyclerViews. Passing two of the same type in the wrong order
   * still compiles and silently swaps the fields.
   */
  public FragmentProfileBinding(FrameLayout rootView, FabSpeedDial fabMenu,
      MaterialTextView followersCount, MaterialTextView followingCount, MaterialTextView fullName,
      LinearLayout noPostParent, MaterialTextView postCount, LinearLayout profileFragmentParent,
      ShapedImageView profileImage, RecyclerView profilePostRecycler, ProgressBar progressbar,
      ShimmerFrameLayout shimmerLayout, ShimmerFrameLayout shimmerLayoutbelow,
      TabLayout tablayout, RecyclerView taggedPostRecycler) {
    this.rootView = rootView;
    this.fabMenu = fabMenu;
    this.followersCount = followersCount;
    this.followingCount = followingCount;
    this.fullName = fullName;
    this.noPostParent = noPostParent;
    this.postCount = postCount;
    this.profileFragmentParent = profileFragmentParent;
    this.profileImage = profileImage;
    this.profilePostRecycler = profilePostRecycler;
    this.progressbar = progressbar;
    this.shimmerLayout = shimmerLayout;
    this.shimmerLayoutbelow = shimmerLayoutbelow;
    this.tablayout = tablayout;
    this.taggedPostRecycler = taggedPostRecycler;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent may be null only when attachToParent is false, since ViewLookup calls addView on
    // it otherwise.
    View rootView = ViewLookup.inflate(inflater, R.layout.fragment_profile, parent, attachToParent);
    // require infers its type from each constructor parameter. If an id names a view of another
    // type, the checked cast inserted here throws ClassCastException. A missing id throws a
    // NullPointerException naming it.
    return new FragmentProfileBinding((FrameLayout) rootView,
        ViewLookup.require(rootView, R.id.fab_menu),
        ViewLookup.require(rootView, R.id.followers_count),
        ViewLookup.require(rootView, R.id.following_count),
        ViewLookup.require(rootView, R.id.full_name),
        ViewLookup.require(rootView, R.id.no_post_parent),
        ViewLookup.require(rootView, R.id.post_count),
        ViewLookup.require(rootView, R.id.profile_fragment_parent),
        ViewLookup.require(rootView, R.id.profile_image),
        ViewLookup.require(rootView, R.id.profile_post_recycler),
        ViewLookup.require(rootView, R.id.progressbar),
        ViewLookup.require(rootView, R.id.shimmer_layout),
        ViewLookup.require(rootView, R.id.shimmer_layoutbelow),
        ViewLookup.require(rootView, R.id.tablayout),
        ViewLookup.require(rootView, R.id.tagged_post_recycler));
  }
}
