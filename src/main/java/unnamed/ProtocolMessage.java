/*
 * Holds the header fields of a protocol message, each set separately. toString renders version,
 * type, msb, lsb and message code as a JSON object; flags and subType are stored but not rendered.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolMessage {
    public long msb;
    public long lsb;
    public int messageCode;
    public byte version = 1;
    public int flags = 0;
    public byte type = 1;
    public short subType = 0;

    public void setVersion(byte version) {
        this.version = version;
    }

    public void setType(byte type) {
        this.type = type;
    }

    /**
     * Returns an empty string if building the JSON fails.
     */
    @Override
    public String toString() {
        try {
            JSONObject object = new JSONObject();
            object.put("ver", version);
            object.put("type", type);
            object.put("msb", msb);
            object.put("lsb", lsb);
            object.put("mcd", messageCode);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setLsb(long lsb) {
        this.lsb = lsb;
    }

    public void setSubType(short subType) {
        this.subType = subType;
    }

    /**
     * Rejects zero and negative codes with a RuntimeException and keeps the previous value; a new
     * message holds 0 until this succeeds.
     */
    public void setMessageCode(int messageCode) {
        if (messageCode <= 0) {
            throw new RuntimeException("invalid message code.");
        }
        this.messageCode = messageCode;
    }

    public void setMsb(long msb) {
        this.msb = msb;
    }
}
