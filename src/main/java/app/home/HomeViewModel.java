/*
 * View model with one public pending flag, which starts out false.
 */
package app.home;

import androidx.lifecycle.h0_2;

public final class HomeViewModel extends h0_2 {
    public boolean pending;
}
