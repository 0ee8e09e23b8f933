/*
 * Ranked permission levels, each marked strict or not, compared through covers.
 */
package model.level;

public class PermissionLevel {

    /**
     * VALUES orders ranks 0 to 10, reusing the named constants and holding rank 10 twice, once
     * non-strict and once strict.
     */
    public static final PermissionLevel NONE = new PermissionLevel(0, false),

    MEDIUM = new PermissionLevel(2, false),

    OWNER = new PermissionLevel(4, false),

    ADMIN = new PermissionLevel(6, false),

    ROOT = new PermissionLevel(9, true),

    VALUES[] = {
            NONE,
            new PermissionLevel(1, true),
            MEDIUM,
            new PermissionLevel(3, true),
            OWNER,
            new PermissionLevel(5, true),
            ADMIN,
            new PermissionLevel(7, true),
            new PermissionLevel(8, false),
            ROOT,
            new PermissionLevel(10, false),
            new PermissionLevel(10, true),
    };

    public final int rank;
    public final boolean strict;

    public PermissionLevel(int rank, boolean strict) {
        this.rank = rank;
        this.strict = strict;
    }

    // a higher rank is always covered; an equal rank only by non-strict levels or ROOT
    public boolean covers(PermissionLevel other) {
        // For example, MEDIUM.covers(OWNER) is true since 2 < 4, OWNER.covers(MEDIUM) is false,
        // and VALUES[1] does not cover itself because it is strict.
        int otherRank = other.rank;
        if (rank < otherRank) {
            return true;
        }
        // Groups as (!strict || ROOT == this) ? rank == otherRank : false; ROOT is matched by
        // identity, so another level built as (9, true) is not treated as ROOT.
        return !strict || ROOT == this ? rank == otherRank : false;
    }
}
