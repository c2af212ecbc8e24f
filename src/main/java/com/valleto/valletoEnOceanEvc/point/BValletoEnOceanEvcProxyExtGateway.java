/*
 * Maps a Niagara control point onto one channel of an EnOcean gateway device and sends a telegram
 * when the point is written. Each channel's setting lives on the gateway as a string property
 * "channelData<n>". That entry holds either a Button/Rocker tag or "mask/tag" for a data device.
 * started, changed and write read and rewrite it, and stopped clears entries no longer in use.
 * write takes one of two paths: button or rocker tags send an on or off pattern, then after
 * releaseDelay seconds an all-zero release through sendAsync, while other tags set a bit range in
 * the stored 4-byte mask from the point value and send the new mask. The network field is assigned
 * only in write, and sendAsync depends on it.
 */
package com.valleto.valletoEnOceanEvc.point;

import com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcGateway;
import com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcNetwork;
import com.valleto.valletoEnOceanEvc.message.ValletoEnOceanEvcMessageReq;
import com.valleto.valletoEnOceanEvc.utils.ValletoEnOceanEvcUtils;
import com.tridium.driver.util.DrUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.baja.control.BBooleanPoint;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.control.BIWritablePoint;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.driver.point.BProxyExt;
import javax.baja.driver.point.BReadWriteMode;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Action;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

    /**
     * The properties below set the channel (0 to 127, the same span stopped scans), the stored
     * mask and tag, the bit field (offset, size), and the value mapping (rangeMin/Max,
     * scaleMin/Max, enumType, enumConvertion) that write uses; deviceType is filled in by started
     * from the parent point's kind.
     */
    @NiagaraProperty
    (
     name = "description",
     type = "String",
     defaultValue = "0"
     )
    @NiagaraProperty
    (
     name = "channel",
     type = "int",
     defaultValue = "0",
     facets =
     {
    	 @Facet(name="min", value="0"),
         @Facet(name="max", value="127"),
         @Facet(name="Mgr", value="SfUtil.MGR_EDIT")
      }
     )
    @NiagaraProperty
    (
    	name = "dataMask",
    	type = "String",
    	defaultValue = "08:00:00:00",
    	flags = 2
    )
@NiagaraProperty
(
	name = "fakeDevice",
	type = "BValletoEnOceanEvcActAsEnum",
	defaultValue = "BValletoEnOceanEvcActAsEnum.make(0)",
	flags = 2,
	facets = {@Facet(name="Mgr", value="SfUtil.MGR_EDIT")}
)
    @NiagaraProperty
    (
    	name = "deviceType",
    	type = "int",
    	defaultValue = "0",
    	flags = 5
    )
     @NiagaraProperty
     (
     	 name = "rockerType",
     	 type = "int",
     	 defaultValue = "0",
         flags = 5
      )

 @NiagaraProperty
 (
    name = "releaseDelay",
    type = "int",
    defaultValue = "0",
    	facets = {@Facet(name="\"units\"", value="BUnit.getUnit(\"second\")")}
  )
 @NiagaraProperty
 (
 		name = "offset",
         type = "int",
         defaultValue = "0",
     	 facets = @Facet(name="Mgr", value="SfUtil.MGR_EDIT_READONLY")
     )
    @NiagaraProperty
    (
    	name = "size",
        type = "int",
        defaultValue = "0",
    	facets = @Facet(name="Mgr", value="SfUtil.MGR_EDIT_READONLY")
     )
    @NiagaraProperty
    (
        name = "rangeMin",
        type = "int",
        defaultValue = "0"
    )
    @NiagaraProperty
    (
        name = "rangeMax",
        type = "int",
        defaultValue = "0"
    )
    @NiagaraProperty
     (
         name = "scaleMin",
         type = "float",
         defaultValue = "0"
     )
    @NiagaraProperty
    (
         name = "scaleMax",
         type = "float",
         defaultValue = "0"
     )
    @NiagaraProperty
    (
        name = "unit",
        type = "String",
        defaultValue = "0",
        flags = 5
    )
    @NiagaraProperty
    (
        name = "enumType",
        type = "int",
        defaultValue = "0",
        flags = 5
    )
    @NiagaraProperty
    (
        name = "enumConvertion",
        type = "String",
        defaultValue = "",
        flags = 5
    )
@NiagaraAction
(
    name = "manuelWrite",
    returnType = "void"
)


public class BValletoEnOceanEvcProxyExtGateway
    extends BProxyExt
{

    // Device Specific Variables
    /*region Device Specific*/

    private BValletoEnOceanEvcNetwork network = null;
    // Holds the last on/off or mask request built by write; the delayed release in sendAsync
    // builds its own request, and the network field above is assigned only by write.
    private ValletoEnOceanEvcMessageReq req = null;
    Logger logger = Logger.getLogger("valletoEnOceanEvc");
    /*endregion */
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/



////////////////////////////////////////////////////////////////
// Property "description"
////////////////////////////////////////////////////////////////


  public static final Property description = newProperty(0, "0",null);
  
  public String getDescription() { return getString(description); }
  
  public void setDescription(String v) { setString(description,v,null); }


////////////////////////////////////////////////////////////////
// Property "channel"
////////////////////////////////////////////////////////////////


  public static final Property channel = newProperty(0, 0, BFacets.make(BFacets.make(BFacets.make("min",0),BFacets.make("max",127)),BFacets.make("Mgr","ed")));
  
  // The channel picks the gateway entry "channelData<n>" and replaces the last byte of the sent
  // device id, so changing it moves the point to another entry (see changed).
  public int  getChannel() { return getInt(channel); }
  
  public void setChannel(int  v) { setInt(channel,v,null); }

////////////////////////////////////////////////////////////////
// Property "dataMask"
////////////////////////////////////////////////////////////////


   public static final Property dataMask = newProperty(2, "08:00:00:00",null);
  
   // Colon-separated 4-byte mask; for data devices it mirrors the first half of the gateway's
   // "mask/tag" entry, and write replaces it with each re-encoded mask.
   public String getDataMask() { return getString(dataMask); }
  
   public void setDataMask(String v) { setString(dataMask,v,null); }


  ////////////////////////////////////////////////////////////////
  // Property "fakeDevice"
  ////////////////////////////////////////////////////////////////


    public static final  Property fakeDevice = newProperty(2, BValletoEnOceanEvcActAsEnum.make(0),BFacets.make("Mgr","ed"));
  
    // The tag decides the write path: tags beginning Button or Rocker use the pushbutton telegram,
    // any other tag uses the mask path; the ordinal selects the rocker bit pattern.
    public BValletoEnOceanEvcActAsEnum getFakeDevice() { return (BValletoEnOceanEvcActAsEnum) get(fakeDevice); }
  
    public void setFakeDevice(BValletoEnOceanEvcActAsEnum v) { set(fakeDevice,v,null); }


////////////////////////////////////////////////////////////////
// Property "deviceType"
////////////////////////////////////////////////////////////////


   public static final Property deviceType = newProperty(5, 0,null);
  
   public int getDeviceType() { return getInt(deviceType); }
  
   public void setDeviceType(int v) { setInt(deviceType,v,null); }


////////////////////////////////////////////////////////////////
// Property "rockerType"
////////////////////////////////////////////////////////////////


   public static final Property rockerType = newProperty(5, 0,null);
  
   public int getRockerType() { return getInt(rockerType); }
  
   public void setRockerType(int v) { setInt(rockerType,v,null); }


  ////////////////////////////////////////////////////////////////
  // Property "releaseDelay"
  ////////////////////////////////////////////////////////////////


  public static final Property releaseDelay = newProperty(0, 0,BFacets.make("units", BUnit.getUnit("second")));
  
  // Seconds write blocks between the on/off telegram and queuing the release; 0 skips the wait.
  // started applies flag value 5 to it for data-device channels.
  public int getReleaseDelay() { return getInt(releaseDelay); }
  
  public void setReleaseDelay(int v) { setInt(releaseDelay,v,null); }

////////////////////////////////////////////////////////////////
// Property "offset"
////////////////////////////////////////////////////////////////


   public static final Property offset = newProperty(0, 0,BFacets.make("Mgr", "ed.ro"));
  
   // First bit position of the field write sets in the 32-bit mask, with getSize giving its width;
   // both go to setBitRange.
   public int getOffset() { return getInt(offset); }
  
   public void setOffset(int  v) { setInt(offset,v,null); }

////////////////////////////////////////////////////////////////
// Property "size"
////////////////////////////////////////////////////////////////


    public static final Property size = newProperty(0, 0,BFacets.make("Mgr", "ed.ro"));
  
    public int getSize() { return getInt(size); }
  
    public void setSize(int  v) { setInt(size,v,null); }

  ////////////////////////////////////////////////////////////////
  // Property "rangeMin"
  ////////////////////////////////////////////////////////////////


  public static final Property rangeMin = newProperty(0, 0,null);
  
  // rangeMin/rangeMax and scaleMin/scaleMax are passed, with the numeric value, to unscaleValue to
  // get the raw field value for numeric points.
  public int getRangeMin() { return getInt(rangeMin); }
  
  public void setRangeMin(int  v) { setInt(rangeMin,v,null); }

////////////////////////////////////////////////////////////////
// Property "rangeMax"
////////////////////////////////////////////////////////////////


    public static final Property rangeMax = newProperty(0, 0,null);
  
    public int getRangeMax() { return getInt(rangeMax); }
  
    public void setRangeMax(int  v) { setInt(rangeMax,v,null); }

//////
// Property "scaleMin"
////////////////////////////////////////////////////////////////


    public static final Property scaleMin = newProperty(0, 0f,null);
  
    public float getScaleMin() { return getFloat(scaleMin); }
  
    public void setScaleMin(float  v) { setFloat(scaleMin,v,null); }

//////
// Property "scaleMax"
////////////////////////////////////////////////////////////////


    public static final Property scaleMax = newProperty(0, 0f,null);
  
    public float getScaleMax() { return getFloat(scaleMax); }
  
    public void setScaleMax(float  v) { setFloat(scaleMax,v,null); }

  ////////////////////////////////////////////////////////////////
  // Property "unit"
  ////////////////////////////////////////////////////////////////


  public static final Property unit = newProperty(5, "0",null);
  
  public String getUnit() { return getString(unit); }
  
  public void setUnit(String v) { setString(unit,v,null); }

  ////////////////////////////////////////////////////////////////
  // Property "enumType"
  ////////////////////////////////////////////////////////////////


  public static final Property enumType = newProperty(5, 0,null);
  
  // Selects enum encoding in write: 1 maps the ordinal through the enumConvertion ranges, while 0
  // and any other value write the ordinal itself.
  public int getEnumType() { return getInt(enumType); }

  public void setEnumType(int v) { setInt(enumType,v,null); }

  ////////////////////////////////////////////////////////////////
  // Property "enumConvertion"
  ////////////////////////////////////////////////////////////////


  public static final Property enumConvertion = newProperty(5, "",null);
  
  // For enumType 1, entries of the form "name/start/stop" separated by ';', for example
  // "Off/0/9;On/10/20"; write parses it anew on every enum write.
  public String getEnumConvertion() { return getString(enumConvertion); }
  
  public void setEnumConvertion(String v) { setString(enumConvertion,v,null); }


//////
// Action "manuelWrite"
//////

  public static final Action manuelWrite = newAction(0, null);


  // Invoking the action runs doManuelWrite, which calls write without a context.
  public void  manuelWrite() { invoke(manuelWrite,null,null); }

//////
// Type
//////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcProxyExtGateway.class);

  // Action handler
  public void doManuelWrite() {
      try {
          // Any exception from write is dropped and its boolean result ignored, so a failed manual
          // write shows only through the writeFail call inside write.
          write(null);
      } catch (Exception e) { /* do nothing */ }
  }
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  static class EnumItem extends BValletoEnOceanEvcProxyExt {
      /**
       * Each parsed item keeps its name as written and its inclusive start and stop bounds; the
       * parsing instance also ends up holding the last item's values in these fields.
       */
      String name;                   // name of the enum item
      int start;                       // start value of the item
      int stop;                        // end range of the item

      public EnumItem() { }

      /**
       * Filled by parseEnumString with one item per ';'-separated entry, in order, so an item's
       * index is its enum ordinal.
       */
      BValletoEnOceanEvcProxyExt.EnumItem[] enumItems = null;
      BEnumRange enumRange = null;


      /**
       * Counts ';' entries first to size the arrays, then reads tokens split on both '/' and ';',
       * closing an item after three tokens for type 1 (name, start, stop) or two for type 0 (name,
       * start). Example with type 1, "Off/0/9;Fan high/10/20": items Off[0..9] and
       * Fan_high[10..20], range tags Off and Fan_high. A non-numeric bound throws
       * NumberFormatException out of this method.
       */
      public void parseEnumString(String source, int enumTypeValue) {
          int counter = 0;
          StringTokenizer tokenizer = new StringTokenizer(source, ";");
          while (tokenizer.hasMoreElements()) {
              tokenizer.nextToken();
              counter++;
          }

          // Splitting on both separators flattens all entries into one token stream, so every
          // entry must carry exactly the expected token count or later items take the wrong
          // tokens.
          tokenizer = new StringTokenizer(source, "/;");
          int position = 0;
          int item = 0;
          enumItems = new BValletoEnOceanEvcProxyExt.EnumItem[counter];
          String[] fields = new String[5];
          String[] enumString = new String[counter];

          while (tokenizer.hasMoreElements()) {
              fields[position] = tokenizer.nextToken();
              if (enumTypeValue == 1) {
                  if (position == 2) {
                      enumItems[item] = new BValletoEnOceanEvcProxyExt.EnumItem();
                      // Runs of whitespace become one underscore, and the same underscored name
                      // goes into the enum range tags.
                      enumItems[item].name = fields[0].replaceAll("\\s+", "_");
                      enumItems[item].start = Integer.parseInt(fields[1]);
                      enumItems[item].stop = Integer.parseInt(fields[2]);
                      enumString[item] = fields[0].replaceAll("\\s+", "_");
                      name = fields[0];
                      start = Integer.parseInt(fields[1]);
                      stop = Integer.parseInt(fields[2]);
                      position = 0;
                      item = item + 1;
                  } else {
                      position++;
                  }
              }
              if (enumTypeValue == 0) {
                  if (position == 1) {
                      // Type 0 sets only start, so stop stays 0 for these items.
                      enumItems[item] = new BValletoEnOceanEvcProxyExt.EnumItem();
                      enumItems[item].name = fields[0].replaceAll("\\s+", "_");
                      enumItems[item].start = Integer.parseInt(fields[1]);
                      enumString[item] = fields[0].replaceAll("\\s+", "_");
                      name = fields[0];
                      start = Integer.parseInt(fields[1]);
                      position = 0;
                      item = item + 1;
                  } else {
                      position++;
                  }
              }
          }

          // Tags get ordinals 0, 1, 2 and so on in entry order, matching the enumItems indexes.
          enumRange = BEnumRange.make(enumString);

      }

      /**
       * Returns the index of the first item whose inclusive start..stop holds value; with no match
       * it returns 0, the same as a match on the first item. With Off[0..9] and On[10..20], value
       * 12 gives 1.
       */
      public int getEnumRangePos(int value) {
          for (int i = 0; i < enumItems.length; i++) {
              BValletoEnOceanEvcProxyExt.EnumItem enumItem = enumItems[i];
              if(value>=enumItem.start&&value<=enumItem.stop){return i;}
          }
          return 0;
      }

      /**
       * Turns an ordinal back into a raw value: the bound itself when start equals stop, else the
       * midpoint rounded down by integer division, e.g. 10..20 gives 15 and 10..13 gives 11. An
       * ordinal past the end of the array throws.
       */
      public int getEnumRangeValue(int ordinal) {
          BValletoEnOceanEvcProxyExt.EnumItem enumItem = enumItems[ordinal];
              int from = enumItem.start;
              int to = enumItem.stop;
              if (from == to) {
                  return from;
              } else {
                  int middle = from + ((to - from) / 2);

                  return middle;
              }

      }


      BEnumRange getEnumRange() {
          return enumRange;
      }


  }

    public void readIn(int data[], int orgByte) {

    }

    // Applies flag value 5 to the four scaling properties; started calls it for boolean parents
    // and enum writable parents, whose encodings in write do not read them.
    public void hideFlagsOfPointType(){
        setFlags(rangeMax, 5);
        setFlags(rangeMin, 5);
        setFlags(scaleMax, 5);
        setFlags(scaleMin, 5);
    }

    // Syncs the point with its gateway entry, then records the parent kind. A Button/Rocker entry
    // overrides fakeDevice. A "mask/tag" entry overrides dataMask and fakeDevice. An empty entry,
    // or one without exactly one '/', is rewritten from the point's own settings.
    public void started() throws Exception {
        super.started();
        BValletoEnOceanEvcGateway device = getBValletoEnOceanEvcGateway();
        try {
           String channelData = device.get("channelData" + getChannel()).toString();
            // The outer test picks button entries and empty entries; the empty case seeds the
            // gateway from this point, writing just the tag for button kinds and "mask/tag"
            // otherwise.
            if (channelData.startsWith("Rocker") || channelData.startsWith("Button") || channelData.equals("")){
                if (channelData.startsWith("Rocker") || channelData.startsWith("Button")){
                    setFakeDevice(BValletoEnOceanEvcActAsEnum.make(channelData));
                    setFlags(offset, 5);
                    setFlags(size, 5);
                    setFlags(dataMask, 5);
                }
                else{
                    if (channelData.equals("")){
                        String fakeDev = getFakeDevice().getTag();
                        if (fakeDev.startsWith("Rocker") || fakeDev.startsWith("Button"))
                            device.set("channelData" + getChannel(), BString.make(getFakeDevice().getTag()));
                        else
                            device.set("channelData" + getChannel(), BString.make(getDataMask() + "/" + getFakeDevice().getTag()));
                    }
                }
            } else {
                setFlags(releaseDelay, 5);
                // "08:00:00:00/X" splits into the mask and the tag X; any other part count makes
                // the branch below replace the entry.
                String[] deviceData = channelData.split("/");
                if(deviceData.length == 2){
                    setDataMask(deviceData[0]);
                    setFakeDevice(BValletoEnOceanEvcActAsEnum.make(deviceData[1]));
                }
                else{
                    device.set("channelData" + getChannel(), BString.make(getDataMask() + "/" + getFakeDevice().getTag()));
                }
            }
        }
        catch (Exception e) {
            // Errors while syncing are printed, and startup still goes on to set deviceType.
            e.printStackTrace();
        }

        // Writable checks come before their plain point kinds because each writable is also an
        // instance of that point kind; the deviceType values 1, 2, 4, 8, 16 and 32 give one bit
        // per kind.
        if (getNavParent() instanceof BBooleanWritable) {
            setDeviceType(2);
            hideFlagsOfPointType();

        } else if (getNavParent() instanceof BBooleanPoint) {
            setDeviceType(1);
            hideFlagsOfPointType();


        } else if (getNavParent() instanceof BNumericWritable) {
            setDeviceType(8);

        } else if (getNavParent() instanceof BNumericPoint) {
            setDeviceType(4);


        } else if (getNavParent() instanceof BEnumWritable) {
            setDeviceType(32);
            hideFlagsOfPointType();

        } else if (getNavParent() instanceof BEnumPoint) {
            setDeviceType(16);
        }
    }

    // Rebuilds the list of channels still held by gateway proxies under this device, then clears
    // every non-empty "channelData<n>" entry, n from 0 to 127, whose channel is not on that list.
    public void stopped() throws Exception {
        super.stopped();
        BValletoEnOceanEvcGateway device = getBValletoEnOceanEvcGateway();
        ArrayList<Integer> usedDeviceChannels = new ArrayList<Integer>();
        int activeChannel = getChannel();
        System.out.println("current Channel: " + activeChannel);
        int activeChannelCount = 0;



        BControlPoint cps[] = device.getPoints().getPoints();

        for (int i = 0; i < cps.length; i++) {

            if (cps[i].getProxyExt() instanceof BValletoEnOceanEvcProxyExtGateway) {
                BValletoEnOceanEvcProxyExtGateway proxyExt = (BValletoEnOceanEvcProxyExtGateway) cps[i].getProxyExt();

                int channel = proxyExt.getChannel();
                // Counts every listed point on this point's channel, and the channel stays
                // reserved only when the count exceeds 1; for example, two listed points on
                // channel 3 keep entry 3, while one leaves it to be cleared. Other channels are
                // added once each.
                if (channel == activeChannel) {
                    activeChannelCount++;
                    System.out.println("rmFalg count up");
                }
                if (!usedDeviceChannels.contains(channel)) {
                    if (channel != activeChannel) usedDeviceChannels.add(channel);
                    System.out.println("added : " + channel);
                }
            }
        }
        if (activeChannelCount > 1) {
            usedDeviceChannels.add(activeChannel);
        }
        // Sorting only orders the printed list; the contains checks below do not depend on it.
        Collections.sort(usedDeviceChannels);
        for (int counter : usedDeviceChannels) {
            System.out.println(counter);
        }
        // 128 matches the channel property's 0..127 span; a channel whose entry is already empty
        // is left as it is.
        for (int i = 0; i < 128; i++) {
            String channelData = device.get("channelData" + i).toString();
            if (!channelData.isEmpty() && !usedDeviceChannels.contains(i)) {
                device.set("channelData" + i, BString.make(""));
            }
        }

    }

//////////////////////////////////////////////////////////////////
// Proxy Methods
//////////////////////////////////////////////////////////////////


    public final BValletoEnOceanEvcNetwork getValletoEnOceanEvcNetwork() {
        return (BValletoEnOceanEvcNetwork) getNetwork();
    }

    // Finds the nearest ancestor of gateway type; started, stopped, changed and write all read and
    // write channel entries through it.
    public final BValletoEnOceanEvcGateway getBValletoEnOceanEvcGateway() {
        return (BValletoEnOceanEvcGateway) DrUtil.getParent(this, BValletoEnOceanEvcGateway.TYPE);
    }

    public final BValletoEnOceanEvcPointGatewayExt getValletoEnOceanEvcPointGatewayExt() {
        return (BValletoEnOceanEvcPointGatewayExt) getDeviceExt();
    }

  //////////////////////////////////////////////////////////////////
  // Extension Methods
  //////////////////////////////////////////////////////////////////

  /**
   * Type of the device extension this proxy extension belongs to.
   */
  public Type getDeviceExtType()
  {
     return BValletoEnOceanEvcPointGatewayExt.TYPE;
  
  }

  public void readSubscribed(Context cx) throws Exception {

  }

  public void readUnsubscribed(Context cx) throws Exception {

  }
    // Builds and sends the request on the network's async thread via postAsync, so the caller does
    // not wait for the send, and failures are only printed. It reads the network field, which
    // write sets before calling it.
    public void sendAsync(int gateway, int cmdA, int[] dataSendOn, int cmdB, int[] devID, int status) {
        // Send command in own thread execution environment
        Runnable r = new Runnable() {

            public void run() {
                try {
                    ValletoEnOceanEvcMessageReq req = new ValletoEnOceanEvcMessageReq(gateway, cmdA, dataSendOn, cmdB, devID, status);
                    network.scomm().sendMessage(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        network.postAsync(r);
    }

    // Returns true only after a telegram is sent; on the button path the release must also have
    // been queued. Returns false for read-only mode, for a null-status value, or on failure, and
    // failures are also reported through writeFail.
    public boolean write(Context cx) throws Exception {

        if (getMode() == BReadWriteMode.readonly) return false;

        if (getStatus() == BStatus.fault) writeReset();

        BStatusValue out = (BStatusValue) getWriteValue();

        String tagDevice = getFakeDevice().getTag();

        network = getValletoEnOceanEvcNetwork();
        BValletoEnOceanEvcGateway device = getBValletoEnOceanEvcGateway();

        int gateway = device.getGatewayAddress();
        int cmdA = 0;
        int cmdB = 0;

        // The chip id string becomes 4 ints, and the last is overwritten by the channel, so each
        // channel sends under its own id.
        int devID[] = ValletoEnOceanEvcUtils.stringToNumeric(device.getEnOceanChipId(), 4);
        devID[3] = getChannel();

        // address is the chip id in reversed byte order
        int countNeg = 3;
        int[] address = new int[4];
        // Reverse copy: devID {a, b, c, ch} gives address {ch, c, b, a}.
        for (int i = 0; i < 4; i++) {
            address[i] = devID[countNeg];
            countNeg--;
        }


        if ((tagDevice.startsWith("Button")) || (tagDevice.startsWith("Rocker"))) {
            System.out.println("Write for button / rocker called");
            cmdA = ValletoEnOceanEvcMessageReq.CMD_SEND_ENO_TELEGRAMM;
            cmdB = 0x05;
            if (!device.getCompatibilityMode())
                cmdB = 0xF6;
            // The fakeDevice ordinal picks the bit pattern in the switch below.
            int actionNum = getFakeDevice().getOrdinal();

            int dataSendOn[] = {0x00, 0x00, 0x00, 0x00};
            int dataSendOff[] = {0x00, 0x00, 0x00, 0x00};
            int dataSendNull[] = {0x00, 0x00, 0x00, 0x00};

            switch (actionNum) {
                case 0:
                case 1:
                case 2:
                case 3:
                    // For ordinals 0 to 3, on and off codes differ by one in the multiple of 32,
                    // plus 16; ordinal 1 gives on 1*2*32+16 = 80 and off 3*32+16 = 112.
                    // Compatibility mode puts the byte at index 3 instead of index 0.
                    if (!device.getCompatibilityMode()) {
                        dataSendOn[0] = actionNum * 2 * 32 + 16;
                        dataSendOff[0] = (actionNum * 2 + 1) * 32 + 16;
                    } else {
                        dataSendOn[3] = actionNum * 2 * 32 + 16;
                        dataSendOff[3] = (actionNum * 2 + 1) * 32 + 16;
                    }
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    // Ordinals 4 to 11 put (ordinal-4)*32+16 in the chosen byte for on, e.g.
                    // ordinal 5 gives 48, and send an all-zero off pattern.
                    if (!device.getCompatibilityMode()) {
                        dataSendOn[0] = (actionNum - 4) * 32 + 16;
                        dataSendOff[0] = 0x0;
                    } else {
                        dataSendOn[3] = (actionNum - 4) * 32 + 16;
                        dataSendOff[3] = 0x0;
                    }
                    break;
                // Ordinals 12 to 15 keep all-zero on and off patterns.
                case 12:
                case 13:
                case 14:
                case 15:
                    break;
            }
            System.out.println("Data array to send off: " + Arrays.toString(dataSendOff));
            System.out.println("Data array to send on: " + Arrays.toString(dataSendOn));

            // A null-status write value skips sending, and execution falls through to the final
            // return false without a writeFail.
            if (!out.getStatus().isNull()) {
                try {
                    if (((BStatusBoolean) out).getBoolean())
                        req = new ValletoEnOceanEvcMessageReq(gateway, cmdA, dataSendOn, cmdB, address, 0x38);
                    else
                        req = new ValletoEnOceanEvcMessageReq(gateway, cmdA, dataSendOff, cmdB, address, 0x38);
                    network.scomm().sendMessage(req);
                    // The on/off message is sent on the calling thread, which then sleeps
                    // releaseDelay seconds. Only after that is the all-zero release message
                    // (status 0x28) queued on the network's async thread. writeOk is reported
                    // once the release is queued, not once it is sent.
                    if (getReleaseDelay() > 0) {
                        Thread.sleep(getReleaseDelay() * 1000);
                    }
                    sendAsync(gateway, cmdA, dataSendNull, cmdB, address, 0x28);
                    writeOk(out);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    writeFail("nothing send");
                    return false;
                }
            }
        }
        else {
            // For non-button tags the channel entry, not the dataMask property, is the source of
            // the mask that gets modified.
            cmdA = ValletoEnOceanEvcMessageReq.CMD_SEND_ENO_TELEGRAMM;
            cmdB = 0x07;
            if (!device.getCompatibilityMode())
                cmdB = 0xA5;
            String channelData = device.get("channelData" + getChannel()).toString();
            try {
                // The gateway entry must have the form "mask/tag". Without a '/', deviceData[1]
                // throws, and the outer catch reports the write as failed.
                String[] deviceData = channelData.split("/");
                String dataMask = deviceData[0];
                int[] dataMaskToSend = ValletoEnOceanEvcUtils.stringToNumeric(dataMask, 4);

                    // For tags containing "38_08", the last two characters are parsed as a number
                    // into byte 3, e.g. a tag ending in "03" sets it to 3; a parse failure is
                    // printed and the mask byte is kept.
                    if(deviceData[1].contains("38_08")) {
                        try {
                            dataMaskToSend[3] = Integer.parseInt(deviceData[1].substring(deviceData[1].length()-2, deviceData[1].length()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                // Packs the bytes with index 3 highest: {1, 2, 3, 4} gives 0x04030201.
                int in = dataMaskToSend[3] << 24 | dataMaskToSend[2] << 16 | dataMaskToSend[1] << 8 | dataMaskToSend[0];
                int newMask = 0;
                // Only the field at offset with width size changes. The value is 1 or 0 for
                // booleans, the unscaled number for numerics, and for enums the ordinal or, with
                // enumType 1, the midpoint of the ordinal's range. A parent of none of these kinds
                // leaves newMask at 0.
                if (isBoolean())
                    newMask = ValletoEnOceanEvcUtils.setBitRange(in, getOffset(),
                            getSize(), ((BStatusBoolean)out).getBoolean() ? 1 : 0);
                else if (isNumeric())
                    newMask = ValletoEnOceanEvcUtils.setBitRange(in, getOffset(),
                            getSize(), ValletoEnOceanEvcUtils.unscaleValue(getRangeMin(), getRangeMax(),
                                    getScaleMin(), getScaleMax(), ((BStatusNumeric)out).getNumeric()));
                else if (isEnum()){
                    if (getEnumType()==0){
                        newMask = ValletoEnOceanEvcUtils.setBitRange(in, getOffset(),
                                getSize(), ((BStatusEnum)out).getEnum().getOrdinal());}
                    else if(getEnumType()==1) {
                        // A new EnumItem parses enumConvertion on each write; a malformed string
                        // throws into the outer catch, which reports writeFail.
                        EnumItem eItem = new EnumItem();
                        eItem.parseEnumString(getEnumConvertion(),getEnumType());
                        newMask = ValletoEnOceanEvcUtils.setBitRange(in, getOffset(),
                                getSize(),eItem.getEnumRangeValue(((BStatusEnum)out).getEnum().getOrdinal()));
                    }
                    else{
                        newMask = ValletoEnOceanEvcUtils.setBitRange(in, getOffset(),
                                getSize(), ((BStatusEnum)out).getEnum().getOrdinal());
                    }
                }
                // bitCut splits the 32-bit mask back into 4 bytes, formatted with ':'. The gateway
                // entry and the dataMask property both take the new mask before the null check
                // below, so they change even when nothing is sent.
                String newDataMask = ValletoEnOceanEvcUtils.numericToString(ValletoEnOceanEvcUtils.bitCut(newMask, ValletoEnOceanEvcUtils.BITCUT_FROM_3_TO_0), 4, ":");
                device.set("channelData" + getChannel(), BString.make(newDataMask + "/" + deviceData[1]));
                setDataMask(newDataMask);




                    // Mask telegrams go out synchronously with status 0x08 and have no release
                    // step.
                    if (!out.getStatus().isNull()) {
                        try {
                            req = new ValletoEnOceanEvcMessageReq(gateway, cmdA, ValletoEnOceanEvcUtils.bitCut(newMask, ValletoEnOceanEvcUtils.BITCUT_FROM_3_TO_0), cmdB, address, 0x08);
                            network.scomm().sendMessage(req);
                            writeOk(out);
                            return true;
                        } catch (Exception e) {
                            writeFail("nothing send");
                            return false;
                        }
                    }

            } catch (Exception e){e.printStackTrace(); writeFail("nothing send");}

        }

      // Reached after a null-status value on either path, or after the outer catch on the mask
      // path.
      return false; 
    }

    // Writable parents give writeonly and all others readonly, which makes write return false at
    // once.
    public BReadWriteMode getMode() {
      return getParentPoint () instanceof BIWritablePoint ?
        BReadWriteMode.writeonly : BReadWriteMode.readonly;
    }

    // These checks use the parent's out value type to pick the encoding in write.
    public boolean isBoolean() {
      return getParentPoint ().getOutStatusValue () instanceof BStatusBoolean;
    }

    public boolean isNumeric() {
      return getParentPoint ().getOutStatusValue () instanceof BStatusNumeric;
    }

    public boolean isString() {
      return getParentPoint ().getOutStatusValue () instanceof BStatusString;
    }


    public boolean isEnum() {
        return getParentPoint ().getOutStatusValue () instanceof BStatusEnum;
    }
        // Reacts only to fakeDevice and channel edits. It compares the kind the point wants (tag
        // begins Button/Rocker) with the kind in the gateway entry (contains Button/Rocker). Same
        // kind: the entry is rewritten (plain tag for buttons, "mask/tag" otherwise) and offset,
        // size and dataMask get flag value 5 for buttons or 0 otherwise. Different kind: the entry
        // is still overwritten and the point faults. Any exception is dropped.
        @Override
    public void changed(Property property, Context context) {
        super.changed(property, context);
        try{
        if(property.getName().equals("fakeDevice") || property.getName().equals("channel")) {
            BValletoEnOceanEvcGateway gate = getBValletoEnOceanEvcGateway();
            String shouldType = getFakeDevice().getTag();
            String dataMaskRaw =getDataMask();
            String hasType = gate.get("channelData" + getChannel()).toString();
            boolean isRocker = hasType.contains("Rocker") || hasType.contains("Button");
            boolean shouldRocker = shouldType.startsWith("Rocker") || shouldType.startsWith("Button");
            // An empty entry (a channel no point uses yet) takes the point's own kind.
            if (hasType.isEmpty()) isRocker = shouldRocker;
            if (!shouldType.startsWith("Rocker") && !shouldType.startsWith("Button") && !isRocker) {
                    setFlags(offset, 0);
                    setFlags(size, 0);
                    setFlags(dataMask, 0);
                    gate.set("channelData"+getChannel(), BString.make(dataMaskRaw+"/"+shouldType));

            }
            else if ((shouldType.startsWith("Rocker") || shouldType.startsWith("Button"))&&isRocker){
                setFlags(offset, 5);
                setFlags(size, 5);
                setFlags(dataMask, 5);
                gate.set("channelData"+getChannel(), BString.make(shouldType));
            }
            else{
                // Even on a kind mismatch the entry takes the wanted kind; only the fault status
                // and its cause mark the point.
                if ((shouldType.startsWith("Rocker") || shouldType.startsWith("Button")) && !isRocker) {
                    gate.set("channelData" + getChannel(), BString.make(""));
                    gate.set("channelData" + getChannel(), BString.make(shouldType));
                    setStatus(BStatus.fault);
                    setFaultCause("Cannot change type from normal EnOcean device to Rocker or Button");
                }
                else{
                    gate.set("channelData" + getChannel(), BString.make(""));
                    gate.set("channelData" + getChannel(), BString.make(dataMaskRaw + "/" + shouldType));
                    setStatus(BStatus.fault);
                    setFaultCause("Cannot change type from Rocker or Button to normal EnOcean device");
                }
            }
        }}
        catch(Exception e){}

    }

}
