// Stands in for the OpenSocial Java client library's org.opensocial.Request (one call: method, path, parameters).
package org.opensocial;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.opensocial.models.Model;

public class Request {

    private final String restTemplate;
    private final String rpcMethod;
    private final String restMethod;
    private Class<? extends Model> modelClass = Model.class;
    private String guid;
    private String selector;
    private String appId;
    private String[] fields;
    private final Map<String, String> parameters = new LinkedHashMap<String, String>();
    private final Map<String, Object> rpcPayload = new LinkedHashMap<String, Object>();
    private Model restPayload;

    public Request(String restTemplate, String rpcMethod, String restMethod) {
        this.restTemplate = restTemplate;
        this.rpcMethod = rpcMethod;
        this.restMethod = restMethod;
    }

    public void setModelClass(Class<? extends Model> modelClass) {
        this.modelClass = modelClass;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setSelector(String selector) {
        this.selector = selector;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void addParameter(String name, String value) {
        parameters.put(name, value);
    }

    public void addParameters(Map<String, String> parameters) {
        this.parameters.putAll(parameters);
    }

    public void setCountParameter(int count) {
        addParameter("count", String.valueOf(count));
    }

    public void setStartIndexParameter(int startIndex) {
        addParameter("startIndex", String.valueOf(startIndex));
    }

    public void setFieldsParameter(String[] fields) {
        this.fields = fields;
    }

    public void addRpcPayloadParameter(String name, Object value) {
        rpcPayload.put(name, value);
    }

    public void addRestPayloadParameters(Model payload) {
        restPayload = payload;
    }

    Class<? extends Model> getModelClass() {
        return modelClass;
    }

    String getRpcMethod() {
        return rpcMethod;
    }

    String getRestMethod() {
        return restMethod;
    }

    /** The "params" object of the JSON-RPC call. */
    Map<String, Object> rpcParams() {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        put(params, "userId", guid);
        put(params, "groupId", selector);
        put(params, "appId", appId);
        params.putAll(parameters);
        if (fields != null) {
            params.put("fields", Arrays.asList(fields));
        }
        params.putAll(rpcPayload);
        return params;
    }

    /** endpoint + the template with guid, selector and app id filled (other slots dropped) + the query. */
    String restUrl(String endpoint) {
        String path = fill(fill(fill(restTemplate, "{guid}", guid), "{selector}", selector), "{appid}", appId)
                .replaceAll("/?\\{[^}]*\\}", "");
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> p : parameters.entrySet()) {
            query.append(query.length() == 0 ? "" : "&").append(encode(p.getKey())).append('=').append(encode(p.getValue()));
        }
        if (fields != null) {
            query.append(query.length() == 0 ? "" : "&").append("fields=").append(encode(String.join(",", fields)));
        }
        return (endpoint.endsWith("/") ? endpoint : endpoint + "/") + path + (query.length() == 0 ? "" : "?" + query);
    }

    String restBody() {
        return restPayload == null ? null : Model.toJson(restPayload);
    }

    private static String fill(String template, String slot, String value) {
        return value == null ? template : template.replace(slot, value);
    }

    private static void put(Map<String, Object> params, String name, String value) {
        if (value != null) {
            params.put(name, value);
        }
    }

    private static String encode(String s) {
        return URLEncoder.encode(String.valueOf(s), StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A")
                .replace("%7E", "~");
    }
}
