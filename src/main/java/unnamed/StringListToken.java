package unnamed;

import java.util.ArrayList;

/**
 * Fixes ListCallbackBase's type argument to ArrayList<String>. It adds no members.
 */
public final class StringListToken extends ListCallbackBase<ArrayList<String>> {}
