/*
 * A mutable data holder for one contact hit; as a SearchEntity subclass it is accepted wherever a
 * SearchEntity is.
 */
package unnamed;

import android.net.Uri;

/** A contact found by the local search. */
public class ContactItem extends SearchEntity {
    private String name;
    private String phoneNumber;
    private String lookupKey;
    /**
     * Zero until setContactId runs; the string fields and photoUri stay null until set, and no
     * setter checks its argument.
     */
    private long contactId;
    private Uri photoUri;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
    }
}
