// Stand-in for DataStore's DataMigration under its short name (y0.d_2): reaches androidx.datastore.core.DataMigration.
package y0;

public interface d_2<T> extends androidx.datastore.core.DataMigration<T> {
}
