// Stands in for the OpenSocial Java client library's org.opensocial.models.Person (a person entry).
package org.opensocial.models;

public class Person extends Model {

    private static final long serialVersionUID = 1L;

    public String getId() {
        return getFieldAsString("id");
    }

    public String getDisplayName() {
        return getFieldAsString("displayName");
    }

    public String getThumbnailUrl() {
        return getFieldAsString("thumbnailUrl");
    }
}
