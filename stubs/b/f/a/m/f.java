// Stands in for Glide's private type reader over a marked stream (in ImageHeaderParserUtils):
// each parser reads from the mark, and the stream goes back to it afterwards.
package b.f.a.m;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

public class f implements l_2 {
  private final InputStream is;

  public f(InputStream is) {
    this.is = is;
  }

  @Override public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
    try {
      return parser.getType(is);
    } finally {
      is.reset();
    }
  }
}
