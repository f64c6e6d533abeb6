/*
 * Abstract base that adds nothing; concrete subclasses must supply ReaderCallback's methods.
 */
package unnamed;

public abstract class ReaderBaseCallback implements ReaderCallback {}
