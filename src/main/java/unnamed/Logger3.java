/*
 * Three severity levels of parser messages, each tied to a source file name and a line number.
 */
package unnamed;

/**
 * Receives parser messages with the file name and line they refer to.
 */
public interface Logger3 {
    void printNote(String msg, String filename, int line);

    void printError(String msg, String filename, int line);

    void printWarning(String msg, String filename, int line);
}
