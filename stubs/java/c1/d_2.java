// Stand-in for DataStore's Preferences under its short name (c1.d_2): reaches androidx.datastore.preferences.core.Preferences;
// its Key (a_2) holds the real Preferences.Key.
package c1;

import androidx.datastore.preferences.core.Preferences;

public abstract class d_2 extends Preferences {
    /** Preferences.Key */
    public static final class a_2<T> {
        public final Preferences.Key<T> real;

        public a_2(String name) {
            this.real = new Preferences.Key<>(name);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a_2 && real.equals(((a_2<?>) other).real);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}
