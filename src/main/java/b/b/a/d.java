package b.b.a;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.PerformanceTracker;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.Marker;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.utils.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class d {

  public final PerformanceTracker a = new PerformanceTracker();
  public final HashSet<String> b_4 = new HashSet<>();
  public Map<String, List<Layer>> c_3;
  public Map<String, Font> e;
  public Map<String, LottieImageAsset> d;
  public List<Marker> f;
  public SparseArrayCompat<FontCharacter> g;
  public LongSparseArray<Layer> h;
  public List<Layer> i;
  public Rect j;
  public float m;
  public float k;
  public float l;
  public boolean n;
  public int o = 0;

  /**
   * Logs the warning and records it. The set keeps each distinct text once.
   */
  public void a(String warning) {
    Logger.warning(warning);
    b_4.add(warning);
  }

  /**
   * Duration in milliseconds.
   */
  public float b() {
    // The cast truncates toward zero, e.g. c() = 45 and m = 30 gives 1500. If m is 0 and c() is
    // positive, the result is Long.MAX_VALUE as a float.
    return (long) (c() / m * 1000.0F);
  }

  public float c() {
    return l - k;
  }

  /**
   * The match ignores case. Returns the first match in list order, or null when none matches.
   */
  public Marker d(String markerName) {
    f.size();
    for (int i = 0; i < f.size(); i++) {
      Marker marker = f.get(i);
      boolean matches = marker.getName().equalsIgnoreCase(markerName);
      // Marker names may end with a carriage return.
      if (!matches && marker.getName().endsWith("\r")) {
        String name = marker.getName();
        matches = name.substring(0, name.length() - 1).equalsIgnoreCase(markerName);
      }
      if (matches) {
        return marker;
      }
    }
    return null;
  }

  public Layer e(long id) {
    return h.get(id);
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder("LottieComposition:\n");
    for (Layer layer : i) {
      sb.append(layer.toString("\t"));
    }
    return sb.toString();
  }

}
