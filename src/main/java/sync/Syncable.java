/*
 * Contract for starting a sync that yields a y_2 result; SyncManager implements it.
 */
package sync;

import f7.y_2;

public interface Syncable {
  y_2 sync();
}
