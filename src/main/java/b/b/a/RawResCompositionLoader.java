/*
 * Loads a Lottie animation from a raw resource synchronously, meant to run as a Callable. It
 * prefers the weakly held context and falls back to the supplied one. It derives the cache key
 * from that context and the resource id, and returns a LottieResult with the composition or the
 * NotFoundException.
 */
package b.b.a;

import android.content.Context;
import android.content.res.Resources;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class RawResCompositionLoader implements Callable {
  /**
   * Holding this context weakly lets it be collected while the load is still pending.
   */
  public final WeakReference contextRef;
  public final Context appContext;
  public final int rawRes;

  public RawResCompositionLoader(WeakReference contextRef, Context appContext, int rawRes) {
    this.contextRef = contextRef;
    this.appContext = appContext;
    this.rawRes = rawRes;
  }

  @Override public Object call() {
    // The referenced context may already have been collected. In that case the fallback context
    // passed in is used.
    Context context = (Context) contextRef.get();
    if (context == null) {
      context = appContext;
    }
    // The key is computed after the fallback is chosen, so it uses the context that is actually
    // read.
    String cacheKey = RawResCacheKey.of(context, rawRes);
    LottieResult<LottieComposition> result;
    try {
      // This path always parses JSON. Unlike the asset loader, it has no zip branch.
      result = LottieCompositionFactory.fromJsonInputStreamSync(context.getResources().openRawResource(rawRes), cacheKey);
    } catch (Resources.NotFoundException exception) {
      result = new LottieResult<>(exception);
    }
    return result;
  }
}
