/*
 * A single eagerly created instance hands out its own excluded-package set. A caller that adds to
 * the returned set changes what every later caller sees.
 */
package unnamed;

import java.util.HashSet;

/** Packages the local app search leaves out; none are configured. */
public class AppFilterConfig {
    private static final AppFilterConfig instance = new AppFilterConfig();
    private final HashSet<String> excludedPackages = new HashSet<>();

    public static AppFilterConfig getInstance() {
        return instance;
    }

    public HashSet<String> getExcludedPackages() {
        return excludedPackages;
    }
}
