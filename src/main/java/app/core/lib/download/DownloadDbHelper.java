/*
 * Opens and versions the SQLite database used by DownloadDao. onCreate runs two decoded
 * statements, and onUpgrade runs one more before creating the schema again through onCreate.
 */
package app.core.lib.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import webshell.app.main.StringDecoder;

public class DownloadDbHelper extends SQLiteOpenHelper {

	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade on existing databases the next time
	 * they are opened.
	 */
	private static final int DATABASE_VERSION = 10;

	public DownloadDbHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public DownloadDbHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}

	public DownloadDbHelper(Context context, String name) {
		this(context, name, DATABASE_VERSION);
	}


	public DownloadDbHelper(Context context) {
		this(context, "");
	}

	
	@Override
	public void onCreate(SQLiteDatabase db) {

		String sql = StringDecoder.decodeBase64("");
		String sql2 = StringDecoder.decodeBase64("");
		// sql2 runs before sql. A failure is only printed, so SQLiteOpenHelper still treats the
		// database as created.
		try {
			db.execSQL(sql2);
			db.execSQL(sql); 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String sql3 = StringDecoder.decodeBase64("");
		// Unlike in onCreate, an exception here is not caught, so it propagates out of the
		// getWritableDatabase call that triggered the upgrade.
		db.execSQL(sql3);
		onCreate(db);  
	}

}
