// Stand-in for Square's Seismic (com.squareup.seismic), which this registry doesn't serve: only the
// listener interface that the app's shake handling implements.
package com.squareup.seismic;

public class ShakeDetector {
  /** Told when the device is shaken. */
  public interface Listener {
    void hearShake();
  }
}
