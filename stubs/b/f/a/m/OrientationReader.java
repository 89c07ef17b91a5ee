// Stands in for Glide's private ImageHeaderParserUtils.OrientationReader: asks one parser for the
// EXIF orientation.
package b.f.a.m;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface OrientationReader {
  int getOrientation(ImageHeaderParser parser) throws IOException;
}
