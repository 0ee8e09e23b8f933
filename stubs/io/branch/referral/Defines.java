// Plain stand-in for the Branch SDK (io.branch.referral.Defines).
package io.branch.referral;

/**
 * Names used in Branch requests.
 */
public class Defines {

    public enum Jsonkey {
        Identity("identity"),
        Description("description");

        private final String key;

        Jsonkey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public enum RequestPath {
        TrackStandardEvent,
        TrackCustomEvent
    }
}
