package unnamed;

/** What a host app registers (through META-INF/services) to hear from the swipe search. */
public interface SearchLibraryCallBack {
}
