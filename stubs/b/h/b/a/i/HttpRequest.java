// Stands in for the private HttpRequest of datatransport's CCT backend (CctTransportBackend),
// which AppUtils.followRedirects passes along: URL, request body, API key.
package b.h.b.a.i;

import java.net.URL;

public final class HttpRequest {
  public final URL url;
  public final Object requestBody;
  public final String apiKey;

  public HttpRequest(URL url, Object requestBody, String apiKey) {
    this.url = url;
    this.requestBody = requestBody;
    this.apiKey = apiKey;
  }
}
