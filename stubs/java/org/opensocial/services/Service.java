// Stands in for the OpenSocial Java client library's org.opensocial.services.Service (base of the request builders).
package org.opensocial.services;

public class Service {
}
