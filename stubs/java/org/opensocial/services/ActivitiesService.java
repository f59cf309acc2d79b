// Stands in for the OpenSocial Java client library's org.opensocial.services.ActivitiesService (activity requests).
package org.opensocial.services;

import org.opensocial.Request;
import org.opensocial.models.Activity;

public class ActivitiesService extends Service {

    /** Posts the activity as the viewer's own, for this application. */
    public static Request createActivity(Activity activity) {
        Request request = new Request("activities/{guid}/{selector}/{appid}", "activities.create", "POST");
        request.setModelClass(Activity.class);
        request.setGuid("@me");
        request.setSelector("@self");
        request.setAppId("@app");
        request.addRpcPayloadParameter("activity", activity);
        request.addRestPayloadParameters(activity);
        return request;
    }
}
