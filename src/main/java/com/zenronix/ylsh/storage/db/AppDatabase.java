/*
 * Opens the SQLite file ylsh.db at schema version 1 through one lazily created instance. It
 * exposes ORMLite DAOs for push message, push deal and order message entities, each built once and
 * cached in a field. ORMLite reaches the database through connectionSource, which wraps this
 * helper. When Android calls onCreate or onUpgrade, the database handle it passes is registered as
 * ORMLite's special connection while tables are created or dropped and recreated, then released.
 */
package com.zenronix.ylsh.storage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.AndroidDatabaseConnection;
import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.bean.entity.AddressVo;
import com.zenronix.ylsh.bean.entity.OrderMessMobileVo;
import com.zenronix.ylsh.bean.entity.PushDealVo;
import com.zenronix.ylsh.bean.entity.PushMsgVo;
import com.zenronix.ylsh.bean.entity.SysPayCertificateVo;

import java.sql.SQLException;

public class AppDatabase extends SQLiteOpenHelper {

    private Dao<PushMsgVo, Integer> pushMsgDao = null;
    private Dao<PushDealVo, Integer> pushDealDao = null;
    private Dao<OrderMessMobileVo, Integer> orderMessDao = null;
    private Dao<AddressVo, Integer> addressDao = null;
    /**
     * getInstance is synchronized, so concurrent first calls still create a single helper.
     */
    private static AppDatabase instance;

    private AppDatabase(Context context) {
        super(context, "ylsh.db", null, 1);
    }

    public static synchronized AppDatabase getInstance() {
        if (instance == null) {
            // The context comes from MainApplication.getInstance, not from the caller.
            instance = new AppDatabase(MainApplication.getInstance());
        }
        return instance;
    }

    /**
     * Every stored row is discarded: all five tables are dropped and recreated, whatever
     * oldVersion and newVersion are.
     */
    private void upgradeTables(int oldVersion, int newVersion) {
        try {
            Log.i(AppDatabase.class.getName(), "onUpgrade");

            // The true flag ignores errors, so a table missing from the old schema does not stop
            // the upgrade.
            TableUtils.dropTable(connectionSource, PushDealVo.class, true);
            TableUtils.dropTable(connectionSource, SysPayCertificateVo.class,
                    true);
            TableUtils.dropTable(connectionSource, PushMsgVo.class, true);
            TableUtils.dropTable(connectionSource, AddressVo.class, true);
            TableUtils.dropTable(connectionSource, OrderMessMobileVo.class, true);

            // A table added to createTables also needs a drop line above, otherwise creating it
            // fails here because it still exists.
            createTables();
        } catch (SQLException e) {
            Log.e(AppDatabase.class.getName(), "Can't drop databases", e);
            // Wrapping in RuntimeException lets the failure leave the SQLiteOpenHelper callback,
            // which cannot declare SQLException.
            throw new RuntimeException(e);
        }
    }

    private void createTables() {
        try {
            // Any SQLException stops the remaining creates and surfaces as a RuntimeException.
            TableUtils.createTable(connectionSource, PushDealVo.class);
            TableUtils.createTable(connectionSource, SysPayCertificateVo.class);
            TableUtils.createTable(connectionSource, PushMsgVo.class);
            TableUtils.createTable(connectionSource, AddressVo.class);
            TableUtils.createTable(connectionSource, OrderMessMobileVo.class);
        } catch (SQLException e) {
            Log.e(AppDatabase.class.getName(), "Can't create database", e);
            throw new RuntimeException(e);
        }
    }

    public Dao<PushMsgVo, Integer> getPushMsgDao() throws SQLException {
        // Built by daoFor on first use and reused from the field afterwards.
        if (null == pushMsgDao) {
            pushMsgDao = daoFor(PushMsgVo.class);
        }
        return pushMsgDao;
    }

    public Dao<PushDealVo, Integer> getPushDealDao() throws SQLException {
        if (null == pushDealDao) {
            pushDealDao = daoFor(PushDealVo.class);
        }
        return pushDealDao;
    }

    public Dao<OrderMessMobileVo, Integer> getOrderMessDao() throws SQLException {
        if (null == orderMessDao) {
            orderMessDao = daoFor(OrderMessMobileVo.class);
        }
        return orderMessDao;
    }

    private <D extends Dao<T, ?>, T> D daoFor(Class<T> dataClass)
            throws SQLException {
        // DaoManager caches DAOs per connection source and class, so a DAO made earlier is
        // returned without rebuilding.
        @SuppressWarnings("unchecked")
        D dao = (D) DaoManager.lookupDao(connectionSource, dataClass);
        if (null == dao) {
            // Reads the table layout from the class annotations; a null config falls back to
            // letting DaoManager inspect the class itself.
            final DatabaseTableConfig<T> tableConfig = DatabaseTableConfigUtil
                    .fromClass(connectionSource, dataClass);
            if (null == tableConfig) {
                dao = (D) DaoManager.createDao(connectionSource, dataClass);
            } else {
                dao = (D) DaoManager.createDao(connectionSource, tableConfig);
            }
        }
        return dao;
    }

    /**
     * The field initializer runs during construction after the SQLiteOpenHelper constructor, so
     * ORMLite opens the database through this already built helper.
     */
    protected AndroidConnectionSource connectionSource = new AndroidConnectionSource(
            this);

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Inside onCreate the helper is already opening the database, so ORMLite must use the db
        // passed in rather than asking the helper for it again.
        DatabaseConnection conn = connectionSource.getSpecialConnection();
        // Records whether this call installed the special connection, so that only this call
        // clears it in finally.
        boolean clearSpecial = false;
        if (conn == null) {
            clearSpecial = true;
            // The true argument opens the wrapped connection as read-write so tables can be
            // created.
            conn = new AndroidDatabaseConnection(db, true);
            try {
                connectionSource.saveSpecialConnection(conn);
            } catch (SQLException e) {
                throw new IllegalStateException(
                        "Could not save special connection", e);
            }
        }
        try {
            createTables();
        } finally {
            if (clearSpecial) {
                // Cleared even when createTables throws, so later DAO calls go back to the
                // helper's normal database access.
                connectionSource.clearSpecialConnection(conn);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Same special-connection setup as onCreate, covering the drop-and-recreate upgrade.
        DatabaseConnection conn = connectionSource.getSpecialConnection();
        boolean clearSpecial = false;
        if (conn == null) {
            clearSpecial = true;
            conn = new AndroidDatabaseConnection(db, true);
            try {
                connectionSource.saveSpecialConnection(conn);
            } catch (SQLException e) {
                throw new IllegalStateException(
                        "Could not save special connection", e);
            }
        }
        try {
            upgradeTables(oldVersion, newVersion);
        } finally {
            if (clearSpecial) {
                connectionSource.clearSpecialConnection(conn);
            }
        }
    }
}
