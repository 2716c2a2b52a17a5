// Stand-in backend, part 3: balance, top-up and deposit trades, refunds, records and coupons.
package backend;

import java.util.Map;

public final class Wallet {

    private final Backend backend;

    Wallet(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Backend.Endpoint> e) {
    }

    /** Takes a ride's fee from the user's money and records the consumption. */
    public void spend(String uid, double fee) {
    }
}
