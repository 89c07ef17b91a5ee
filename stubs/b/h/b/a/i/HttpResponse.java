// Stands in for the private HttpResponse of datatransport's CCT backend (CctTransportBackend):
// HTTP status code and the redirect URL (null when there is none).
package b.h.b.a.i;

import java.net.URL;

public final class HttpResponse {
  public final int code;
  public final URL redirectUrl;

  public HttpResponse(int code, URL redirectUrl) {
    this.code = code;
    this.redirectUrl = redirectUrl;
  }
}
