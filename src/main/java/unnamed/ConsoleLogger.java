/*
 * Logger that prints each message as "file(line): message (KIND)". For example, printError("x",
 * "a.txt", 3) prints "a.txt(3): x (ERROR)". Notes and warnings go to standard output, errors to
 * standard error.
 */
package unnamed;

public class ConsoleLogger implements Logger3
{
    @Override
    public void printNote(String msg, String filename, int line) {
        System.out.println(filename + "(" + line + "): " + msg + " (NOTE)");
    }
    @Override
    public void printError(String msg, String filename, int line) {
        System.err.println(filename + "(" + line + "): " + msg + " (ERROR)");
    }
    @Override
    public void printWarning(String msg, String filename, int line) {
        System.out.println(filename + "(" + line + "): " + msg + " (WARNING)");
    }
}
