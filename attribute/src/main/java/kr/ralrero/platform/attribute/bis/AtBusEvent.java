/*
 * Converts one BUS_EVENT attribute between a ByteHelper buffer and sixteen fields. decode reads a
 * timestamp, then fixed-width strings and numbers in a set order, and encode writes them back in
 * that same order, so the two methods must change together. The TimsAttribute annotation and the
 * constructor both bind the class to BisAtCode.BUS_EVENT. Getters and setters expose each field,
 * and equals, hashCode and toString all cover the same sixteen fields.
 */
package kr.ralrero.platform.attribute.bis;

import java.util.HashMap;
import java.util.Map;

import kr.ralrero.platform.attribute.BisAtCode;
import kr.ralrero.platform.attribute.common.AtTimeStamp;
import kr.ralrero.platform.net.protocol.TimsAttribute;
import kr.ralrero.platform.net.protocol.TimsLogBuilder;
import kr.ralrero.platform.net.protocol.attribute.AtData;
import kr.ralrero.platform.net.util.ByteHelper;

@TimsAttribute(attributeId = BisAtCode.BUS_EVENT)
public class AtBusEvent extends AtData {

	// 96 bytes
	public static final int SIZE = 96;
	
	/**
	 * decode fills this object in place when it is already present, so an AtTimeStamp handed to
	 * setTimeStamp is overwritten by the next decode on this instance.
	 */
	private AtTimeStamp timeStamp;

	private String impId;

	private String busNo;

	private String driverId;

	private String routeId;

	/**
	 * Kept as the raw int read from the buffer; no scaling or conversion happens in this class.
	 */
	private int latitude;

	private int longitude;

	private short heading; 
	
	/**
	 * Java bytes are signed, so a wire value above 127 reads back here as a negative number (for
	 * example 200 becomes -56).
	 */
	private byte speed; 
	
	private String linkId; 
	
	private String nodeId; 
	
	private short nodeSeq; 
	
	private byte eventCode; 
	
	private String eventData; 
	
	private byte runType; 
	
	private short stopTime; 
	
	/**
	 * Sets the inherited attrId to the same code the annotation declares, so instances built by
	 * hand for encoding carry the right id.
	 */
	public AtBusEvent() {
		super();
		
		attrId = BisAtCode.BUS_EVENT;
		
	}

	/**
	 * Returns the fixed constant rather than measuring the fields. The widths that decode reads
	 * after the timestamp add up to 89 bytes: four strings of 10+16+6+10, two 4-byte ints, 2+1 for
	 * heading and speed, 10+10 for link and node, 2+1, 10, then 1+2. Changing any width therefore
	 * means revisiting SIZE.
	 */
	@Override
	public int getSize() {
		return SIZE;
	}

	/**
	 * Each read advances the buffer cursor, so the field order and widths here define the layout
	 * that encode must reproduce exactly.
	 */
	public void decode(ByteHelper dataBuffer) {
		
		// Initializing attributes
		if (timeStamp == null) {
			timeStamp = new AtTimeStamp();
		}
		timeStamp.decode(dataBuffer);
		
		// The counts passed to getString are field widths. A wrong width shifts every later field,
		// because the next read starts where this one ends.
		impId = dataBuffer.getString(10);
		busNo = dataBuffer.getString(16);
		driverId = dataBuffer.getString(6);
		routeId = dataBuffer.getString(10);
		
		latitude = dataBuffer.getInt();
		longitude = dataBuffer.getInt();
		
		// heading and nodeSeq are 2-byte reads and speed is 1 byte, matching the setShort and
		// setByte calls in encode.
		heading = dataBuffer.getShort();
		speed = dataBuffer.getByte();
		linkId = dataBuffer.getString(10);
		nodeId = dataBuffer.getString(10);
		nodeSeq = dataBuffer.getShort();
		eventCode = dataBuffer.getByte();
		eventData = dataBuffer.getString(10);
		runType = dataBuffer.getByte();
		stopTime = dataBuffer.getShort();
	}

	/**
	 * Requires timeStamp to be set first, either through setTimeStamp or through an earlier
	 * decode. The string fields are passed with the same widths that decode uses.
	 */
	public void encode(ByteHelper dataBuffer) {

		// Writing basic attributes
		timeStamp.encode(dataBuffer);
		
		dataBuffer.setString(impId, 10);
		dataBuffer.setString(busNo, 16);
		
		dataBuffer.setString(driverId, 6);
		dataBuffer.setString(routeId, 10);
		
		dataBuffer.setInt(latitude);
		dataBuffer.setInt(longitude);
		
		dataBuffer.setShort(heading);
		dataBuffer.setByte(speed);
		
		dataBuffer.setString(linkId, 10);
		dataBuffer.setString(nodeId, 10);
		
		dataBuffer.setShort(nodeSeq);
		dataBuffer.setByte(eventCode);
		dataBuffer.setString(eventData, 10);
		dataBuffer.setByte(runType);
		dataBuffer.setShort(stopTime);
	}

	@Override
	public String getLog() {
		// Formatting is delegated to TimsLogBuilder, which receives this whole object.
		return TimsLogBuilder.getLog(this);
	}
	
	@Override
	public Map<String, Object> toMap() {
		
		Map<String, Object> messageMap = new HashMap<String, Object>();
		
		
		
		return messageMap;
	}


	/**
	 * @return the timeStamp
	 */
	public AtTimeStamp getTimeStamp() {
		return timeStamp;
	}


	/**
	 * @return the impId
	 */
	public String getImpId() {
		return impId;
	}


	/**
	 * @return the busNo
	 */
	public String getBusNo() {
		return busNo;
	}


	/**
	 * @return the driverId
	 */
	public String getDriverId() {
		return driverId;
	}


	/**
	 * @return the routeId
	 */
	public String getRouteId() {
		return routeId;
	}


	/**
	 * @return the latitude
	 */
	public int getLatitude() {
		return latitude;
	}


	/**
	 * @return the longitude
	 */
	public int getLongitude() {
		return longitude;
	}


	/**
	 * @return the heading
	 */
	public short getHeading() {
		return heading;
	}


	/**
	 * @return the speed
	 */
	public byte getSpeed() {
		return speed;
	}


	/**
	 * @return the linkId
	 */
	public String getLinkId() {
		return linkId;
	}


	/**
	 * @return the nodeId
	 */
	public String getNodeId() {
		return nodeId;
	}


	/**
	 * @return the nodeSeq
	 */
	public short getNodeSeq() {
		return nodeSeq;
	}


	/**
	 * @return the eventCode
	 */
	public byte getEventCode() {
		return eventCode;
	}


	/**
	 * @return the eventData
	 */
	public String getEventData() {
		return eventData;
	}


	/**
	 * @return the runType
	 */
	public byte getRunType() {
		return runType;
	}


	/**
	 * @return the stopTime
	 */
	public short getStopTime() {
		return stopTime;
	}


	/**
	 * @param timeStamp the timeStamp to set
	 */
	public void setTimeStamp(AtTimeStamp timeStamp) {
		this.timeStamp = timeStamp;
	}


	/**
	 * @param impId the impId to set
	 */
	public void setImpId(String impId) {
		this.impId = impId;
	}


	/**
	 * @param busNo the busNo to set
	 */
	public void setBusNo(String busNo) {
		this.busNo = busNo;
	}


	/**
	 * @param driverId the driverId to set
	 */
	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}


	/**
	 * @param routeId the routeId to set
	 */
	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}


	/**
	 * @param latitude the latitude to set
	 */
	public void setLatitude(int latitude) {
		this.latitude = latitude;
	}


	/**
	 * @param longitude the longitude to set
	 */
	public void setLongitude(int longitude) {
		this.longitude = longitude;
	}


	/**
	 * @param heading the heading to set
	 */
	public void setHeading(short heading) {
		this.heading = heading;
	}


	/**
	 * @param speed the speed to set
	 */
	public void setSpeed(byte speed) {
		this.speed = speed;
	}


	/**
	 * @param linkId the linkId to set
	 */
	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}


	/**
	 * @param nodeId the nodeId to set
	 */
	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}


	/**
	 * @param nodeSeq the nodeSeq to set
	 */
	public void setNodeSeq(short nodeSeq) {
		this.nodeSeq = nodeSeq;
	}


	/**
	 * @param eventCode the eventCode to set
	 */
	public void setEventCode(byte eventCode) {
		this.eventCode = eventCode;
	}


	/**
	 * @param eventData the eventData to set
	 */
	public void setEventData(String eventData) {
		this.eventData = eventData;
	}


	/**
	 * @param runType the runType to set
	 */
	public void setRunType(byte runType) {
		this.runType = runType;
	}


	/**
	 * @param stopTime the stopTime to set
	 */
	public void setStopTime(short stopTime) {
		this.stopTime = stopTime;
	}


	/**
	 * @return String
	 */
	@Override
	public String toString() {
		return "AtBusEvent(timeStamp=" + this.getTimeStamp() + ", impId=" + this.getImpId() + ", busNo=" + this.getBusNo() + ", driverId=" + this.getDriverId() + ", routeId=" + this.getRouteId() + ", latitude=" + this.getLatitude() + ", longitude=" + this.getLongitude() + ", heading=" + this.getHeading() + ", speed=" + this.getSpeed() + ", linkId=" + this.getLinkId() + ", nodeId=" + this.getNodeId() + ", nodeSeq=" + this.getNodeSeq() + ", eventCode=" + this.getEventCode() + ", eventData=" + this.getEventData() + ", runType=" + this.getRunType() + ", stopTime=" + this.getStopTime() + ")";
	}


	@Override
	public boolean equals(Object o) {
		// The identity check short-circuits self comparison before any field is read.
		if (o == this) return true;
		if (!(o instanceof AtBusEvent)) return false;
		final AtBusEvent other = (AtBusEvent) o;
		// Asking the other object whether it accepts this one keeps equals symmetric when a
		// subclass overrides canEqual to narrow equality.
		if (!other.canEqual(this)) return false;
		// Reference fields are compared null-safely: two nulls match, and one null against a value
		// does not.
		final Object this$timeStamp = this.getTimeStamp();
		final Object other$timeStamp = other.getTimeStamp();
		if (this$timeStamp == null ? other$timeStamp != null : !this$timeStamp.equals(other$timeStamp)) return false;
		final Object this$impId = this.getImpId();
		final Object other$impId = other.getImpId();
		if (this$impId == null ? other$impId != null : !this$impId.equals(other$impId)) return false;
		final Object this$busNo = this.getBusNo();
		final Object other$busNo = other.getBusNo();
		if (this$busNo == null ? other$busNo != null : !this$busNo.equals(other$busNo)) return false;
		final Object this$driverId = this.getDriverId();
		final Object other$driverId = other.getDriverId();
		if (this$driverId == null ? other$driverId != null : !this$driverId.equals(other$driverId)) return false;
		final Object this$routeId = this.getRouteId();
		final Object other$routeId = other.getRouteId();
		if (this$routeId == null ? other$routeId != null : !this$routeId.equals(other$routeId)) return false;
		// Primitive fields are compared with != directly, with no null handling needed.
		if (this.getLatitude() != other.getLatitude()) return false;
		if (this.getLongitude() != other.getLongitude()) return false;
		if (this.getHeading() != other.getHeading()) return false;
		if (this.getSpeed() != other.getSpeed()) return false;
		final Object this$linkId = this.getLinkId();
		final Object other$linkId = other.getLinkId();
		if (this$linkId == null ? other$linkId != null : !this$linkId.equals(other$linkId)) return false;
		final Object this$nodeId = this.getNodeId();
		final Object other$nodeId = other.getNodeId();
		if (this$nodeId == null ? other$nodeId != null : !this$nodeId.equals(other$nodeId)) return false;
		if (this.getNodeSeq() != other.getNodeSeq()) return false;
		if (this.getEventCode() != other.getEventCode()) return false;
		final Object this$eventData = this.getEventData();
		final Object other$eventData = other.getEventData();
		if (this$eventData == null ? other$eventData != null : !this$eventData.equals(other$eventData)) return false;
		if (this.getRunType() != other.getRunType()) return false;
		if (this.getStopTime() != other.getStopTime()) return false;
		return true;
	}

	/**
	 * Subclasses that add state can override this to refuse equality with plain AtBusEvent
	 * instances.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof AtBusEvent;
	}

	@Override
	public int hashCode() {
    // Covers the same fields as equals, in the same order, so equal objects hash equally. A null
    // field contributes 43. For example, with a null timeStamp the first step gives 1*59+43 = 102,
    // and each later field multiplies by 59 and adds its share, letting int overflow wrap
    // silently.
    final int PRIME = 59;
    int result = 1;
    final Object $timeStamp = this.getTimeStamp();
    result = result * PRIME + ($timeStamp == null ? 43 : $timeStamp.hashCode());
    final Object $impId = this.getImpId();
    result = result * PRIME + ($impId == null ? 43 : $impId.hashCode());
    final Object $busNo = this.getBusNo();
    result = result * PRIME + ($busNo == null ? 43 : $busNo.hashCode());
    final Object $driverId = this.getDriverId();
    result = result * PRIME + ($driverId == null ? 43 : $driverId.hashCode());
    final Object $routeId = this.getRouteId();
    result = result * PRIME + ($routeId == null ? 43 : $routeId.hashCode());
    // Primitive fields are added as values, with byte and short widened with their sign, so a
    // speed of -1 subtracts 1 at this step.
    result = result * PRIME + this.getLatitude();
    result = result * PRIME + this.getLongitude();
    result = result * PRIME + this.getHeading();
    result = result * PRIME + this.getSpeed();
    final Object $linkId = this.getLinkId();
    result = result * PRIME + ($linkId == null ? 43 : $linkId.hashCode());
    final Object $nodeId = this.getNodeId();
    result = result * PRIME + ($nodeId == null ? 43 : $nodeId.hashCode());
    result = result * PRIME + this.getNodeSeq();
    result = result * PRIME + this.getEventCode();
    final Object $eventData = this.getEventData();
    result = result * PRIME + ($eventData == null ? 43 : $eventData.hashCode());
    result = result * PRIME + this.getRunType();
    result = result * PRIME + this.getStopTime();
    return result;
	}
}
