package app.camera;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.util.Size;

import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.g_2;
import androidx.camera.core.impl.i_2;
import androidx.camera.core.impl.j_2;
import androidx.camera.core.impl.m_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.target.TargetOptions;
import app.util3.CaptureCallback;
import app.util3.DialogUtils;
import app.util3.MutableTagBundle;
import app.util3.TagBundle;

/** A use case represents a set of required capabilities to serve one feature. */
public abstract class UseCase {

  /**
   * Listener for state change events.
   */
  public interface UseCaseListener {

    /** Information about the UseCase has been updated. */
    void onUpdated(UseCase useCase);

    /** The use case is now active. */
    void onActivated(UseCase useCase);

    /** The use case is no longer active. */
    void onDeactivated(UseCase useCase);
  }

  /** Internal state of the use case. */
  private enum State {
    /** Use case is inactive. */
    INACTIVE,
    /** Use case is active. */
    ACTIVE
  }

  /** Set of listeners that receive events. */
  public final Set<UseCaseListener> listeners =
      new HashSet<>();

  public final Object cameraLock = new Object();

  /** The currently attached camera. */
  public CameraInternal camera;

  /** Current state of the use case. */
  public State state = State.INACTIVE;

  /** Viewport crop rectangle. */
  public Rect viewPortCrop;

  /** Config merged last in {@link #mergeConfigs}. */
  public m_2<?> defaultConfig;

  /** Current config for this use case. */
  public m_2<?> currentConfig;

  /** Config used as the base in {@link #mergeConfigs}. */
  public m_2<?> userConfig;

  /** Target resolution. */
  public Size targetResolution;

  /** Final configuration built from combining different config sources. */
  public m_2<?> effectiveConfig;

  /**
   * Creates an instance of the use case.
   *
   * @param config the configuration defining the behavior of this use case.
   */
  public UseCase(m_2<?> config) {
    // Builds an empty session configuration whose result is not kept.
    new ArrayList<>();
    ArrayList surfaces = new ArrayList<>(0);
    ArrayList deviceStateCallbacks = new ArrayList<>(0);
    ArrayList sessionStateCallbacks = new ArrayList<>(0);
    ArrayList errorListeners = new ArrayList<>(0);
    HashSet captureSurfaces = new HashSet<>();
    i_2 options = i_2.l();
    ArrayList<CaptureCallback> captureCallbacks = new ArrayList<>();
    ArrayMap<String, Integer> tags = new ArrayMap<>();
    TagBundle tagBundle = new MutableTagBundle(tags);
    Object captureOption = c_2.e;
    ArrayList surfaceList = new ArrayList<>(captureSurfaces);
    j_2 optionsBundle = j_2.k(options);
    TagBundle emptyTags = TagBundle.EMPTY;
    ArrayMap<String, Integer> tagCopy = new ArrayMap<>();
    for (String key : tags.keySet()) {
      tagCopy.put(key, tagBundle.getTag(key));
    }
    TagBundle tagBundleCopy = new TagBundle(tagCopy);
    new c_2(surfaceList, optionsBundle, -1, captureCallbacks, false, tagBundleCopy);
    Collections.unmodifiableList(surfaces);
    Collections.unmodifiableList(deviceStateCallbacks);
    Collections.unmodifiableList(sessionStateCallbacks);
    Collections.unmodifiableList(errorListeners);
    currentConfig = config;
    effectiveConfig = currentConfig;
  }

  /**
   * Gets a {@link CameraInternal} for the use case.
   */
  public CameraInternal getCamera() {
    synchronized (cameraLock) {
      return camera;
    }
  }

  /**
   * Gets a {@link CameraControlInternal} for the use case.
   */
  public CameraControlInternal getCameraControl() {
    synchronized (cameraLock) {
      if (camera == null) {
        return CameraControlInternal.a;
      }
      return camera.g();
    }
  }

  /**
   * Returns the id of the attached camera; fails when no camera is attached.
   */
  public String getCameraId() {
    CameraInternal camera = getCamera();
    androidx.appcompat.widget.h_2.d(camera, "No camera attached to use case: " + this);
    return camera.h().a();
  }

  /**
   * Returns the use case's name.
   *
   * <p>Name of use case provides useful logging information.
   */
  public String getName() {
    return effectiveConfig.h("<UnknownUseCase-" + hashCode() + ">");
  }

  /**
   * Returns the sensor rotation degrees of the given camera for this use case's target rotation.
   */
  public int getRelativeRotation(CameraInternal camera) {
    return camera.h().d(getTargetRotation());
  }

  /**
   * Returns the target rotation of the effective config, 0 when it is not set.
   */
  @SuppressLint("WrongConstant")
  public int getTargetRotation() {
    g_2 config = (g_2) effectiveConfig;
    return config.j(0);
  }

  /**
   * Merges two configs into one config.
   *
   * @param defaultConfig config whose options are merged last.
   * @param userConfig config used as the base of the merged config.
   * @return a merged config built through {@link #createBuilder} and {@link #buildConfig}.
   */
  @SuppressWarnings("unchecked")
  public m_2<?> mergeConfigs(m_2<?> defaultConfig,
      m_2<?> userConfig) {
    // Merge in source configuration
    i_2 builder;
    if (userConfig != null) {
      builder = i_2.m((m_2<?>) userConfig);
      // Don't copy this option from userConfig
      builder.m.remove(TargetOptions.TARGET_NAME);
    } else {
      builder = i_2.l();
    }
    // The current config overrides the user config.
    for (Config.a_2 config : currentConfig.c()) {
      builder.n(config,  currentConfig.e(config),
          currentConfig.a(config));
    }

    // Merge in default configuration
    if (defaultConfig != null) {
      for (Config.a_2 config : defaultConfig.c()) {
        if (config.a().equals(TargetOptions.TARGET_NAME.a())) {
          continue;
        }
        builder.n(config,  defaultConfig.getConfig().e(config),
            defaultConfig.getConfig().a(config));
      }
    }

    // Remove the rotation option when the g_2.d option is present.
    if (builder.b(g_2.d)) {
      Config.a_2<Integer> targetRotation = g_2.b;
      if (builder.b(targetRotation)) {
        builder.m.remove(targetRotation);
      }
    }
    return buildConfig(createBuilder(builder));
  }

  /**
   * Returns the builder used to extend the current use case configuration.
   *
   * @param config the configuration which can be used to base this builder off of.
   * @return the builder used to later create extended configuration.
   */
  public abstract m_2.a_2<?, ?, ?> createBuilder(Config config);

  /**
   * Marks this use case as active and notifies listeners.
   */
  public final void activate() {
    state = State.ACTIVE;
    notifyState();
  }

  /** Notifies listeners that this use case has been updated. */
  public final void notifyUpdated() {
    for (UseCaseListener listener : listeners) {
      listener.onUpdated(this);
    }
  }

  /**
   * Notifies listeners of the current state of the {@link UseCase}.
   */
  public final void notifyState() {
    switch (state) {
      case ACTIVE:
        for (UseCaseListener listener : listeners) {
          listener.onActivated(this);
        }
        break;
      case INACTIVE:
        for (UseCaseListener listener : listeners) {
          listener.onDeactivated(this);
        }
        break;
    }
  }

  /**
   * Builds the configuration from the given builder.
   *
   * @param builder The {@link m_2} builder to base the configuration off of.
   * @return The built configuration.
   */
  public m_2<?> buildConfig(m_2.a_2<?, ?, ?> builder) {
    return builder.c();
  }

  /**
   * Sets the target rotation of this {@link UseCase}.
   *
   * @return false when the rotation is unchanged.
   */
  public boolean setTargetRotation(int rotation) {
    int currentRotation =
        ((g_2) effectiveConfig).j(-1);
    if (currentRotation != -1 && currentRotation == rotation) {
      // Nothing has changed, so don't do anything.
      return false;
    }
    m_2.a_2<?, ?, ?> builder =
        createBuilder(currentConfig);

    g_2 oldConfig = (g_2) builder.c();
    int oldRotation = oldConfig.j(-1);
    if (oldRotation == -1 || oldRotation != rotation) {
      ((g_2.a_2) builder).d(rotation);
    }
    // A change of 90 or 270 degrees swaps the width and height of the target resolution.
    if (oldRotation != -1 && rotation != -1 && oldRotation != rotation) {
      if (Math.abs(
          DialogUtils.surfaceRotationToDegrees(rotation)
              - DialogUtils.surfaceRotationToDegrees(oldRotation)) % 180 == 90) {
        Size newResolution = oldConfig.g(null);
        if (newResolution != null) {
          ((g_2.a_2) builder)
              .a(new Size(newResolution.getHeight(), newResolution.getWidth()));
        }
      }
    }
    currentConfig = builder.c();
    effectiveConfig = mergeConfigs(defaultConfig, userConfig);

    return true;
  }
}
