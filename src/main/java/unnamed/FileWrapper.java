package unnamed;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

/**
 * Holds a File as a SimpleResource and adds nothing beyond the constructor.
 */
public class FileWrapper extends SimpleResource<File> {
  public FileWrapper(File resource) {
    super(resource);
  }
}
