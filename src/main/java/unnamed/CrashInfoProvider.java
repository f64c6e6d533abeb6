/*
 * Supplies a map of extra string pairs for crash reporting; the map may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bytedance.tea.crash.c_2;

import java.util.Map;

public interface CrashInfoProvider {
  @Nullable Map<? extends String, ? extends String> collectExtras(c_2 context);
}
