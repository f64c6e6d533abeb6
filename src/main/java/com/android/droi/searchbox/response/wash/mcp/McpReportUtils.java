package com.android.droi.searchbox.response.wash.mcp;

/**
 * Report type codes are Strings, so compare them with equals(). Every value is distinct, and "10"
 * is a two-character code.
 */
public class McpReportUtils {

  public static final String mcp_news_type = "1"; // news
  public static final String mcp_video_type = "2"; // video
  public static final String mcp_ad_type = "3"; // ad
  public static final String mcp_input_type = "4"; // input
  public static final String mcp_hot_type = "5"; // hot item
  public static final String mcp_default_type = "6";
  public static final String mcp_voice_type = "7";
  public static final String mcp_scan_type = "8"; // scan type
  public static final String mcp_btn_click_type = "9"; // btn click type
  public static final String mcp_btn_soso_start_type = "10"; // soso start btn
}
