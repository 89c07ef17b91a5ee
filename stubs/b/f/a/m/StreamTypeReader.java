// Stands in for Glide's private type reader over a marked stream (in ImageHeaderParserUtils):
// each parser reads from the mark, and the stream goes back to it afterwards.
package b.f.a.m;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

public class StreamTypeReader implements TypeReader {
  private final InputStream is;

  public StreamTypeReader(InputStream is) {
    this.is = is;
  }

  @Override public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
    try {
      return parser.getType(is);
    } finally {
      is.reset();
    }
  }
}
