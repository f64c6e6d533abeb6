/*
 * Declares a Mapper from String to MappedEvent; its constructor keeps none of its arguments.
 */
package unnamed;

public class StringEventAdapter implements Mapper<String, MappedEvent> {

    public StringEventAdapter(AdapterOwner _this, EventContext context, CallbackBase callback) {}
}
