/*
 * Represents one EnOcean gateway as a Niagara device under this driver's network. Its properties
 * mirror the gateway's configuration, and its actions read that configuration, write it back,
 * teach in a channel and clear the filter channels. Each exchange with the gateway is wrapped in a
 * Runnable and posted to the network's async queue, where it goes through the network's scomm(),
 * so callers on the station thread do not wait. Reads and writes share the raw byte fields cM, rM,
 * fM and oD and the response holder resp. started() creates the channelData and filterChannel
 * properties that teach-in and filter edits look up, and property changes made while running push
 * configuration or filter updates to the gateway.
 */
package com.valleto.valletoEnOceanEvc;

import com.valleto.valletoEnOceanEvc.message.ValletoEnOceanEvcMessage;
import com.valleto.valletoEnOceanEvc.message.ValletoEnOceanEvcMessageReq;
import com.valleto.valletoEnOceanEvc.message.ValletoEnOceanEvcMessageResp;
import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcPoint;
import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcPointGatewayExt;
import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcProxyExtGateway;
import com.valleto.valletoEnOceanEvc.utils.ValletoEnOceanEvcUtils;
import com.tridium.ndriver.BNDevice;
import com.tridium.ndriver.comm.NMessage;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.logging.Logger;

import javax.baja.control.BControlPoint;
import javax.baja.file.BIFile;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.util.Array;
import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.xml.XParser;

/**
 * This class represents an EnOcean gateway.
 * It is responsable for the pairing of the devices and the gateway configuration. - send, receive msg
 */

@NiagaraProperties
({
		@NiagaraProperty(name = "status",
			type = "BStatus",
			defaultValue = "BStatus.ok",
			flags = 75
			),			
		@NiagaraProperty(name = "gatewayAddress",
			type = "int",
			defaultValue = "0",
			flags = 64,
			facets = {@Facet(name = "radix", value = "16"), @Facet(name = "min",	value = "0x00"), @Facet(name = "max", value = "0x40"), @Facet(name = "Mgr", value = "SfUtil.MGR_EDIT")}
			),
		@NiagaraProperty(name = "enOceanChipId",
			type = "String",
			defaultValue = "00:00:00:00",
			flags = 65,
			facets = {@Facet(name = "fieldWidth", value = "11"), @Facet(name = "Mgr", value = "SfUtil.MGR_EDIT_READONLY")}
		),
		@NiagaraProperty(name = "enOceanBaseId",
			type = "String",
			defaultValue = "",
			flags = 1,
			facets =@Facet(name = "fieldWidth", value = "11")
		),
		@NiagaraProperty(name = "firmwareVersion",
			type = "String",
			defaultValue = "",
			flags = 1,
			facets = {@Facet(name = "fieldWidth", value = "11"), @Facet(name = "Mgr", value = "SfUtil.MGR_EDIT_UNSEEN_READONLY")}
		),
		@NiagaraProperty(name = "compatibilityMode",
			type = "boolean",
			defaultValue = "false",
			flags = 1,
			facets = {@Facet(name = "trueText", value = "\"enable\""), @Facet(name = "falseText", value = "\"disable\"")}
		),
		@NiagaraProperty(name = "filterMode",
			type = "boolean",
			defaultValue = "false",
			facets = {@Facet(name = "trueText", value = "\"enable\""), @Facet(name = "falseText", value = "\"disable\"")}
		),
		@NiagaraProperty(name = "optionalData",
			type = "boolean",
			defaultValue = "true",
			flags = 5,
			facets = {@Facet(name = "trueText", value = "\"enable\""), @Facet(name = "falseText", value = "\"disable\"")}
		),
		@NiagaraProperty(name = "repeatMode",
			type = "boolean",
			defaultValue = "false",
			facets = {@Facet(name = "trueText", value = "\"3x\""), @Facet(name = "falseText", value = "\"1x\"")}
		),
		@NiagaraProperty(name = "points",
			type = "BValletoEnOceanEvcPointGatewayExt",
			defaultValue = "new BValletoEnOceanEvcPointGatewayExt()"
		)
})

@NiagaraActions
({
	// The teachIn range 0..127 matches the 128 channelData properties made by
	// createChannelProperties, which doTeachIn reads by channel number.
	@NiagaraAction(name = "getGatewayConfiguration",
		flags = 512
	),
	@NiagaraAction(name = "setGatewayConfiguration",
			flags = 512
	),
	@NiagaraAction(name = "teachIn",
		parameterType = "BInteger",
		defaultValue = "BInteger.make(0)",
		flags = 0,
		facets = {@Facet(name = "min", value = "0"), @Facet(name = "max", value = "127")}
	),
	@NiagaraAction(name = "deleteAllFilterChannels",	flags = 512)
})
 
public class BValletoEnOceanEvcGateway extends BNDevice{
	
	// Used for fine-level messages from parsing, startup and ping; the other paths print to
	// standard output or print stack traces.
	Logger logger = Logger.getLogger("valletoEnOceanEvc");
	
	// Refreshed from getNetwork() by each action before it posts work; the comparison posted in
	// started() relies on doGetGatewayConfiguration having set it just before.
	public BValletoEnOceanEvcNetwork network = null;

//---------------- Properties Begin

	public static final Property status = newProperty(75, BStatus.ok, null);
	public BStatus getStatus() { return (BStatus) get(status); }
	public void setStatus(BStatus v) { set(status, v, null); }
	
	// The facets limit the address to 0..64 (0x40) and show it in hex; changing it while running
	// re-reads and re-writes the gateway configuration through changed().
	public static final Property gatewayAddress = newProperty(64, 0, BFacets.make(BFacets.make(BFacets.make(BFacets.make("radix", 16), BFacets.make("min", 0)), BFacets.make("max", 64)), BFacets.make("Mgr", "ed")));
	public int getGatewayAddress() { return getInt(gatewayAddress); }
	public void setGatewayAddress(int v) { setInt(gatewayAddress, v, null); }
	
	 // Property enOceanChipId
	public static final Property enOceanChipId = newProperty(65, "00:00:00:00", BFacets.make(BFacets.make("fieldWidth", 11), BFacets.make("Mgr", "ed.ro")));
	public String getEnOceanChipId() { return getString(enOceanChipId); }
	public void setEnOceanChipId(String v) { setString(enOceanChipId, v, null); }
	
	// Filled from the chip-id response as four base-id values joined by ':'; the chip id is filled
	// the same way, and the firmware version from three values joined by '.'.
	public static final Property enOceanBaseId = newProperty(1, "",	BFacets.make("fieldWidth", 11));
	public String getEnOceanBaseId() { return getString(enOceanBaseId); }
	public void setEnOceanBaseId(String v) { setString(enOceanBaseId, v, null); }
	
	public static final Property firmwareVersion = newProperty(1, "", BFacets.make(BFacets.make("fieldWidth", 11), BFacets.make("Mgr", "ed.un.ro")));	
	public String getFirmwareVersion() { return getString(firmwareVersion); }
	public void setFirmwareVersion(String v) { setString(firmwareVersion, v, null); }		
	
	// Set true only when the gateway reports 0xFF; doSetGatewayConfiguration never sends it, so an
	// edit does not reach the gateway.
	public static final Property compatibilityMode = newProperty(1, false, BFacets.make(BFacets.make("trueText", "enable"), BFacets.make("falseText", "disable")));
	public boolean getCompatibilityMode() { return getBoolean(compatibilityMode);}
	public void setCompatibilityMode(boolean v) { setBoolean(compatibilityMode, v, null); }
	
	// An edit while running triggers a configuration write through changed(); a
	// FILTER_MODE_DISABLE byte from the gateway maps to false and any other byte to true.
	public static final Property filterMode = newProperty(0, false, BFacets.make(BFacets.make("trueText", "enable"), BFacets.make("falseText", "disable")));
	public boolean getFilterMode() { return getBoolean(filterMode);}
	public void setFilterMode(boolean v) { setBoolean(filterMode, v, null); }	
	
	// changed() has no branch for this property, so unlike filterMode and repeatMode an edit
	// reaches the gateway only with the next configuration write.
	public static final Property optionalData = newProperty(5, true, BFacets.make(BFacets.make("trueText", "enable"), BFacets.make("falseText", "disable")));
	public boolean getOptionalData() { return getBoolean(optionalData);}
	public void setOptionalData(boolean optData) { setBoolean(optionalData, optData, null); }
	
	// true stands for REPEAT_MODE_3x and false for REPEAT_MODE_1X; any other byte read from the
	// gateway also shows as false.
	public static final Property repeatMode = newProperty(0, false, BFacets.make(BFacets.make("trueText", "3x"), BFacets.make("falseText", "1x")));
	public boolean getRepeatMode() { return getBoolean(repeatMode);}
	public void setRepeatMode(boolean repeat) { setBoolean(repeatMode, repeat, null); }
	
	// Holds the control points whose gateway proxy extensions doTeachIn writes for Button and
	// Rocker channels.
	public static final Property points = newProperty(0, new BValletoEnOceanEvcPointGatewayExt(), null);
	public BValletoEnOceanEvcPointGatewayExt getPoints() { return (BValletoEnOceanEvcPointGatewayExt)get(points); }
	public void setPoints(BValletoEnOceanEvcPointGatewayExt v) { set(points, v, null); }
	
	//---------------- Properties End
	
	public static final Action getGatewayConfiguration = newAction(512, null);
	// Each action wrapper invokes the matching do-method through the framework; only teachIn takes
	// a parameter.
	public void getGatewayConfiguration() { invoke(getGatewayConfiguration, null, null); }
	
	public static final Action setGatewayConfiguration = newAction(512, null);
	public void setGatewayConfiguration() { invoke(setGatewayConfiguration, null, null); }	
	
	public static final Action teachIn = newAction(0, BInteger.make(0), BFacets.make(BFacets.make("min", 0), BFacets.make("max", 127)));
	public void teachIn(BInteger parameter) { invoke(teachIn, parameter, null); }
	
	public static final Action deleteAllFilterChannels = newAction(512, null);
	public void deleteAllFilterChannels() { invoke(deleteAllFilterChannels, null, null); }	
		
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcGateway.class);
		
	//---------------- Channel Properties
	public void createChannelProperties(){
		
		String propName = "";		
		// Creates channelData0 to channelData127; when add throws, for example because the slot
		// already exists after a restart, the error is ignored, so the stored string is kept.
		for(int i = 0; i < 128; i++){
			propName = "channelData" + i;
			try{
				add(propName, BString.make(""), 5);
			}catch(Exception e){
			}
			
		}		
	}

	//----------------Filter Channels
	public void createFilterChannels(){
			
		String propName = "";		
		// Creates 64 hidden slots, filterChannel0 to filterChannel63; later edits go through
		// changed(), which parses the index back out of the name.
		for(int i = 0; i < 64; i++){
			propName = "filterChannel" + i;
			try{
				add(propName, BString.make(""), Flags.HIDDEN);
			}catch(Exception e){
			}			
		}		
	}
	
	//-------------------Start Class Function----------------------------------------------------
		
	NMessage resp = null;
	// Raw configuration bytes: filled from the READ_CONFIG response by doGetGatewayConfiguration
	// and overwritten with outgoing constants by doSetGatewayConfiguration; cM is only ever read
	// in.
	public int cM = 0;
	public int rM = 0;
	public int fM = 0;
	public int oD = 0;
	// Boolean view of the last configuration read; started() compares the station properties
	// against these once the posted read has run.
	public boolean rm = false;
	public boolean fm = false;
	public boolean od = false;
	
	
	// Replaced by the arrays in the chip-id and firmware responses; they start as zeros so that
	// formatting works before the first read.
	public int[] eBID = {0,0,0,0};
	public int[] eCID = {0,0,0,0};	
	public int[] fW = {0,0,0,0};	
		
	// Sends three requests in order, chip id, configuration and firmware, and updates properties
	// only after all three have answered, so a failing request leaves every property as it was and
	// is only printed as a stack trace. Each reply is cast to ValletoEnOceanEvcMessageResp, so a
	// reply of any other type also ends in the catch.
	public void doGetGatewayConfiguration() {
		
		network = getValletoEnOceanEvcNetwork();
		final int gatewayAddress = getGatewayAddress();
		
		Runnable r = new Runnable()
		{
			public void run()
			{
				try
				{				
					resp = network.scomm().sendRequest(new ValletoEnOceanEvcMessageReq(gatewayAddress, ValletoEnOceanEvcMessage.CMD_PRE, ValletoEnOceanEvcMessage.CMD_READ_CHIP_ID));					
					eBID = ((ValletoEnOceanEvcMessageResp) resp).enOceanBaseID;
					eCID = ((ValletoEnOceanEvcMessageResp) resp).enOceanChipID;					
				
					resp = network.scomm().sendRequest(new ValletoEnOceanEvcMessageReq(gatewayAddress, ValletoEnOceanEvcMessage.CMD_PRE, ValletoEnOceanEvcMessage.CMD_READ_CONFIG));					
					cM = ((ValletoEnOceanEvcMessageResp) resp).compatibilityMode;					
					rM = ((ValletoEnOceanEvcMessageResp) resp).repeatMode;
					oD = ((ValletoEnOceanEvcMessageResp) resp).optData;
					fM = ((ValletoEnOceanEvcMessageResp) resp).filterMode;	
				
					resp = network.scomm().sendRequest(new ValletoEnOceanEvcMessageReq(gatewayAddress, ValletoEnOceanEvcMessage.CMD_PRE, ValletoEnOceanEvcMessage.CMD_READ_FIRMWARE));
					fW = ((ValletoEnOceanEvcMessageResp) resp).firmwareVersion;
					// The setters below may write the config, which overwrites fM, rM and oD.
					final int readFM = fM, readRM = rM, readOD = oD;
					
					// Called once all three answers are in, before any property is touched.
					configOk();
					setEnOceanBaseId(ValletoEnOceanEvcUtils.numericToString(eBID, 4, ":"));
					setEnOceanChipId(ValletoEnOceanEvcUtils.numericToString(eCID, 4, ":"));
					setFirmwareVersion(ValletoEnOceanEvcUtils.numericToString(fW, 3, "."));
					
					
					// Only 0xFF counts as compatibility mode on; every other byte maps to false.
					if(cM == 0xFF)
					{
						setCompatibilityMode(true); 
					}else{
						setCompatibilityMode(false);	
					}
					
					if(readRM == ValletoEnOceanEvcMessage.REPEAT_MODE_3x)
					{
						rm = true;
						// While running, changed() answers this setter and the filterMode setter
						// by posting a configuration write built from the properties as they stand
						// at that moment.
						setRepeatMode(true); 
					}else{
						rm = false;						
						setRepeatMode(false);	
					}
					
					// 0xFF from the gateway means the filter is disabled
					if(readFM == ValletoEnOceanEvcMessage.FILTER_MODE_DISABLE)
					{
						fm = false;
						setFilterMode(false); 
					}else{
						fm = true;	
						setFilterMode(true);
					}
				
					// Any optional-data byte other than OPTIONAL_DATA_ENABLE, including unknown
					// values, shows as false.
					if(readOD == ValletoEnOceanEvcMessage.OPTIONAL_DATA_ENABLE)
					{
						od = true;
						setOptionalData(true); 
					}else{
						od = false;						
						setOptionalData(false);	
					}					
					
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};		
		// The exchange runs on the network's async queue, so the action returns before any
		// property is updated.
		network.postAsync(r);	
	}	
	
	
	// Translates the three boolean properties into gateway constants on the calling thread, then
	// posts a single WRITE_CONFIG request; the response is stored in resp but not checked, and
	// failures are only printed.
	public void doSetGatewayConfiguration() {
		
		network = getValletoEnOceanEvcNetwork();		
		final int gatewayAddress = getGatewayAddress();
		if(!getFilterMode())
		{
			fM = ValletoEnOceanEvcMessage.FILTER_MODE_DISABLE;
		}else
		{
			fM = ValletoEnOceanEvcMessage.FILTER_MODE_ENABLE;			
		}
		if(getRepeatMode())
		{
			rM = ValletoEnOceanEvcMessage.REPEAT_MODE_3x;
		}else{
			rM = ValletoEnOceanEvcMessage.REPEAT_MODE_1X;
		}
		if(getOptionalData())
		{
			oD = ValletoEnOceanEvcMessage.OPTIONAL_DATA_ENABLE;
		}else
		{
			oD = ValletoEnOceanEvcMessage.OPTIONAL_DATA_DISABLE;
		}
		
		
		// The bytes are taken now, so a read posted before this write does not change what is sent.
		// Compatibility mode is never sent.
		final int filter = fM, repeat = rM, optional = oD;
		Runnable r = new Runnable()
		{
			public void run()
			{
				try {						
					resp = network.scomm().sendRequest(new ValletoEnOceanEvcMessageReq(gatewayAddress, ValletoEnOceanEvcMessage.CMD_PRE, ValletoEnOceanEvcMessage.CMD_WRITE_CONFIG,filter, repeat, optional));				
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};
		network.postAsync(r);		
	}		
			
	public int data[] = new int[4];
	
	// Builds a teach-in telegram for one channel and posts it, addressed with the chip id whose
	// last byte is replaced by the channel number. Nothing is sent when the channel's channelData
	// is empty, or when its profile reads as null or all zero. The channelData slot must exist, so
	// started() has to have run first; otherwise the call ends in an exception.
	public void doTeachIn(BInteger channel) {
		
		network = getValletoEnOceanEvcNetwork();		
		final int[] devID = ValletoEnOceanEvcUtils.stringToNumeric(getEnOceanChipId(), 4);
		// For chip-id values {0x01,0x02,0x03,0x04} and channel 5 this gives {0x01,0x02,0x03,0x05},
		// which the loop below turns into the address {0x05,0x03,0x02,0x01}.
		devID[3] = channel.getInt();										
		
		// reverse byte order of the device id
		int countNeg = 3;		
		final int[] address = new int[4];
		for(int i = 0; i < 4 ; i++){			
			address[i] = devID[countNeg];
			countNeg--;				
		}	
		
		String val = get("channelData" + channel.getInt()).toString();
		System.out.println("Channel Data read: " + val);
		if(!val.equals(""))
		{
			System.out.println("Channel Data is not empty");
			
			// A Button or Rocker channel is taught by writing every point whose gateway proxy
			// extension has this channel and whose fake device tag equals the stored string;
			// points with other proxy types are skipped.
			if(val.startsWith("Button") || val.startsWith("Rocker"))
			{
				System.out.println("Teach in Button/Rocker");
				orgByte = 0x05;
				BControlPoint[] points = getPoints().getPoints();
				for(int p = 0; p < points.length; p++){
					if(points[p].getProxyExt() instanceof BValletoEnOceanEvcProxyExtGateway)
					{
						BValletoEnOceanEvcProxyExtGateway ext = ((BValletoEnOceanEvcProxyExtGateway)(points[p].getProxyExt()));			
														
						if(ext.getChannel() == channel.getInt() && ext.getFakeDevice().getTag().equals(val))
						{
							System.out.println("channel (" + channel.getInt() +") and enum (" + val +") equals");		
							
							try{
								System.out.println("write teach in");									
								ext.write(null);							
							} catch (Exception e)
							{							
								e.printStackTrace();
							}						
						}						
					}			
				}					
				
			}else{
				// Other channels need text with at least one '/' whose second part has eight or
				// more characters; otherwise split or substring throws and nothing is posted. The
				// first eight characters of that part are parsed into three numbers.
				String[] parts = val.split("/");			
				orgByte = 0x07;	
				int[] enoProfile = ValletoEnOceanEvcUtils.stringToNumeric(parts[1].substring(0,8), 3);				
				
				if(enoProfile != null && enoProfile[0] + enoProfile[1] + enoProfile[2] != 0){
					
				
					// Profile bytes 1 and 2 pick the low byte: func 0x20 with type 0x02 or 0x03
					// gives 0x90, func 0x38 with type 0x08 gives 0x80, and anything else gives
					// 0xF0.
					if(enoProfile[1] == 0x20 && (enoProfile[2] == 0x02 || enoProfile[2] == 0x03))
					{
						data = generateTeachInData(enoProfile, 0x90);
					}else if(enoProfile[1] == 0x38 && enoProfile[2] == 0x08)
					{
						data = generateTeachInData(enoProfile, 0x80);		
						
					}else{
						data = generateTeachInData(enoProfile, 0xF0);		
					}	
					
					
					
				}else{
					// A null or all-zero profile returns without sending anything.
					return;	
				}			
			}
			
			// The data and orgByte of this teach-in are taken now, as doParseXml and later teach-ins
			// write the same fields.
			final int[] teachInData = data;
			final int teachInOrg = orgByte;
			Runnable r = new Runnable()
			{
				public void run()
				{
					try {
						// Uses sendMessage, so no reply is awaited, and reads the gateway address
						// when the task runs rather than when the action was called.
						network.scomm().sendMessage(new ValletoEnOceanEvcMessageReq(getGatewayAddress(),ValletoEnOceanEvcMessage.CMD_SEND_ENO_TELEGRAMM, teachInData, teachInOrg, address, 0x00));										
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			};
			network.postAsync(r);		
		}
	}
	
	
	// Example: func 0x02, type 0x05 and addon 0xF0 give 0x08000000 | 0x00280000 | 0x0007FF00 |
	// 0xF0 = 0x082FFFF0, which bitCut then splits. A func of 0x20 lands on bit 31, so v is
	// negative as an int; only six func bits and seven type bits fit without overlap.
	public int[] generateTeachInData(int enoProfile[], int addon){
		
		// func in bits 26..31, type from bit 19, manufacturer 0x7FF, teach-in flags in the low byte
		int v = enoProfile[1] << 26 | enoProfile[2] << 19 | 0x7FF00 | addon;
		return ValletoEnOceanEvcUtils.bitCut(v, ValletoEnOceanEvcUtils.BITCUT_FROM_3_TO_0);
		
	}
	
	
	
	// Scratch state for doParseXml: the current rorg, func and type bytes, the direction and
	// command of the current data block, and the text pieces used to build folder names.
	public int pointType = 0;
	public int dir = 0;
	public int command = 0;
	public int orgByte = 0;
	public int funcByte = 0;
	public int typeByte = 0;	
	public String funcDesc = "";
	public String typeDesc = "";
	public String cmdDesc = "";	
	// pointFolderName and folderMarker are filled in step: folderMarker[k] is the index of the
	// first point of folder k, and after a parse the entry past the last folder holds the point
	// count, so folder k spans folderMarker[k] to folderMarker[k+1]-1. Overrunning these arrays or
	// the 70 point slots throws, which ends the parse.
	public String pointFolderName[] = new String[40];
	public int[] folderMarker = new int[40];	
	// Points are appended as each one is closed and are kept across parses until
	// clearXmlReadPoints is called; getXmlReadPoints returns them as an array.
	Array readPoints = new Array(BValletoEnOceanEvcPoint.class);		
	public BValletoEnOceanEvcPoint[] xmlPoint = new BValletoEnOceanEvcPoint[70];
	
	public BValletoEnOceanEvcPoint[] getXmlReadPoints() { return (BValletoEnOceanEvcPoint[])readPoints.trim(); }
	public void clearXmlReadPoints() { readPoints.clear(); }
		
	// Walks the module's eep.xml with a pull parser, tracking rorg, func and type from the
	// elements at depths 2, 3 and 4. Each data element with a direction attribute other than 1
	// opens a folder. Only blocks with direction 2 turn their depth-6 value, enum and boolean
	// children into points, whose depth-7 children fill in ranges, scales and enum tables. Any
	// exception, such as a missing file, a bad hex attribute or full arrays, ends the parse and is
	// only logged at fine level.
	public void doParseXml() {
				
		int pointFolderCount = 0;
		int pointCount = 0;
		int lockDepth = 0;		
		
		
		try {
			BIFile file = (BIFile) BOrd.make("module://valletoEnOceanEvc/eep/eep.xml").get();							
			
			byte[] bytes = file.read();
			
			XParser p = XParser.make(new ByteArrayInputStream(bytes));
			
			int i = 0; 
			
			while (p.next() != -1){ 
				
				if(p.depth() == 2)
				{					
					// The attribute may carry a 0x prefix, which is removed before parsing as hex:
					// "0xA5" becomes 165.
					orgByte = Integer.parseInt(p.elem().get("rorg").replace("0x", ""), 16);					
				}
				if(p.depth() == 3)
				{
					funcByte = Integer.parseInt(p.elem().get("func").replace("0x", ""), 16);
					funcDesc = p.elem().get("description");					
				}
				if(p.depth() == 4)
				{					
					typeByte = Integer.parseInt(p.elem().get("type").replace("0x", ""), 16);
					typeDesc = p.elem().get("description");
				}			
				
				if(p.elem().name().equals("data"))
				{
					try{ dir = (p.elem().geti("direction")) - 1;}catch (Exception e){dir = 0;}
					try{ command = p.elem().geti("command");}catch (Exception e){command = 0;}
					try{ cmdDesc = "- " + p.elem().get("description"); }catch (Exception e){cmdDesc = "";}					
					// Folder name example: orgByte 0xA5, func 0x2 and type 0x14 give "A5-02-14 "
					// followed by typeDesc and cmdDesc; func and type below 16 get a leading 0,
					// while the org byte is never padded.
					if(dir != 0)
					{	
						if(funcByte < 16)
						{												
							if(typeByte < 16)
							{
								pointFolderName[pointFolderCount] = String.format("%X", orgByte).toUpperCase() + "-0" +
										String.format("%X", funcByte).toUpperCase() + "-0" + String.format("%X", typeByte).toUpperCase() + " " + typeDesc + " " + cmdDesc;
								
							}else{
								pointFolderName[pointFolderCount] = String.format("%X", orgByte).toUpperCase() + "-0" +
										String.format("%X", funcByte).toUpperCase() + "-" + String.format("%X", typeByte).toUpperCase() + " " + typeDesc + " " + cmdDesc;
							}														
						}else{
							if(typeByte < 16)
							{
								pointFolderName[pointFolderCount] = String.format("%X", orgByte).toUpperCase() + "-" +
								String.format("%X", funcByte).toUpperCase() + "-0" + String.format("%X", typeByte).toUpperCase() + " " + typeDesc + " " + cmdDesc;
								
							}else{
								pointFolderName[pointFolderCount] = String.format("%X", orgByte).toUpperCase() + "-" +
								String.format("%X", funcByte).toUpperCase() + "-" + String.format("%X", typeByte).toUpperCase() + " " + typeDesc + " " + cmdDesc;
							}													
						}
															
						folderMarker[pointFolderCount] = pointCount;							
						pointFolderCount++;
						
					}
				}
				
				// dir is 1 only for direction 2. lockDepth marks an open point, which must be
				// closed at the next depth-6 element before a new one starts.
				if(dir == 1)
				{				
					if(p.depth() == 6)
					{				
						// Closing an open point: the parser steps past one element, the finished
						// point is added to readPoints and pointCount advances. If that element is
						// a data block, the element after it is checked; when it is also data, its
						// direction, command and folder are taken here just as above, and
						// otherwise dir drops to 0 and the loop moves on.
						if(lockDepth == 1)
						{
							p.next();
							lockDepth = 0;							
							readPoints.add(xmlPoint[pointCount]);
							pointCount++;
							
							if(p.elem().name().equals("data"))
							{
								p.next();
								if(!p.elem().name().equals("data"))
								{
									dir = 0;
									continue;
								}
									
								try{ dir = (p.elem().geti("direction")) - 1;}catch (Exception e){dir = 0;}																
								try{ command = p.elem().geti("command");}catch (Exception e){command = 0;}	
							
								try{ cmdDesc = "- " + p.elem().get("description"); }catch (Exception e){cmdDesc = "";}									

								if(dir != 0)
								{
									if(funcByte < 16)
									{												
										if(typeByte < 16)
										{
											pointFolderName[pointFolderCount] = String.format("%X", orgByte).toUpperCase() + "-0" +
													String.format("%X", funcByte).toUpperCase() + "-0" + String.format("%X", typeByte).toUpperCase() + " " + typeDesc + " " + cmdDesc;
											
										}else{
											pointFolderName[pointFolderCount] = String.format("%X", orgByte).toUpperCase() + "-0" +
													String.format("%X", funcByte).toUpperCase() + "-" + String.format("%X", typeByte).toUpperCase() + " " + typeDesc + " " + cmdDesc;
										}														
									}else{
										if(typeByte < 16)
										{
											pointFolderName[pointFolderCount] = String.format("%X", orgByte).toUpperCase() + "-" +
											String.format("%X", funcByte).toUpperCase() + "-0" + String.format("%X", typeByte).toUpperCase() + " " + typeDesc + " " + cmdDesc;
											
										}else{
											pointFolderName[pointFolderCount] = String.format("%X", orgByte).toUpperCase() + "-" +
											String.format("%X", funcByte).toUpperCase() + "-" + String.format("%X", typeByte).toUpperCase() + " " + typeDesc + " " + cmdDesc;
										}													
									}															
													
									folderMarker[pointFolderCount] = pointCount;							
									pointFolderCount++;						
								}
								
								p.next();
							}						
						}
						
						if(p.elem().name().equals("value")){
							xmlPoint[pointCount] = new BValletoEnOceanEvcPoint();
							// Since dir is 1 here, the point type codes work out as value (1+1)*4
							// = 8, enum (1+1)*16 = 32 and boolean (1+1)*1 = 2.
							pointType = (dir+1)*4;
							lockDepth = 1;
							xmlPoint[pointCount].setUnit(p.elem().get("unit"));
						}else if(p.elem().name().equals("enum"))
						{
							xmlPoint[pointCount] = new BValletoEnOceanEvcPoint();								
							pointType = (dir+1)*16;
							lockDepth = 1;
						}else if(p.elem().name().equals("boolean"))
						{
							xmlPoint[pointCount] = new BValletoEnOceanEvcPoint();								
							pointType = (dir+1)*1;
							lockDepth = 1;
						}				
						
						// These setters run for every depth-6 element, whatever its name, and read
						// integer offset and size attributes from it.
						xmlPoint[pointCount].setPointType(pointType);
						xmlPoint[pointCount].setOffset(p.elem().geti("offset"));
						xmlPoint[pointCount].setSize(p.elem().geti("size"));
						xmlPoint[pointCount].setDescription(p.elem().get("description"));																
					}				
				// Enum tables are built as strings: each rangeitem appends
				// "description/start/end;" and sets enum type 1, each item appends
				// "description/value;" with type 0, and each bitem appends the same form with type
				// 2.
				if(p.elem().name().equals("rangeitem") && p.depth() == 7){
					xmlPoint[pointCount].setEnumType(1);					
					xmlPoint[pointCount].setEnumRangeConvertion(xmlPoint[pointCount].getEnumRangeConvertion() + p.elem().get("description") + "/" + p.elem().get("start") + "/" + p.elem().get("end")  + ";");
					p.next();					
				}			
				
				if(p.elem().name().equals("item") && p.depth() == 7)
				{
					xmlPoint[pointCount].setEnumType(0);
					xmlPoint[pointCount].setEnumValueConvertion(xmlPoint[pointCount].getEnumValueConvertion() + p.elem().get("description") + "/" + p.elem().get("value") + ";");
					p.next();					
				}

				if(p.elem().name().equals("bitem") && p.depth() == 7)
				{
					xmlPoint[pointCount].setEnumType(2);
					xmlPoint[pointCount].setEnumBooleanConvertion(xmlPoint[pointCount].getEnumBooleanConvertion() + p.elem().get("description") + "/" + p.elem().get("value") + ";");
					p.next();					
				}				
				
				// range gives integer limits and scale gives float limits; after each handled
				// depth-7 child the parser is advanced one extra step.
				if(p.elem().name().equals("range") && p.depth() == 7)
				{
					xmlPoint[pointCount].setRangeMin(p.elem().geti("min"));
					xmlPoint[pointCount].setRangeMax(p.elem().geti("max"));
					p.next();				
				}
				
				if(p.elem().name().equals("scale") && p.depth() == 7)
				{
					xmlPoint[pointCount].setScaleMin(p.elem().getf("min"));
					xmlPoint[pointCount].setScaleMax(p.elem().getf("max"));
					p.next();				
				}				
				}
			}			
			folderMarker[pointFolderCount] = pointCount;
		} catch (Exception e)
		{
			logger.fine("Error on reading XML file: " + e);
		}
	}	
	
	
	
	// Clears the 64 filterChannel properties on the async thread, then sends one DELETE_SENSORS
	// request with 0xFE. While running, each clear that changes a value also passes through
	// changed(), which posts a delete message for that channel.
	public void doDeleteAllFilterChannels() {
		
		network = getValletoEnOceanEvcNetwork();		
		final int gatewayAddress = getGatewayAddress();
					
	
		Runnable r = new Runnable()
		{
			public void run()
			{
				try {
					
					String propName = "";		
					for(int i = 0; i < 64; i++){
						propName = "filterChannel" + i;
						try{
							set(propName, BString.make(""));
						}catch(Exception e){
						}			
					}					
					resp = network.scomm().sendRequest(new ValletoEnOceanEvcMessageReq(gatewayAddress,ValletoEnOceanEvcMessage.CMD_PRE, ValletoEnOceanEvcMessage.CMD_DELETE_SENSORS, 0xFE));					
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};
		network.postAsync(r);
	}
	
	
	// Reacts only while running, after super.changed: a new gateway address triggers a read and
	// then a write, repeatMode and filterMode trigger a write, and any property whose name
	// contains filterChannel posts an update of that one filter slot.
	@Override
	public void changed(final Property prop, Context context) {

		super.changed(prop, context);
		System.out.println("Gateway, Property changed: " + prop.getName());
		
		// Run asynchronously because this can take some time and we dont want to block the station 
		if(isRunning()){
			
			
			if((prop.getName().equals("gatewayAddress")))
			{
				//Get Gateway configuration from current address and write the config of the station back to the gateway	
				doGetGatewayConfiguration();
				doSetGatewayConfiguration();
			}else if((prop.getName().equals("repeatMode")))
			{			
				System.out.println("prop repeat mode set gateway");						
				doSetGatewayConfiguration();				
			}else if((prop.getName().equals("filterMode")))
			{
				System.out.println("prop filter mode set gateway");										
				doSetGatewayConfiguration();		
			}else if((prop.getName().contains("filterChannel")))
			{
				System.out.println("prop filter channel changed");															
				
				network = getValletoEnOceanEvcNetwork();		
				final int gatewayAddress = getGatewayAddress();
							
			
				Runnable r = new Runnable()
				{
					public void run()
					{
						try {
							
							String propName = prop.getName();		
							// The index comes from the name, so filterChannel12 gives 12; a name
							// carrying other text fails to parse, and the task only prints the
							// error.
							int channelNum = Integer.parseInt(propName.replace("filterChannel", ""));								
							String filterChannelData = get(propName).toString();
							
							if(filterChannelData.isEmpty())
							{	
								System.out.println("field is empty, delete filter from: " + propName + " " + channelNum);								
								network.scomm().sendMessage(new ValletoEnOceanEvcMessageReq(gatewayAddress,ValletoEnOceanEvcMessage.CMD_PRE, ValletoEnOceanEvcMessage.CMD_DELETE_SENSORS, channelNum));
								
							}else
							{							
								System.out.println("field is filled add filter from: " + propName + channelNum);
								// The filter text is parsed into five values; the first is sent as
								// its own argument and the other four are reversed into dataCopy,
								// so {k,1,2,3,4} sends k with {4,3,2,1}. If all five are zero,
								// nothing is sent, not even the delete.
								int data[] = ValletoEnOceanEvcUtils.stringToNumeric(filterChannelData, 5);
								
								if(data[0] + data[1] + data[2] + data[3] + data[4] != 0)
								{							 
									int dataCopy[] = new int[4];
									int m = 3;
									for(int i = 0; i < 4; i++)
									{
										dataCopy[m] = data[i+1];									
										m--;									
									}
									
									System.out.println("Data from Channel: " + Arrays.toString(dataCopy));
									System.out.println("Full Data from Channel: " + Arrays.toString(data));
									// The slot is deleted before it is taught; neither message
									// waits for a reply.
									network.scomm().sendMessage(new ValletoEnOceanEvcMessageReq(gatewayAddress,ValletoEnOceanEvcMessage.CMD_PRE, ValletoEnOceanEvcMessage.CMD_DELETE_SENSORS, channelNum));								
									network.scomm().sendMessage(new ValletoEnOceanEvcMessageReq(gatewayAddress,ValletoEnOceanEvcMessage.CMD_PRE, ValletoEnOceanEvcMessage.CMD_TEACH_SENSOR_ID, channelNum, data[0], 0x00, 0x00, dataCopy));																				
								}										
							}										
						} catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				};
				network.postAsync(r);				
			}			
		}
	}
	
	public Type getNetworkType() { return BValletoEnOceanEvcNetwork.TYPE; }
	// Casts getNetwork() to this driver's network type; every scomm() call in this class goes
	// through it.
	public final BValletoEnOceanEvcNetwork getValletoEnOceanEvcNetwork()	{ return (BValletoEnOceanEvcNetwork)getNetwork(); }
	
	// Copies the station's three mode properties before the read is posted, because the read's
	// setters overwrite them. When the gateway differs in any mode, the copied values are set back
	// and written. The filter and channel properties are created whether or not the device is
	// running.
	@Override
	public void started() throws Exception {		
		super.started();
		
		boolean filterMode = getFilterMode();
		boolean repeatMode = getRepeatMode();
		boolean optionalData = getOptionalData();
		
		if(isRunning()){
			logger.fine("Set gateway config initial");			
			// The comparison is posted after the read, so fm, rm and od hold what it brought back.
			doGetGatewayConfiguration();
			
			// network was set by doGetGatewayConfiguration on the line above, so this post must
			// stay after that call.
			network.postAsync(new Runnable()
			{
				public void run()
				{
			if((filterMode != fm) || (repeatMode != rm) || (optionalData != od))
			{
				logger.fine("Configuration not equal to Niagara configuration - override");												
				setFilterMode(filterMode);
				setRepeatMode(repeatMode);
				setOptionalData(optionalData);									
				doSetGatewayConfiguration();				
			}
				}
			});
		}
					
		createFilterChannels();
		createChannelProperties();
	}
		
	@Override
	public void stopped() throws Exception {		
		super.stopped();
	}
			
	// A READ_CONFIG request doubles as the ping. A null answer is turned into an exception, so
	// both it and any send failure reach pingFail with a message. The local resp keeps the ping
	// from touching the shared field used by the actions.
	public void doPing() {			
			
		NMessage resp = null;
		
		// send a configuration request to check that the gateway answers
		int address = getGatewayAddress();
		logger.fine("Try to get ping from gateway with address: " + address);
		ValletoEnOceanEvcMessageReq req = new ValletoEnOceanEvcMessageReq(address, ValletoEnOceanEvcMessage.CMD_PRE, ValletoEnOceanEvcMessage.CMD_READ_CONFIG);
		try
		{			
			resp = getValletoEnOceanEvcNetwork().scomm().sendRequest(req);
			if (resp == null) throw new Exception("Null Response");
			pingOk();			
		}
		catch(Exception e)
		{
			pingFail(e.getMessage());
		}
	}
	
	// The gateway may sit directly under the network or inside one of this driver's device
	// folders.
	@Override
	  public boolean isParentLegal(BComponent parent)
	  {	
		return	((parent instanceof BValletoEnOceanEvcNetwork)|| (parent instanceof BValletoEnOceanEvcDeviceFolder));
	  }
		
}
//---------------- Class End
