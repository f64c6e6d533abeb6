/*
 * ApiResult of ResultData that also carries a raw JSONObject, with getter and setter.
 */
package unnamed;

import org.json.JSONObject;

public class JsonHolder extends ApiResult<ResultData> {

  public JSONObject json;

  public void setJson(JSONObject json) {
    this.json = json;
  }

  public JSONObject getJson() {
    return json;
  }
}
