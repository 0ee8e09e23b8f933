/*
 * Wraps an IntProperty so that code expecting a ValueProperty can read its value: get forwards the
 * object to IntProperty.read and returns the boxed Integer.
 */
package app.animation;

import props.ValueProperty;

public class PropertyGetterAdapter extends ValueProperty {
    public final IntProperty property;

    public PropertyGetterAdapter(IntProperty property, String name) {
        super(null);
        this.property = property;
    }

    @Override
    public Object get(Object object) {
        return this.property.read(object);
    }
}
