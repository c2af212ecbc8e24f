package com.valleto.valletoEnOceanEvc;

import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcPoint;
import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcPointDeviceExt;
import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcProfilesEnum;
import com.valleto.valletoEnOceanEvc.utils.ValletoEnOceanEvcUtils;
import com.tridium.ndriver.BNDevice;

import java.io.ByteArrayInputStream;
import java.util.logging.Logger;

import javax.baja.file.BIFile;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.util.Array;
import javax.baja.status.BStatus;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BDimension;
import javax.baja.units.BUnit;
import javax.baja.xml.XParser;

/**
 * Valleto EnOcean EVC Device
 */
@NiagaraProperties
({ @NiagaraProperty(name = "status", type = "BStatus", defaultValue = "BStatus.ok", flags = 75),

        @NiagaraProperty(name = "gatewayAddress", type = "int", defaultValue = "0", flags = 65, facets = {
                @Facet(name = "radix", value = "16"), @Facet(name = "min", value = "0x00"), @Facet(name = "max", value = "0x40"),
                @Facet(name = "Mgr", value = "SfUtil.MGR_EDIT_READONLY") }),

        @NiagaraProperty(name = "enOceanId", type = "String", defaultValue = "00:00:00:00", flags = 64, facets = { @Facet(name = "fieldWidth", value = "11"),
                @Facet(name = "Mgr", value = "SfUtil.MGR_EDIT") }),

        @NiagaraProperty(name = "availableProfiles", type = "BValletoEnOceanEvcProfilesEnum", defaultValue = "BValletoEnOceanEvcProfilesEnum.make(0)", facets = @Facet(name = "Mgr", value = "SfUtil.MGR_EDIT_UNSEEN")),

        @NiagaraProperty(name = "signalStrength", type = "int", defaultValue = "0", flags = 3, facets = { @Facet(name = "units", value = "BUnit.make(\"dbm\", BDimension.DEFAULT)"),
                @Facet(name = "Mgr", value = "SfUtil.MGR_EDIT_READONLY") }),

        @NiagaraProperty(name = "points", type = "BValletoEnOceanEvcPointDeviceExt", defaultValue = "new BValletoEnOceanEvcPointDeviceExt()") })
public class BValletoEnOceanEvcDevice extends BNDevice
{
    Logger logger = Logger.getLogger("valletoEnOceanEvc");

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

//----------------------------------------------------------------
// Property "status"
//----------------------------------------------------------------

    /**
     * Slot for the {@code status} property.
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#getStatus
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#setStatus
     */
    public static final Property status = newProperty(75, BStatus.ok, null);
    
    /**
     * Get the {@code status} property.
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#status
     */
    public BStatus getStatus() { return (BStatus)get(status); }
    
    /**
     * Set the {@code status} property.
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#status
     */
    public void setStatus(BStatus v) { set(status, v, null); }

//----------------------------------------------------------------
// Property "gatewayAddress"
//----------------------------------------------------------------

    /**
     * Slot for the {@code gatewayAddress} property.
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#getGatewayAddress
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#setGatewayAddress
     */
    public static final Property gatewayAddress = newProperty(65, 0,
            BFacets.make(BFacets.make(BFacets.make(BFacets.make("radix", 16), BFacets.make("min", 0)),
                    BFacets.make("max", 64)), BFacets.make("Mgr", "ed.ro")));
    
    /**
     * Get the {@code gatewayAddress} property.
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#gatewayAddress
     */
    public int getGatewayAddress() { return getInt(gatewayAddress); }
    
    /**
     * Set the {@code gatewayAddress} property.
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#gatewayAddress
     */
    public void setGatewayAddress(int v) { setInt(gatewayAddress, v, null); }

//----------------------------------------------------------------
// Property "enOceanId"
//----------------------------------------------------------------

    /**
     * Slot for the {@code enOceanId} property.
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#getEnOceanId
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#setEnOceanId
     */
    public static final Property enOceanId = newProperty(64, "00:00:00:00",
            BFacets.make(BFacets.make("fieldWidth", 11), BFacets.make("Mgr", "ed")));
    
    /**
     * Get the {@code enOceanId} property.
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#enOceanId
     */
    public String getEnOceanId() { return getString(enOceanId); }
    
    /**
     * Set the {@code enOceanId} property.
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#enOceanId
     */
    public void setEnOceanId(String v) { setString(enOceanId, v, null); }

//----------------------------------------------------------------
// Property "availableProfiles"
//----------------------------------------------------------------

    /**
     * Slot for the {@code availableProfiles} property.
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#getAvailableProfiles
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#setAvailableProfiles
     */
    public static final Property availableProfiles = newProperty(0, BValletoEnOceanEvcProfilesEnum
            .make(0), BFacets.make("Mgr", "ed.un"));
    
    /**
     * Get the {@code availableProfiles} property.
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#availableProfiles
     */
    public BValletoEnOceanEvcProfilesEnum getAvailableProfiles() { return (BValletoEnOceanEvcProfilesEnum)get(availableProfiles); }
    
    /**
     * Set the {@code availableProfiles} property.
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#availableProfiles
     */
    public void setAvailableProfiles(BValletoEnOceanEvcProfilesEnum v) { set(availableProfiles, v, null); }

//----------------------------------------------------------------
// Property "signalStrength"
//----------------------------------------------------------------

    /**
     * Slot for the {@code signalStrength} property.
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#getSignalStrength
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#setSignalStrength
     */
    public static final Property signalStrength = newProperty(3, 0,
            BFacets.make(BFacets.make("units", BUnit.make("dbm", BDimension.DEFAULT)), BFacets.make("Mgr", "ed.ro")));
    
    /**
     * Get the {@code signalStrength} property.
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#signalStrength
     */
    public int getSignalStrength() { return getInt(signalStrength); }
    
    /**
     * Set the {@code signalStrength} property.
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#signalStrength
     */
    public void setSignalStrength(int v) { setInt(signalStrength, v, null); }

//----------------------------------------------------------------
// Property "points"
//----------------------------------------------------------------

    /**
     * Slot for the {@code points} property.
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#getPoints
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#setPoints
     */
    public static final Property points = newProperty(0, new BValletoEnOceanEvcPointDeviceExt(), null);
    
    /**
     * Get the {@code points} property.
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#points
     */
    public BValletoEnOceanEvcPointDeviceExt getPoints() { return (BValletoEnOceanEvcPointDeviceExt)get(points); }
    
    /**
     * Set the {@code points} property.
     * @see com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice#points
     */
    public void setPoints(BValletoEnOceanEvcPointDeviceExt v) { set(points, v, null); }

//----------------------------------------------------------------
// Type
//----------------------------------------------------------------
    
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcDevice.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
////////////////////////////////////////////////////////////////
// XML File Points
////////////////////////////////////////////////////////////////
    public int pointType  = 0;
    // These fields hold results of the last doParseXml call. dir is the XML direction attribute
    // minus one, and is 0 when the attribute is absent.
    public int dir        = 0;
    // orgByte, funcByte and typeByte are only written when the RORG, FUNC or TYPE matches, so they
    // keep older values after a parse that finds nothing.
    public int orgByte    = 0;
    public int funcByte   = 0;
    public int typeByte   = 0;
    // Read points
    Array readPoints = new Array(BValletoEnOceanEvcPoint.class);
    // Holds up to 30 point blocks of one profile. A profile with more blocks runs past the array.
    // The exception is caught in doParseXml, which stops parsing and keeps the points read so far.
    public BValletoEnOceanEvcPoint[] xmlPoint = new BValletoEnOceanEvcPoint[30];
    
    // Returns the points collected by doParseXml as a typed array.
    public BValletoEnOceanEvcPoint[] getXmlReadPoints()
    {
        return (BValletoEnOceanEvcPoint[])readPoints.trim();
    }

    // doParseXml only appends to readPoints, so callers must clear it before parsing another
    // profile or the points of both profiles are returned together.
    public void clearXmlReadPoints() {readPoints.clear();}

////////////////////////////////////////////////////////////////
// Read XML File
////////////////////////////////////////////////////////////////
    
    /**
     * Parse the EEP XML file and collect the points of the
     * selected profile in the read points list.
     */
    public void doParseXml()
    {
        // Get Profile from auto add Property.
        int[] comp = ValletoEnOceanEvcUtils.stringToNumeric(getAvailableProfiles().getTag(), 3);
        
        // The three flags nest: FUNC is only tested under a matched RORG, and TYPE only under a
        // matched FUNC.
        boolean matchOrg, matchFunc, matchType;         // Used to find the right tree.
        boolean lockBlock;                              // Set once a point block has been read.
        int     pointCount  = 0;                        // Index of the point to be filled next.
        // 1 while a point block at depth 6 has been filled but not yet added to readPoints. The
        // point is added on the next depth-6 event.
        int     lockDepth   = 0;
        
        // If profiles are 0 there is no one choosen, so canceling and do nothing
        if((comp[0] + comp[1] + comp[2]) == 0){ logger.fine( "XML parsing canceles, no profile choosen");return;}
        
        // Any failure inside, such as a missing file, a missing attribute or a bad hex value, ends
        // the parse through the catch below.
        try
        {
            // Nothing is matched at the beginning of the XML
            matchOrg  = false;
            matchFunc = false;
            matchType = false;
            lockBlock = false;
            pointCount = 0;
            
            // The whole EEP file is loaded from this module's eep folder and read into memory on
            // every call.
            BIFile file = (BIFile)BOrd.make("module://valletoEnOceanEvc/eep/eep.xml").get();
            byte[] bytes = file.read();
            XParser parser = XParser.make(new ByteArrayInputStream(bytes));
            // Walks the document until next() returns -1. Depth 2 elements carry rorg, depth 3
            // carry func and depth 4 carry type.
            while(parser.next() != -1)
            {
                // Find RORG
                if (parser.depth() == 2)
                    if(comp[0] == Integer.parseInt(parser.elem().get("rorg").replace("0x", ""),16))
                    {
                        // Attributes are hex with an optional 0x prefix, so "0xA5" parses to 165
                        // and matches when comp[0] is 165.
                        matchOrg = true;
                        orgByte  = comp[0];
                    }
                    else
                    {
                        // Skipping the whole non-matching subtree keeps its deeper elements from
                        // being tested against FUNC and TYPE.
                        parser.skip(2);
                        matchOrg = false;
                    }
                
                // Find FUNC
                if ((parser.depth() == 3) && matchOrg)
                    if(comp[1] == Integer.parseInt(parser.elem().get("func").replace("0x", ""),16))
                    {
                        matchFunc = true;
                        funcByte = comp[1];
                    }
                    else
                    {
                        parser.skip(3);
                        matchFunc = false;
                    }
                    
                // Find type
                if ((parser.depth() == 4) && matchFunc)
                    if(comp[2] == Integer.parseInt(parser.elem().get("type").replace("0x", ""),16))
                    {
                        matchType = true;
                        typeByte = comp[2];
                        // Each matched TYPE starts filling xmlPoint from slot 0. readPoints itself
                        // is not reset here.
                        pointCount = 0;
                    }
                    else
                    {
                        parser.skip(4);
                        matchType = false;
                    }

                // get the dir
                if(matchFunc && matchType && matchOrg &&parser.elem().name().equals("data"))
                {
                    // Sometime direction disapears, so fill default to 0
                    try{
                        // direction is 1-based in the file, so direction 1 gives dir 0 and
                        // direction 2 gives dir 1. A missing or non-numeric attribute falls back
                        // to 0.
                        dir = parser.elem().geti("direction")-1;
                    }catch(Exception e)
                    {
                        dir = 0;
                    }
                }
                
                // main data filling area
                if (matchFunc && matchType && matchOrg && (parser.depth()>5))
                {
                    // Scan depth, block is only in 6
                    if(parser.depth() == 6)
                    {
                        // A filled block is committed when the next depth-6 event is reached,
                        // before a new block may overwrite the next slot.
                        if(lockDepth == 1)
                        {
                            parser.next();
                            lockDepth = 0;
                            // add the point to the read list
                            readPoints.add(xmlPoint[pointCount]);
                            // The next block goes into the following slot. Past slot 29 this
                            // overflows the fixed array.
                            pointCount++;
                            // this is a name on the block line, but we dont want the name.
                            if(parser.elem().name().equals("data"))
                            {
                                // If the element after the block is not another data element, the
                                // profile has ended. The method returns with the committed points
                                // already in readPoints.
                                parser.next();
                                
                                // this is the last block end, we scan the in other type also so this is
                                // the end here of the xml and we exit.
                                if(!parser.elem().name().equals("data"))
                                    return;
                                
                                // skip the type, if there is no more data
                                parser.skip(5);
                            }
                        }
                        // Now scan for each the different names.
                        if(parser.elem().name().equals("value"))
                        {
                            xmlPoint[pointCount] = new BValletoEnOceanEvcPoint();
                            // pointType scales with direction: value gives 4 or 8, enum 16 or 32,
                            // and boolean 1 or 2, for dir 0 or 1.
                            pointType = 4 * (dir+1);
                            lockDepth=1;
                            // Only value points carry a unit.
                            xmlPoint[pointCount].setUnit(parser.elem().get("unit"));
                        }
                        else if(parser.elem().name().equals("enum"))
                        {
                            xmlPoint[pointCount] = new BValletoEnOceanEvcPoint();
                            pointType = 16 * (dir+1);
                            lockDepth=1;
                        }
                        else if(parser.elem().name().equals("boolean"))
                        {
                            xmlPoint[pointCount] = new BValletoEnOceanEvcPoint();
                            pointType = 1 * (dir+1);
                            lockDepth=1;
                        }
                        // These lines run for every depth-6 element. If the element is not value,
                        // enum or boolean, pointType keeps its previous value.
                        xmlPoint[pointCount].setPointType(pointType);
                        xmlPoint[pointCount].setOffset(parser.elem().geti("offset"));
                        xmlPoint[pointCount].setSize(parser.elem().geti("size"));
                        xmlPoint[pointCount].setDescription(parser.elem().get("description"));
                        lockBlock = true;
                    }
                    
                    // get Range instead of enum description
                    if(parser.elem().name().equals("rangeitem") && (parser.depth() == 7))
                    {
                        // change the type to range type
                        xmlPoint[pointCount].setEnumType(1);
                        // Append description of enum
                        xmlPoint[pointCount].setEnumRangeConvertion(xmlPoint[pointCount].getEnumRangeConvertion()+
                                parser.elem().get("description")+"/"+
                                parser.elem().get("start")+"/"+
                                parser.elem().get("end")+";");
                        // skip tag to end of it!
                        parser.next();
                    }
                    // get the Val according of the enum description
                    if(parser.elem().name().equals("item") && (parser.depth() == 7))
                    {
                        // change the type to value type
                        xmlPoint[pointCount].setEnumType(0);
                        // Append description of enum
                        xmlPoint[pointCount].setEnumValueConvertion(xmlPoint[pointCount].getEnumValueConvertion()+
                                parser.elem().get("description")+"/"+
                                parser.elem().get("value")+";");
                        // skip tag to end of it!
                        parser.next();
                    }
                    // get the binarry description/state pair
                    if(parser.elem().name().equals("bitem") && (parser.depth() == 7))
                    {
                        // change the type to boolean type
                        xmlPoint[pointCount].setEnumType(2);
                        // Append description of bitem
                        xmlPoint[pointCount].setEnumBooleanConvertion(xmlPoint[pointCount].getEnumBooleanConvertion()+
                                parser.elem().get("description")+"/"+
                                parser.elem().get("value")+";");
                        // skip tag to end of it!
                        parser.next();
                    }
                    // get range pair
                    if(parser.elem().name().equals("range") && (parser.depth() == 7))
                    {
                        // Range bounds are read as integers and scale bounds as floats. The enum
                        // strings built above grow by one "description/value;" or
                        // "description/start/end;" entry per item, for example "off/0;on/1;".
                        // enumType ends up set by the last kind of item read.
                        xmlPoint[pointCount].setRangeMin(parser.elem().geti("min"));
                        xmlPoint[pointCount].setRangeMax(parser.elem().geti("max"));
                        // skip tag to end of it!
                        parser.next();
                    }
                    // get scale pair
                    if(parser.elem().name().equals("scale") && (parser.depth() == 7))
                    {
                        xmlPoint[pointCount].setScaleMin(parser.elem().getf("min"));
                        xmlPoint[pointCount].setScaleMax(parser.elem().getf("max"));
                        // skip tag to end of it!
                        parser.next();
                    }
                }
            }
        }
        catch(Exception e)
        {
          // Errors are logged only at fine level, so a failed parse is silent at default log
          // levels.
          logger.fine( "Error on reading XML file: "+e);
        }
    }
    
////////////////////////////////////////////////////////////////
// Driver Machinery
////////////////////////////////////////////////////////////////

  /**
   * Return the network type for this device.
   */
  public Type getNetworkType() { return BValletoEnOceanEvcNetwork.TYPE; }
  
////////////////////////////////////////////////////////////////
// Life cycle
////////////////////////////////////////////////////////////////
  
  /**
   * Called as the device is started.
   */
  public void started()
    throws Exception
  {
    super.started();
    // This overrides the ping action's flags every time the device starts.
    setFlags(ping, 5);
  }

  /**
   * Called as the device is stopped.
   */
  public void stopped()
    throws Exception
  {
    super.stopped();
  }

////////////////////////////////////////////////////////////////
// Ping
////////////////////////////////////////////////////////////////
 
  /**
   * Ping.  Always reports the device as ok.
   */
  public void doPing()
  {
    // No frame is sent, so device status never reflects whether the device is reachable.
    pingOk();
  }
  
////////////////////////////////////////////////////////////////
// Access
////////////////////////////////////////////////////////////////
  
  public final BValletoEnOceanEvcNetwork getValletoEnOceanEvcNetwork() 
  { 
    return (BValletoEnOceanEvcNetwork)getNetwork(); 
  }
  
  public boolean isParentLegal(BComponent parent) 
  {
    // A device may sit directly under the network or inside a device folder. Folders accept
    // folders, so nesting can be any depth.
    return (parent instanceof BValletoEnOceanEvcNetwork)
        || (parent instanceof BValletoEnOceanEvcDeviceFolder);
  }

////////////////////////////////////////////////////////////////
// Property Change Notification
////////////////////////////////////////////////////////////////
  
  public void changed(Property prop, Context context)
  {
    super.changed(prop, context);
  }
}
