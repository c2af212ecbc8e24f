/*
 * Routes decoded change-of-value messages to devices; other message types are ignored. For each
 * ValletoEnOceanEvcMessageCov, every BValletoEnOceanEvcDevice on the network whose stored EnOcean
 * ID equals the received ID read in reverse byte order is updated. Its signal strength and gateway
 * address are updated, and each of its points with a BValletoEnOceanEvcProxyExt is handed the
 * message data through readIn.
 */
package com.valleto.valletoEnOceanEvc.comm;

import com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcDevice;
import com.valleto.valletoEnOceanEvc.BValletoEnOceanEvcNetwork;
import com.valleto.valletoEnOceanEvc.message.ValletoEnOceanEvcMessageCov;
import com.valleto.valletoEnOceanEvc.point.BValletoEnOceanEvcProxyExt;
import com.valleto.valletoEnOceanEvc.utils.ValletoEnOceanEvcUtils;
import com.tridium.ndriver.comm.ICommListener;
import com.tridium.ndriver.comm.NMessage;

import java.util.logging.Logger;

import javax.baja.control.BControlPoint;
import javax.baja.driver.BDevice;

/**
 * Class which pushes the received EnOcean Messages directly to the
 * proxy points of the matching BValletoEnOceanEvcDevice instance.
 */
public class ValletoEnOceanEvcListener implements ICommListener {

	BValletoEnOceanEvcNetwork network;
	
	public ValletoEnOceanEvcListener(BValletoEnOceanEvcNetwork network) {
		this.network = network;
	}
	
	Logger logger = Logger.getLogger("valletoEnOceanEvc");
	
	@Override
	public void receiveMessage(NMessage nMsg) {
		// Event Handler for received COV Messages
		
		if (nMsg instanceof ValletoEnOceanEvcMessageCov) {
        	ValletoEnOceanEvcMessageCov cov = (ValletoEnOceanEvcMessageCov)nMsg;
        	BDevice[] devs = network.getDevices();
        	
        	// Iterate trough all connected Devices to refresh the Data Points.
        	for(int d = 0; d < devs.length; d++) {
        		if (devs[d] instanceof BValletoEnOceanEvcDevice) {
        			BValletoEnOceanEvcDevice dev = (BValletoEnOceanEvcDevice)devs[d];
        			int[] deviceID = ValletoEnOceanEvcUtils.stringToNumeric(dev.getEnOceanId(), 4);
        			int[] receivedID = cov.getEnOceanIDNumeric();
        			boolean success = false;
             
        			// the received id has reversed byte order
        			int sumCount = 0;
        			int negCount = 3;
        			// Example: stored ID 01 02 03 04 matches received 04 03 02 01, since
        			// deviceID[0] is compared with receivedID[3] and so on down to deviceID[3]
        			// with receivedID[0].
        			for (int i=0; i<4; i++) {
        				if (deviceID[i] == receivedID[negCount])
        					sumCount++;
            
        				negCount--;
        			}
             
        			// There is no break after a match, so every device carrying the same ID is
        			// updated from one message.
        			if (sumCount == 4) {
        				// A zero or negative RSSI leaves the stored signal strength unchanged; a
        				// positive RSSI is stored negated.
        				if (cov.getRSSI() > 0)
        					dev.setSignalStrength(cov.getRSSI()*-1);
                
        				dev.setGatewayAddress(cov.getGateAddress());
                
        				BControlPoint[] points = dev.getPoints().getPoints();
        				for (int p = 0; p < points.length; p++) {
        					if (points[p].getProxyExt() instanceof BValletoEnOceanEvcProxyExt) {
        						BValletoEnOceanEvcProxyExt ext = (BValletoEnOceanEvcProxyExt)points[p].getProxyExt();
        						// Each matching point's ext receives the whole payload and ORG
        						// byte, not a per-point slice.
        						ext.readIn(cov.getData(), cov.getOrgByte());
        					}
        				}
        			}
        		}
            }
        }
    }
}
