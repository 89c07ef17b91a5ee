// Stands in for Lottie's package-private com.airbnb.lottie.parser.ValueParser: reads one value of
// an animatable property (callers pass the public parsers, e.g. ColorParser.INSTANCE::parse).
package b.b.a.b0;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ValueParser<V> {
  V parse(JsonReader reader, float scale) throws IOException;
}
