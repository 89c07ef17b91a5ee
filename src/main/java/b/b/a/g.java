package b.b.a;

import android.content.Context;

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
    p_2<d> result;
    try {
      // The ".zip" check is case-sensitive. An IOException while opening the asset becomes a
      // failed result instead of being thrown.
      result = b_4.endsWith(".zip")
          ? e.d(new ZipInputStream(a.getAssets().open(b_4)), c)
          : e.b(a.getAssets().open(b_4), c);
    } catch (IOException exception) {
      result = new p_2<>(exception);
    }
    return result;
  }
}
