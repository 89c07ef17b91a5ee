// Stands in for Glide's private orientation reader over a marked stream (in
// ImageHeaderParserUtils): each parser reads from the mark, and the stream goes back to it afterwards.
package b.f.a.m;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

public class StreamOrientationReader implements OrientationReader {
  private final InputStream is;
  private final ArrayPool pool;

  public StreamOrientationReader(InputStream is, ArrayPool pool) {
    this.is = is;
    this.pool = pool;
  }

  @Override public int getOrientation(ImageHeaderParser parser) throws IOException {
    try {
      return parser.getOrientation(is, pool);
    } finally {
      is.reset();
    }
  }
}
