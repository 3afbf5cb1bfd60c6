/*
 * A capture-request key/value pair: create builds the concrete holder, and apply writes the pair
 * into a CaptureRequest.Builder.
 */
package androidx.camera.core;

import android.hardware.camera2.CaptureRequest;
import android.util.Log;

public abstract class CaptureRequestParameter<T> {

  private static final String TAG = "CaptureRequestParameter";

  CaptureRequestParameter() {
  }

  public static <T> CaptureRequestParameter<T> create(CaptureRequest.Key<T> key,
    T value) {
    return new AutoValue_CaptureRequestParameter<>(key, value);
  }

  public abstract CaptureRequest.Key<T> getKey();

  public abstract T getValue();

  public final void apply(CaptureRequest.Builder builder) {
    // A key the builder rejects with IllegalArgumentException is only logged, so the request is
    // built without it and the caller gets no error.
    try {
      builder.set(getKey(), getValue());
    } catch (IllegalArgumentException e) {
      Log.e(TAG, "CaptureRequest.Key is not supported: " + getKey());
    }
  }
}
