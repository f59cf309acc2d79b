// Stands in for the OpenSocial Java client library's org.opensocial.auth.OAuth2LeggedScheme (2-legged OAuth 1.0).
package org.opensocial.auth;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Signs with HMAC-SHA1 over the consumer secret (no token); the requestor id travels as xoauth_requestor_id. */
public class OAuth2LeggedScheme implements AuthScheme {

    private final String consumerKey;
    private final String consumerSecret;
    private final String requestorId;

    public OAuth2LeggedScheme(String consumerKey, String consumerSecret, String requestorId) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
        this.requestorId = requestorId;
    }

    public String sign(String method, String url) {
        int q = url.indexOf('?');
        String base = q < 0 ? url : url.substring(0, q);
        StringBuilder query = new StringBuilder(q < 0 ? "" : url.substring(q + 1));
        add(query, "xoauth_requestor_id", requestorId);
        add(query, "oauth_consumer_key", consumerKey);
        add(query, "oauth_nonce", UUID.randomUUID().toString());
        add(query, "oauth_signature_method", "HMAC-SHA1");
        add(query, "oauth_timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        add(query, "oauth_version", "1.0");
        String signature = signature(method, base, query.toString(), consumerSecret);
        add(query, "oauth_signature", signature);
        return base + "?" + query;
    }

    private static void add(StringBuilder query, String name, String value) {
        if (value == null) {
            return;
        }
        if (query.length() > 0) {
            query.append('&');
        }
        query.append(encode(name)).append('=').append(encode(value));
    }

    /** HMAC-SHA1 of METHOD&url&sorted-parameters (the OAuth 1.0 base string), keyed by secret + "&". */
    private static String signature(String method, String baseUrl, String query, String secret) {
        List<String> pairs = new ArrayList<String>(Arrays.asList(query.split("&")));
        pairs.sort(Comparator.comparing((String p) -> p.substring(0, p.indexOf('=')))
                .thenComparing(p -> p.substring(p.indexOf('=') + 1)));
        String text = method.toUpperCase() + "&" + encode(baseUrl) + "&" + encode(String.join("&", pairs));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            String key = encode(secret == null ? "" : secret) + "&";
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** RFC 3986 percent-encoding, as OAuth 1.0 asks. */
    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
