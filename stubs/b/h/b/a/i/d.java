// Stands in for the private HttpRequest / HttpResponse pair of datatransport's CCT backend
// (CctTransportBackend), which AppUtils.followRedirects passes along.
package b.h.b.a.i;

import java.net.URL;

public class d {

  /** A request: URL, request body, API key. */
  public static final class a {
    public final URL a;
    public final Object b;
    public final String c;

    public a(URL url, Object requestBody, String apiKey) {
      this.a = url;
      this.b = requestBody;
      this.c = apiKey;
    }
  }

  /** A response: HTTP status code and the redirect URL (null when there is none). */
  public static final class b_2 {
    public final int a;
    public final URL b;

    public b_2(int code, URL redirectUrl) {
      this.a = code;
      this.b = redirectUrl;
    }
  }
}
