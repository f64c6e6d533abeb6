package unnamed;

import java.io.File;

/**
 * Holds a File as a ValueResource and adds nothing beyond the constructor.
 */
public class FileWrapper extends ValueResource<File> {
  public FileWrapper(File resource) {
    super(resource);
  }
}
