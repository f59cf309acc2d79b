// Stands in for the OpenSocial Java client library's org.opensocial.services.PeopleService (people request builder).
package org.opensocial.services;

/**
 * Builds no requests, unlike the client library's PeopleService with getViewer and getFriends.
 */
public class PeopleService extends Service {
}
