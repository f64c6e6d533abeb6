/*
 * Holds an icon's title and subtitle, set once at construction, plus a separately assigned bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public class IconInfo {
	public Bitmap icon;
	public final String title;
	public final String subtitle;
	public IconInfo(int id, int version, String title, String subtitle, String iconSize) {
		this.title = title;
		this.subtitle = subtitle;
	}
}
