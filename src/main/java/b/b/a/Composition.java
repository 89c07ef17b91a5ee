/*
 * Holds a parsed Lottie animation in public fields: layer lists, an id-keyed layer map, assets,
 * markers, bounds, and the frame range and rate. Other code fills the fields and these methods
 * only read them, so getMarker, layerModelForId and toString throw NullPointerException while
 * markers, layerMap or layers is null.
 */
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

public class Composition {

  public final PerformanceTracker performanceTracker = new PerformanceTracker();
  public final HashSet<String> warnings = new HashSet<>();
  public Map<String, List<Layer>> precomps;
  public Map<String, Font> fonts;
  public Map<String, LottieImageAsset> images;
  public List<Marker> markers;
  public SparseArrayCompat<FontCharacter> characters;
  public LongSparseArray<Layer> layerMap;
  public List<Layer> layers;
  public Rect bounds;
  public float frameRate;
  public float startFrame;
  public float endFrame;
  public boolean hasDashPattern;
  public int maskAndMatteCount = 0;

  /**
   * Every call is logged, but the set keeps only one copy of each distinct text.
   */
  public void addWarning(String warning) {
    Logger.warning(warning);
    warnings.add(warning);
  }

  /**
   * Duration in milliseconds.
   */
  public float getDuration() {
    // The cast truncates toward zero, e.g. 45 frames at a frameRate of 30 give 1500. If frameRate
    // is 0 and there are frames, the result is Long.MAX_VALUE as a float.
    return (long) (getDurationFrames() / frameRate * 1000.0F);
  }

  /**
   * Can be negative if endFrame is before startFrame; with startFrame 10 and endFrame 55 it gives
   * 45.
   */
  public float getDurationFrames() {
    return endFrame - startFrame;
  }

  /**
   * Returns the first marker in list order whose name matches ignoring case, also allowing one
   * trailing carriage return, so "Intro\r" matches "intro". A null or unknown name gives null.
   */
  public Marker getMarker(String markerName) {
    for (int i = 0; i < markers.size(); i++) {
      Marker marker = markers.get(i);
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

  /**
   * Returns null when no layer has this id, as LongSparseArray.get does for absent keys.
   */
  public Layer layerModelForId(long id) {
    return layerMap.get(id);
  }

  /**
   * Appends each top-level layer's own dump, with a tab prefix, under one header line in list
   * order.
   */
  @Override public String toString() {
    StringBuilder sb = new StringBuilder("LottieComposition:\n");
    for (Layer layer : layers) {
      sb.append(layer.toString("\t"));
    }
    return sb.toString();
  }

}
