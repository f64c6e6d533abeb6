/*
 * A plain data holder for a search item's type, title and url.
 */
package unnamed;

public class SearchItem2 {
   public int type;
   public String title;
   public String url;
}
