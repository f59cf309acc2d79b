// Stands in for the OpenSocial Java client library's org.opensocial.models.Activity (an activity entry).
package org.opensocial.models;

import java.util.Map;

public class Activity extends Model {

    private static final long serialVersionUID = 1L;

    public String getId() {
        return getFieldAsString("id");
    }

    public String getTitle() {
        return getFieldAsString("title");
    }

    public String getBody() {
        return getFieldAsString("body");
    }

    public String getBodyId() {
        return getFieldAsString("bodyId");
    }

    /** One value of the activity's "templateParams" object, or null. */
    public String getTemplateParameter(String name) {
        Object params = get("templateParams");
        if (!(params instanceof Map)) {
            return null;
        }
        Object value = ((Map<?, ?>) params).get(name);
        return value == null || value instanceof String ? (String) value : toJson(value);
    }
}
