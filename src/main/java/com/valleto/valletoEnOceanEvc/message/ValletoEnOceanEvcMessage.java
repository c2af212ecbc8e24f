package com.valleto.valletoEnOceanEvc.message;

import com.tridium.ndriver.comm.NMessage;

import java.io.InputStream;

/**
 * Common fields and command codes for frames exchanged with the EVC gateway. Cov and Resp decode
 * incoming frames and Req encodes outgoing ones. The fields stay at their zero defaults until a
 * subclass fills them.
 */
public class ValletoEnOceanEvcMessage extends NMessage
{

	int cmd = 0;


	public int adress = 0;
	public int ORGByte = 0;
	int filterTableChannel = 0;
	int filterTableChannelMax = 64;
	int filterTableChannelNext = 0;
	int kindOfChannel = 0;
	int smackLearnedClients = 0;
	int smackMaxDevices = 0;
	int devFunc = 0;
	int devType = 0;
	int respondCodeA = 0;
	int respondCodeB = 0;
	int commandState = 0;
	int compatibilityMode = 0;
	int rssi = 0;
	int statusByte = 0;
	int dataLength = 0;
	int numberOfMailBytes = 0;
	
	/**
	 * Holds up to 18 data bytes. Cov fills it with -1 before decoding and rejects any longer data
	 * length.
	 */
	public int[] dataBytes = new int[18];
	public int[] enOceanID = {0,0,0,0};
	public int[] destinationID = {0,0,0,0};
	public int[] enOceanBaseID = {0,0,0,0};
	public int[] enOceanChipID = {0,0,0,0};
	public int[] firmwareVersion = {0,0,0};
	
	//SND Commands
	public static final int CMD_NONE                = 0x00;   ///< SND: Dummy command
	/**
	 * CMD_PRE and CMD_WRITE_CONFIG share 0xFF, so at most one of them can be a case label in a
	 * single switch.
	 */
	public static final int CMD_PRE            	   	= 0xFF;   ///< SND: Dummy command in between select too idle

	public static final int CMD_WRITE_CONFIG        = 0xFF;   ///< SND: Send new config parameters to the EVC
	public static final int CMD_TEACH_SENSOR_ID     = 0xF3;   ///< SND: Learn a new sensor by enOcean ID (UTE Procedure)
	public static final int CMD_TEACH_SENSOR_T      = 0xFD;   ///< SND: Learn a new sensor no Procedure)
	public static final int CMD_DELETE_SENSORS      = 0xFC;   ///< SND: Delete one or all senors
	public static final int CMD_TEACH_SMACK_SENSOR_T  = 0xFB;   ///< SND: Learn a new SMACK sensor
	public static final int CMD_SET_FILTER_CHANNEL   = 0xFA;

	
	/**
	 * Same value as CMD_SET_FILTER_CHANNEL, so a case on either one handles both.
	 */
	public static final int CMD_READ_SENSOR			= 0xFA;
	
	public static final int CMD_READ_CHIP_ID        = 0xF9;   ///< SND: Read EVC board IDs
	public static final int CMD_READ_CONFIG         = 0xF8;   ///< SND: Read EVC configration
	public static final int CMD_READ_FIRMWARE		= 0xF7;   ///< SND: Read firmware verison
	public static final int CMD_READ_FILTER_STATUS	= 0xF5;   ///< read filter status command
	public static final int CMD_READ_FILTER_CHANNEL	= 0xF4;   ///< read filterd devices command

	public static final int CMD_SEND_ENO_TELEGRAMM  = 0x6B;      ///< SND: Send/Receive enOcean telegramm to/from the EVC board
	public static final int CMD_FILL_SMACK_MAILBOX_B0 = 0x6C;    ///< SND: Write e-mail into the mailbox of a SMACK sensor
	public static final int CMD_FILL_SMACK_MAILBOX_B1 = 0xD2;    ///< SND: Write e-mail into the mailbox of a SMACK sensor

	/**
	 * These values go into the CMD_WRITE_CONFIG request body. Filtering is enabled by 0x00, not
	 * 0xFF.
	 */
	public static final int FILTER_MODE_ENABLE = 0x00;   
	public static final int FILTER_MODE_DISABLE = 0xFF;   
	public static final int REPEAT_MODE_1X = 0x00;  
	public static final int REPEAT_MODE_3x = 0xFF;  
	public static final int OPTIONAL_DATA_DISABLE = 0x00;  
	public static final int OPTIONAL_DATA_ENABLE = 0xFF;  

	/**
	 * Sent as the first body byte of a CMD_READ_FILTER_CHANNEL request, taken from kindOfChannel.
	 */
	public static final int KIND_OF_CHANNEL_ALL = 0x00;      ///< read state of ALL channels
	public static final int KIND_OF_CHANNEL_FREE = 0x01;      ///< read state of only FREE channels
	public static final int KIND_OF_CHANNEL_LEARNED = 0x02;      ///< read state of only normal activated channels
	public static final int KIND_OF_CHANNEL_LEARNED_SMACK = 0x03;      ///< read state of only SMACK activated channels

	public static final int SMACK_TEACH_IN_STATE_OK = 0x00;         ///< All fine
	public static final int SMACK_TEACH_IN_STATE_ERROR = 0xFF;         ///< Generic error (invalid channel, ...)
	public static final int SMACK_TEACH_IN_STATE_OVERLOAD = 0xFE;         ///< Too much learned devs
	public static final int SMACK_TEACH_IN_STATE_TCM_FAIL = 0xFD;         ///< Problem to delete the TX-connection in the TCM300
	
	
	/**
	 * Subclasses override this with the real decoding. Here the stream is left unread.
	 */
	@Override
	public void fromInputStream(InputStream in) throws Exception {

	}

}
