/*
 * Holds one MyBatis session factory, built from the XML config when the class loads, and hands out
 * auto-commit sessions from it.
 */
package kr.ralrero.platform.service.config;

import java.io.IOException;
import java.io.InputStream;

import kr.ralrero.platform.common.config.Constants;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;

/**
 * MybatisClient
 * <p>
 * mybatis-config.xml 로 만든 하나의 SqlSessionFactory 에서 auto-commit 세션을 연다.
 */
public class MybatisClient {

	/**
	 * A build failure becomes ExceptionInInitializerError, so the class cannot be used at all.
	 */
	private static final SqlSessionFactory sqlSessionFactory = build();

	private static SqlSessionFactory build() {
		try (InputStream in = MybatisClient.class.getResourceAsStream(Constants.CONFIG_PATH + "/mybatis-config.xml")) {
			return new SqlSessionFactoryBuilder().build(in);
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public static SqlSession getSqlSession() {
		// true means auto-commit, so each statement is committed at once; callers must close the
		// session.
		return sqlSessionFactory.openSession(true);
	}
}
