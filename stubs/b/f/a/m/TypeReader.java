// Stands in for Glide's private ImageHeaderParserUtils.TypeReader: asks one parser for the type.
package b.f.a.m;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface TypeReader {
  ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
}
