package app.service;

import android.os.IBinder;

import app.customtabs.TabsCallback;

/**
 * Wraps a callback so that it is compared and hashed by its binder.
 */
public class BinderWrapper {

  public final TabsCallback service;

  public BinderWrapper(TabsCallback service) {
    this.service = service;
  }

  public IBinder getBinder() {
    return service.asBinder();
  }

  /**
   * Equality and hash use the binder, so wrappers around different callback objects for the same
   * remote binder match as map keys.
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof BinderWrapper)) return false;
    return ((BinderWrapper) obj).getBinder().equals(service.asBinder());
  }

  @Override
  public int hashCode() {
    return getBinder().hashCode();
  }
}
