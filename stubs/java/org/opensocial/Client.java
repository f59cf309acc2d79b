// Stands in for the OpenSocial Java client library's org.opensocial.Client (sends a Request over JSON-RPC or REST).
package org.opensocial;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.opensocial.auth.AuthScheme;
import org.opensocial.models.Model;
import org.opensocial.providers.Provider;

/** JSON-RPC to the provider's RPC endpoint when it has one, otherwise REST to its REST endpoint. */
public class Client {

    private final Provider provider;
    private final AuthScheme authScheme;

    public Client(Provider provider, AuthScheme authScheme) {
        this.provider = provider;
        this.authScheme = authScheme;
    }

    public Response send(Request request) throws RequestException, IOException {
        if (provider.getRpcEndpoint() != null) {
            JSONObject call = new JSONObject();
            call.put("id", "key");
            call.put("method", request.getRpcMethod());
            call.put("params", request.rpcParams());
            Object reply = exchange("POST", provider.getRpcEndpoint(), "[" + Model.toJson(call) + "]");
            Object item = reply instanceof List && !((List<?>) reply).isEmpty() ? ((List<?>) reply).get(0) : reply;
            if (!(item instanceof Map)) {
                throw new RequestException("unexpected reply: " + reply);
            }
            Map<?, ?> result = (Map<?, ?>) item;
            if (result.get("error") != null) {
                throw new RequestException(errorText(result.get("error")));
            }
            Object data = result.get("data");
            Object list = data instanceof Map ? ((Map<?, ?>) data).get("list") : null;
            return new Response(list != null ? list : data, request.getModelClass());
        }
        Object reply = exchange(request.getRestMethod(), request.restUrl(provider.getRestEndpoint()), request.restBody());
        return new Response(reply instanceof Map ? ((Map<?, ?>) reply).get("entry") : null, request.getModelClass());
    }

    /** Sends the signed call; a refusal (HTTP 4xx/5xx) becomes a RequestException. */
    private Object exchange(String method, String url, String body) throws RequestException, IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(authScheme.sign(method, url)).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        String text = read(status >= 400 ? c.getErrorStream() : c.getInputStream());
        Object reply = JSONValue.parse(text);
        if (status >= 400) {
            throw new RequestException(reply instanceof Map && ((Map<?, ?>) reply).get("error") != null
                    ? errorText(((Map<?, ?>) reply).get("error")) : status + " " + text);
        }
        return reply;
    }

    private static String errorText(Object error) {
        if (error instanceof Map) {
            return ((Map<?, ?>) error).get("code") + " " + ((Map<?, ?>) error).get("message");
        }
        return String.valueOf(error);
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            s.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
