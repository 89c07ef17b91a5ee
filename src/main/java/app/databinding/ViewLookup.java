package app.databinding;

import android.view.View;

/**
 * The lookup the bindings share: the view with the given id under rootView, cast to the type the
 * caller expects, or a NullPointerException that names the missing id.
 */
final class ViewLookup {
  private ViewLookup() {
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
