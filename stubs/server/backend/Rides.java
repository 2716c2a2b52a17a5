// Stand-in backend, part 2: the fleet, reservations, unlock, rides, settlement, trips and comments.
package backend;

import java.util.Map;

public final class Rides {

    private final Backend backend;

    Rides(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Backend.Endpoint> e) {
    }

    /**
     * For other areas' tests: records a ride of {@code minutes} by the user as ridden and settled,
     * and gives its order id.
     */
    public String recordRide(String uid, int minutes) {
        throw new UnsupportedOperationException("not yet");
    }
}
