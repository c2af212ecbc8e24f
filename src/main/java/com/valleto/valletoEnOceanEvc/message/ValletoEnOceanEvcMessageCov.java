/*
 * Decodes a radio telegram received from the gateway into public fields. After one 16-bit word it
 * reads the gateway address and the ORG, then the data bytes, sender ID, status and an optional
 * trailer holding the destination ID, RSSI and filter channel. Multi-byte values arrive highest
 * index first, so each array is filled from its last slot down. The constructor parses at once,
 * and the getters then read the parsed state.
 */
package com.valleto.valletoEnOceanEvc.message;

import com.tridium.ndriver.io.TypedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.logging.Logger;

public class ValletoEnOceanEvcMessageCov extends ValletoEnOceanEvcMessage
{	
	Logger logger = Logger.getLogger("valletoEnOceanEvc");
	
	public ValletoEnOceanEvcMessageCov(TypedInputStream ti) throws Exception {
		
		 fromInputStream(ti);
			
	}

	
	@Override
	public void fromInputStream(InputStream in) throws Exception {
		
		// Slots this telegram does not fill stay -1, so a 4-byte telegram leaves dataBytes[4..17]
		// at -1 and callers can tell unused slots from zero.
		Arrays.fill(dataBytes, -1);
		TypedInputStream ti = (TypedInputStream) in;
       
       	 ti.readUnsigned16(); //unused
         adress = ti.readUnsigned8(); //gateway address
         ORGByte = ti.readUnsigned8();
         
         
       	 switch (ORGByte){
	       	case 0xD1: // RADIO_ERP2 telegrams with variable data length
	       	case 0xD2:
	       		dataLength = ti.readUnsigned8();
	       		// A length over 18 would overrun dataBytes, and this IOException reaches the
	       		// factory, which wraps it in a decode error.
	       		if (dataLength > dataBytes.length)
	       		{
	       			throw new IOException("invalid data length: " + dataLength);
	       		}
	       		// The ERP2 data field is padded to 14 bytes ahead of the payload, so with
	       		// dataLength 9 five filler bytes are skipped, and lengths of 14 to 18 skip
	       		// nothing.
	       		for(int i=0;i<14-dataLength;i++)
	       		{
	       			ti.readUnsigned8(); // throw away, unused
	       		}
	       		for(int i=dataLength-1;i>=0;i--)
	       		{
	       			dataBytes[i] = ti.readUnsigned8();
	       		}
	       		break;
	       	default:
       			break;
         }
         // Every other ORG carries a fixed 4-byte data field, stored as dataBytes[3..0].
         if (ORGByte != 0xD2 && ORGByte != 0xD1)
         {
        	 dataBytes[3] = ti.readUnsigned8();
        	 dataBytes[2] = ti.readUnsigned8();
        	 dataBytes[1] = ti.readUnsigned8();
        	 dataBytes[0] = ti.readUnsigned8();
         }
         enOceanID[3] = ti.readUnsigned8();
         enOceanID[2] = ti.readUnsigned8();
         enOceanID[1] = ti.readUnsigned8();
         enOceanID[0] = ti.readUnsigned8();
         
         statusByte = ti.readUnsigned8();
         
         ti.readUnsigned8(); //unused
         
         int optionalDataLength = ti.readUnsigned8();
         
         // The eight bytes below are read for any nonzero optional length.
         if(optionalDataLength > 0) // optional data present
         {
        	 ti.readUnsigned8(); //unused
        	 ti.readUnsigned8(); //unused
        	 destinationID[3] = ti.readUnsigned8();
        	 destinationID[2] = ti.readUnsigned8();
        	 destinationID[1] = ti.readUnsigned8();
        	 destinationID[0] = ti.readUnsigned8();
        	 rssi = ti.readUnsigned8();
        	 filterTableChannel = ti.readUnsigned8();
        	
         }
         
         logger.fine("Message from gateway address: " + adress + " ORGByte: " + ORGByte + " DataBaytes: " + Arrays.toString(dataBytes) +
        		 " EnOceanID: " + Arrays.toString(enOceanID) + " DestinationID: " + Arrays.toString(destinationID) + " RSSI: " + rssi + " dBm, FilterChannel: " + filterTableChannel );
         
         
	}
	
	public int getGateAddress()
	{
		return adress;
	}
	
	public int getOrgByte()
	{
		return ORGByte;
	}
	
	public String getEnOceanID()
	{  
	   // Index 0 comes first, and it is the byte received last; bytes are not zero-padded, so
	   // {0x01,0x8A,0x2B,0x0C} gives "1:8a:2b:c".
	   String out = new String();
	   
	      
	   for(int i = 0; i< 4; i ++)
	   {
		   out += Integer.toHexString(enOceanID[i] & 0xFF);
		   if(i < 3)out += ":";
	   }
		
	   
	   return out;
	}
	
	public int[] getData()
	{
		// Returns the field itself, so changes the caller makes show up in this message.
		return dataBytes;
	}
	
	public int[] getEnOceanIDNumeric()
	{
		return enOceanID;
	}
	
	public int[] getDestinationIDNumeric()
	{
		return destinationID;
	}
	
	public int getRSSI()
	{
		return rssi;
	}
	
	public int getFilterTableChannel()
	{
		return filterTableChannel;
	}
	



}
