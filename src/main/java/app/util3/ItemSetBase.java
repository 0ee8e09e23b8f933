/*
 * Base class holding a mutable hash set of items; each subclass must provide its own clone.
 */
package app.util3;

import java.util.HashSet;
import java.util.Set;

public abstract class ItemSetBase<C> {
    public Set<C> items = new HashSet<>();


    @Override
    public abstract ItemSetBase<C> clone();
}
