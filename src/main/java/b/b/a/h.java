package b.b.a;

import android.content.Context;
import android.content.res.Resources;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class h implements Callable {
  public final WeakReference a;
  public final Context b_4;
  public final int c;

  public h(WeakReference contextRef, Context appContext, int rawRes) {
    this.a = contextRef;
    this.b_4 = appContext;
    this.c = rawRes;
  }

  @Override public Object call() {
    // The referenced context may already have been collected. In that case the fallback context
    // passed in is used.
    Context context = (Context) a.get();
    if (context == null) {
      context = b_4;
    }
    String cacheKey = e.f(context, c);
    LottieResult<LottieComposition> result;
    try {
      result = LottieCompositionFactory.fromJsonInputStreamSync(context.getResources().openRawResource(c), cacheKey);
    } catch (Resources.NotFoundException exception) {
      result = new LottieResult<>(exception);
    }
    return result;
  }
}
