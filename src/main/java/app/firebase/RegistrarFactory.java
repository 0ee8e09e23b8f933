/*
 * Supplies Firebase component factories through three shared instances, chosen by an integer type
 * code. create passes the container to the matching registrar's static method a and returns its
 * result.
 */
package app.firebase;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class RegistrarFactory implements ComponentFactory {
    public static final RegistrarFactory transportFactory = new RegistrarFactory(0);
    public static final RegistrarFactory installationsFactory = new RegistrarFactory(1);
    public static final RegistrarFactory remoteConfigFactory = new RegistrarFactory(2);


    public final int type;

    public RegistrarFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Codes other than 0 and 1 fall to the default, so new RegistrarFactory(5) acts like
        // remoteConfigFactory.
        switch (type) {
            case 0:
                return TransportRegistrar.a(componentContainer);
            case 1:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            default:
                return RemoteConfigRegistrar.a(componentContainer);
        }
    }
}
