/*
 * Runnable that performs one action on a camera controller chosen by mode. Mode 0 clears the
 * pending task and, only when a session exists, applies a freshly built config and notifies a
 * change; mode 1 starts the controller, and any other mode stops it.
 */
package app.camera;

public final class ControllerRunnable implements Runnable{
  public ControllerRunnable(CameraController target, int mode){
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0: {
        CameraController s = target;
        s.pendingTask = null;
        if (s.getSession() != null) {
          s.applyConfig(s.buildConfig(), s.options);
          s.notifyChanged();
        }
        break;
      }
      case 1: {
        CameraController s = target;
        s.start();
        break;
      }
      default: {
        CameraController s = target;
        s.stop();
        break;
      }
    }
  }
  public final int mode;
  public final CameraController target;
}
