/*
 * Activity client that builds activity requests through ActivitiesService and
 * TorralorActivityService and sends them through the inherited send, which applies credentials and
 * paging. Each no-argument read delegates with "@me" as the user id. The AsList variants call the
 * matching Response-returning method and return response.getEntries(). createActivities returns
 * only the single entry of its response.
 */
package com.torralor.client.activities;

import com.torralor.client.TorralorBaseClientAdapter;
import com.torralor.models.TorralorActivity;
import com.torralor.services.TorralorActivityService;

import java.io.IOException;
import java.util.List;

import org.opensocial.Request;
import org.opensocial.RequestException;
import org.opensocial.Response;
import org.opensocial.models.Activity;
import org.opensocial.models.Model;
import org.opensocial.services.ActivitiesService;

public class TorralorActivitiesClientImp extends TorralorBaseClientAdapter implements
		TorralorActivitiesClient {

	/**
	 * Credentials stay null here, so the base-class setters must fill them before the first send,
	 * because the client is built once.
	 */
	public TorralorActivitiesClientImp() {
	}

	/**
	 * Passes false for useRest, which is handed to TorralorProvider when the client is built.
	 */
	public TorralorActivitiesClientImp(String pConsumerKey,
			String pConsumerSecret, String pViewerID) {
		this(pConsumerKey, pConsumerSecret, pViewerID, false);
	}

	public TorralorActivitiesClientImp(String pConsumerKey,
			String pConsumerSecret, String pViewerID, boolean pUseREST) {

		consumerKey = pConsumerKey;
		consumerSecret = pConsumerSecret;
		viewerID = pViewerID;
		useRest = pUseREST;
	}

	public Model createActivities(Activity pActivity)
			throws RequestException, IOException {
		Request request = ActivitiesService.createActivity(pActivity);
		Response response = send(request);
		
		return response.getEntry();
	}

	public Response getActivities(String pUserId) throws RequestException,
			IOException {
		Request request = null;
		// A null, empty or whitespace-only id such as "  " falls back to the service call that
		// takes no user id, instead of sending a blank id.
		if (pUserId == null || pUserId.trim().length() == 0) {
			request = TorralorActivityService.getActivities();
		} else {
			request = TorralorActivityService.getActivities(pUserId);
		}
		return send(request);
	}


	public Response getFriendActivities(String pUserId)
			throws RequestException, IOException {
		// Unlike getActivities, this has no blank-id fallback, so the id is passed through exactly
		// as given.
		Request request = TorralorActivityService
				.getFriendActivities(pUserId);

		return send(request);
	}

	public Response getFriendActivities() throws RequestException, IOException {
		return getFriendActivities("@me");
	}

	public List<TorralorActivity> getActivitiesAsList() throws RequestException,
			IOException {
		return getActivitiesAsList("@me");
	}

	public Response getActivities() throws RequestException, IOException {
		return getActivities("@me");
	}

	public List<TorralorActivity> getActivitiesAsList(String pUserId)
			throws RequestException, IOException {
		// Going through getActivities(String) gives a blank id the same fallback here.
		Response response = getActivities(pUserId);

		return response.getEntries();
	}

	public List<TorralorActivity> getFriendActivitiesAsList(String pUserId)
			throws RequestException, IOException {
		Response response = getFriendActivities(pUserId);

		return response.getEntries();
	}

	public List<TorralorActivity> getFriendActivitiesAsList()
			throws RequestException, IOException {
		return getFriendActivitiesAsList("@me");
	}
}
