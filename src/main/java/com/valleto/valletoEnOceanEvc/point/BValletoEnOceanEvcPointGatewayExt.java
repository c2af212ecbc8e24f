package com.valleto.valletoEnOceanEvc.point;

import com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcGateway;
import com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcNetwork;
import com.tridium.ndriver.discover.BINDiscoveryObject;
import com.tridium.ndriver.discover.BNDiscoveryGroup;
import com.tridium.ndriver.discover.BNDiscoveryPreferences;
import com.tridium.ndriver.point.BNPointDeviceExt;

import java.util.logging.Logger;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.util.Array;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Each extension starts with its own preferences instance, which reports the base discovery leaf
 * type.
 */
@NiagaraProperty(
		name = "discoveryPreferences",
		type = "BValletoEnOceanEvcPointDiscoveryPreferences",
		defaultValue = "new BValletoEnOceanEvcPointDiscoveryPreferences()"
		)
public class BValletoEnOceanEvcPointGatewayExt extends BNPointDeviceExt
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
/*@ $com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcPointGatewayExt(1329605571)1.0$ @*/

    //region Property "discoveryPreferences"

    /**
     * Slot for the {@code discoveryPreferences} property.
     * @see #getDiscoveryPreferences
     * @see #setDiscoveryPreferences
     */
    public static final Property discoveryPreferences = newProperty(0, new BValletoEnOceanEvcPointDiscoveryPreferences(),null);

    /**    
     * Get the {@code discoveryPreferences} property.
     * @see #discoveryPreferences
     */
    @Override
    public BValletoEnOceanEvcPointDiscoveryPreferences getDiscoveryPreferences() { return (BValletoEnOceanEvcPointDiscoveryPreferences)get(discoveryPreferences); }

    /**    
     * Set the {@code discoveryPreferences} property.
     * @see #discoveryPreferences
     */
    public void setDiscoveryPreferences(BValletoEnOceanEvcPointDiscoveryPreferences v) { set(discoveryPreferences, v,null); }

    //endregion Property "discoveryPreferences"

    //region Type

    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BValletoEnOceanEvcPointGatewayExt.class);

    //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    /**
     * Get the driver's network of type ValletoEnOceanEvcNetwork.
     */
    public final BValletoEnOceanEvcNetwork getValletoEnOceanEvcNetwork()
    {
        return (BValletoEnOceanEvcNetwork) getNetwork();
    }
    
    /**
     * Get this device's driver device of type ValletoEnOceanEvcGateway.
     */
    public final BValletoEnOceanEvcGateway getValletoEnOceanEvcGateway()
    {
        // This extension must sit under a BValletoEnOceanEvcGateway; any other device fails this
        // cast.
        return (BValletoEnOceanEvcGateway) getDevice();
    }
    
    public Type getDeviceType()
    {
        return BValletoEnOceanEvcGateway.TYPE;
    }
    
    public Type getPointFolderType()
    {
        return BValletoEnOceanEvcPointFolder.TYPE;
    }

    public Type getProxyExtType()
    {
        return BValletoEnOceanEvcProxyExtGateway.TYPE;
    }

	Logger logger = Logger.getLogger("valletoEnOceanEvc");

    /**
     * Builds one group per named XML point folder, then one fixed group of twelve rocker and
     * button entries. The prefs argument is not consulted.
     */
    public BINDiscoveryObject[] getDiscoveryObjects(BNDiscoveryPreferences prefs)
        throws Exception
    {

    	@SuppressWarnings("rawtypes")
        Array groups = new Array(BNDiscoveryGroup.class);
    	
    	String rockerDesc[] = {"FakeRockerA","FakeRockerB","FakeRockerC","FakeRockerD","FakeButtonAI",
    			"FakeButtonAO","FakeButtonBI","FakeButtonBO","FakeButtonCI",
    			"FakeButtonCO","FakeButtonDI","FakeButtonDO"};

    	BValletoEnOceanEvcGateway dev = getValletoEnOceanEvcGateway();
    	// The XML is parsed again on every discovery call, so results follow the current file.
    	dev.doParseXml();
    	
    	BValletoEnOceanEvcPoint[] xmlPoints=  dev.getXmlReadPoints();

    	int numberOfFolder = 0;
		// Counts non-null names; the loop below uses indices 0 to count-1, so named folders must
		// occupy the leading slots.
		for (int i = 0;i<dev.pointFolderName.length;i++)
    	{
    		if(dev.pointFolderName[i] != null)
    			numberOfFolder++;
    	}

    	BNDiscoveryGroup folderGroup = null;
    	
    	for(int j = 0; j < numberOfFolder; j++)
    	{
    		folderGroup = new BNDiscoveryGroup();
    		folderGroup.setDescription(dev.pointFolderName[j]);
        	// folderMarker holds the start index of each folder in xmlPoints, plus one end marker.
        	// E.g. markers {0, 3, 7}: folder 0 gets points 0..2 and folder 1 gets points 3..6.
        	for(int i= dev.folderMarker[j];i<dev.folderMarker[j+1];i++)	
        	 {	
        	BValletoEnOceanEvcPointDiscoveryLeafGateway le =  new BValletoEnOceanEvcPointDiscoveryLeafGateway();
        	le.init(xmlPoints[i].getPointType(),0,3,xmlPoints[i].getDescription(),xmlPoints[i],j);
        	// A slot name ending in "?" makes Baja append a number, so each leaf gets a unique
        	// name.
        	folderGroup.add("leaf?",le);
        	}
        	groups.add(folderGroup);
    	}

    	// Cleared only after every leaf has been built from the parsed points.
    	dev.clearXmlReadPoints();

    	BNDiscoveryGroup rockerGroup = new BNDiscoveryGroup();
    	rockerGroup.setDescription("FakeRocker");
    	// The bound of 12 must match the length of rockerDesc; i also goes to the leaf as its
    	// index.
    	for(int i= 0;i<12; i++)	
    	 {	
    	BValletoEnOceanEvcPointDiscoveryLeafGateway le =  new BValletoEnOceanEvcPointDiscoveryLeafGateway();
    	le.init(BValletoEnOceanEvcPointDiscoveryLeaf.BW_TYPE,0,rockerDesc[i],i);
    	rockerGroup.add("leaf?",le);
    	}
    	groups.add(rockerGroup);
    	
    	// groups was created for BNDiscoveryGroup, so trim yields a BNDiscoveryGroup array sized
    	// to the groups added, and the cast relies on that element type.
    	return (BINDiscoveryObject[]) groups.trim();
    }
    
}
