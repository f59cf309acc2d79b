// Stands in for the OpenSocial Java client library's org.opensocial.Response (the entries a reply carried).
package org.opensocial;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.opensocial.models.Model;

public class Response {

    private final List<Model> entries = new ArrayList<Model>();

    /** content: a JSON list of entries, one entry (object) or null; each entry is copied into modelClass. */
    Response(Object content, Class<? extends Model> modelClass) throws RequestException {
        List<?> items = content instanceof List ? (List<?>) content
                : content instanceof Map ? List.of(content) : List.of();
        for (Object item : items) {
            try {
                Model model = modelClass.getDeclaredConstructor().newInstance();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) item).entrySet()) {
                    model.put(String.valueOf(e.getKey()), e.getValue());
                }
                entries.add(model);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new RequestException("cannot read entry as " + modelClass.getName() + ": " + e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> getEntries() {
        return (List<T>) entries;
    }

    public Model getEntry() {
        return entries.isEmpty() ? null : entries.get(0);
    }
}
