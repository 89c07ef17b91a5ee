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

  public final LinearLayout profileFragmentParent;

  public final ShapedImageView profileImage;

  public final RecyclerView profilePostRecycler;

  public final ProgressBar progressbar;

  public final ShimmerFrameLayout shimmerLayout;

  public final ShimmerFrameLayout shimmerLayoutbelow;

  public final TabLayout tablayout;

  public final RecyclerView taggedPostRecycler;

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
    View rootView = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.fab_menu;
      FabSpeedDial fabMenu = (FabSpeedDial) rootView.findViewById(R.id.fab_menu);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.followers_count;
      MaterialTextView followersCount = (MaterialTextView) rootView.findViewById(R.id.followers_count);
      if (followersCount == null) {
        break missingId;
      }

      id = R.id.following_count;
      MaterialTextView followingCount = (MaterialTextView) rootView.findViewById(R.id.following_count);
      if (followingCount == null) {
        break missingId;
      }

      id = R.id.full_name;
      MaterialTextView fullName = (MaterialTextView) rootView.findViewById(R.id.full_name);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.no_post_parent;
      LinearLayout noPostParent = (LinearLayout) rootView.findViewById(R.id.no_post_parent);
      if (noPostParent == null) {
        break missingId;
      }

      id = R.id.post_count;
      MaterialTextView postCount = (MaterialTextView) rootView.findViewById(R.id.post_count);
      if (postCount == null) {
        break missingId;
      }

      id = R.id.profile_fragment_parent;
      LinearLayout profileFragmentParent = (LinearLayout) rootView.findViewById(R.id.profile_fragment_parent);
      if (profileFragmentParent == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapedImageView profileImage = (ShapedImageView) rootView.findViewById(R.id.profile_image);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_post_recycler;
      RecyclerView profilePostRecycler = (RecyclerView) rootView.findViewById(R.id.profile_post_recycler);
      if (profilePostRecycler == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_layout);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_layoutbelow;
      ShimmerFrameLayout shimmerLayoutbelow = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_layoutbelow);
      if (shimmerLayoutbelow == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = (TabLayout) rootView.findViewById(R.id.tablayout);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tagged_post_recycler;
      RecyclerView taggedPostRecycler = (RecyclerView) rootView.findViewById(R.id.tagged_post_recycler);
      if (taggedPostRecycler == null) {
        break missingId;
      }

      return new FragmentProfileBinding((FrameLayout) rootView, fabMenu, followersCount,
          followingCount, fullName, noPostParent, postCount, profileFragmentParent, profileImage,
          profilePostRecycler, progressbar, shimmerLayout, shimmerLayoutbelow, tablayout,
          taggedPostRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
