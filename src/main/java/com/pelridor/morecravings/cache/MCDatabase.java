/*
 * Declares the outlet offer DAO accessor; MCDatabase_Impl supplies the schema, its validation and
 * the DAO instance.
 */
package com.pelridor.morecravings.cache;

import app.cache.OutletOfferDao;

import w1.k_2;

public abstract class MCDatabase extends k_2 {
    public static volatile MCDatabase instance;
    public static final MCDatabase.Companion Companion = new MCDatabase.Companion();

    public abstract OutletOfferDao outletDao();

    public static final class Companion {}
}
