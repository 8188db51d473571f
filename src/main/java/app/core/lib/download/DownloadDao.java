/*
 * Stores download records in SQLite, keyed by download URL, for whatever code tracks downloads.
 * Every public method locks the class-wide sLock, reopens the writable database if a previous call
 * closed it, does its work in one transaction and closes the database again before returning.
 * Because of this, calls from any DownloadDao instance run one at a time, and each call leaves the
 * database closed for the next. Writes and deletes swallow their exceptions, so callers get no
 * signal when a change fails.
 */
package app.core.lib.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import webshell.app.main.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class DownloadDao {

	/**
	 * The lock is static, so it serialises database access across all DownloadDao instances, not
	 * just within one.
	 */
	public static final byte[] sLock = new byte[0];
	
	public static final String TABLE = "download";
	public static final String DOWNLOAD_URL = "url";
	public static final String TYPE = "type";
	public static final String SIZE = "size";
	public static final String NAME = "name";
	public static final String STATUS = "status";
	public static final String PATH = "path";
	public static final String PACKAGE = "pkg";

	/**
	 * Projection used by both queries; query() reads each column back by name, so a column missing
	 * here makes getColumnIndex return -1 for that field.
	 */
	public static final String[] COLUMUS = { DOWNLOAD_URL,
			StringDecoder.decodeBase64(""),
			StringDecoder.decodeBase64(""),
			StringDecoder.decodeBase64(""),
			StringDecoder.decodeBase64(""),
			StringDecoder.decodeBase64(""),
			PACKAGE};

	
	private Context mContext;
	private DownloadDbHelper mQQDatabaseHelper;
	private SQLiteDatabase db;

	/**
	 * Opens the writable database at once; later methods reopen it on demand because each one
	 * closes it when done.
	 */
	public DownloadDao(Context context) {
		this.mContext = context;
		mQQDatabaseHelper = new DownloadDbHelper(mContext);
		db = mQQDatabaseHelper.getWritableDatabase();
	}

	/**
	 * 将download实体数据封装为ContentValues类型
	 * @param downloadInfo
	 * @return ContentValues
	 */
	public ContentValues putData(DownloadInfo downloadInfo) {
		// A null entity yields null values rather than an empty row.
		if (downloadInfo == null)
			return null;
		ContentValues values = new ContentValues();
		values.put(DOWNLOAD_URL, downloadInfo.getUrl());
		values.put(StringDecoder.decodeBase64(""), downloadInfo.getType());
		values.put(StringDecoder.decodeBase64(""), downloadInfo.getName());
		values.put(StringDecoder.decodeBase64(""), downloadInfo.getSize());
		values.put(StringDecoder.decodeBase64(""), downloadInfo.getStatus());
		values.put(StringDecoder.decodeBase64(""), downloadInfo.getPath());
		values.put(PACKAGE,downloadInfo.getPackageName());
		return values;
	}

	/**
	 * Upserts one record by URL: an existing row gets only the non-empty fields merged in, while a
	 * new URL gets a full row. A null argument is ignored, and any failure ends the transaction
	 * and closes the database without rethrowing.
	 */
	public void insert(DownloadInfo downloadInfo) {
		if(downloadInfo == null){
			return;
		}
		try {
			synchronized (sLock) {
				if(!db.isOpen()){
					db = mQQDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();
				String selections = StringDecoder.decodeBase64("");
				String[] selectionArgs = { downloadInfo.getUrl() };
				// The lookup runs inside the same transaction and lock as the write, so no other
				// DAO call can add the same URL between the check and the insert.
				Cursor cursor = db.query(StringDecoder.decodeBase64(""), 
						COLUMUS, selections, selectionArgs, null, null, null);
				// In the merge branch the name is never written, and empty fields keep their
				// stored values. For example, an entity with status set and size "" changes only
				// the status.
				if(cursor.getCount() > 0){
					ContentValues values = new ContentValues();
					if (!TextUtils.isEmpty(downloadInfo.getStatus())) {
						values.put(StringDecoder.decodeBase64(""), downloadInfo.getStatus());
					}
					if (!TextUtils.isEmpty(downloadInfo.getSize()) && !"".equals(downloadInfo.getSize())) {
						values.put(StringDecoder.decodeBase64(""), downloadInfo.getSize());
					}
					if (!TextUtils.isEmpty(downloadInfo.getType())) {
						values.put(StringDecoder.decodeBase64(""), downloadInfo.getType());
					}
					if(!TextUtils.isEmpty(downloadInfo.getPackageName())) {
						values.put(PACKAGE, downloadInfo.getPackageName());
					}
					if(!TextUtils.isEmpty(downloadInfo.getPath())){
						values.put(StringDecoder.decodeBase64(""), downloadInfo.getPath());
					}
					String whereWhere = StringDecoder.decodeBase64("");
					String[] whereArgs = { downloadInfo.getUrl() };
					db.update(StringDecoder.decodeBase64(""), values, whereWhere, whereArgs);
				} else {
					ContentValues values = putData(downloadInfo);
					// This branch writes all seven columns from putData, including nulls for unset
					// fields.
					db.replace(StringDecoder.decodeBase64(""), null, values);
				}
				cursor.close();
				db.setTransactionSuccessful();
				db.endTransaction();
			}
		} catch (Exception e) {
			// Ends the open transaction without marking it successful, which rolls the upsert
			// back.
			if (db.isOpen() && db.inTransaction())
				db.endTransaction();
			if (db.isOpen())
				db.close();
		} finally{
			if (db.isOpen())
				db.close();
		}
		
	}

	/**
	 * query download;
	 */
	public List<DownloadInfo> query() {
		// Reads every row and returns them in reverse cursor order, because each entity is
		// inserted at index 0. Rows read A, B, C come back as C, B, A. On any failure the list
		// holds only the rows read so far, and can be empty.
		synchronized (sLock) {
			List<DownloadInfo> list = new ArrayList<DownloadInfo>();
			try {
				
				if(!db.isOpen()){
					db = mQQDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();
				Cursor cursor = db.query(StringDecoder.decodeBase64(""), COLUMUS, null,
						null, null, null, null);
				DownloadInfo downloadInfo;
				for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor
						.moveToNext()) {
					downloadInfo = new DownloadInfo();
					downloadInfo.setUrl(cursor.getString(cursor.getColumnIndex(DOWNLOAD_URL)));
					downloadInfo.setType(cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBase64(""))));
					downloadInfo.setSize(cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBase64(""))));
					downloadInfo.setName(cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBase64(""))));
					downloadInfo.setStatus(cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBase64(""))));
					downloadInfo.setPath(cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBase64(""))));
					downloadInfo.setPackageName(cursor.getString(cursor.getColumnIndex(PACKAGE)));
					list.add(0, downloadInfo);
				}
				cursor.close();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				db.endTransaction();
				if (db.isOpen())
					db.close();
			}
			return list;
		}
	}
	
	/**
	 * 根据url删除download
	 * @param url
	 */
	public void clear(String url) {
		// Deletes the rows matching the given URL; errors are ignored.
		synchronized (sLock) {
			try {
				if(!db.isOpen()){
					db = mQQDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();
				String whereClause = StringDecoder.decodeBase64("");
				String[] whereArgs = { url };
				db.delete(StringDecoder.decodeBase64(""), whereClause, whereArgs);
				db.setTransactionSuccessful();
			} catch (Exception e) {
			} finally {
				db.endTransaction();
				if (db.isOpen())
					db.close();
			}
		}
	}

	/**
	 * 删除表中全部记录
	 */
	public void clear() {
		// Passing a null where clause makes SQLiteDatabase.delete remove every row in the table.
		synchronized (sLock) {
			try {
				if(!db.isOpen()){
					db = mQQDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();
				db.delete(StringDecoder.decodeBase64(""), null, null);
				db.setTransactionSuccessful();
			} catch (Exception e) {
			} finally {
				db.endTransaction();
				if (db.isOpen())
					db.close();
			}
		}
	}

	/**
	 * Merges the non-empty fields of downloadInfo into the row chosen by url, which may differ
	 * from downloadInfo's own URL. The name is never written. If every field is empty,
	 * ContentValues is empty and SQLiteDatabase.update throws. That exception, and the one from a
	 * null downloadInfo, is swallowed and nothing changes.
	 */
	public void update(String url, DownloadInfo downloadInfo) {
		synchronized (sLock) {
			try {
				if(!db.isOpen()){
					db = mQQDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();
				ContentValues values = new ContentValues();
				if (!TextUtils.isEmpty(downloadInfo.getStatus())) {
					values.put(StringDecoder.decodeBase64(""), downloadInfo.getStatus());
				}
				if (!TextUtils.isEmpty(downloadInfo.getSize()) && !"".equals(downloadInfo.getSize())) {
					values.put(StringDecoder.decodeBase64(""), downloadInfo.getSize());
				}
				if (!TextUtils.isEmpty(downloadInfo.getType())) {
					values.put(StringDecoder.decodeBase64(""), downloadInfo.getType());
				}
				if(!TextUtils.isEmpty(downloadInfo.getPackageName())) {
					values.put(PACKAGE, downloadInfo.getPackageName());
				}
				if(!TextUtils.isEmpty(downloadInfo.getPath())){
					values.put(StringDecoder.decodeBase64(""), downloadInfo.getPath());
				}
				String whereWhere = StringDecoder.decodeBase64("");
				String[] whereArgs = { url };
				db.update(StringDecoder.decodeBase64(""), values, whereWhere, whereArgs);
				db.setTransactionSuccessful();
			} catch (Exception e) {
			} finally {
				db.endTransaction();
				if (db.isOpen())
					db.close();
			}
		}
	}

	public void updateStatus(String url, String status) {
		synchronized (sLock) {
			try {
				if(!db.isOpen()){
					db = mQQDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();
				ContentValues values = new ContentValues();
				// Only null is skipped here, so an empty status string is written. A null status
				// leaves the values empty, which update rejects; the exception is swallowed and no
				// row changes.
				if (status != null) {
					values.put(StringDecoder.decodeBase64(""), status);
				}
				String whereWhere = StringDecoder.decodeBase64("");
				String[] whereArgs = { url };
				db.update(StringDecoder.decodeBase64(""), values,
						whereWhere, whereArgs);
				db.setTransactionSuccessful();
			} catch (Exception e) {
			} finally {
				db.endTransaction();
				if (db.isOpen())
					db.close();
			}

		}

	}
	
	/**
	 * Sets status and size for the given URL. Status is written unless null, so "" is stored. Size
	 * is written only when non-empty, so a null or "" size keeps the stored value.
	 */
	public void updateSize(String url, String status, String size) {
		synchronized (sLock) {
			try {
				if(!db.isOpen()){
					db = mQQDatabaseHelper.getWritableDatabase();
				}
				db.beginTransaction();
				ContentValues values = new ContentValues();
				if (status != null) {
					values.put(StringDecoder.decodeBase64(""), status);
				}
				if(!TextUtils.isEmpty(size)){
					values.put(StringDecoder.decodeBase64(""), size);
				}
				String whereWhere = StringDecoder.decodeBase64("");
				String[] whereArgs = { url };
				db.update(StringDecoder.decodeBase64(""), values,
						whereWhere, whereArgs);
				db.setTransactionSuccessful();
			} catch (Exception e) {
			} finally {
				db.endTransaction();
				if (db.isOpen())
					db.close();
			}

		}

	}

}
