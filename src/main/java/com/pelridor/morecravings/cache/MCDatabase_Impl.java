/*
 * Implements the database over three tables: outlets, properties and outlet_offers. c builds the
 * open helper. Its callback's a step creates the tables, a unique slug index and a master row. Its
 * b step compares each table's columns, defaults and indices with the live schema and fails at the
 * first mismatch. b registers the same three tables with the invalidation tracker, and outletDao
 * lazily creates one shared OutletOfferDaoImpl.
 */
package com.pelridor.morecravings.cache;

import android.content.Context;

import androidx.room.InvalidationTracker;

import app.cache.OutletDao;
import app.cache.OutletOfferDao;
import app.cache.OutletOfferDaoImpl;
import app.cache.PropertyDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ne.k_2;

import w1.e_2;
import w1.l_2;

public final class MCDatabase_Impl extends MCDatabase {

    /**
     * Volatile, so the unlocked first check in outletDao sees a fully built DAO published by
     * another thread.
     */
    public volatile OutletOfferDaoImpl _outletDao;

    @Override
    public final InvalidationTracker b() {
        // Both maps are empty: no table is shadowed and no view depends on a table.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTablesMap = new HashMap<String, Set<String>>(0);
        // The three names are the tables created in the statements below.
        return new InvalidationTracker(this, shadowTablesMap, viewTablesMap, "outlets","properties","outlet_offers");
    }

    @Override
    public final a2.c_2 c(e_2 config) {
        final l_2 _openCallback = new l_2(config, new l_2.a_2() {

            @Override
            public final void a(b2.c_2 db) {
                // Every statement uses IF NOT EXISTS, so rerunning it on an existing schema
                // changes nothing. Omitted image, slug and status values take '', '' and 'Y'.
                db.r("CREATE TABLE IF NOT EXISTS `outlets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `outlet_id` TEXT NOT NULL, `property_id` TEXT NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL DEFAULT '', `slug` TEXT NOT NULL DEFAULT '', `status` TEXT NOT NULL DEFAULT 'Y')");
                db.r("CREATE TABLE IF NOT EXISTS `properties` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `property_id` TEXT NOT NULL, `property_name` TEXT NOT NULL DEFAULT '', `property_slug` TEXT NOT NULL DEFAULT '')");
                // Unlike the other tables, outlet_offers.id is not declared NOT NULL, which
                // matches the false flag in its expected column below.
                db.r("CREATE TABLE IF NOT EXISTS `outlet_offers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `outlet_slug` TEXT NOT NULL, `data_json` TEXT NOT NULL DEFAULT '', `updated_time` TEXT NOT NULL DEFAULT '', `data_fetch_flag` INTEGER NOT NULL)");
                // Unique, so a second row with the same outlet_slug violates the constraint; the
                // expected index in b repeats this name and column.
                db.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_outlet_offers_outlet_slug` ON `outlet_offers` (`outlet_slug`)");
                db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row holding the schema hash,
                // which is overwritten rather than duplicated.
                db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a4d3d6dbcdaa386172dbd16a3b77fab')");
            }

            @Override
            public final l_2.b_2 b(b2.c_2 db) {
                // Each expected column repeats its CREATE definition. The third argument is true
                // for every NOT NULL column, the fourth is 1 only for the id primary key, and the
                // fifth is the default literal, e.g. "'Y'" for status, or null when none is
                // declared.
                final HashMap<String, y1.b_2.a_2> _columnsOutlets = new HashMap<String, y1.b_2.a_2>(7);
                _columnsOutlets.put("id", new y1.b_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsOutlets.put("outlet_id", new y1.b_2.a_2("outlet_id", "TEXT", true, 0, null, 1));
                _columnsOutlets.put("property_id", new y1.b_2.a_2("property_id", "TEXT", true, 0, null, 1));
                _columnsOutlets.put("name", new y1.b_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsOutlets.put("image", new y1.b_2.a_2("image", "TEXT", true, 0, "''", 1));
                _columnsOutlets.put("slug", new y1.b_2.a_2("slug", "TEXT", true, 0, "''", 1));
                _columnsOutlets.put("status", new y1.b_2.a_2("status", "TEXT", true, 0, "'Y'", 1));
                final HashSet _foreignKeysOutlets = new HashSet<>(0);
                final HashSet _indicesOutlets = new HashSet<>(0);
                final y1.b_2 _infoOutlets = new y1.b_2("outlets", _columnsOutlets, _foreignKeysOutlets, _indicesOutlets);
                final y1.b_2 _existingOutlets = y1.b_2.a(db, "outlets");
                // Returns at the first table that differs, so later tables go unchecked; the
                // message names the table, its entity class and both descriptions.
                if (!_infoOutlets.equals(_existingOutlets)) {
                    return new l_2.b_2("outlets(com.pelridor.morecravings.cache.entities.OutletEntity).\n"
                            + " Expected:\n" + _infoOutlets + "\n"
                            + " Found:\n" + _existingOutlets, false);
                }
                final HashMap<String, y1.b_2.a_2> _columnsProperties = new HashMap<String, y1.b_2.a_2>(4);
                _columnsProperties.put("id", new y1.b_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsProperties.put("property_id", new y1.b_2.a_2("property_id", "TEXT", true, 0, null, 1));
                _columnsProperties.put("property_name", new y1.b_2.a_2("property_name", "TEXT", true, 0, "''", 1));
                _columnsProperties.put("property_slug", new y1.b_2.a_2("property_slug", "TEXT", true, 0, "''", 1));
                final HashSet _foreignKeysProperties = new HashSet<>(0);
                final HashSet _indicesProperties = new HashSet<>(0);
                final y1.b_2 _infoProperties = new y1.b_2("properties", _columnsProperties, _foreignKeysProperties, _indicesProperties);
                final y1.b_2 _existingProperties = y1.b_2.a(db, "properties");
                if (!_infoProperties.equals(_existingProperties)) {
                    return new l_2.b_2("properties(com.pelridor.morecravings.cache.entities.PropertyEntity).\n"
                            + " Expected:\n" + _infoProperties + "\n"
                            + " Found:\n" + _existingProperties, false);
                }
                final HashMap<String, y1.b_2.a_2> _columnsOutletOffers = new HashMap<String, y1.b_2.a_2>(5);
                _columnsOutletOffers.put("id", new y1.b_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsOutletOffers.put("outlet_slug", new y1.b_2.a_2("outlet_slug", "TEXT", true, 0, null, 1));
                _columnsOutletOffers.put("data_json", new y1.b_2.a_2("data_json", "TEXT", true, 0, "''", 1));
                _columnsOutletOffers.put("updated_time", new y1.b_2.a_2("updated_time", "TEXT", true, 0, "''", 1));
                _columnsOutletOffers.put("data_fetch_flag", new y1.b_2.a_2("data_fetch_flag", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysOutletOffers = new HashSet<>(0);
                final HashSet<y1.b_2.d_2> _indicesOutletOffers = new HashSet<y1.b_2.d_2>(1);
                // Mirrors the unique ascending index on outlet_slug created above.
                _indicesOutletOffers.add(new y1.b_2.d_2("index_outlet_offers_outlet_slug", true, Arrays.asList("outlet_slug"), Arrays.asList("ASC")));
                final y1.b_2 _infoOutletOffers = new y1.b_2("outlet_offers", _columnsOutletOffers, _foreignKeysOutletOffers, _indicesOutletOffers);
                final y1.b_2 _existingOutletOffers = y1.b_2.a(db, "outlet_offers");
                if (!_infoOutletOffers.equals(_existingOutletOffers)) {
                    return new l_2.b_2("outlet_offers(com.pelridor.morecravings.cache.entities.OutletOfferEntity).\n"
                            + " Expected:\n" + _infoOutletOffers + "\n"
                            + " Found:\n" + _existingOutletOffers, false);
                }
                // Reached only when all three tables match.
                return new l_2.b_2(null, true);
            }
        });
        // The open callback is combined with config's context and config.b, then passed through
        // config.c to build the helper that is returned.
        final Context context = config.a;
        k_2.f("context", context);
        final a2.c_2.b_2 _sqliteConfig = new a2.c_2.b_2(context, config.b, _openCallback);
        final a2.c_2 _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List d(LinkedHashMap autoMigrationSpecs) {
        // No migrations are supplied, and the autoMigrationSpecs argument is ignored.
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<Object>> f() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> g() {
        // Each of the three DAO classes maps to an empty list, so none is given converter classes.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(OutletDao.class, Collections.emptyList());
        _typeConvertersMap.put(PropertyDao.class, Collections.emptyList());
        _typeConvertersMap.put(OutletOfferDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final OutletOfferDao outletDao() {
        if (_outletDao != null) {
            return _outletDao;
        } else {
            synchronized(this) {
                if(_outletDao == null) {
                    _outletDao = new OutletOfferDaoImpl(this);
                }
                return _outletDao;
            }
        }
    }
}
