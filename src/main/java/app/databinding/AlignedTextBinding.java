/*
 * Builds typed references to the views of the aligned_text layout. inflate creates the view tree
 * through ViewLookup, finds nine child views by id and hands them to the constructor along with
 * the root cast to FrameLayout. The constructor stores each one in a public final field, which
 * callers then read directly; nothing changes them after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ei.likes.R;
import com.ei.likes.custom.AlignedTextView;

public final class AlignedTextBinding {
  public final FrameLayout frameLayout;

  public final FrameLayout frameLayout2;

  public final AlignedTextView textView;

  public final FrameLayout frameLayout3;

  public final AlignedTextView textView2;

  public final View view;

  public final FrameLayout frameLayout5;

  public final AlignedTextView textView3;

  public final FrameLayout frameLayout6;

  public final AlignedTextView textView4;

  public AlignedTextBinding(FrameLayout frameLayout, FrameLayout frameLayout2,
      AlignedTextView textView, FrameLayout frameLayout3,
      AlignedTextView textView2, View view, FrameLayout frameLayout5,
      AlignedTextView textView3, FrameLayout frameLayout6,
      AlignedTextView textView4) {
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.textView = textView;
    this.frameLayout3 = frameLayout3;
    this.textView2 = textView2;
    this.view = view;
    this.frameLayout5 = frameLayout5;
    this.textView3 = textView3;
    this.frameLayout6 = frameLayout6;
    this.textView4 = textView4;
  }

  public static AlignedTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = ViewLookup.inflate(inflater, R.layout.aligned_text, parent, attachToParent);
    // Each lookup result goes to the constructor parameter at the same position, so adding or
    // reordering a view means changing both lists together. The cast throws ClassCastException if
    // the layout's root is not a FrameLayout.
    return new AlignedTextBinding((FrameLayout) rootView,
        ViewLookup.require(rootView, R.id.frame_layout2),
        ViewLookup.require(rootView, R.id.text_view),
        ViewLookup.require(rootView, R.id.frame_layout3),
        ViewLookup.require(rootView, R.id.text_view2),
        ViewLookup.require(rootView, R.id.view),
        ViewLookup.require(rootView, R.id.frame_layout5),
        ViewLookup.require(rootView, R.id.text_view3),
        ViewLookup.require(rootView, R.id.frame_layout6),
        ViewLookup.require(rootView, R.id.text_view4));
  }
}
