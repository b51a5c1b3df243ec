/*
 * Stores pairs of event ids, one English and one Arabic, in two tables of a separate database,
 * each row keyed by the English id with the Arabic id beside it. Adding inserts one pair and
 * closes the handle. Each list of favourites or unfavourites is read by the same SELECT on the
 * same table, taking column 0 for English and column 1 for Arabic. So as long as the table is
 * unchanged between the calls, the entries at the same index come from the same row. Deleting runs
 * one delete per language, each matched independently.
 */
package com.example.expo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses its own database file, so the UnFavourite table here shares only its name with the table in
 * DataBaseClass.
 */
public class DbFavouriteClass extends SQLiteOpenHelper {

	private static final int DB_VERSION = 1;
	private static final String DB_NAME = "ExpoDetails";
	private static final String ENGLISH_TABLE = "En_Favourite";

	private static final String FAV_ID_EN = "en_fav_id";
	private static final String FAV_ID_AR = "ar_fav_id";
	private static final String UNFAVOURITE_TABLE = "UnFavourite";
	private static final String EN_UNFAV_ID = "En_Unfav_id";
	private static final String AR_UNFAV_ID = "Ar_Unfav_id";

	public DbFavouriteClass(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The English id is the INTEGER PRIMARY KEY, so it appears at most once per table. The
		// Arabic id is plain TEXT with no uniqueness, so two rows may hold the same value.
		String CREATE_EN_TABLE = " CREATE TABLE " + ENGLISH_TABLE + "("
				+ FAV_ID_EN + " INTEGER PRIMARY KEY," + FAV_ID_AR
				+ " TEXT)";

		String UNFAVOURITE_TABLEs = " CREATE TABLE " + UNFAVOURITE_TABLE + "("
				+ EN_UNFAV_ID + " INTEGER PRIMARY KEY," + AR_UNFAV_ID
				+ " TEXT)";

		db.execSQL(CREATE_EN_TABLE);
		db.execSQL(UNFAVOURITE_TABLEs);

		Log.d("OnCreate", "Table created");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String DROP_EN_TABLE = " DROP TABLE IF EXISTS " + ENGLISH_TABLE;
		String DROP_UNFAVOURITE_TABLE = " DROP TABLE IF EXISTS "+ UNFAVOURITE_TABLE;

		db.execSQL(DROP_EN_TABLE);
		db.execSQL(DROP_UNFAVOURITE_TABLE);
		onCreate(db);
	}

	public void addFavouriteEvent(String en_favid, String ar_favid) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(FAV_ID_EN, en_favid);
		values.put(FAV_ID_AR, ar_favid);

		// If the English id already exists, insert returns -1 and the whole pair is dropped, even
		// when the Arabic id differs.
		db.insert(ENGLISH_TABLE, null, values);

		db.close();
	}

	public void addUnFavouriteEvent(String en_un_favid, String ar_un_favid) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(EN_UNFAV_ID, en_un_favid);
		values.put(AR_UNFAV_ID, ar_un_favid);

		db.insert(UNFAVOURITE_TABLE, null, values);

		db.close();
	}

	public List<String> getEngFavouriteIds() throws ParseException {
		List<String> favidList = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		String SELECT_QUERY = " SELECT * FROM " + ENGLISH_TABLE;
		Cursor cursor = db.rawQuery(SELECT_QUERY, null);
		String id;

		while (cursor.moveToNext()) {
			// Column 0 is the English id, following the column order in the CREATE statement.
			id = cursor.getString(0);
			favidList.add(id);
		}
		cursor.close();
		return favidList;
	}

	public List<String> getAraFavouriteIds() throws ParseException {
		List<String> favidList = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		String SELECT_QUERY = " SELECT * FROM " + ENGLISH_TABLE;
		Cursor cursor = db.rawQuery(SELECT_QUERY, null);
		String id;

		while (cursor.moveToNext()) {
			// Column 1 is the Arabic id, read from the same table and query as getEngFavouriteIds.
			id = cursor.getString(1);
			favidList.add(id);
		}
		cursor.close();
		return favidList;
	}

	public List<String> getUnFavouriteIds() throws ParseException {
		List<String> favidList = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		String SELECT_QUERY = " SELECT * FROM " + UNFAVOURITE_TABLE;
		Cursor cursor = db.rawQuery(SELECT_QUERY, null);
		String id;

		while (cursor.moveToNext()) {
			id = cursor.getString(0);
			favidList.add(id);
		}
		cursor.close();
		return favidList;
	}

	public List<String> getUnFavouriteArIds() throws ParseException {
		List<String> favidList = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		String SELECT_QUERY = " SELECT * FROM " + UNFAVOURITE_TABLE;
		Cursor cursor = db.rawQuery(SELECT_QUERY, null);
		String id;

		while (cursor.moveToNext()) {
			id = cursor.getString(1);
			favidList.add(id);
		}
		cursor.close();
		return favidList;
	}

	public void deleteEventFromFavourite(int del_id, int del_id1) {
		SQLiteDatabase db = this.getWritableDatabase();
		// The two deletes are separate, so they can remove two different rows. The integer is
		// compared against the TEXT column as text: a stored "7" matches 7, but "07" does not.
		db.delete(ENGLISH_TABLE, "en_fav_id=" + del_id, null);
		db.delete(ENGLISH_TABLE, "ar_fav_id=" + del_id1, null);
	}

	public void deleteEventFromUnFavourite(int del_id, int del_id1) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Same two-step removal as deleteEventFromFavourite, applied to the unfavourite pairs.
		db.delete(UNFAVOURITE_TABLE, "En_Unfav_id=" + del_id, null);
		db.delete(UNFAVOURITE_TABLE, "Ar_Unfav_id=" + del_id1, null);
	}
}
