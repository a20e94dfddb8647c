/*
 * Creates, checks and empties the local SQLite schema for a Room database of seven tables, and
 * hands out one DAO instance of each kind on demand. createOpenHelper wraps a RoomOpenHelper
 * delegate in the configured SupportSQLiteOpenHelper, and Room drives the delegate:
 * createAllTables for a new file, onValidateSchema to compare the existing tables, and onOpen to
 * store the database and start invalidation tracking before user callbacks run. The same seven
 * table names appear in createAllTables, onValidateSchema, dropAllTables,
 * createInvalidationTracker and clearAllTables, so a table added or renamed in one place must
 * change in all five. The three volatile DAO fields are created lazily under the instance lock by
 * r, s and q.
 */
package com.quasavik.androidapp.database;

import android.content.Context;

import app.connections3.ConnectionWithUserDao;
import androidx.room.DatabaseConfiguration;
import app.connections3.DiscoverDao;
import app.connections3.TitleDao;
import app.connections3.MyConnectionDao;
import myconnections.MyConnectionDaoImpl;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.AutoMigrationSpec;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends AppDatabase, supplying the Room hooks for opening, validating and clearing the database,
 * plus the three DAO getters it declares as r, s and q.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the MyConnectionDaoImpl that s() creates on first call; volatile so the unlocked read in
   * s() sees a fully constructed instance published by another thread.
   */
  public volatile MyConnectionDaoImpl connectionDao;

  /**
   * Despite its name, this holds the ConnectionWithUserDao instance returned by r(), which creates
   * it lazily.
   */
  public volatile ConnectionWithUserDao titleDao;

  /**
   * Typed as TitleDao but returned by q() as a DiscoverDao, so TitleDao must be assignable to
   * DiscoverDao for this class to compile.
   */
  public volatile TitleDao discoverDao;

  // Creates the schema on first open and checks the existing tables against the expected layout.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version, and the hash string passed twice at the
    // end must stay identical to the one written into room_master_table in createAllTables,
    // because RoomOpenHelper compares the stored value against it when an existing file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs only for a database file that has no schema yet; IF NOT EXISTS keeps each statement
      // harmless if a table is already there.
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // The primary key has no AUTOINCREMENT, so the caller supplies myConnectionEntityId, and a
        // second row with the same id violates the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MyConnectionEntity` (`myConnectionEntityId` INTEGER NOT NULL, `orderInList` INTEGER NOT NULL, `userInfoUserId` INTEGER NOT NULL, `firstname` TEXT, `lastname` TEXT, `nickname` TEXT, `avatar` TEXT, `isVerified` INTEGER NOT NULL, `firstCommunication` TEXT, `incomingCount` INTEGER NOT NULL, `outgoingCount` INTEGER NOT NULL, `earned` REAL, `badge` INTEGER, `unreadDiscussMessages` INTEGER, PRIMARY KEY(`myConnectionEntityId`))");
        // The key is AUTOINCREMENT, so SQLite assigns connectionWithUserEntityId when an insert
        // leaves it null; no foreign key is declared, so a connectionEntityId with no matching
        // MyConnectionEntity row is accepted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MyConnectionWithUserEntity` (`connectionWithUserEntityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionEntityId` INTEGER NOT NULL, `id` INTEGER, `title` TEXT, `lastMessageText` TEXT, `totalReceived` INTEGER, `expertId` INTEGER, `pricePerMessage` INTEGER, `unreadCount` INTEGER, `mediaEntityId` INTEGER, `responseType` TEXT, `message` TEXT, `targetId` INTEGER, `chargeAmount` INTEGER, `infoId` INTEGER, `viewed` INTEGER, `completed` INTEGER, `rejected` INTEGER, `canceled` INTEGER, `outgoing` INTEGER, `expired` INTEGER, `createdAt` INTEGER, `updatedAt` INTEGER, `expiredAt` INTEGER, `completedAt` INTEGER, `customOfferId` INTEGER, `customOfferResponseType` TEXT, `customOfferSlug` TEXT, `customOfferTitle` TEXT, `customOfferDescription` TEXT, `customOfferPrice` INTEGER)");
        // It repeats the columns of MyConnectionWithUserEntity from id through customOfferPrice,
        // adds userId, orderInList and type, and takes a caller-supplied key instead of
        // AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FullConnectionWithUserEntity` (`connectionWithUserEntityId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `orderInList` INTEGER NOT NULL, `type` INTEGER NOT NULL, `id` INTEGER, `title` TEXT, `lastMessageText` TEXT, `totalReceived` INTEGER, `expertId` INTEGER, `pricePerMessage` INTEGER, `unreadCount` INTEGER, `mediaEntityId` INTEGER, `responseType` TEXT, `message` TEXT, `targetId` INTEGER, `chargeAmount` INTEGER, `infoId` INTEGER, `viewed` INTEGER, `completed` INTEGER, `rejected` INTEGER, `canceled` INTEGER, `outgoing` INTEGER, `expired` INTEGER, `createdAt` INTEGER, `updatedAt` INTEGER, `expiredAt` INTEGER, `completedAt` INTEGER, `customOfferId` INTEGER, `customOfferResponseType` TEXT, `customOfferSlug` TEXT, `customOfferTitle` TEXT, `customOfferDescription` TEXT, `customOfferPrice` INTEGER, PRIMARY KEY(`connectionWithUserEntityId`))");
        // Every column here is NOT NULL, so an insert with a null title, color or imagePreview
        // fails rather than storing an empty value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TitleEntity` (`titleId` INTEGER NOT NULL, `orderInList` INTEGER NOT NULL, `title` TEXT NOT NULL, `isPrimary` INTEGER NOT NULL, `color` TEXT NOT NULL, `imagePreview` TEXT NOT NULL, PRIMARY KEY(`titleId`))");
        // Like MyConnectionWithUserEntity, the key entityUserId is AUTOINCREMENT, while
        // titleEntityId and userInfoUserId must be given.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DiscoverUserEntity` (`entityUserId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `titleEntityId` INTEGER NOT NULL, `priceFromInt` INTEGER, `userInfoUserId` INTEGER NOT NULL, `firstname` TEXT, `lastname` TEXT, `nickname` TEXT, `avatar` TEXT, `isVerified` INTEGER NOT NULL, `firstCommunication` TEXT)");
        // The primary key spans both columns, so each pair of titleId and entityUserId may appear
        // only once, while either id alone may repeat, for example (1, 5) and (1, 6).
        db.execSQL("CREATE TABLE IF NOT EXISTS `TitleWithItemCrossRef` (`titleId` INTEGER NOT NULL, `entityUserId` INTEGER NOT NULL, PRIMARY KEY(`titleId`, `entityUserId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table holds the schema hash in a single row with id 42; INSERT OR
        // REPLACE overwrites that row instead of adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a8bda8e45fe0485cb8d0c919f9fd53a2')");
      }

      // Checks the seven tables in the order they are created and returns at the first mismatch,
      // so the failure message names only that table; only after all seven match does it return a
      // success result, and a failed result makes the open fail.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The capacity 14 equals the column count; each map key is the column name, and in every
        // value the type string and the trailing boolean follow the CREATE statement, for example
        // firstname is TEXT and nullable so false, isVerified is INTEGER NOT NULL so true.
        final HashMap<String, d4.a_2.a_3> _columnsMyConnectionEntity = new HashMap<String, d4.a_2.a_3>(14);
        // The first argument is 1 only on myConnectionEntityId, the one column named in this
        // table's PRIMARY KEY, and 0 on the others.
        _columnsMyConnectionEntity.put("myConnectionEntityId", new d4.a_2.a_3(1, 1, "myConnectionEntityId", "INTEGER", null, true));
        _columnsMyConnectionEntity.put("orderInList", new d4.a_2.a_3(0, 1, "orderInList", "INTEGER", null, true));
        _columnsMyConnectionEntity.put("userInfoUserId", new d4.a_2.a_3(0, 1, "userInfoUserId", "INTEGER", null, true));
        _columnsMyConnectionEntity.put("firstname", new d4.a_2.a_3(0, 1, "firstname", "TEXT", null, false));
        _columnsMyConnectionEntity.put("lastname", new d4.a_2.a_3(0, 1, "lastname", "TEXT", null, false));
        _columnsMyConnectionEntity.put("nickname", new d4.a_2.a_3(0, 1, "nickname", "TEXT", null, false));
        _columnsMyConnectionEntity.put("avatar", new d4.a_2.a_3(0, 1, "avatar", "TEXT", null, false));
        _columnsMyConnectionEntity.put("isVerified", new d4.a_2.a_3(0, 1, "isVerified", "INTEGER", null, true));
        _columnsMyConnectionEntity.put("firstCommunication", new d4.a_2.a_3(0, 1, "firstCommunication", "TEXT", null, false));
        _columnsMyConnectionEntity.put("incomingCount", new d4.a_2.a_3(0, 1, "incomingCount", "INTEGER", null, true));
        _columnsMyConnectionEntity.put("outgoingCount", new d4.a_2.a_3(0, 1, "outgoingCount", "INTEGER", null, true));
        _columnsMyConnectionEntity.put("earned", new d4.a_2.a_3(0, 1, "earned", "REAL", null, false));
        _columnsMyConnectionEntity.put("badge", new d4.a_2.a_3(0, 1, "badge", "INTEGER", null, false));
        _columnsMyConnectionEntity.put("unreadDiscussMessages", new d4.a_2.a_3(0, 1, "unreadDiscussMessages", "INTEGER", null, false));
        // Both sets are empty because the CREATE statement declares no foreign keys and no
        // indices; adding either to the table would need matching entries here or validation
        // fails.
        final HashSet _foreignKeysMyConnectionEntity = new HashSet<>(0);
        final HashSet _indicesMyConnectionEntity = new HashSet<>(0);
        // The expected description pairs the table name with the column map and the two empty
        // sets.
        final d4.a_2 _infoMyConnectionEntity = new d4.a_2("MyConnectionEntity", _columnsMyConnectionEntity, _foreignKeysMyConnectionEntity, _indicesMyConnectionEntity);
        // The value to compare is obtained from the open database for the same table name, and
        // equals decides the match.
        final d4.a_2 _existingMyConnectionEntity = d4.a_2.a(db, "MyConnectionEntity");
        if (!_infoMyConnectionEntity.equals(_existingMyConnectionEntity)) {
          // The message embeds both descriptions, giving the entity class, then what was expected
          // and what was found.
          return new RoomOpenHelper.ValidationResult(false, "MyConnectionEntity(com.quasavik.androidapp.database.entity.connections.MyConnectionEntity).\n"
                  + " Expected:\n" + _infoMyConnectionEntity + "\n"
                  + " Found:\n" + _existingMyConnectionEntity);
        }
        // The capacity 31 matches the column count; AUTOINCREMENT on the key is not part of this
        // description, so only name, type, nullability and key position are compared.
        final HashMap<String, d4.a_2.a_3> _columnsMyConnectionWithUserEntity = new HashMap<String, d4.a_2.a_3>(31);
        _columnsMyConnectionWithUserEntity.put("connectionWithUserEntityId", new d4.a_2.a_3(1, 1, "connectionWithUserEntityId", "INTEGER", null, true));
        _columnsMyConnectionWithUserEntity.put("connectionEntityId", new d4.a_2.a_3(0, 1, "connectionEntityId", "INTEGER", null, true));
        _columnsMyConnectionWithUserEntity.put("id", new d4.a_2.a_3(0, 1, "id", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("title", new d4.a_2.a_3(0, 1, "title", "TEXT", null, false));
        _columnsMyConnectionWithUserEntity.put("lastMessageText", new d4.a_2.a_3(0, 1, "lastMessageText", "TEXT", null, false));
        _columnsMyConnectionWithUserEntity.put("totalReceived", new d4.a_2.a_3(0, 1, "totalReceived", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("expertId", new d4.a_2.a_3(0, 1, "expertId", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("pricePerMessage", new d4.a_2.a_3(0, 1, "pricePerMessage", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("unreadCount", new d4.a_2.a_3(0, 1, "unreadCount", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("mediaEntityId", new d4.a_2.a_3(0, 1, "mediaEntityId", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("responseType", new d4.a_2.a_3(0, 1, "responseType", "TEXT", null, false));
        _columnsMyConnectionWithUserEntity.put("message", new d4.a_2.a_3(0, 1, "message", "TEXT", null, false));
        _columnsMyConnectionWithUserEntity.put("targetId", new d4.a_2.a_3(0, 1, "targetId", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("chargeAmount", new d4.a_2.a_3(0, 1, "chargeAmount", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("infoId", new d4.a_2.a_3(0, 1, "infoId", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("viewed", new d4.a_2.a_3(0, 1, "viewed", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("completed", new d4.a_2.a_3(0, 1, "completed", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("rejected", new d4.a_2.a_3(0, 1, "rejected", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("canceled", new d4.a_2.a_3(0, 1, "canceled", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("outgoing", new d4.a_2.a_3(0, 1, "outgoing", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("expired", new d4.a_2.a_3(0, 1, "expired", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("createdAt", new d4.a_2.a_3(0, 1, "createdAt", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("updatedAt", new d4.a_2.a_3(0, 1, "updatedAt", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("expiredAt", new d4.a_2.a_3(0, 1, "expiredAt", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("completedAt", new d4.a_2.a_3(0, 1, "completedAt", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("customOfferId", new d4.a_2.a_3(0, 1, "customOfferId", "INTEGER", null, false));
        _columnsMyConnectionWithUserEntity.put("customOfferResponseType", new d4.a_2.a_3(0, 1, "customOfferResponseType", "TEXT", null, false));
        _columnsMyConnectionWithUserEntity.put("customOfferSlug", new d4.a_2.a_3(0, 1, "customOfferSlug", "TEXT", null, false));
        _columnsMyConnectionWithUserEntity.put("customOfferTitle", new d4.a_2.a_3(0, 1, "customOfferTitle", "TEXT", null, false));
        _columnsMyConnectionWithUserEntity.put("customOfferDescription", new d4.a_2.a_3(0, 1, "customOfferDescription", "TEXT", null, false));
        _columnsMyConnectionWithUserEntity.put("customOfferPrice", new d4.a_2.a_3(0, 1, "customOfferPrice", "INTEGER", null, false));
        final HashSet _foreignKeysMyConnectionWithUserEntity = new HashSet<>(0);
        final HashSet _indicesMyConnectionWithUserEntity = new HashSet<>(0);
        final d4.a_2 _infoMyConnectionWithUserEntity = new d4.a_2("MyConnectionWithUserEntity", _columnsMyConnectionWithUserEntity, _foreignKeysMyConnectionWithUserEntity, _indicesMyConnectionWithUserEntity);
        final d4.a_2 _existingMyConnectionWithUserEntity = d4.a_2.a(db, "MyConnectionWithUserEntity");
        if (!_infoMyConnectionWithUserEntity.equals(_existingMyConnectionWithUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MyConnectionWithUserEntity(com.quasavik.androidapp.database.entity.connections.MyConnectionWithUserEntity).\n"
                  + " Expected:\n" + _infoMyConnectionWithUserEntity + "\n"
                  + " Found:\n" + _existingMyConnectionWithUserEntity);
        }
        // The capacity 33 counts the four leading columns plus the 29 shared with
        // MyConnectionWithUserEntity.
        final HashMap<String, d4.a_2.a_3> _columnsFullConnectionWithUserEntity = new HashMap<String, d4.a_2.a_3>(33);
        _columnsFullConnectionWithUserEntity.put("connectionWithUserEntityId", new d4.a_2.a_3(1, 1, "connectionWithUserEntityId", "INTEGER", null, true));
        _columnsFullConnectionWithUserEntity.put("userId", new d4.a_2.a_3(0, 1, "userId", "INTEGER", null, true));
        _columnsFullConnectionWithUserEntity.put("orderInList", new d4.a_2.a_3(0, 1, "orderInList", "INTEGER", null, true));
        _columnsFullConnectionWithUserEntity.put("type", new d4.a_2.a_3(0, 1, "type", "INTEGER", null, true));
        _columnsFullConnectionWithUserEntity.put("id", new d4.a_2.a_3(0, 1, "id", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("title", new d4.a_2.a_3(0, 1, "title", "TEXT", null, false));
        _columnsFullConnectionWithUserEntity.put("lastMessageText", new d4.a_2.a_3(0, 1, "lastMessageText", "TEXT", null, false));
        _columnsFullConnectionWithUserEntity.put("totalReceived", new d4.a_2.a_3(0, 1, "totalReceived", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("expertId", new d4.a_2.a_3(0, 1, "expertId", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("pricePerMessage", new d4.a_2.a_3(0, 1, "pricePerMessage", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("unreadCount", new d4.a_2.a_3(0, 1, "unreadCount", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("mediaEntityId", new d4.a_2.a_3(0, 1, "mediaEntityId", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("responseType", new d4.a_2.a_3(0, 1, "responseType", "TEXT", null, false));
        _columnsFullConnectionWithUserEntity.put("message", new d4.a_2.a_3(0, 1, "message", "TEXT", null, false));
        _columnsFullConnectionWithUserEntity.put("targetId", new d4.a_2.a_3(0, 1, "targetId", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("chargeAmount", new d4.a_2.a_3(0, 1, "chargeAmount", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("infoId", new d4.a_2.a_3(0, 1, "infoId", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("viewed", new d4.a_2.a_3(0, 1, "viewed", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("completed", new d4.a_2.a_3(0, 1, "completed", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("rejected", new d4.a_2.a_3(0, 1, "rejected", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("canceled", new d4.a_2.a_3(0, 1, "canceled", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("outgoing", new d4.a_2.a_3(0, 1, "outgoing", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("expired", new d4.a_2.a_3(0, 1, "expired", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("createdAt", new d4.a_2.a_3(0, 1, "createdAt", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("updatedAt", new d4.a_2.a_3(0, 1, "updatedAt", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("expiredAt", new d4.a_2.a_3(0, 1, "expiredAt", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("completedAt", new d4.a_2.a_3(0, 1, "completedAt", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("customOfferId", new d4.a_2.a_3(0, 1, "customOfferId", "INTEGER", null, false));
        _columnsFullConnectionWithUserEntity.put("customOfferResponseType", new d4.a_2.a_3(0, 1, "customOfferResponseType", "TEXT", null, false));
        _columnsFullConnectionWithUserEntity.put("customOfferSlug", new d4.a_2.a_3(0, 1, "customOfferSlug", "TEXT", null, false));
        _columnsFullConnectionWithUserEntity.put("customOfferTitle", new d4.a_2.a_3(0, 1, "customOfferTitle", "TEXT", null, false));
        _columnsFullConnectionWithUserEntity.put("customOfferDescription", new d4.a_2.a_3(0, 1, "customOfferDescription", "TEXT", null, false));
        _columnsFullConnectionWithUserEntity.put("customOfferPrice", new d4.a_2.a_3(0, 1, "customOfferPrice", "INTEGER", null, false));
        final HashSet _foreignKeysFullConnectionWithUserEntity = new HashSet<>(0);
        final HashSet _indicesFullConnectionWithUserEntity = new HashSet<>(0);
        final d4.a_2 _infoFullConnectionWithUserEntity = new d4.a_2("FullConnectionWithUserEntity", _columnsFullConnectionWithUserEntity, _foreignKeysFullConnectionWithUserEntity, _indicesFullConnectionWithUserEntity);
        final d4.a_2 _existingFullConnectionWithUserEntity = d4.a_2.a(db, "FullConnectionWithUserEntity");
        if (!_infoFullConnectionWithUserEntity.equals(_existingFullConnectionWithUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FullConnectionWithUserEntity(com.quasavik.androidapp.database.entity.connections.fullConnection.FullConnectionWithUserEntity).\n"
                  + " Expected:\n" + _infoFullConnectionWithUserEntity + "\n"
                  + " Found:\n" + _existingFullConnectionWithUserEntity);
        }
        // All six booleans are true because every TitleEntity column is NOT NULL in its CREATE
        // statement.
        final HashMap<String, d4.a_2.a_3> _columnsTitleEntity = new HashMap<String, d4.a_2.a_3>(6);
        _columnsTitleEntity.put("titleId", new d4.a_2.a_3(1, 1, "titleId", "INTEGER", null, true));
        _columnsTitleEntity.put("orderInList", new d4.a_2.a_3(0, 1, "orderInList", "INTEGER", null, true));
        _columnsTitleEntity.put("title", new d4.a_2.a_3(0, 1, "title", "TEXT", null, true));
        _columnsTitleEntity.put("isPrimary", new d4.a_2.a_3(0, 1, "isPrimary", "INTEGER", null, true));
        _columnsTitleEntity.put("color", new d4.a_2.a_3(0, 1, "color", "TEXT", null, true));
        _columnsTitleEntity.put("imagePreview", new d4.a_2.a_3(0, 1, "imagePreview", "TEXT", null, true));
        final HashSet _foreignKeysTitleEntity = new HashSet<>(0);
        final HashSet _indicesTitleEntity = new HashSet<>(0);
        final d4.a_2 _infoTitleEntity = new d4.a_2("TitleEntity", _columnsTitleEntity, _foreignKeysTitleEntity, _indicesTitleEntity);
        final d4.a_2 _existingTitleEntity = d4.a_2.a(db, "TitleEntity");
        if (!_infoTitleEntity.equals(_existingTitleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TitleEntity(com.quasavik.androidapp.database.entity.discover.TitleEntity).\n"
                  + " Expected:\n" + _infoTitleEntity + "\n"
                  + " Found:\n" + _existingTitleEntity);
        }
        // Ten columns, with titleEntityId, userInfoUserId and isVerified the non-null ones besides
        // the key.
        final HashMap<String, d4.a_2.a_3> _columnsDiscoverUserEntity = new HashMap<String, d4.a_2.a_3>(10);
        _columnsDiscoverUserEntity.put("entityUserId", new d4.a_2.a_3(1, 1, "entityUserId", "INTEGER", null, true));
        _columnsDiscoverUserEntity.put("titleEntityId", new d4.a_2.a_3(0, 1, "titleEntityId", "INTEGER", null, true));
        _columnsDiscoverUserEntity.put("priceFromInt", new d4.a_2.a_3(0, 1, "priceFromInt", "INTEGER", null, false));
        _columnsDiscoverUserEntity.put("userInfoUserId", new d4.a_2.a_3(0, 1, "userInfoUserId", "INTEGER", null, true));
        _columnsDiscoverUserEntity.put("firstname", new d4.a_2.a_3(0, 1, "firstname", "TEXT", null, false));
        _columnsDiscoverUserEntity.put("lastname", new d4.a_2.a_3(0, 1, "lastname", "TEXT", null, false));
        _columnsDiscoverUserEntity.put("nickname", new d4.a_2.a_3(0, 1, "nickname", "TEXT", null, false));
        _columnsDiscoverUserEntity.put("avatar", new d4.a_2.a_3(0, 1, "avatar", "TEXT", null, false));
        _columnsDiscoverUserEntity.put("isVerified", new d4.a_2.a_3(0, 1, "isVerified", "INTEGER", null, true));
        _columnsDiscoverUserEntity.put("firstCommunication", new d4.a_2.a_3(0, 1, "firstCommunication", "TEXT", null, false));
        final HashSet _foreignKeysDiscoverUserEntity = new HashSet<>(0);
        final HashSet _indicesDiscoverUserEntity = new HashSet<>(0);
        final d4.a_2 _infoDiscoverUserEntity = new d4.a_2("DiscoverUserEntity", _columnsDiscoverUserEntity, _foreignKeysDiscoverUserEntity, _indicesDiscoverUserEntity);
        final d4.a_2 _existingDiscoverUserEntity = d4.a_2.a(db, "DiscoverUserEntity");
        if (!_infoDiscoverUserEntity.equals(_existingDiscoverUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DiscoverUserEntity(com.quasavik.androidapp.database.entity.discover.DiscoverUserEntity).\n"
                  + " Expected:\n" + _infoDiscoverUserEntity + "\n"
                  + " Found:\n" + _existingDiscoverUserEntity);
        }
        // Capacity 2 for the two columns of the composite key.
        final HashMap<String, d4.a_2.a_3> _columnsTitleWithItemCrossRef = new HashMap<String, d4.a_2.a_3>(2);
        _columnsTitleWithItemCrossRef.put("titleId", new d4.a_2.a_3(1, 1, "titleId", "INTEGER", null, true));
        // The first argument is 2 here and 1 on titleId, following the order of the columns in
        // PRIMARY KEY(titleId, entityUserId).
        _columnsTitleWithItemCrossRef.put("entityUserId", new d4.a_2.a_3(2, 1, "entityUserId", "INTEGER", null, true));
        final HashSet _foreignKeysTitleWithItemCrossRef = new HashSet<>(0);
        final HashSet _indicesTitleWithItemCrossRef = new HashSet<>(0);
        final d4.a_2 _infoTitleWithItemCrossRef = new d4.a_2("TitleWithItemCrossRef", _columnsTitleWithItemCrossRef, _foreignKeysTitleWithItemCrossRef, _indicesTitleWithItemCrossRef);
        final d4.a_2 _existingTitleWithItemCrossRef = d4.a_2.a(db, "TitleWithItemCrossRef");
        if (!_infoTitleWithItemCrossRef.equals(_existingTitleWithItemCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "TitleWithItemCrossRef(com.quasavik.androidapp.database.entity.discover.TitleWithItemCrossRef).\n"
                  + " Expected:\n" + _infoTitleWithItemCrossRef + "\n"
                  + " Found:\n" + _existingTitleWithItemCrossRef);
        }
        // CategoryEntity has two columns, both NOT NULL, with id as the key.
        final HashMap<String, d4.a_2.a_3> _columnsCategoryEntity = new HashMap<String, d4.a_2.a_3>(2);
        _columnsCategoryEntity.put("id", new d4.a_2.a_3(1, 1, "id", "INTEGER", null, true));
        _columnsCategoryEntity.put("name", new d4.a_2.a_3(0, 1, "name", "TEXT", null, true));
        final HashSet _foreignKeysCategoryEntity = new HashSet<>(0);
        final HashSet _indicesCategoryEntity = new HashSet<>(0);
        final d4.a_2 _infoCategoryEntity = new d4.a_2("CategoryEntity", _columnsCategoryEntity, _foreignKeysCategoryEntity, _indicesCategoryEntity);
        final d4.a_2 _existingCategoryEntity = d4.a_2.a(db, "CategoryEntity");
        if (!_infoCategoryEntity.equals(_existingCategoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CategoryEntity(com.quasavik.androidapp.database.entity.discover.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategoryEntity + "\n"
                  + " Found:\n" + _existingCategoryEntity);
        }
        // Reached only when all seven tables matched; the null message means there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Room's generated delegate also drops the tables on a destructive migration and, on open,
      // hands the database to the invalidation tracker and the builder's callbacks.
      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops the same seven tables; IF EXISTS lets the loop pass over a table that is already
        // absent instead of failing halfway.
        for (final String _table : new String[] {"MyConnectionEntity", "MyConnectionWithUserEntity", "FullConnectionWithUserEntity", "TitleEntity", "DiscoverUserEntity", "TitleWithItemCrossRef", "CategoryEntity"}) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // The callback list may be null when the builder registered none, so each loop over it is
        // guarded.
        if (mCallbacks != null) {
          for (final RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Forwards creation to the registered callbacks, which run after createAllTables has built
      // the tables.
      @Override
      public final void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (final RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker initialised before any user onOpen
        // callback runs, so a callback that queries through this database finds both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (final RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }
    }, "a8bda8e45fe0485cb8d0c919f9fd53a2", "a8bda8e45fe0485cb8d0c919f9fd53a2");
    // Kotlin's null check throws a NullPointerException naming context if the configuration
    // carries none.
    final Context context = configuration.context;
    Intrinsics.checkNotNullExpressionValue(context, "context");
    // The file name comes from the Room configuration, and the open callback built above is what
    // runs schema creation and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(_openCallback).build();
    // The configured factory builds the helper; the tables are created or checked only when a
    // database is first obtained from it, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables and no views; the listed table names
    // must match those created, or changes to a table are not reported to observers.
    final HashMap _shadowTablesMap = new HashMap<>(0);
    final HashMap _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MyConnectionEntity","MyConnectionWithUserEntity","FullConnectionWithUserEntity","TitleEntity","DiscoverUserEntity","TitleWithItemCrossRef","CategoryEntity");
  }

  // Empties every table in one transaction, then checkpoints and vacuums outside of it.
  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    // Obtaining the writable database opens it, which can run creation or validation first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes share one transaction, so a failure partway leaves every table unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MyConnectionEntity`");
      _db.execSQL("DELETE FROM `MyConnectionWithUserEntity`");
      _db.execSQL("DELETE FROM `FullConnectionWithUserEntity`");
      _db.execSQL("DELETE FROM `TitleEntity`");
      _db.execSQL("DELETE FROM `DiscoverUserEntity`");
      _db.execSQL("DELETE FROM `TitleWithItemCrossRef`");
      _db.execSQL("DELETE FROM `CategoryEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends and the cursor is closed straight away,
      // since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller was already
      // in an outer transaction that endTransaction did not close.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Each DAO type is mapped to an empty list, so none requires a type converter.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MyConnectionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ConnectionWithUserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DiscoverDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set because no auto-migration specs are needed.
   */
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * A fixed-size empty list, so Room has no automatic migrations to run for this schema.
   */
  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation: the unlocked read returns an existing instance, and the recheck
   * under the lock keeps two threads from each building one.
   */
  @Override
  public final ConnectionWithUserDao r() {
    if (titleDao != null) {
      return titleDao;
    } else {
      synchronized(this) {
        if(titleDao == null) {
          titleDao = new ConnectionWithUserDao(this);
        }
        return titleDao;
      }
    }
  }

  /**
   * Returns the MyConnectionDaoImpl through its MyConnectionDao type, created once with the same
   * locking pattern as r().
   */
  @Override
  public final MyConnectionDao s() {
    if (connectionDao != null) {
      return connectionDao;
    } else {
      synchronized(this) {
        if(connectionDao == null) {
          connectionDao = new MyConnectionDaoImpl(this);
        }
        return connectionDao;
      }
    }
  }

  /**
   * Builds a TitleDao once and returns it through the DiscoverDao type, using the same pattern as
   * r() and s().
   */
  @Override
  public final DiscoverDao q() {
    if (discoverDao != null) {
      return discoverDao;
    } else {
      synchronized(this) {
        if(discoverDao == null) {
          discoverDao = new TitleDao(this);
        }
        return discoverDao;
      }
    }
  }
}
