// Stand-in backend, part 4: app info and pages, help, feedback, appeals, messages and reports.
package backend;

import java.util.Map;

public final class Service {

    private final Backend backend;

    Service(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Backend.Endpoint> e) {
    }

    /** Sends the user a message for the message centre. */
    public void message(String uid, String title, String content) {
    }
}
