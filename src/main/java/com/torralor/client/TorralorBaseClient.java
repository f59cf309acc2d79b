/*
 * Contract for an OpenSocial client that sends Request objects after applying paging, field
 * selection and extra parameters, and that reports the viewer id it acts for.
 */
package com.torralor.client;

import java.io.IOException;

import org.opensocial.Request;
import org.opensocial.RequestException;
import org.opensocial.Response;

public interface TorralorBaseClient {
	public Response send(Request pRequest)throws RequestException, IOException;

	public void addParameter(String name, String param);

	public void setItemsPerPage(int pItemsPerPage);

	public void setStartIndex(int pStartIndex);

	public void setFieldsParameter(String[] pFieldsParameter);

	public String getViwerID();
}
