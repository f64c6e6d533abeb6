/*
 * Works out the Java major version once, at class load, from the java.version property, defaulting
 * to 6 when nothing can be parsed.
 */
package unnamed;

public abstract class JavaVersion {
	public static final int majorVersion;

	static {
		int version = -1;
		String parts = System.getProperty("java.version");
		try {
			String[] segments = parts.split("[._]");
			int i = Integer.parseInt(segments[0]);
			// A leading 1 means the old scheme: "1.8.0_292" gives 8, while "11.0.2" gives 11.
			version = i == 1 && segments.length > 1 ? Integer.parseInt(segments[1]) : i;
		} catch (NumberFormatException e) {}

		if (-1 == version) {
			try {
				StringBuilder builder = new StringBuilder();

				// Fallback for strings such as "9-ea" whose first segment is not a number: keeps
				// the leading digits, giving 9; no leading digits makes parseInt fail and leaves
				// -1.
				for (int i = 0; i < parts.length(); ++i) {
					char ch = parts.charAt(i);
					if (!Character.isDigit(ch)) {
						break;
					}

					builder.append(ch);
				}

				version = Integer.parseInt(builder.toString());
			} catch (NumberFormatException ex) {}
		}

		majorVersion = -1 == version ? 6 : version;
	}
}
