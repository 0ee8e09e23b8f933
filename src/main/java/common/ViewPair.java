package common;

/**
 * Two views held together: for an included layout, its root as the first and the view the caller
 * works with as the second (often the same view).
 */
public final class ViewPair {
    public final Object first;
    public final Object second;

    public ViewPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
