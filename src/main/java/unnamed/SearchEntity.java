/*
 * Holds a single string that callers read to tell the result's kind; it is null until set.
 */
package unnamed;

/** One local search result; the entity type tells which kind it is ("AppItem", "ContactItem", ...). */
public class SearchEntity {
    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }
}
