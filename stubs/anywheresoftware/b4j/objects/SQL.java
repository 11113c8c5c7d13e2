/*
 * Small replacement for the missing runtime's SQL: an SQLite connection over sqlite-jdbc and the
 * ResultSetWrapper its queries return.
 */
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class SQL extends AbsObjectWrapper<Connection> {
	/** Opens dir/file; when create is false the file must already exist. */
	public void InitializeSQLite(String dir, String file, boolean create) throws SQLException {
		java.io.File f = new java.io.File(dir, file);
		if (!create && !f.exists())
			throw new SQLException("Database not found: " + f);
		setObject(DriverManager.getConnection("jdbc:sqlite:" + f.getPath()));
	}

	private PreparedStatement prepare(String sql, List args) throws SQLException {
		PreparedStatement st = getObject().prepareStatement(sql);
		if (args != null && args.IsInitialized())
			for (int i = 0; i < args.getSize(); i++)
				st.setObject(i + 1, args.Get(i));
		return st;
	}

	public void ExecNonQuery(String sql) throws SQLException {
		try (Statement st = getObject().createStatement()) {
			st.executeUpdate(sql);
		}
	}

	public void ExecNonQuery2(String sql, List args) throws SQLException {
		try (PreparedStatement st = prepare(sql, args)) {
			st.executeUpdate();
		}
	}

	public ResultSetWrapper ExecQuery(String sql) throws SQLException {
		return ExecQuery2(sql, null);
	}

	public ResultSetWrapper ExecQuery2(String sql, List args) throws SQLException {
		PreparedStatement st = prepare(sql, args);
		st.closeOnCompletion();
		ResultSetWrapper rs = new ResultSetWrapper();
		rs.setObject(st.executeQuery());
		return rs;
	}

	/** The first column of the first row, or null when there is no row. */
	public String ExecQuerySingleResult(String sql) throws SQLException {
		return ExecQuerySingleResult2(sql, null);
	}

	public String ExecQuerySingleResult2(String sql, List args) throws SQLException {
		try (PreparedStatement st = prepare(sql, args); ResultSet rs = st.executeQuery()) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	public void BeginTransaction() throws SQLException {
		getObject().setAutoCommit(false);
	}

	/**
	 * B4J's SQL also has a Rollback to end a transaction without committing; this stub has none.
	 */
	public void TransactionSuccessful() throws SQLException {
		getObject().commit();
		getObject().setAutoCommit(true);
	}

	public void Close() throws SQLException {
		if (IsInitialized())
			getObject().close();
	}

	public static class ResultSetWrapper extends AbsObjectWrapper<ResultSet> {
		/** Moves to the next row; closes the result set after the last one. */
		public boolean NextRow() throws SQLException {
			if (getObject().isClosed())
				return false;
			boolean more = getObject().next();
			if (!more)
				Close();
			return more;
		}

		public String GetString(String column) throws SQLException {
			return getObject().getString(column);
		}

		public int GetInt(String column) throws SQLException {
			return getObject().getInt(column);
		}

		public double GetDouble(String column) throws SQLException {
			return getObject().getDouble(column);
		}

		public byte[] GetBlob(String column) throws SQLException {
			return getObject().getBytes(column);
		}

		public void Close() throws SQLException {
			getObject().close();
		}
	}
}
