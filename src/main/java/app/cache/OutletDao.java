package app.cache;

/** DAO of the outlets table; the database registers it (no queries are called on it). */
public interface OutletDao {
}
