/*
 * A plain holder for one SMS search hit, filled by the code that runs the message search and read
 * by SmsResultView when it binds a row.
 */
package unnamed;

import android.net.Uri;

/** The latest matching message of one SMS thread. */
public class SmsItem extends SearchEntity {
    /**
     * Can be null; the row then shows the address instead (see SmsResultView.bindRow).
     */
    private String person;
    private String address;
    /**
     * Kept as a ready-made string; the row displays it as it is, with no date formatting.
     */
    private String date;
    private String body;
    private String threadId;
    private Uri photoUri;

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public void setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
    }
}
