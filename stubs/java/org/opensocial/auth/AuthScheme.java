// Stands in for the OpenSocial Java client library's org.opensocial.auth.AuthScheme (how a request is signed).
package org.opensocial.auth;

public interface AuthScheme {

    /** The url with the parameters that authorise the request added to its query. */
    String sign(String method, String url);
}
