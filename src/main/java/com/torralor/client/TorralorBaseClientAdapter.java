/*
 * Shared base for the Torralor clients that holds OAuth consumer credentials, the viewer id, a
 * REST flag and per-request settings. On the first send it lazily builds a single org.opensocial
 * Client from those values. Each send stamps the current paging, fields and accumulated parameters
 * onto the outgoing Request before delegating. Setters only change fields, so credentials or
 * useRest changed after the first send do not reach the client that was already built.
 */
package com.torralor.client;

import com.torralor.provider.TorralorProvider;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.opensocial.Client;
import org.opensocial.Request;
import org.opensocial.RequestException;
import org.opensocial.Response;
import org.opensocial.auth.OAuth2LeggedScheme;

public abstract class TorralorBaseClientAdapter implements TorralorBaseClient {

	protected String consumerKey = null;
	protected String consumerSecret = null;
	protected String viewerID = null;
	protected boolean useRest = false;

	protected Client client = null;

	protected int itemsPerPage = 10;
	protected int startIndex = 0;
	protected String[] fieldsParameter = new String[] { "@all" };

	/**
	 * Entries are never removed, so each later request carries every parameter added so far, and
	 * adding a name again overwrites its earlier value.
	 */
	protected Map<String, String> parameters = new HashMap<String, String>();

	protected void instanceClient() {
		// The client is created only once; subclasses must set the credentials and useRest before
		// the first send.
		if (client == null)
			client = new Client(new TorralorProvider(useRest),
					new OAuth2LeggedScheme(consumerKey, consumerSecret, viewerID));
	}

	public Response send(Request pRequest) throws RequestException, IOException {
		instanceClient();

		pRequest.setCountParameter(itemsPerPage);
		pRequest.setStartIndexParameter(startIndex);
		pRequest.setFieldsParameter(fieldsParameter);
		
		// The Request is mutated in place, so a Request reused across sends picks up whatever
		// settings are current at each send.
		if (parameters != null && parameters.size() > 0) {
			pRequest.addParameters(parameters);
		}

		return client.send(pRequest);
	}

	public void setItemsPerPage(int pItemsPerPage) {
		itemsPerPage = pItemsPerPage;
	}

	public void setStartIndex(int pStartIndex) {
		startIndex = pStartIndex;

	}

	public void setFieldsParameter(String[] pFieldsParameter) {
		fieldsParameter = pFieldsParameter;
	}

	public void setConsumerKey(String pConsumerKey) {
		consumerKey = pConsumerKey;
	}

	public void setConsumerSecret(String pConsumerSecret) {
		consumerSecret = pConsumerSecret;
	}

	public void setViewerID(String pViewerID) {
		viewerID = pViewerID;
	}

	public String getViwerID() {
		return viewerID;
	}

	public void setUseRest(boolean pUseRest) {
		useRest = pUseRest;
	}

	public void addParameter(String name, String param) {
		parameters.put(name, param);
	}
}
