package b.b.a;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public class g implements Callable {
  public final Context a;
  public final String b_4;
  public final String c;

  public g(Context context, String fileName, String cacheKey) {
    this.a = context;
    this.b_4 = fileName;
    this.c = cacheKey;
  }

  @Override public Object call() {
    LottieResult<LottieComposition> result;
    try {
      // The ".zip" check is case-sensitive. An IOException while opening the asset becomes a
      // failed result instead of being thrown.
      result = b_4.endsWith(".zip")
          ? LottieCompositionFactory.fromZipStreamSync(new ZipInputStream(a.getAssets().open(b_4)), c)
          : LottieCompositionFactory.fromJsonInputStreamSync(a.getAssets().open(b_4), c);
    } catch (IOException exception) {
      result = new LottieResult<>(exception);
    }
    return result;
  }
}
