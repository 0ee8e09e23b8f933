/*
 * Single-method supplier returning a list of androidx.camera.core.impl.d_2 instances.
 */
package app.util3;

import java.util.List;

public interface UseCaseProvider {
    List<androidx.camera.core.impl.d_2> getUseCases();
}
