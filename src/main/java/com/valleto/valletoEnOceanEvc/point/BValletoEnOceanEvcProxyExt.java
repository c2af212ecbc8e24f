package com.valleto.valletoEnOceanEvc.point;

import com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice;
import com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcNetwork;
import com.valleto.valletoEnOceanEvc.message.ValletoEnOceanEvcMessageReq;
import com.valleto.valletoEnOceanEvc.utils.ValletoEnOceanEvcUtils;
import com.tridium.driver.util.DrUtil;

import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.baja.control.BBooleanPoint;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.control.BIWritablePoint;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.driver.point.BProxyExt;
import javax.baja.driver.point.BReadWriteMode;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraTopic;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusString;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;

/**
 * offset and size pick the bit field of a telegram; rangeMin/rangeMax and scaleMin/scaleMax map
 * analog raw values; enumType and enumConvertion drive multistate mapping.
 */
@NiagaraProperties
({
	@NiagaraProperty(name="description", type="String", defaultValue = "0"),  
	@NiagaraProperty(name="offset", type="int", defaultValue = "0", facets=@Facet(name="Mgr", value="SfUtil.MGR_EDIT_READONLY")),
	@NiagaraProperty(name="size", type="int", defaultValue = "0", facets=@Facet(name="Mgr", value="SfUtil.MGR_EDIT_READONLY")),	
	@NiagaraProperty(name="rangeMin", type="int", defaultValue = "0"), 
	@NiagaraProperty(name="rangeMax", type="int", defaultValue = "0"), 
	@NiagaraProperty(name="scaleMin", type="float", defaultValue = "0"),
	@NiagaraProperty(name="scaleMax", type="float", defaultValue = "0"),	
	@NiagaraProperty(name="unit", type="String", defaultValue = "0", flags=Flags.HIDDEN | Flags.READONLY),
	@NiagaraProperty(name="enumType", type="int", defaultValue = "0", flags=Flags.HIDDEN | Flags.READONLY),	
	@NiagaraProperty(name="enumConvertion", type="String", defaultValue = "", flags=Flags.HIDDEN | Flags.READONLY),	
	@NiagaraProperty(name="gatewayAddress", type="int", defaultValue = "0", flags=Flags.READONLY),
	@NiagaraProperty(name="deviceType", type="int", defaultValue = "0", flags=Flags.HIDDEN | Flags.READONLY)	
})
	
@NiagaraTopic(
    name="valueChanged", 
    flags = Flags.READONLY
)

public class BValletoEnOceanEvcProxyExt extends BProxyExt
 {
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
/*@ $com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcProxyExt(292812748)1.0$ @*/

  private BValletoEnOceanEvcNetwork network = null;
  // Overwritten by every send in sendAsync.
  private ValletoEnOceanEvcMessageReq req = null;
  
  Logger logger = Logger.getLogger("valletoEnOceanEvc");
            
	//region Property "description"

    /**
     * Slot for the {@code description} property.
     * @see #getDescription
     * @see #setDescription
     */
    public static final Property description = newProperty(0, "0",null);

    /**
     * Get the {@code description} property.
     * @see #description
     */
    public String getDescription() { return getString(description); }

    /**
     * Set the {@code description} property.
     * @see #description
     */
    public void setDescription(String v) { setString(description, v,null); }

    //endregion Property "description"
					  
	//region Property "offset"

    /**
     * Slot for the {@code offset} property.
     * @see #getOffset
     * @see #setOffset
     */
    public static final Property offset = newProperty(0, 0, BFacets.make("Mgr", "ed.ro"));

    /**
     * Get the {@code offset} property.
     * @see #offset
     */
    public int getOffset() { return getInt(offset); }

    /**
     * Set the {@code offset} property.
     * @see #offset
     */
    public void setOffset(int v) { setInt(offset, v,null); }

    //endregion Property "offset"
    
  	//region Property "size"

      /**
       * Slot for the {@code size} property.
       * @see #getSize
       * @see #setSize
       */
      public static final Property size = newProperty(0, 0, BFacets.make("Mgr", "ed.ro"));

      /**
       * Get the {@code size} property.
       * @see #size
       */
      public int getSize() { return getInt(size); }

      /**
       * Set the {@code size} property.
       * @see #size
       */
      public void setSize(int v) { setInt(size, v,null); }

      //endregion Property "size"
      
   	//region Property "rangeMin"

       /**
        * Slot for the {@code rangeMin} property.
        * @see #getRangeMin
        * @see #setRangeMin
        */
       public static final Property rangeMin = newProperty(0, 0,null);
       
       /**
        * Get the {@code rangeMin} property.
        * @see #rangeMin
        */
       public int getRangeMin() { return getInt(rangeMin); }

       /**
        * Set the {@code rangeMin} property.
        * @see #rangeMin
        */
       public void setRangeMin(int v) { setInt(rangeMin, v,null); }
       
       //endregion Property "rangeMin"
       
       
   	//region Property "rangeMax"

       /**
        * Slot for the {@code rangeMax} property.
        * @see #getRangeMax
        * @see #setRangeMax
        */
       public static final Property rangeMax = newProperty(0, 0,null);
       
       /**
        * Get the {@code rangeMax} property.
        * @see #rangeMax
        */
       public int getRangeMax() { return getInt(rangeMax); }

       /**
        * Set the {@code rangeMax} property.
        * @see #rangeMax
        */
       public void setRangeMax(int v) { setInt(rangeMax, v,null); }
       
       //endregion Property "rangeMax"
       
   	//region Property "scaleMin"

       /**
        * Slot for the {@code scaleMin} property.
        * @see #getScaleMin
        * @see #setScaleMin
        */
       public static final Property scaleMin = newProperty(0, 0f,null);
       
       /**
        * Get the {@code scaleMin} property.
        * @see #scaleMin
        */
       public float getScaleMin() { return getFloat(scaleMin); }

       /**
        * Set the {@code scaleMin} property.
        * @see #scaleMin
        */
       public void setScaleMin(float v) { setFloat(scaleMin, v,null); }
       
       //endregion Property "scaleMin"
       
  	//region Property "scaleMax"

      /**
       * Slot for the {@code scaleMax} property.
       * @see #getScaleMax
       * @see #setScaleMax
       */
      public static final Property scaleMax = newProperty(0, 0f, null);

      /**
       * Get the {@code scaleMax} property.
       * @see #scaleMax
       */
      public float getScaleMax() { return getFloat(scaleMax); }

      /**
       * Set the {@code scaleMax} property.
       * @see #scaleMax
       */
      public void setScaleMax(float v) { setFloat(scaleMax, v,null); }
      
  	//region Property "unit"

   public static final Property unit = newProperty(Flags.HIDDEN | Flags.READONLY, "0",null);
   
   /**
    * Get the {@code unit} property.
    * @see #unit
    */
   public String getUnit() { return getString(unit); }

   /**
    * Set the {@code unit} property.
    * @see #unit
    */
   public void setUnit(String v) { setString(unit, v,null); }
   
   //endregion Property "unit"
   
  	//region Property "enumType"

    public static final Property enumType = newProperty(Flags.HIDDEN | Flags.READONLY, 0, null);

    /**
     * Get the {@code enumType} property.
     * @see #enumType
     */
    public int getEnumType() { return getInt(enumType); }

    /**
     * Set the {@code enumType} property.
     * @see #enumType
     */
    public void setEnumType(int v) { setInt(enumType, v,null); }

    //endregion Property "enumType"
    
    
 	//region Property "enumConvertion"

   public static final Property enumConvertion = newProperty(Flags.HIDDEN | Flags.READONLY, "",null);
   
   /**
    * Get the {@code enumConvertion} property.
    * @see #enumConvertion
    */
   public String getEnumConvertion() { return getString(enumConvertion); }

   /**
    * Set the {@code enumConvertion} property.
    * @see #enumConvertion
    */
   public void setEnumConvertion(String v) { setString(enumConvertion, v,null); }
   
   //endregion Property "enumConvertion"
    
 	//region Property "gatewayAddress"

    /**
     * Slot for the {@code gatewayAddress} property.
     * @see #getGatewayAddress
     * @see #setGatewayAddress
     */
    public static final Property gatewayAddress = newProperty(Flags.READONLY, 0,null);

    /**
     * Get the {@code gatewayAddress} property.
     * @see #gatewayAddress
     */
    public int getGatewayAddress() { return getInt(gatewayAddress); }

    /**
     * Set the {@code gatewayAddress} property.
     * @see #gatewayAddress
     */
    public void setGatewayAddress(int v) { setInt(gatewayAddress, v,null); }

    //endregion Property "gatewayAddress"
    
     	//region Property "deviceType"

	    /**
	     * Slot for the {@code deviceType} property.
	     * @see #getDeviceType
	     * @see #setDeviceType
	     */
	    public static final Property deviceType = newProperty(Flags.HIDDEN | Flags.READONLY, 0, null);
	
	    /**
	     * Get the {@code deviceType} property.
	     * @see #deviceType
	     */
	    public int getDeviceType() { return getInt(deviceType); }
	
	    /**
	     * Set the {@code deviceType} property.
	     * @see #deviceType
	     */
	    public void setDeviceType(int v) { setInt(deviceType, v,null); }
	
	    //endregion Property "deviceType"
	    
	//region Topic "valueChanged"

    /**
     * Slot for the {@code valueChanged} topic.
     * @see #fireValueChanged
     */
    public static final Topic valueChanged = newTopic(Flags.READONLY, null);

    /**
     * Fire an event for the {@code valueChanged} topic.
     * @see #valueChanged
     */
    public void fireValueChanged(BValue event) { fire(valueChanged, event,null); }
 
    //endregion Topic "valueChanged"
    
	//region Type

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcProxyExt.class);


///////////////////////////////////////////////////////////////////////////
// Inner classes
///////////////////////////////////////////////////////////////////////////
           
static class EnumItem extends BValletoEnOceanEvcProxyExt   
  {
	    /**
	     * One enum entry. start and stop bound the raw values it covers, both inclusive.
	     */
	    String name;
	    int start;
	    int stop;
	 
	    public EnumItem()
	    {
	    	   	
	    }
	    
	BValletoEnOceanEvcProxyExt.EnumItem[] enumItems = null;
	BEnumRange enumRange = null;

	/**
	 * Parses entries separated by ";" with fields separated by "/". enumT 1 expects
	 * name/start/stop, enumT 0 expects name/value. E.g. "Off/0/0;On/1/255" with enumT 1 gives Off
	 * for 0 and On for 1 to 255. Whitespace in names becomes "_", so "Fan low" turns into
	 * "Fan_low".
	 */
	public void parseEnumString(String source, int enumT) 
		{
		  
		// First pass only counts entries to size the arrays. StringTokenizer skips empty tokens,
		// so ";;" adds no entry.
		int count = 0;
		 StringTokenizer tokenizer = new StringTokenizer(source, ";");
		 	while (tokenizer.hasMoreElements()){
		        tokenizer.nextToken();
		       count = count +1;
		 	}
		
    // Splitting on both separators gives one flat stream of fields; position is the field's place
    // inside the current entry and resets after its last field.
    StringTokenizer fieldTokenizer = new StringTokenizer(source, "/;");
    int position = 0;
    int i = 0;
 
    enumItems = new BValletoEnOceanEvcProxyExt.EnumItem[count];
    String[] fields = new String[5]; 
    String[] enumNames = new String[count];
    while (fieldTokenizer.hasMoreTokens()) {
      fields[position] = fieldTokenizer.nextToken();
      
      if(enumT == 1)
      {
      if (position == 2) { // Should be 3 elements.
          enumItems[i] = new BValletoEnOceanEvcProxyExt.EnumItem();
          enumItems[i].name = fields[0].replaceAll("\\s+","_");
          // A non-numeric bound throws NumberFormatException, which readIn catches.
          enumItems[i].start = Integer.parseInt(fields[1]);
          enumItems[i].stop = Integer.parseInt(fields[2]);
          enumNames[i] =  fields[0].replaceAll("\\s+","_");
          // The item's own fields end up holding the last parsed entry.
          name =  fields[0];
          start = Integer.parseInt(fields[1]);
          stop = Integer.parseInt(fields[2]);
          position = 0;
          i++;
        } else {
          position++;
        }
      
      }
      
      if(enumT == 0)
      {
          if (position == 1) { // Should be 2 elements.
              enumItems[i] = new BValletoEnOceanEvcProxyExt.EnumItem();
              enumItems[i].name = fields[0].replaceAll("\\s+","_");
              enumItems[i].start = Integer.parseInt(fields[1]);
              enumNames[i] =  fields[0].replaceAll("\\s+","_");
              name =  fields[0];
              start = Integer.parseInt(fields[1]);
              position = 0;
              i++;
            } else {
              position++;
            }  
      }
    }
    
    // Ordinals follow entry order: the first entry is ordinal 0, whatever numbers it lists.
    enumRange = BEnumRange.make(enumNames);
	
	}  
	
	/**
	 * Returns the index of the first entry whose inclusive range holds rawValue. E.g. Off [0,0],
	 * On [1,255]: 40 gives 1 and 300 gives 0.
	 */
	public int getEnumRangePos(int rawValue)
	{	
for (int i = 0; i < enumItems.length; i++) {
	  BValletoEnOceanEvcProxyExt.EnumItem enumItem = enumItems[i];
      
      if (rawValue >= enumItem.start && rawValue <= enumItem.stop) {
        return i;
      }
      // Or else bad range.
    }
// A raw value matching no range shows as the first state, with no fault status.
return 0;  // use the first enum item if no range matches
	}
	
	BEnumRange getEnumRange() { return enumRange; }

}

//////////////////////////////////////////////////////////////////////////
// EnOcean EVC interface
//////////////////////////////////////////////////////////////////////////

public void readIn(int[] data, int orgByte)
{

  // Fired for every telegram, before the filter below decides whether it applies to this point.
  fireValueChanged(null);
  BStatus stat = BStatus.ok;

   // Refreshed from the device on every telegram.
   setGatewayAddress(getBValletoEnOceanEvcDevice().getGatewayAddress());
   // The profile tag must have at least two characters, or substring throws.
   String comp = getBValletoEnOceanEvcDevice().getAvailableProfiles().getTag().substring(0, 2);
   
  // Accepted when the tag starts with "cu", when it equals the ORG byte in hex, or for ORG bytes
  // 5, 6 and 7. toHexString is lowercase and unpadded, so only 0x10 to 0xff can equal the
  // two-character prefix; ORG 0xA5 gives "a5". Other telegrams are ignored.
  if(comp.equals("cu") || comp.equals(Integer.toHexString(orgByte)) ||orgByte == 5  || orgByte== 6 ||orgByte == 7)
  {
  	String in = ValletoEnOceanEvcUtils.valuesToBinaryString(data);
  	int offset = getOffset();
  	int size = getSize();		

// Binary Types
  	if(getDeviceType() == 1 || getDeviceType() == 2)
  	{
  		// Any non-zero field reads as true and zero reads as false.
  		if (ValletoEnOceanEvcUtils.getBitRange(in, offset, size) >= 1) 
  		{
  			readOk(new BStatusBoolean(true,stat));
  		}else if(ValletoEnOceanEvcUtils.getBitRange(in, offset, size) == 0)
  		{
  			readOk(new BStatusBoolean(false,stat));
  		}
  		
  		}

// Analog Types
  	if(getDeviceType() == 4 || getDeviceType() == 8 )
  	{
  		// Maps the raw bit field from the range limits onto the scale limits.
  		int rMax = getRangeMax();
  		int rMin = getRangeMin();
  		float sMin = getScaleMin();
  		float sMax = getScaleMax();
  		readOk(new BStatusNumeric(ValletoEnOceanEvcUtils.scaleValue(rMin, rMax, sMin, sMax, ValletoEnOceanEvcUtils.getBitRange(in, offset, size)),stat));
  		}

// Multistate Types

  	if(getDeviceType() == 16 || getDeviceType() == 32)
  	{
				try {
					// The conversion string is parsed again on every telegram; nothing is cached.
					EnumItem eItem = new BValletoEnOceanEvcProxyExt.EnumItem();
					 eItem.parseEnumString(getEnumConvertion(),getEnumType());
					 if(getEnumType()==0)
					 {
					// For enumType 0 the raw field is used directly as the ordinal, so the numbers
					// listed in the string play no part. E.g. "Off/0;On/1": raw 1 gives On.
					readOk(new BStatusEnum(eItem.getEnumRange().get(ValletoEnOceanEvcUtils.getBitRange(in, offset, size)),stat));  
					 }if(getEnumType()==1)
					 {
					// For enumType 1 the raw field is first looked up in the start..stop ranges.
					readOk(new BStatusEnum(eItem.getEnumRange().get(eItem.getEnumRangePos(ValletoEnOceanEvcUtils.getBitRange(in, offset, size))),stat));
					 }
				} catch (Exception e) {
					// On a parse or lookup error the point keeps its previous value and gets no
					// fault status.
					e.printStackTrace();
				}

  		}
  	}
    }

// Range and scale only matter for analog points, so boolean and enum parents get them hidden and
// read-only.
public void hideFlagsOfPointType()
{
	 setFlags(rangeMax,Flags.HIDDEN|Flags.READONLY);
	 setFlags(rangeMin,Flags.HIDDEN|Flags.READONLY);
	 setFlags(scaleMax,Flags.HIDDEN|Flags.READONLY);
	 setFlags(scaleMin,Flags.HIDDEN|Flags.READONLY);
}
  
//////////////////////////////////////////////////////////////////////////
// Component Methods
//////////////////////////////////////////////////////////////////////////
  
@Override
public void started()
throws Exception
{
super.started();
        
// writable types are checked before their point base types
if(getNavParent() instanceof BBooleanWritable)
{
	// Sets the codes readIn branches on: 1/2 boolean, 4/8 numeric, 16/32 enum, with the writable
	// variant the higher code. Other parents keep their code, and readIn then reads nothing for
	// them.
	setDeviceType(2);
	hideFlagsOfPointType();
}
else if(getNavParent() instanceof BBooleanPoint)
{
	setDeviceType(1);
	hideFlagsOfPointType();
}
else if(getNavParent() instanceof BNumericWritable)
{
	  setDeviceType(8);
}
else if(getNavParent() instanceof BNumericPoint)
{
	  setDeviceType(4);
}
else if(getNavParent() instanceof BEnumWritable)
{
  hideFlagsOfPointType();
	  setDeviceType(32);
}
else if(getNavParent() instanceof BEnumPoint)
{
  hideFlagsOfPointType();
	  setDeviceType(16);
}
}



  //////////////////////////////////////////////////////////////////////////
  // Access
  //////////////////////////////////////////////////////////////////////////

  public final BValletoEnOceanEvcNetwork getValletoEnOceanEvcNetwork()
  {
   return (BValletoEnOceanEvcNetwork)getNetwork();
   
    }
    
    public final BValletoEnOceanEvcDevice getBValletoEnOceanEvcDevice()
    { 
     return (BValletoEnOceanEvcDevice)DrUtil.getParent(this, BValletoEnOceanEvcDevice.TYPE);
    }
    
    public final BValletoEnOceanEvcPointDeviceExt getValletoEnOceanEvcPointDeviceExt()
    { 
     // Requires the device extension type returned by getDeviceExtType.
     return (BValletoEnOceanEvcPointDeviceExt)getDeviceExt();
     
    }
    
//////////////////////////////////////////////////////////////////////////
// BProxyExt
//////////////////////////////////////////////////////////////////////////

	public void readSubscribed(Context cx) throws Exception { }
	
	// Nothing is polled on subscribe or unsubscribe; in this class values change only in readIn.
	public void readUnsubscribed(Context cx) throws Exception { }
	
	// Builds and sends the message on the network's async thread, so the caller never blocks. Send
	// failures are only printed and set no status.
	public void sendAsync(final int gateway, final int cmdA, final int[] dataSendOn,final int cmdB,final int[] devID,final int status)
	{
		network = getValletoEnOceanEvcNetwork();
    	Runnable r = new Runnable()
  		  {
  			  @Override
  			  public void run()
  			  {
  				  
  				try {
					req = new ValletoEnOceanEvcMessageReq(gateway, cmdA, dataSendOn, cmdB, devID, status);
					network.scomm().sendMessage(req);
				} catch (Exception e) {
					e.printStackTrace();
				}

  			  }
  		  };
  		  network.postAsync(r);
	}
	
	
	
   public boolean write(Context cx) throws Exception
   {
   	// Proxy writes always fail with this reason; in this class telegrams leave only through
   	// sendAsync.
   	writeFail("not a writable device");
   	return false;           
   	}
	
  public Type getDeviceExtType()
  { 
	  return BValletoEnOceanEvcPointDeviceExt.TYPE;
  }

  /**
   * Get read/write mode.  Return writeonly if parent is a
   * control writable point, otherwise return readonly.
   */
  public BReadWriteMode getMode()
  {
    // Writable parents report writeonly, yet readIn still updates them.
    return getParentPoint() instanceof BIWritablePoint 
      ? BReadWriteMode.writeonly : BReadWriteMode.readonly;
  }
  
  /**
   * Return true if point's value type is boolean.
   */
public boolean isBoolean()
  {
    // These type checks use the parent point's current out status value class.
    return getParentPoint().getOutStatusValue() instanceof BStatusBoolean;
  }

  /**
   * Return true if point's value type is numeric.
   */
    public boolean isNumeric()
  {
    return getParentPoint().getOutStatusValue() instanceof BStatusNumeric;
  }

  /**
   * Return true if point's value type is string.
   */
    public boolean isString()
  {
    return getParentPoint().getOutStatusValue() instanceof BStatusString;
  }

    /**
     * Return true if point's value type is enum.
     */
      public boolean isEnum()
    {
      return getParentPoint().getOutStatusValue() instanceof BStatusEnum;
    }
}
