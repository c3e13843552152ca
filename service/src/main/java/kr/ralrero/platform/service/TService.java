/*
 * Loads this platform's TIMS channel settings once, when the class loads, and serves them through
 * one shared instance. Building the eager singleton runs initialize, which puts a SqlSession in a
 * static field, queries the channel row for PLF_ID and copies each column into a TimsConfig. If
 * the query or any parse fails, a blank TimsConfig is kept instead. So once getInstance returns,
 * getTimsConfig gives a non-null object, though it may hold no values.
 */
package kr.ralrero.platform.service;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.net.config.TimsConfig;
import kr.ralrero.platform.service.config.MybatisClient;
import kr.ralrero.platform.service.config.PlatformConfig;

import org.apache.ibatis.session.SqlSession;

public class TService {

    private static final TService instance = new TService();
    /**
     * Has no initializer, so the value that the constructor of instance assigns is not reset
     * afterwards, even though instance is initialized first.
     */
    private static SqlSession session;

    private TimsConfig timsConfig;

    private TService() {
        initialize();
    }

    public static TService getInstance() {
        return instance;
    }

    private void initialize() {

        session = MybatisClient.getSqlSession();

        Map<String, Object> params = new HashMap<>();
        params.put("PLF_ID", PlatformConfig.PLF_ID);

        setTimsConfig(params);

    }

    private void setTimsConfig(Map<String, Object> params) {

        try {

            // A null result, meaning no row for the platform, makes the first get below throw
            // NullPointerException, which lands in the catch.
            Map<String, Object> channelConfig = session.selectOne("ServiceMapper.selectChannelConfig", params);

            // Built fresh so that, if a later parse fails, the catch replaces this partly filled
            // object rather than keeping only some columns.
            timsConfig = new TimsConfig();

            timsConfig.setPlatformId(channelConfig.get("platformId").toString());
            timsConfig.setChannelName(channelConfig.get("channelName").toString());
            timsConfig.setChannelPort(Integer.parseInt(channelConfig.get("channelPort").toString()));
            timsConfig.setReadTimeout(Integer.parseInt(channelConfig.get("readTimeout").toString()));
            timsConfig.setWriteTimeout(Integer.parseInt(channelConfig.get("writeTimeout").toString()));
            timsConfig.setHeaderType(channelConfig.get("headerType").toString());
            timsConfig.setEndianType(channelConfig.get("endianType").toString());
            timsConfig.setStrEncoding(channelConfig.get("strEncoding").toString());
            timsConfig.setMaxPacketSize(Integer.parseInt(channelConfig.get("maxPacketSize").toString()));
            timsConfig.setMaxPacketCount(Integer.parseInt(channelConfig.get("maxPacketCount").toString()));
            // Byte.parseByte accepts only -128 to 127; a stored value such as 200 throws
            // NumberFormatException, and the whole config falls back.
            timsConfig.setIndicator(Byte.parseByte(channelConfig.get("indicator").toString()));
            timsConfig.setVersion(Byte.parseByte(channelConfig.get("version").toString()));
            timsConfig.setApduOffset(Integer.parseInt(channelConfig.get("apduOffset").toString()));
            timsConfig.setRetryCount(Byte.parseByte(channelConfig.get("retryCount").toString()));
            timsConfig.setResponseTimeOut(Byte.parseByte(channelConfig.get("responseTimeout").toString()));
            timsConfig.setTransferRoute(Byte.parseByte(channelConfig.get("transferRoute").toString()));
            timsConfig.setCrcEnable(Byte.parseByte(channelConfig.get("crcEnable").toString()));
            timsConfig.setRemoteFlowControl(Byte.parseByte(channelConfig.get("remoteControl").toString()));
            timsConfig.setLocalFlowControl(Byte.parseByte(channelConfig.get("localControl").toString()));

        } catch (Exception e) {

            // fall back to a default config when the lookup fails
            timsConfig = new TimsConfig();
        }

    }

    public TimsConfig getTimsConfig() {

        return timsConfig;
    }

}
