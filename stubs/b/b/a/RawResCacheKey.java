// Stands in for the private raw-resource cache key of Lottie's LottieCompositionFactory: one key
// per resource and day/night mode, as its composition cache keeps them.
package b.b.a;

import android.content.Context;
import android.content.res.Configuration;

public class RawResCacheKey {
  public static String of(Context context, int rawRes) {
    int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    return "rawRes" + (night == Configuration.UI_MODE_NIGHT_YES ? "_night_" : "_day_") + rawRes;
  }
}
