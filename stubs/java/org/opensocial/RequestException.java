// Stands in for the OpenSocial Java client library's org.opensocial.RequestException (a refused or failed request).
package org.opensocial;

public class RequestException extends Exception {

    private static final long serialVersionUID = 1L;

    public RequestException(String message) {
        super(message);
    }
}
