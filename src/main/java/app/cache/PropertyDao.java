package app.cache;

/** DAO of the properties table; the database registers it (no queries are called on it). */
public interface PropertyDao {
}
