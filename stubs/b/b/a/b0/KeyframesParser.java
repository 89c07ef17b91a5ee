// Stands in for Lottie's package-private com.airbnb.lottie.parser.KeyframesParser: reads an
// animatable property {"k": value} or {"k": [{t, s, e, o, i, h}, ...]} into keyframes.
package b.b.a.b0;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframesParser {

  public static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition,
      float scale, ValueParser<T> parser) throws IOException {
    List<Keyframe<T>> keyframes = new ArrayList<>();
    reader.beginObject();
    while (reader.hasNext()) {
      if (!reader.nextName().equals("k")) {
        reader.skipValue();
      } else if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
        keyframes.add(new Keyframe<>(parser.parse(reader, scale)));
      } else {
        reader.beginArray();
        // A list of numbers is one static value (a point, a colour); a list of objects, keyframes.
        if (reader.peek() == JsonReader.Token.NUMBER) {
          keyframes.add(new Keyframe<>(parser.parse(reader, scale)));
        }
        while (reader.hasNext()) {
          if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            keyframes.add(keyframe(reader, composition, scale, parser));
          } else {
            reader.skipValue();
          }
        }
        reader.endArray();
      }
    }
    reader.endObject();
    // Each keyframe ends where the next starts; without "e" it ends at the next one's value.
    for (int i = 0; i + 1 < keyframes.size(); i++) {
      Keyframe<T> keyframe = keyframes.get(i);
      keyframe.endFrame = keyframes.get(i + 1).startFrame;
      if (keyframe.endValue == null) {
        keyframe.endValue = keyframes.get(i + 1).startValue;
      }
    }
    // Only a missing end value drops the last keyframe here; Lottie's KeyframesParser also drops
    // it when its start value is missing.
    if (keyframes.size() > 1 && keyframes.get(keyframes.size() - 1).endValue == null) {
      keyframes.remove(keyframes.size() - 1);
    }
    return keyframes;
  }

  private static <T> Keyframe<T> keyframe(JsonReader reader, LottieComposition composition,
      float scale, ValueParser<T> parser) throws IOException {
    float frame = 0;
    T start = null;
    T end = null;
    PointF out = null;
    PointF in = null;
    boolean hold = false;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "t": frame = (float) reader.nextDouble(); break;
        case "s": start = parser.parse(reader, scale); break;
        case "e": end = parser.parse(reader, scale); break;
        case "o": out = tangent(reader); break;
        case "i": in = tangent(reader); break;
        case "h": hold = reader.nextInt() == 1; break;
        // Keys such as "to" and "ti" are skipped here, while Lottie's KeyframeParser reads them as
        // path tangents.
        default: reader.skipValue();
      }
    }
    reader.endObject();
    Interpolator interpolator = new LinearInterpolator();
    if (hold) {
      end = start;
    } else if (out != null && in != null) {
      interpolator = new PathInterpolator(out.x, out.y, in.x, in.y);
    }
    return new Keyframe<>(composition, start, end, interpolator, frame, null);
  }

  /** An easing handle {"x": n or [n...], "y": ...}; x is kept within 0..1 as the curve needs. */
  private static PointF tangent(JsonReader reader) throws IOException {
    PointF point = new PointF();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      float value = firstNumber(reader);
      if (name.equals("x")) {
        point.x = Math.max(0f, Math.min(1f, value));
      } else if (name.equals("y")) {
        point.y = value;
      }
    }
    reader.endObject();
    return point;
  }

  private static float firstNumber(JsonReader reader) throws IOException {
    if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
      return (float) reader.nextDouble();
    }
    reader.beginArray();
    float value = (float) reader.nextDouble();
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endArray();
    return value;
  }
}
