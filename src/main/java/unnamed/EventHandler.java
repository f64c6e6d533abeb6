package unnamed;

import java.io.IOException;

public abstract class EventHandler {

    public static EventHandler instance;

    public abstract void dispatch(final JsonIn reader) throws IOException;
}
