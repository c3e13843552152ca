/*
 * Carries FTP connection settings as a fixed 93-byte record, read by decode and written by encode
 * in the same order from one ByteHelper position: IP text, port, user ID, password, mode byte,
 * protocol byte. toMap publishes the same values under column-style keys, with the password under
 * USER_PW and the protocol under PRTL_TYPE.
 */
package kr.ralrero.platform.attribute.bis.integration.pintel;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.attribute.BisAtCode;
import kr.ralrero.platform.net.protocol.TimsAttribute;
import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;
import lombok.Data;

/**
 * Pintel FTP 접속 정보 속성 (고정 길이 byte 단위 전송)
 */
@Data
@TimsAttribute(attributeId = BisAtCode.PINTEL_FTP_INFO)
public class AtPintelFtp extends AtData
{
    /**
     * Sum of the field widths: 25 + 2 + 32 + 32 + 1 + 1 = 93, taking the port short as two bytes.
     */
    public static final int SIZE = 93;

    /**
     * FTP 서버 IP
     */
    private String ftpIp;

    /**
     * FTP 포트
     */
    private short ftpPort;

    /**
     * 사용자명
     */
    private String userId;

    /**
     * 비밀번호
     */
    private String password;

    /**
     * FTP 모드
     */
    private byte ftpMode;

    /**
     * FTP 프로토콜 유형
     */
    private byte protocol;

    public AtPintelFtp()
    {
        attrId = BisAtCode.PINTEL_FTP_INFO;
    }

    @Override
    public int getSize()
    {
        return SIZE;
    }

    @Override
    public void decode(ByteHelper bh)
    {
        // Fields are read strictly in wire order, so moving a line here without mirroring it in
        // encode shifts every later field.
        ftpIp = bh.getString(25);
        ftpPort = bh.getShort();
        userId = bh.getString(32);
        password = bh.getString(32);
        ftpMode = bh.getByte();
        protocol = bh.getByte();
    }

    @Override
    public void encode(ByteHelper bh)
    {
        bh.setString(ftpIp, 25);
        bh.setShort(ftpPort);
        bh.setString(userId, 32);
        bh.setString(password, 32);
        bh.setByte(ftpMode);
        bh.setByte(protocol);
    }

    @Override
    public String getLog()
    {
        return TimsLogBuilder.getLog(this);
    }

    @Override
    public Map<String, Object> toMap()
    {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("FTP_IP", ftpIp);
        map.put("FTP_PORT", ftpPort);
        map.put("USER_ID", userId);
        map.put("USER_PW", password);
        map.put("FTP_MODE", ftpMode);
        map.put("PRTL_TYPE", protocol);
        return map;
    }
}
