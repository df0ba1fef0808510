/*
 * Gives a read-only SQLite handle on a database that ships in assets under dbName. openDataBase
 * copies the asset to the app's database path only when no file is there yet, then opens that
 * file.
 */
package com.pelvirex.Paheli.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a database that ships in assets, copying it to the app's database path on first use.
 */
public class ExternalDbOpenHelper {

  Context context;
  String dbName;

  public ExternalDbOpenHelper(Context context, String dbName) {
    this.context = context;
    this.dbName = dbName;
  }

  public SQLiteDatabase openDataBase() {
    File dbFile = context.getDatabasePath(dbName);
    // An existing file is opened as it is, whatever its contents; the asset is not read again.
    if (!dbFile.exists()) {
      try {
        copyDataBase(dbFile);
      } catch (IOException e) {
        // The checked IOException is wrapped, so callers see an unchecked RuntimeException naming
        // the database.
        throw new RuntimeException("Cannot copy " + dbName + " out of assets", e);
      }
    }
    return SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
  }

  private void copyDataBase(File dbFile) throws IOException {
    // The databases folder may not exist yet on a first run.
    dbFile.getParentFile().mkdirs();
    InputStream in = context.getAssets().open(dbName);
    OutputStream out = new FileOutputStream(dbFile);
    byte[] buffer = new byte[8192];
    int length;
    // Copies in chunks of up to 8192 bytes until read reports the end with -1.
    while ((length = in.read(buffer)) > 0)
      out.write(buffer, 0, length);
    out.close();
    in.close();
  }
}
