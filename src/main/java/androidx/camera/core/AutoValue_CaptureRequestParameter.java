/*
 * Pairs one camera2 capture-request key with its value and rejects a null for either at
 * construction, so equals, hashCode and toString never need null checks. Two parameters are equal
 * when both their keys and their values are equal.
 */
package androidx.camera.core;

import android.hardware.camera2.CaptureRequest;

import java.util.Objects;

final class AutoValue_CaptureRequestParameter<T> extends CaptureRequestParameter<T> {

  private final CaptureRequest.Key<T> key;

  private final T value;

  AutoValue_CaptureRequestParameter(
      CaptureRequest.Key<T> key,
      T value) {
    Objects.requireNonNull(key, "Null key");
    this.key = key;
    Objects.requireNonNull(value, "Null value");
    this.value = value;
  }

  @Override
  public CaptureRequest.Key<T> getKey() {
    return key;
  }

  @Override
  public T getValue() {
    return value;
  }

  @Override
  public String toString() {
    return "CaptureRequestParameter{"
         + "key=" + key + ", "
         + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CaptureRequestParameter, not only this class, and reads the other side through
    // its getters rather than its fields.
    if (o instanceof CaptureRequestParameter) {
      CaptureRequestParameter<?> that = (CaptureRequestParameter<?>) o;
      return this.key.equals(that.getKey()) &&
           this.value.equals(that.getValue());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for the key and then the value multiplies by 1000003 and XORs in that
    // hash; int overflow wraps silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.key.hashCode();
    h$ *= 1000003;
    h$ ^= this.value.hashCode();
    return h$;
  }

}
