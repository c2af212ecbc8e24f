/*
 * Builds the point-discovery results for one device and links this extension to the driver's
 * device, point folder and proxy extension types. getDiscoveryObjects asks the parent device to
 * parse its XML, then reads the device's org, func and type bytes. Rocker switch profiles get a
 * fixed set of rocker, rocker switch and button leaves, named from a local table. Any other device
 * gets one leaf per point read from the XML. The device's parsed points are cleared at the end,
 * and each call starts by parsing again.
 */
package com.valleto.valletoEnOceanEvc.point;

import com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice;
import com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcNetwork;
import com.tridium.ndriver.discover.BINDiscoveryObject;
import com.tridium.ndriver.discover.BNDiscoveryPreferences;
import com.tridium.ndriver.point.BNPointDeviceExt;

import java.util.logging.Logger;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.util.Array;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraProperty(
  name = "discoveryPreferences",
  type = "BValletoEnOceanEvcPointDiscoveryPreferences",
  defaultValue = "new BValletoEnOceanEvcPointDiscoveryPreferences()"
)
public class BValletoEnOceanEvcPointDeviceExt
  extends BNPointDeviceExt
{

  /**
   * The cast relies on the slot holding the preferences type created as the property default.
   */
  @Override
  public BValletoEnOceanEvcPointDiscoveryPreferences getDiscoveryPreferences() { return (BValletoEnOceanEvcPointDiscoveryPreferences)get(discoveryPreferences); }

  public void setDiscoveryPreferences(BValletoEnOceanEvcPointDiscoveryPreferences v) { set(discoveryPreferences, v, null); }
////////////////////////////////////////////////////////////////
// Property "discoveryPreferences"
//////////////////////////////////////////////////////////////// 
  public static final Property discoveryPreferences = newProperty(0, new BValletoEnOceanEvcPointDiscoveryPreferences(), null);

////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////// 
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcPointDeviceExt.class);

////////////////////////////////////////////////////////////////
// Accessors
////////////////////////////////////////////////////////////////   
  public final BValletoEnOceanEvcNetwork getValletoEnOceanEvcNetwork() { return (BValletoEnOceanEvcNetwork)getNetwork(); }

  /**
   * The cast assumes the parent device is a BValletoEnOceanEvcDevice, which is the type
   * getDeviceType() declares.
   */
  public final BValletoEnOceanEvcDevice getValletoEnOceanEvcDevice() { return (BValletoEnOceanEvcDevice)getDevice(); }

  /**
   * These three overrides tell the framework which device, folder and proxy extension types go
   * with this extension. getValletoEnOceanEvcDevice depends on the first.
   */
  @Override
  public Type getDeviceType() { return BValletoEnOceanEvcDevice.TYPE; }

  @Override
  public Type getPointFolderType() { return BValletoEnOceanEvcPointFolder.TYPE; }

  @Override
  public Type getProxyExtType() { return BValletoEnOceanEvcProxyExt.TYPE; }

  Logger logger = Logger.getLogger("valletoEnOceanEvc");

  
    @Override
  public BINDiscoveryObject[] getDiscoveryObjects(BNDiscoveryPreferences prefs) throws Exception {

    Array leaves = new Array(BValletoEnOceanEvcPointDiscoveryLeaf.class);
    
    BValletoEnOceanEvcDevice dev = getValletoEnOceanEvcDevice();
    // doParseXml is called before the byte fields and getXmlReadPoints are read from the device.
    dev.doParseXml();
    int orgByte = dev.orgByte;
    int funcByte = dev.funcByte;
    int typeByte = dev.typeByte;
    
                
    BValletoEnOceanEvcPoint[] xmlPoints = dev.getXmlReadPoints();
    int len = 0;        
     // Sixteen names indexed by leaf number: 0 to 3 are rockers, 4 to 7 rocker switches and 8 to
     // 15 buttons. These indices differ from the ordinals of BValletoEnOceanEvcActAsEnum, where
     // ButtonAI is 4.
     String[] rockerDesc = new String[]{"RockerA",
                                        "RockerB",
                                        "RockerC",
                                        "RockerD",
                                        "RockerSwitchA",
                                        "RockerSwitchB",
                                        "RockerSwitchC",
                                        "RockerSwitchD",
                                        "ButtonAI",
                                        "ButtonAO",
                                        "ButtonBI",
                                        "ButtonBO",
                                        "ButtonCI",
                                        "ButtonCO",
                                        "ButtonDI",
                                        "ButtonDO"};
    
    //Special handling for rocker switch devices
    //UP DOWN type
    if((orgByte == 246)&&(funcByte == 2)&&(typeByte != 4)){
        // With funcByte 2, only type bytes 1 to 3 set two rockers. Any other type byte except 4
        // leaves len at 0, so the rocker branch below adds no leaves.
        if( (typeByte == 1)||(typeByte == 2)|| (typeByte == 3)){
            len = 2;
        }
    }
    else if((orgByte == 246)&&(funcByte == 3)&&(typeByte != 4)){
            // funcByte 3 gives four rockers, and with the loops below this uses all 16 names.
            len = 4;
    //Device specific handling for non rocker switch devices
    }else{
        // All other devices take their count from the XML points, one leaf each.
        len = xmlPoints.length;
    }
    
    int gatewayAddress = dev.getGatewayAddress();

    //check for rocker switches 
    //funcByte 2 (UPDOWN) or funcByte 3 (AB) and typeByte !=4 (front)
    if((orgByte==246) && (funcByte >1) && (funcByte < 4) && !(typeByte ==4)){       
        //Add every rocker,button and rockerswitch to leaves collection
        BValletoEnOceanEvcPointDiscoveryLeafRocker ler = null;    
        
        // Leaf numbers 0 to len-1 are rockers, so len 2 gives RockerA and RockerB.
        for(int i=0;i<len;i++){
            ler = new BValletoEnOceanEvcPointDiscoveryLeafRocker();
            ler.init(BValletoEnOceanEvcPointDiscoveryLeaf.BP_TYPE, gatewayAddress, i, rockerDesc[i]);                
            leaves.add(ler);                                    
        }
        
        // Rocker switch leaves always start at 4, so len 2 gives RockerSwitchA and RockerSwitchB
        // at 4 and 5, and numbers 2, 3, 6 and 7 are not used.
        for(int i=0;i<len;i++){
            ler = new BValletoEnOceanEvcPointDiscoveryLeafRocker();
            ler.init(BValletoEnOceanEvcPointDiscoveryLeaf.BP_TYPE, gatewayAddress, i+4, rockerDesc[i+4]);                
            leaves.add(ler);                                    
        }
        
        // Twice len button leaves start at 8. len 2 gives ButtonAI to ButtonBO (8 to 11), for 8
        // leaves in all. len 4 gives ButtonAI to ButtonDO (8 to 15), for 16 in all.
        for(int i=0;i<len*2;i++){
            ler = new BValletoEnOceanEvcPointDiscoveryLeafRocker();
            ler.init(BValletoEnOceanEvcPointDiscoveryLeaf.BP_TYPE, gatewayAddress, i+8, rockerDesc[i+8]);                
            leaves.add(ler);                                    
        }
     
    //Handle all other devices
    }else{  
    
    for(int i=0;i<len;i++)
    {               
                BValletoEnOceanEvcPointDiscoveryLeaf le = new BValletoEnOceanEvcPointDiscoveryLeaf();                
                // Each XML point supplies its own type and description, and the point struct
                // itself is handed to the leaf.
                le.init(xmlPoints[i].getPointType(), gatewayAddress, 3, xmlPoints[i].getDescription(), xmlPoints[i]);    
                leaves.add(le);                                    
        }   
    }
    
    // Clearing comes after the leaves are built because the non-rocker loop reads xmlPoints up to
    // this point.
    dev.clearXmlReadPoints();
    
    // trim returns an array sized to the leaves added, with the component type given when the
    // Array was created, and the cast depends on that type. With len 0 the array is empty.
    return (BValletoEnOceanEvcPointDiscoveryLeaf[]) leaves.trim();
  }
}
