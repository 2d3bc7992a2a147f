package com.renlavan.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the prebuilt asset copy of db_uu_pub.db; onCreate and onUpgrade are empty, so the schema
 * comes only from the copied file.
 */
public class CoypDBHelper extends SQLiteOpenHelper{
	private static  final int DB_VERSION = 1;
	private static  String DB_PATH;
	private static  String DB_NAME = "db_uu_pub.db";
	private static  String ASSETS_NAME = "db_uu_pub.db";
	private final Context myContext;
	private SQLiteDatabase myDataBase = null;
	
	public CoypDBHelper(Context context) {
		this(context, context.getDatabasePath(DB_NAME).getPath());
	}

	public CoypDBHelper(Context context, String name) {
		this(context, name, DB_VERSION);
	}

	public CoypDBHelper(Context context, String name, int DB_VERSION) {
		this(context, name, null, DB_VERSION);
	}

	public CoypDBHelper(Context context, String name,
			  SQLiteDatabase.CursorFactory factory, int DB_VERSION) {
		super(context, name, null, DB_VERSION);
		this.myContext = context;
		// DB_PATH is static and only set here, so the one-argument constructor works out the same
		// path itself rather than reading DB_PATH.
		DB_PATH = myContext.getDatabasePath(DB_NAME).getPath();
	}

	

	/** 
	 * Check if the database already exist to avoid re-copying the file each time you open the application. 
	 * @return true if it exists and can be opened, false otherwise 
	 */ 
	private boolean checkDataBase() { 
		SQLiteDatabase checkDB = null; 
		boolean isExist = false; 
		String myPath = DB_PATH; 
		File dbfile = new File(myPath); 
		// A file that exists but cannot be opened read-only counts as absent, so createDataBase
		// deletes it and copies again.
		if(dbfile.exists()){
			try{ 
					checkDB  = SQLiteDatabase.openDatabase(myPath, null,  SQLiteDatabase.OPEN_READONLY); 
			}catch(SQLiteException e){ 
					// 打不开时按不存在处理
			}
			if(checkDB != null){ 
					checkDB.close(); 
			}
			isExist = checkDB == null ? false : true;
		}
		return isExist; 
	} 


	/** 
	* Copies the database from the assets folder to the database path. 
	* This is done by transfering bytestream. 
	* */ 
	private void copyDataBase() throws IOException{ 
			InputStream myInput = myContext.getAssets().open(ASSETS_NAME); 
			String outFileName = DB_PATH; 
			OutputStream myOutput = new FileOutputStream(outFileName); 
			// Copies in 1 KB chunks until read returns -1; a 3000-byte asset takes three reads of
			// 1024, 1024 and 952.
			byte[] buffer = new byte[1024]; 
			int length; 
			while ((length = myInput.read(buffer))>0){ 
					myOutput.write(buffer, 0, length); 
			} 
			myOutput.flush(); 
			myOutput.close(); 
			myInput.close(); 
	} 

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	@Override
	public synchronized void close()
	{
		// myDataBase is never assigned in this class, so only the parent's handle is closed here.
		if(myDataBase != null)
		    myDataBase.close();
		super.close();
	}

	public void createDataBase() {
		// Copies the asset only when no openable file is at DB_PATH, so an existing copy is never
		// overwritten.
		if (!checkDataBase()){ 
			try { 
				File newFile = new File(DB_PATH);
				// Creates the databases directory first, since FileOutputStream does not create
				// parent folders.
				if (!newFile.getParentFile().exists()) {
					newFile.getParentFile().mkdirs();
				}
				if (newFile.exists()) {
					newFile.delete();
				}
					this.copyDataBase(); 
			} catch (IOException e) { 
				// An IOException during the copy becomes an Error, which ends the calling thread
				// unless caught as Throwable.
				throw new Error("数据库创建失败");
			} 
		}
	}

}
