/*
 * Writes error records to the database through trace. trace stamps the current time, resolves the
 * calling method from a stack trace with getMethodName, caps the message length and inserts one
 * row. Exceptions inside it are only logged, not rethrown. getStackTrace renders a Throwable as
 * text, for example to pass as the message.
 */
package kr.ralrero.platform.service.manager;

import java.io.PrintWriter;
import java.io.StringWriter;

import kr.ralrero.platform.service.config.MybatisClient;
import kr.ralrero.platform.service.config.PlatformConfig;
import kr.ralrero.platform.service.model.HtErrorLog;

import org.apache.ibatis.session.SqlSession;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ErrorManager
 * <p>
 * Error Trace 기능을 담당한다.
 */
public class ErrorManager {

    private static final Logger logger = LoggerFactory.getLogger(ErrorManager.class);
    private static final int LIMIT_LEN_ERR_MSG = 2000;

    /**
     * trace
     * <p>
     * plfId = 플랫폼Id <br>
     * className = 클래스명 <br>
     * methodName = 메소드명을 찾을 Stack Trace <br>
     * paramData = 파라메터정보 <br>
     * errorMessage = 에러메시지 <br>
     * <br>
     * 
     * Error Trace 를 DB에 남기는 기능을 담당한다.
     */
    public static void trace(String plfId, String className, StackTraceElement[] methodName, String paramData, String errorMessage) {

        try {

            HtErrorLog errorLog = new HtErrorLog();

            errorLog.setPlfId(plfId);
            errorLog.setLogDate(DateTime.now().toString(PlatformConfig.PLF_DATE_TIME_FORMAT));
            errorLog.setClassName(className);
            errorLog.setMethodName(getMethodName(methodName));
            errorLog.setParameterData(paramData);

            String trimmedMessage = errorMessage.trim();
            // A message of 2000 characters or more is cut to its first 1999, so a trimmed
            // 2500-character message is stored as 1999. A null message throws here, and nothing is
            // inserted.
            if (trimmedMessage.length() >= LIMIT_LEN_ERR_MSG) {
                errorLog.setErrorMessage(trimmedMessage.substring(0, LIMIT_LEN_ERR_MSG - 1));
            } else {
                errorLog.setErrorMessage(trimmedMessage);
            }

            // Taken from a second now() call in a different format, so it can differ slightly from
            // logDate.
            errorLog.setSystemDateTime(DateTime.now().toString(PlatformConfig.PLF_DT_FORMAT));

            SqlSession session = MybatisClient.getSqlSession();
            session.insert("ServiceMapper.errorLog", errorLog.toMap());

        } catch (Exception e) {

            logger.error("", e);
        }
    }

    /**
     * getMethodName
     * <p>
     * Stack Trace 로 부터 Method 호출 이름을 반환한다.
     */
    public static String getMethodName(StackTraceElement[] e) {

        boolean doNext = false;

        // Returns the frame just after the first one named getStackTrace: for frames
        // getStackTrace, save, run it returns save. With no such frame, or if that frame is last,
        // it returns a dash.
        for (StackTraceElement s : e) {

            if (doNext) {
                return s.getMethodName();
            }

            doNext = s.getMethodName().equals("getStackTrace");
        }

        return "-";

    }

    public static String getStackTrace(Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));

        return sw.toString();
    }

}
