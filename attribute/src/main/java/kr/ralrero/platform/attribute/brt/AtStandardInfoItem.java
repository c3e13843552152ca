/*
 * Holds one standard information entry, a one-byte code followed by a two-byte value, which decode
 * reads and encode writes in that order. It carries no attribute id of its own and is only decoded
 * and encoded as part of a list.
 */
package kr.ralrero.platform.attribute.brt;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;

public class AtStandardInfoItem extends AtData {
	/**
	 * One byte for the code plus two for the short value.
	 */
	public final static int SIZE = 3;
	private byte stdCode;
	private short stdVal;
	
	@Override
	public int getSize() {
		return SIZE;
	}

	@Override
	public void decode(ByteHelper byteHelper) {
		this.stdCode = byteHelper.getByte();
		// The value is taken as a signed short; nothing here converts it to unsigned.
		this.stdVal = byteHelper.getShort();
	}
	
	@Override
	public void encode(ByteHelper byteHelper) {
		byteHelper.setByte(this.stdCode);
		byteHelper.setShort(this.stdVal);
	}

	@Override
	public String getLog() {
		return TimsLogBuilder.getLog(this);
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<>();
		return map;
	}

	public byte getStdCode() {
		return stdCode;
	}

	public short getStdVal() {
		return stdVal;
	}

	public void setStdCode(byte stdCode) {
		this.stdCode = stdCode;
	}

	public void setStdVal(short stdVal) {
		this.stdVal = stdVal;
	}

	public String toString() {
		return "AtStandardInfoItem(stdCode=" + this.getStdCode() + ", stdVal=" + this.getStdVal() + ")";
	}

	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof AtStandardInfoItem)) return false;
		AtStandardInfoItem other = (AtStandardInfoItem)o;
		if (!other.canEqual(this)) return false;
		if (this.getStdCode() != other.getStdCode()) return false;
		if (this.getStdVal() != other.getStdVal()) return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof AtStandardInfoItem;
	}

	/**
	 * Both fields are added sign-extended: with stdCode 1 and stdVal 2 the hash is (1 * 59 + 1) *
	 * 59 + 2 = 3542.
	 */
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		result = result * PRIME + this.getStdCode();
		result = result * PRIME + this.getStdVal();
		return result;
	}
}
