package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * What the bindings share: inflating a layout for a parent, and looking up a view by id, cast to
 * the type the caller expects, or throwing a NullPointerException that names the missing id.
 */
final class ViewLookup {
  private ViewLookup() {
  }

  static View inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return rootView;
  }

  @SuppressWarnings("unchecked")
  static <T extends View> T require(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return (T) view;
  }
}
