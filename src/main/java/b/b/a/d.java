package b.b.a;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class d {

  public final s_2 a = new s_2();
  public final HashSet<String> b_4 = new HashSet<>();
  public Map<String, List<b.b.a.z.l.e>> c_3;
  public Map<String, b.b.a.z.c> e;
  public Map<String, k_2> d;
  public List<b.b.a.z.h> f;
  public l.f.i<b.b.a.z.d> g;
  public l.f.e<b.b.a.z.l.e> h;
  public List<b.b.a.z.l.e> i;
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
    b.b.a.c0.c.b(warning);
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
  public b.b.a.z.h d(String markerName) {
    f.size();
    for (int i = 0; i < f.size(); i++) {
      b.b.a.z.h marker = f.get(i);
      boolean matches = marker.a.equalsIgnoreCase(markerName);
      // Marker names may end with a carriage return.
      if (!matches && marker.a.endsWith("\r")) {
        String name = marker.a;
        matches = name.substring(0, name.length() - 1).equalsIgnoreCase(markerName);
      }
      if (matches) {
        return marker;
      }
    }
    return null;
  }

  public b.b.a.z.l.e e(long id) {
    return h.g(id, null);
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder("LottieComposition:\n");
    for (b.b.a.z.l.e layer : i) {
      sb.append(layer.a("\t"));
    }
    return sb.toString();
  }

}
