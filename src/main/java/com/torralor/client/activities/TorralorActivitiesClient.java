package com.torralor.client.activities;

import com.torralor.client.TorralorBaseClient;
import com.torralor.models.TorralorActivity;

import java.io.IOException;
import java.util.List;

import org.opensocial.RequestException;
import org.opensocial.Response;
import org.opensocial.models.Activity;
import org.opensocial.models.Model;

/**
 * Activity reads and writes for a user or for that user's friends. Each read is offered both as a
 * raw Response and as a list of TorralorActivity entries.
 */
public interface TorralorActivitiesClient extends TorralorBaseClient {
	public Model createActivities(Activity pActivity)
			throws RequestException, IOException;

	public Response getActivities() throws RequestException, IOException;

	public List<TorralorActivity> getActivitiesAsList() throws RequestException,
			IOException;

	public Response getActivities(String pUserId) throws RequestException,
			IOException;

	public List<TorralorActivity> getActivitiesAsList(String pUserId)
			throws RequestException, IOException;

	public Response getFriendActivities() throws RequestException, IOException;

	public List<TorralorActivity> getFriendActivitiesAsList()
			throws RequestException, IOException;

	public Response getFriendActivities(String pUserId)
			throws RequestException, IOException;

	public List<TorralorActivity> getFriendActivitiesAsList(String pUserId)
			throws RequestException, IOException;
}
