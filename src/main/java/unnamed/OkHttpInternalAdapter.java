/*
 * Implements HttpInternal by forwarding each call directly to the matching method or field of the
 * headers builder, connection pool, address, response builder or connection spec. It adds no logic
 * of its own, so behaviour comes entirely from those objects.
 */
package unnamed;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

public final class OkHttpInternalAdapter extends HttpInternal {
    @Override public void addLenient(HttpHeaders.HeadersBuilder builder, String line) {
        builder.addLine(line);
    }

    @Override public void addLenient(HttpHeaders.HeadersBuilder builder, String name, String value) {
        builder.addLenientPair(name, value);
    }

    @Override
    public void put(ConnectionPool pool, ConnectionRoute connection) {
        pool.put(connection);
    }

    @Override
    public boolean connectionBecameIdle(ConnectionPool pool, ConnectionRoute connection) {
        return pool.connectionBecameIdle(connection);
    }

    @Override
    public ConnectionRoute get(ConnectionPool pool, Address address, RouteSelector selector, CallHolder holder) {
        return pool.get(address, selector, holder);
    }

    @Override
    public boolean equalsAddress(Address first, Address second) {
        // Equality here is whatever Address.matches decides, not Object.equals.
        return first.matches(second);
    }

    @Override
    public Socket deduplicate(ConnectionPool pool, Address address, RouteSelector selector) {
        return pool.deduplicate(address, selector);
    }

    @Override
    public RouteDatabase routeDatabase(ConnectionPool pool) {
        // Reads the pool's routeDatabase field directly rather than through a method.
        return pool.routeDatabase;
    }

    @Override
    public int code(HttpResponse.ResponseBuilder builder) {
        // Returns the builder's code field as it stands.
        return builder.code;
    }

    @Override public void apply(ConnectionSpec spec, SSLSocket socket, boolean isFallback) {
        spec.apply(socket, isFallback);
    }
}
