/*
 * Loads a Lottie animation from an app asset synchronously. It is built to run as a Callable, and
 * it returns a LottieResult that holds either the parsed composition or the IOException. The cache
 * key goes to the factory with the stream, so the parsed result can be stored under that key.
 */
package b.b.a;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

/**
 * Callable is used as a raw type, so call returns Object. The caller must cast it to LottieResult.
 */
public class AssetCompositionLoader implements Callable {
  public final Context context;
  public final String fileName;
  public final String cacheKey;

  public AssetCompositionLoader(Context context, String fileName, String cacheKey) {
    this.context = context;
    this.fileName = fileName;
    this.cacheKey = cacheKey;
  }

  @Override public Object call() {
    LottieResult<LottieComposition> result;
    try {
      // The ".zip" check is case-sensitive. An IOException while opening the asset becomes a
      // failed result instead of being thrown.
      result = fileName.endsWith(".zip")
          ? LottieCompositionFactory.fromZipStreamSync(new ZipInputStream(context.getAssets().open(fileName)), cacheKey)
          : LottieCompositionFactory.fromJsonInputStreamSync(context.getAssets().open(fileName), cacheKey);
    } catch (IOException exception) {
      // Only IOException is wrapped here. Other exceptions thrown while parsing propagate out of
      // call.
      result = new LottieResult<>(exception);
    }
    return result;
  }
}
