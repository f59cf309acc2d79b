// Stands in for the OpenSocial Java client library's org.opensocial.providers.Provider (a container's endpoints).
package org.opensocial.providers;

public class Provider {

    /**
     * Name, version and the three OAuth URLs are only stored here; the library's Provider has
     * getters for them.
     */
    private String name;
    private String version;
    private String restEndpoint;
    private String rpcEndpoint;
    private String authorizeUrl;
    private String accessTokenUrl;
    private String requestTokenUrl;

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setRestEndpoint(String restEndpoint) {
        this.restEndpoint = restEndpoint;
    }

    public void setRpcEndpoint(String rpcEndpoint) {
        this.rpcEndpoint = rpcEndpoint;
    }

    public void setAuthorizeUrl(String authorizeUrl) {
        this.authorizeUrl = authorizeUrl;
    }

    public void setAccessTokenUrl(String accessTokenUrl) {
        this.accessTokenUrl = accessTokenUrl;
    }

    public void setRequestTokenUrl(String requestTokenUrl) {
        this.requestTokenUrl = requestTokenUrl;
    }

    public String getRestEndpoint() {
        return restEndpoint;
    }

    public String getRpcEndpoint() {
        return rpcEndpoint;
    }
}
