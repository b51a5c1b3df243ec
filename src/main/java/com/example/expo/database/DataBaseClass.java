/*
 * Persists the event ids that the user marks or unmarks as favourite, through a SQLiteOpenHelper
 * that builds both tables on first open and rebuilds them when the version changes. The add
 * methods open a writable handle, insert one row and close the handle. The get methods read the
 * single column of every row as text. The delete methods remove one id by numeric match.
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
 * Stores event ids in two single-column tables, Favourite and UnFavourite, in the "ExpoIds"
 * database; DbFavouriteClass keeps its two-column tables of the same names in "ExpoDetails". Each
 * id is an INTEGER PRIMARY KEY, so it can appear at most once per table.
 */
public class DataBaseClass extends SQLiteOpenHelper{

    /**
     * Raising this value makes the framework call onUpgrade, which drops both tables and every
     * stored id.
     */
    private static final int DB_VERSION = 1;
	private static final String DB_NAME = "ExpoIds";
	private static final String TABLE_NAME = "Favourite";

	private static final String FAV_ID = "fav_id";
	private static final String UNFAVOURITE_TABLE = "UnFavourite";
	private static final String UNFAV_ID = "Unfav_id";

	public DataBaseClass(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String CREATE_TABLE = " CREATE TABLE " + TABLE_NAME + "("
				+ FAV_ID + " INTEGER PRIMARY KEY)";
		String UNFAVOURITE_TABLEs = " CREATE TABLE " + UNFAVOURITE_TABLE + "("
				+ UNFAV_ID + " INTEGER PRIMARY KEY)";

		// SQLiteOpenHelper runs onCreate only when the database file does not exist yet, so both
		// tables must be created here together.
		db.execSQL(CREATE_TABLE);
		db.execSQL(UNFAVOURITE_TABLEs);

		Log.d("OnCreate", "Table created");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String DROP_TABLE = " DROP TABLE IF EXISTS " + TABLE_NAME;
		String DROP_UNFAVOURITE_TABLE = " DROP TABLE IF EXISTS " + UNFAVOURITE_TABLE;
		db.execSQL(DROP_TABLE);
		db.execSQL(DROP_UNFAVOURITE_TABLE);
		// Recreates the dropped tables empty, so no id survives an upgrade.
		onCreate(db);
	}

	public void addFavouriteEvent(String favid) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// The string goes into an INTEGER PRIMARY KEY column, so "42" is stored as 42. A duplicate
		// id, or text SQLite cannot store as an integer, makes insert return -1 without throwing,
		// leaving the table unchanged.
		values.put(FAV_ID, favid);
		db.insert(TABLE_NAME, null, values);
		db.close();
	}
	
	public void addUnFavouriteEvent(String favid) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(UNFAV_ID, favid);		
		db.insert(UNFAVOURITE_TABLE, null, values);
		db.close();
	}
	
	
	public List<String> getFavouriteIds() throws ParseException {
		List<String> favidList = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		String SELECT_QUERY = " SELECT * FROM " + TABLE_NAME;
		Cursor cursor = db.rawQuery(SELECT_QUERY, null);
		String id;
		while(cursor.moveToNext())
		{
			// Column 0 is the only column, and getString turns the stored integer back into text,
			// so 42 comes back as "42".
			id = cursor.getString(0);
			favidList.add(id);
		}
		cursor.close();
		return favidList; 
	}
	
	public List<String> getUnFavouriteIds() throws ParseException {
		List<String> favidList = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		String SELECT_QUERY = " SELECT * FROM " + UNFAVOURITE_TABLE ;
		Cursor cursor = db.rawQuery(SELECT_QUERY, null);
		String id;
		while(cursor.moveToNext())
		{
			id = cursor.getString(0);
			favidList.add(id);
		}
		cursor.close();
		return favidList; 
	}
	
	public void deleteEventFromFavourite(int del_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		// The id is matched numerically, so an id added as "42" is removed by passing 42. A
		// missing id deletes nothing.
		db.delete(TABLE_NAME, "fav_id="+del_id, null);
	}
	
	public void deleteEventFromUnFavourite(int del_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(UNFAVOURITE_TABLE, "Unfav_id="+del_id, null);
	}

}
