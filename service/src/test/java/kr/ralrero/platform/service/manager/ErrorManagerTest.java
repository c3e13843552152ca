/*
 * Calls ErrorManager.trace, then reads HT_ERROR_LOG back through a MyBatis session's JDBC
 * connection. Each test uses its own class name, so rows from other tests are never counted. The
 * tests need the rows to be visible after trace returns.
 */
package kr.ralrero.platform.service.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.ibatis.session.SqlSession;
import org.junit.jupiter.api.Test;

import kr.ralrero.platform.service.config.MybatisClient;
import kr.ralrero.platform.service.config.PlatformConfig;

class ErrorManagerTest {

	/**
	 * Selects only rows with the given class name.
	 */
	private static ResultSet rows(SqlSession session, String className) throws Exception {
		PreparedStatement select = session.getConnection().prepareStatement(
				"SELECT * FROM HT_ERROR_LOG WHERE CLASS_NAME = ?");
		select.setString(1, className);
		return select.executeQuery();
	}

	@Test
	void traceWritesOneRowAndCutsLongMessage() throws Exception {
		// The message runs past 2500 characters, well over the stored width.
		String message = ErrorManager.getStackTrace(new IllegalStateException("x".repeat(2500)));
		assertTrue(message.startsWith("java.lang.IllegalStateException: xxx"));

		ErrorManager.trace(PlatformConfig.PLF_ID, "TraceTest", Thread.currentThread().getStackTrace(), "busNo=1234", message);

		try (SqlSession session = MybatisClient.getSqlSession(); ResultSet row = rows(session, "TraceTest")) {
			assertTrue(row.next());
			assertEquals(PlatformConfig.PLF_ID, row.getString("PLF_ID"));
			// The method name is taken from the stack trace passed in, which here starts in this
			// test method.
			assertEquals("traceWritesOneRowAndCutsLongMessage", row.getString("METHOD_NAME"));
			assertEquals("busNo=1234", row.getString("PARAMETER_DATA"));
			// Only the first 1999 characters of the message are stored.
			assertEquals(message.substring(0, 1999), row.getString("ERROR_MESSAGE"));
			// Stored dates have the length of their format patterns, 19 and 17 characters.
			assertEquals(PlatformConfig.PLF_DATE_TIME_FORMAT.length(), row.getString("LOG_DATE").length());
			assertEquals(PlatformConfig.PLF_DT_FORMAT.length(), row.getString("SYSTEM_DATE_TIME").length());
			// Exactly one row for this class name.
			assertFalse(row.next());
		}
	}

	@Test
	void nullMessageIsLoggedNotThrown() throws Exception {
		ErrorManager.trace(PlatformConfig.PLF_ID, "NullMessageTest", Thread.currentThread().getStackTrace(), null, null);

		try (SqlSession session = MybatisClient.getSqlSession(); ResultSet row = rows(session, "NullMessageTest")) {
			// With a null message, trace neither throws nor writes a row.
			assertFalse(row.next());
		}
	}
}
