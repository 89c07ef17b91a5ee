/*
 * Inflates the VPN dialog layout and checks that four required views exist before wrapping the
 * MaterialCardView root, keeping only the root and the retry button. If any lookup returns null,
 * inflate turns the remembered id into its resource name and throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ei.likes.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VpnDialogBinding {
  public final MaterialCardView rootView;

  public final MaterialButton vpnRetry;

  public VpnDialogBinding(MaterialCardView rootView,
      MaterialTextView forcedText, LottieAnimationView vpnAnimation,
      LinearLayout vpnButtonParent, MaterialButton vpnRetry) {
    this.rootView = rootView;
    this.vpnRetry = vpnRetry;
  }

  public MaterialCardView getRoot() {
    return rootView;
  }

  public static VpnDialogBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_vpn, null, false);
    // Set before each lookup, so that after a break it still names the view that was not found.
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      id = R.id.forced_text;
      MaterialTextView forcedText = (MaterialTextView) rootView.findViewById(R.id.forced_text);
      if (forcedText == null) {
        break missingId;
      }

      id = R.id.vpn_animation;
      LottieAnimationView vpnAnimation = (LottieAnimationView) rootView.findViewById(R.id.vpn_animation);
      if (vpnAnimation == null) {
        break missingId;
      }

      id = R.id.vpn_button_parent;
      LinearLayout vpnButtonParent = (LinearLayout) rootView.findViewById(R.id.vpn_button_parent);
      if (vpnButtonParent == null) {
        break missingId;
      }

      id = R.id.vpn_retry;
      MaterialButton vpnRetry = (MaterialButton) rootView.findViewById(R.id.vpn_retry);
      if (vpnRetry == null) {
        break missingId;
      }

      // The root is cast only once all four views are found, so a missing view is reported before
      // any ClassCastException for a wrong root type.
      return new VpnDialogBinding((MaterialCardView) rootView, forcedText, vpnAnimation,
          vpnButtonParent, vpnRetry);
    }
    // The local String may share the label's name because Java keeps labels and variables in
    // separate namespaces. getResourceName gives a name such as package:id/vpn_retry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
