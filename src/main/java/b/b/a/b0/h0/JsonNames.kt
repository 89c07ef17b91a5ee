package b.b.a.b0.h0

/** The minified names AppUtils' keyframe loaders use for Lottie's public JSON reader and its error. */
typealias c = com.airbnb.lottie.parser.moshi.JsonReader

/** Lottie's JsonEncodingException is not public; its public form throws IOException. */
typealias b_2 = java.io.IOException
