/*
 * Room-style implementation of OutletOfferDao over the outlet_offers table. The constructor builds
 * one shared statement object per write. Each write method wraps its work in a Callable passed to
 * CoroutinesRoom.execute, and that Callable holds its statement only for the run and passes it
 * back in a finally block. getOffersBySlugs builds its own IN query and takes a RoomSQLiteQuery
 * from the shared pool or creates one. It then either runs the row-mapping Callable at once or
 * launches it on a dispatcher and resumes the caller with the list.
 */
package app.cache;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.pelridor.morecravings.cache.MCDatabase;

import kotlin.Unit;
import a2.SupportSQLiteDatabase;
import a2.SupportSQLiteStatement;
import w1.CoroutinesRoom;
import app.outlet.offer.OutletOfferEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import ne.Intrinsics;
import network.JsonUtils;
import w1.RoomDatabase;
import w1.RoomSQLiteQuery;
import w1.TransactionElement;
import y1.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class OutletOfferDaoImpl implements OutletOfferDao {
    /**
     * Read directly by FetchFlagUpdateCallable as well as by the Callables in this class.
     */
    public final RoomDatabase database;
    public final OutletOfferInsertAdapter __insertAdapterOfOutletOfferEntity;
    /**
     * Backs updateFetchFlag; FetchFlagUpdateCallable binds the flag and slug into the statement
     * this object yields.
     */
    public final OutletOfferFlagUpdateStatement __updateAdapterOfUpdateFetchFlag;
    public final OutletOfferDeleteAllStatement __preparedStmtOfDeleteAll;

    public OutletOfferDaoImpl(MCDatabase mCDatabase) {
        this.database = mCDatabase;
        Intrinsics.f("database", mCDatabase);
        this.__insertAdapterOfOutletOfferEntity = new OutletOfferInsertAdapter(mCDatabase);
        this.__updateAdapterOfUpdateFetchFlag = new OutletOfferFlagUpdateStatement(mCDatabase);
        new OutletOfferDeleteBySlugStatement(mCDatabase);
        this.__preparedStmtOfDeleteAll = new OutletOfferDeleteAllStatement(mCDatabase);
    }

    @Override
    public final Object getOffersBySlugs(String[] strArr, Continuation<? super List<OutletOfferEntity>> continuation) {
        // One ? is appended per slug with commas between, so three slugs give IN (?,?,?); an empty
        // array writes no placeholder and yields IN ().
        StringBuilder m = new StringBuilder("SELECT * FROM outlet_offers WHERE outlet_slug IN (");
        int length = strArr.length;
        for (int index = 0; index < length; index++) {
            m.append("?");
            if (index < length - 1) {
                m.append(",");
            }
        }
        m.append(") ORDER BY id DESC");
        String sb = m.toString();
        TreeMap treeMap = RoomSQLiteQuery.B;
        Intrinsics.f("query", sb);
        TreeMap treeMap2 = RoomSQLiteQuery.B;
        RoomSQLiteQuery roomSQLiteQuery = null;
        // Reuse a pooled query with enough argument slots, if one is free.
        synchronized (treeMap2) {
            // ceilingEntry picks the smallest pooled size that is at least length: with pooled
            // sizes 2 and 8 and three slugs, the 8 entry is taken. Removing it while holding the
            // lock keeps another caller from taking the same object.
            Map.Entry ceilingEntry = treeMap2.ceilingEntry(Integer.valueOf(length));
            if (ceilingEntry != null) {
                treeMap2.remove(ceilingEntry.getKey());
                roomSQLiteQuery = (RoomSQLiteQuery) ceilingEntry.getValue();
                roomSQLiteQuery.u = sb;
                roomSQLiteQuery.A = length;
            } else {
                Unit unit = Unit.INSTANCE;
            }
        }
        // Either the pool was empty or nothing in it was large enough, so a fresh query is sized
        // to exactly length.
        if (roomSQLiteQuery == null) {
            RoomSQLiteQuery roomSQLiteQuery2 = new RoomSQLiteQuery(length);
            roomSQLiteQuery2.u = sb;
            roomSQLiteQuery2.A = length;
            roomSQLiteQuery = roomSQLiteQuery2;
        }
        // Binding positions start at 1 and follow array order, so strArr[0] fills the first ?. A
        // null slug goes through K and any other slug through z0.
        int i = 1;
        for (String str : strArr) {
            if (str == null) {
                roomSQLiteQuery.K(i);
            } else {
                roomSQLiteQuery.z0(str, i);
            }
            i++;
        }
        final CancellationSignal createCancellationSignal = new CancellationSignal();
        final RoomDatabase db = this.database;
        final RoomSQLiteQuery statement = roomSQLiteQuery;
        // Maps each cursor row to an OutletOfferEntity, keeping the ORDER BY id DESC order the
        // query returns.
        var callable = new Callable<List<OutletOfferEntity>>() {
            @Override
            public final List<OutletOfferEntity> call() {
                RoomDatabase roomDatabase = OutletOfferDaoImpl.this.database;
                Intrinsics.f("db", roomDatabase);
                final RoomSQLiteQuery sqLiteQuery = statement;
                Intrinsics.f("sqLiteQuery", sqLiteQuery);
                Cursor query = roomDatabase.j(sqLiteQuery, null);
                try {
                    // Columns are looked up by name once, before the loop, so each row read below
                    // uses only the stored indexes.
                    int columnIndexOrThrow = CursorUtil.a(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.a(query, "outlet_slug");
                    int columnIndexOrThrow3 = CursorUtil.a(query, "data_json");
                    int columnIndexOrThrow4 = CursorUtil.a(query, "updated_time");
                    int columnIndexOrThrow5 = CursorUtil.a(query, "data_fetch_flag");
                    // getCount sizes the list up front; a query with no matching rows returns an
                    // empty list, not null.
                    ArrayList<OutletOfferEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // Every column except data_fetch_flag is checked with isNull and can come
                        // back null; data_fetch_flag is read with getInt alone.
                        Integer valueOf = query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow));
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        int i = query.getInt(columnIndexOrThrow5);
                        OutletOfferEntity outletOfferEntity = new OutletOfferEntity(valueOf, string, string2, string3, i);
                        arrayList.add(outletOfferEntity);
                    }
                    return arrayList;
                } finally {
                    query.close();
                    sqLiteQuery.i();
                }
            }
        };
        // When both checks hold, the Callable runs on the calling thread and its list is returned
        // directly, without a dispatcher.
        if (db.i() && db.e().G0().V()) {
            return callable.call();
        }
        TransactionElement transactionElement = continuation.getContext().get(TransactionElement.t);
        // The dispatcher built from executor db.b is cached in db.k under QueryDispatcher, so only
        // the first call that reaches this point creates it.
        Map map = db.k;
        Object obj = map.get("QueryDispatcher");
        if (obj == null) {
            Executor executor = db.b;
            if (executor != null) {
                obj = JsonUtils.createDispatcher(executor);
                map.put("QueryDispatcher", obj);
            } else {
                Intrinsics.l("internalQueryExecutor");
                throw null;
            }
        }
        // Inside a transaction the query must run on the transaction's own dispatcher.
        Object interceptor = transactionElement == null ? null : continuation.getContext().get(ContinuationInterceptor.Key);
        // Outside a transaction interceptor is null, and inside one a non-CoroutineDispatcher
        // interceptor is ignored; in both cases the cached query dispatcher is used.
        kotlinx.coroutines.CoroutineDispatcher dispatcher = interceptor instanceof kotlinx.coroutines.CoroutineDispatcher
                ? (kotlinx.coroutines.CoroutineDispatcher) interceptor
                : (kotlinx.coroutines.CoroutineDispatcher) obj;
        // The Callable and this wrapped continuation go to the block launched on dispatcher. The
        // cancellation signal and the returned job are then handed to x together.
        ve.h_2<Object> cancellableContinuation = new ve.h_2<>(1, JsonUtils.intercepted(continuation));
        cancellableContinuation.v();
        kotlinx.coroutines.Job job = JsonUtils.launchCoroutine(ve.u0_2.t, dispatcher, new w1.d_2(callable, cancellableContinuation, null), 2);
        cancellableContinuation.x(new w1.c_2(createCancellationSignal, job));
        // u() yields either the finished list or COROUTINE_SUSPENDED; in the second case this
        // method returns the marker and the caller gets the list when its continuation is resumed.
        Object result = cancellableContinuation.u();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            JsonUtils.probeSuspended(continuation);
        }
        return result;
    }

    @Override
    public final Object updateFetchFlag(String str, int i, Continuation<? super Integer> continuation) {
        // The constructor takes the DAO, then the flag, then the slug, which reverses this
        // method's slug-then-flag parameter order.
        FetchFlagUpdateCallable fetchFlagUpdateCallable = new FetchFlagUpdateCallable(this, i, str);
        // Resolves to the Integer that FetchFlagUpdateCallable returns from B.
        return CoroutinesRoom.execute(this.database, fetchFlagUpdateCallable, continuation);
    }

    @Override
    public final Object insertOffers(List<OutletOfferEntity> list, Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {

            @Override
            public final Unit call() {
                OutletOfferDaoImpl dao = OutletOfferDaoImpl.this;
                RoomDatabase db = dao.database;
                db.a();
                db.a();
                SupportSQLiteDatabase writableDatabase = db.e().G0();
                db.e.d(writableDatabase);
                SupportSQLiteDatabase supportSQLiteDatabase;
                if (writableDatabase.h0()) {
                    supportSQLiteDatabase = writableDatabase;
                    supportSQLiteDatabase.s0();
                } else {
                    supportSQLiteDatabase = writableDatabase;
                    supportSQLiteDatabase.m();
                }
                try {
                    OutletOfferInsertAdapter insertAdapter = dao.__insertAdapterOfOutletOfferEntity;
                    Iterable entities = list;
                    insertAdapter.getClass();
                    Intrinsics.f("entities", entities);
                    // One statement is taken for the whole list, rebound for each entity and run
                    // with I0 once per entity. An empty list binds nothing, yet p0 and h still
                    // run.
                    SupportSQLiteStatement sqlStatement = insertAdapter.a();
                    try {
                        for (Object obj : entities) {
                            insertAdapter.bind(sqlStatement, obj);
                            sqlStatement.I0();
                        }
                    } finally {
                        insertAdapter.d(sqlStatement);
                    }
                    // Reached only when every entity went through without an exception; on a throw
                    // this line is skipped, but the outer finally still calls db.h().
                    db.e().G0().p0();
                    return Unit.INSTANCE;
                } finally {
                    db.h();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, callable, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {

            @Override
            public final Unit call() {
                // Same structure as FetchFlagUpdateCallable with nothing to bind, since the DELETE
                // statement has no placeholders.
                OutletOfferDeleteAllStatement deleteAllStmt = OutletOfferDaoImpl.this.__preparedStmtOfDeleteAll;
                RoomDatabase db = OutletOfferDaoImpl.this.database;
                SupportSQLiteStatement sqlStatement = deleteAllStmt.a();
                try {
                    db.a();
                    db.a();
                    SupportSQLiteDatabase writableDatabase = db.e().G0();
                    db.e.d(writableDatabase);
                    SupportSQLiteDatabase supportSQLiteDatabase;
                    if (writableDatabase.h0()) {
                        supportSQLiteDatabase = writableDatabase;
                        supportSQLiteDatabase.s0();
                    } else {
                        supportSQLiteDatabase = writableDatabase;
                        supportSQLiteDatabase.m();
                    }
                    try {
                        // The Integer from B is dropped, and deleteAll resolves to Unit.
                        sqlStatement.B();
                        db.e().G0().p0();
                        return Unit.INSTANCE;
                    } finally {
                        db.h();
                    }
                } finally {
                    deleteAllStmt.d(sqlStatement);
                }
            }
        };
        return CoroutinesRoom.execute(this.database, callable, continuation);
    }
}
