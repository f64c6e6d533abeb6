package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Fixes TypeToken's type argument to ArrayList<String>. It adds no members.
 */
public final class StringListToken extends TypeToken<ArrayList<String>> {}
