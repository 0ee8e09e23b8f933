/*
 * Adapts an int-valued property to Android's Property type: subclasses supply read and write, and
 * set unboxes the Integer it receives and hands it to write.
 */
package app.animation;

import android.annotation.TargetApi;
import android.util.Property;

@TargetApi(14)
public abstract class IntProperty<T> extends Property<T, Integer> {
    public abstract Integer read(T object);

    public abstract void write(T object, int value);

    public IntProperty() {
        super(Integer.class, null);
    }

    @Override
    public void set(T object, Integer value) {
        // Unboxing to int here throws NullPointerException if value is null.
        write(object, value);
    }
}
